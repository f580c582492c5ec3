/*
 * Binds the item_video_history_list_horizontal layout. It requires the same four ids and exposes
 * the same four fields as the item_video_history_list binding, so code using imvThumbnail, llDown,
 * rlUp or tvnName reads either holder the same way. inflate loads the layout and forwards its root
 * to bind, which fails with a NullPointerException on the first absent id.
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

public final class ItemVideoHistoryListHorizontalBinding implements ViewBinding {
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

  private ItemVideoHistoryListHorizontalBinding(@NonNull LinearLayout rootView,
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
  public static ItemVideoHistoryListHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoHistoryListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's root because attach is false; inflating with attach true
    // would return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_video_history_list_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoHistoryListHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups happen in this order, so the first null among imvThumbnail, llDown, rlUp and
      // tvnName decides which id the error reports.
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

      id = R.id.tvnName;
      TextView tvnName = rootView.findViewById(id);
      if (tvnName == null) {
        break missingId;
      }

      // Only the root's type is checked by this cast; a child found by id but of a different view
      // class would already have failed with ClassCastException at its typed assignment above.
      return new ItemVideoHistoryListHorizontalBinding((LinearLayout) rootView, imvThumbnail,
          llDown, rlUp, tvnName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
