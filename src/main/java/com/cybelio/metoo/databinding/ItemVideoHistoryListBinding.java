/*
 * Caches the thumbnail, the llDown and rlUp containers and the name text view of one
 * item_video_history_list layout in final fields. Inflation through either overload ends in bind.
 * bind checks the four ids in order and throws a NullPointerException naming the first missing
 * one, so a returned binding has no null field.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.metoo.R;

public final class ItemVideoHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvThumbnail;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final RelativeLayout rlUp;

  @NonNull
  public final TextView tvnName;

  private ItemVideoHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvThumbnail, @NonNull LinearLayout llDown, @NonNull RelativeLayout rlUp,
      @NonNull TextView tvnName) {
    this.rootView = rootView;
    this.imvThumbnail = imvThumbnail;
    this.llDown = llDown;
    this.rlUp = rlUp;
    this.tvnName = tvnName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent and no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_history_list, parent, false);
    // Adding after inflation rather than inside it keeps root pointing at the item itself; this
    // branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoHistoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // Checks stop here when rlUp is absent, so tvnName is never looked up and the message names
      // rlUp even if tvnName is missing too.
      id = R.id.rlUp;
      RelativeLayout rlUp = rootView.findViewById(id);
      if (rlUp == null) {
        break missingId;
      }

      id = R.id.tvnName;
      TextView tvnName = rootView.findViewById(id);
      if (tvnName == null) {
        break missingId;
      }

      return new ItemVideoHistoryListBinding((LinearLayout) rootView, imvThumbnail, llDown, rlUp,
          tvnName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
