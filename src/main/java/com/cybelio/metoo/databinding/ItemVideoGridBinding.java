/*
 * Gives typed access to the thumbnail image, the RelativeLayout and the four text views inside one
 * item_video_grid layout. The inflate overloads create the layout and delegate to bind, so
 * inflating and binding an existing view follow the same lookup path. bind requires all six ids
 * under the given root and stops at the first absent one with a NullPointerException. It also
 * requires that root itself to be a LinearLayout.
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

public final class ItemVideoGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvThumbnail;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvnCreateAt;

  @NonNull
  public final TextView tvnName;

  @NonNull
  public final TextView tvnTime;

  @NonNull
  public final TextView tvnView;

  private ItemVideoGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvThumbnail,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvnCreateAt,
      @NonNull TextView tvnName, @NonNull TextView tvnTime, @NonNull TextView tvnView) {
    this.rootView = rootView;
    this.imvThumbnail = imvThumbnail;
    this.relativeLayout = relativeLayout;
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
  public static ItemVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout parameters from the
    // parent's type while still returning the item root that bind expects.
    View root = inflater.inflate(R.layout.item_video_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imvThumbnail;
      ImageView imvThumbnail = rootView.findViewById(id);
      if (imvThumbnail == null) {
        break missingId;
      }

      // findViewById matches rootView itself as well as its descendants, so an id set on the root
      // would also satisfy one of these lookups.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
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

      return new ItemVideoGridBinding((LinearLayout) rootView, imvThumbnail, relativeLayout,
          tvnCreateAt, tvnName, tvnTime, tvnView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name: when only tvnView is absent it reads "Missing
    // required view with ID: " followed by a name ending in id/tvnView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
