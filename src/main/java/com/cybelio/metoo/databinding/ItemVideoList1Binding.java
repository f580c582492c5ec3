/*
 * Collects the action button, the thumbnail, the llDown and rlUp containers and two text views of
 * one item_video_list_1 layout into a holder with final fields. Both inflate overloads end in
 * bind. A layout that lacks any of the six ids therefore fails at bind time with a
 * NullPointerException naming that id, not later when a field is used.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.metoo.R;

public final class ItemVideoList1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView imvThumbnail;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final RelativeLayout rlUp;

  @NonNull
  public final TextView tvNotFinded;

  @NonNull
  public final TextView tvnName;

  private ItemVideoList1Binding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
      @NonNull ImageView imvThumbnail, @NonNull LinearLayout llDown, @NonNull RelativeLayout rlUp,
      @NonNull TextView tvNotFinded, @NonNull TextView tvnName) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imvThumbnail = imvThumbnail;
    this.llDown = llDown;
    this.rlUp = rlUp;
    this.tvNotFinded = tvNotFinded;
    this.tvnName = tvnName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoList1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false); the caller is responsible for placing getRoot()
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached against the parent and attaching separately keeps root as the item's own
    // view, so the cast in bind applies to it.
    View root = inflater.inflate(R.layout.item_video_list_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoList1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAction;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.imvThumbnail;
      ImageView imvThumbnail = rootView.findViewById(id);
      if (imvThumbnail == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = rootView.findViewById(id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.rlUp;
      RelativeLayout rlUp = rootView.findViewById(id);
      if (rlUp == null) {
        break missingId;
      }

      // By this point btnAction, imvThumbnail, llDown and rlUp were found; a missing tvNotFinded
      // makes the message name it and skips the tvnName lookup.
      id = R.id.tvNotFinded;
      TextView tvNotFinded = rootView.findViewById(id);
      if (tvNotFinded == null) {
        break missingId;
      }

      id = R.id.tvnName;
      TextView tvnName = rootView.findViewById(id);
      if (tvnName == null) {
        break missingId;
      }

      // The six found views plus the cast root become the final fields; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemVideoList1Binding((LinearLayout) rootView, btnAction, imvThumbnail, llDown,
          rlUp, tvNotFinded, tvnName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
