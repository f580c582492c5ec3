/*
 * Binds the item_video_list_1_horizontal layout with the same six ids, field names and lookup
 * order as the item_video_list_1 binding. Callers can therefore read btnAction, imvThumbnail,
 * llDown, rlUp, tvNotFinded and tvnName the same way from either holder. inflate loads the layout
 * and forwards to bind, which throws a NullPointerException naming the first absent id or returns
 * the holder.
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

public final class ItemVideoList1HorizontalBinding implements ViewBinding {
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

  private ItemVideoList1HorizontalBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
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
  public static ItemVideoList1HorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoList1HorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned value the item root; inflating with true would return the
    // parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.item_video_list_1_horizontal, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoList1HorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If btnAction is absent nothing else is looked up and the message names btnAction, whatever
      // the state of the other five.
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

      return new ItemVideoList1HorizontalBinding((LinearLayout) rootView, btnAction, imvThumbnail,
          llDown, rlUp, tvNotFinded, tvnName);
    }
    // getResourceName yields a package:type/entry name, such as one ending in id/rlUp, which the
    // message appends after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
