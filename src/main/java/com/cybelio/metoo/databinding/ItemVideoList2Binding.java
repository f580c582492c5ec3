/*
 * Exposes the thumbnail and four text views of one item_video_list_2 layout as final fields. It
 * requires the same thumbnail and text-view ids as the item_video_grid binding but has no
 * relativeLayout field. Inflation goes through bind, which throws a NullPointerException naming
 * the first of the five ids it cannot find.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.metoo.R;

public final class ItemVideoList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvThumbnail;

  @NonNull
  public final TextView tvnCreateAt;

  @NonNull
  public final TextView tvnName;

  @NonNull
  public final TextView tvnTime;

  @NonNull
  public final TextView tvnView;

  private ItemVideoList2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imvThumbnail,
      @NonNull TextView tvnCreateAt, @NonNull TextView tvnName, @NonNull TextView tvnTime,
      @NonNull TextView tvnView) {
    this.rootView = rootView;
    this.imvThumbnail = imvThumbnail;
    this.tvnCreateAt = tvnCreateAt;
    this.tvnName = tvnName;
    this.tvnTime = tvnTime;
    this.tvnView = tvnView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the item root itself, so bind searches
    // and casts the right view.
    View root = inflater.inflate(R.layout.item_video_list_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoList2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Five lookups run in fixed order; for example, with tvnTime and tvnView both missing, id
      // ends as R.id.tvnTime and only that name is reported.
      id = R.id.imvThumbnail;
      ImageView imvThumbnail = rootView.findViewById(id);
      if (imvThumbnail == null) {
        break missingId;
      }

      id = R.id.tvnCreateAt;
      TextView tvnCreateAt = rootView.findViewById(id);
      if (tvnCreateAt == null) {
        break missingId;
      }

      id = R.id.tvnName;
      TextView tvnName = rootView.findViewById(id);
      if (tvnName == null) {
        break missingId;
      }

      id = R.id.tvnTime;
      TextView tvnTime = rootView.findViewById(id);
      if (tvnTime == null) {
        break missingId;
      }

      id = R.id.tvnView;
      TextView tvnView = rootView.findViewById(id);
      if (tvnView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // five children were found.
      return new ItemVideoList2Binding((LinearLayout) rootView, imvThumbnail, tvnCreateAt, tvnName,
          tvnTime, tvnView);
    }
    // Control reaches this line only after a break; on success the method already returned inside
    // the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
