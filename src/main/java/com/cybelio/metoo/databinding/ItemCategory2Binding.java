/*
 * Binds the item_category_2 layout, a LinearLayout root holding a thumbnail image and a name text,
 * to typed fields. inflate creates the tree and passes it to bind, which finds the image and then
 * the text, throwing with the first id not found.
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

public final class ItemCategory2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvThumbnail;

  @NonNull
  public final TextView tvnName;

  private ItemCategory2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imvThumbnail,
      @NonNull TextView tvnName) {
    this.rootView = rootView;
    this.imvThumbnail = imvThumbnail;
    this.tvnName = tvnName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root the parent's layout params without
   * adding it. Passing true adds it here and needs a non-null parent.
   */
  @NonNull
  public static ItemCategory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategory2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imvThumbnail;
      ImageView imvThumbnail = rootView.findViewById(id);
      if (imvThumbnail == null) {
        break missingId;
      }

      id = R.id.tvnName;
      TextView tvnName = rootView.findViewById(id);
      if (tvnName == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id, so the layout's root must be a LinearLayout
      // or ClassCastException is thrown.
      return new ItemCategory2Binding((LinearLayout) rootView, imvThumbnail, tvnName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
