/*
 * Wraps the item_wish_list layout with typed references to one image view and two text views found
 * under its LinearLayout root. inflate creates the tree, and bind looks the three children up,
 * throwing before construction if any is absent.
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

public final class ItemWishListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvThumbnail;

  @NonNull
  public final TextView tvnCreateAt;

  @NonNull
  public final TextView tvnName;

  private ItemWishListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvThumbnail,
      @NonNull TextView tvnCreateAt, @NonNull TextView tvnName) {
    this.rootView = rootView;
    this.imvThumbnail = imvThumbnail;
    this.tvnCreateAt = tvnCreateAt;
    this.tvnName = tvnName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the item detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the item root as the return value; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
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

      // Reached only when all three lookups succeed; the root must still be a LinearLayout or the
      // cast throws ClassCastException.
      return new ItemWishListBinding((LinearLayout) rootView, imvThumbnail, tvnCreateAt, tvnName);
    }
    // The labeled break leaves id at the lookup that returned null, for example the tvnCreateAt ID
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
