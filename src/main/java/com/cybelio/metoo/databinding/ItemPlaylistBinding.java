/*
 * Binds the item_playlist layout, a LinearLayout root with a menu image, a thumbnail, an inner
 * linear_item layout, a count text and a name text, to typed fields. inflate creates the view tree
 * and passes it to bind. bind checks the five ids in the fixed order imageMenu, imvThumbnail,
 * linear_item, tvnCount, tvnName. The first one not found stops the lookup and is reported by
 * resource name in a NullPointerException, so a binding exists only when all five views are
 * present.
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

public final class ItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imvThumbnail;

  @NonNull
  public final LinearLayout linearItem;

  @NonNull
  public final TextView tvnCount;

  @NonNull
  public final TextView tvnName;

  private ItemPlaylistBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageMenu,
      @NonNull ImageView imvThumbnail, @NonNull LinearLayout linearItem,
      @NonNull TextView tvnCount, @NonNull TextView tvnName) {
    this.rootView = rootView;
    this.imageMenu = imageMenu;
    this.imvThumbnail = imvThumbnail;
    this.linearItem = linearItem;
    this.tvnCount = tvnCount;
    this.tvnName = tvnName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageMenu;
      // Each lookup casts to the declared type, so a view with a matching id but another type
      // throws ClassCastException instead of reaching the null check.
      ImageView imageMenu = rootView.findViewById(id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.imvThumbnail;
      ImageView imvThumbnail = rootView.findViewById(id);
      if (imvThumbnail == null) {
        break missingId;
      }

      id = R.id.linear_item;
      LinearLayout linearItem = rootView.findViewById(id);
      if (linearItem == null) {
        break missingId;
      }

      id = R.id.tvnCount;
      TextView tvnCount = rootView.findViewById(id);
      if (tvnCount == null) {
        break missingId;
      }

      id = R.id.tvnName;
      TextView tvnName = rootView.findViewById(id);
      if (tvnName == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's root must be a LinearLayout.
      return new ItemPlaylistBinding((LinearLayout) rootView, imageMenu, imvThumbnail, linearItem,
          tvnCount, tvnName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
