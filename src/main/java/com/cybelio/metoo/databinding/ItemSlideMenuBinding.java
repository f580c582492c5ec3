/*
 * Binds the item_slide_menu layout, a LinearLayout root with a tintable menu icon and a title
 * text, to typed fields. Both inflate overloads end in bind. bind resolves the icon and then the
 * title, throwing a NullPointerException that names the first missing id, so every field of a
 * returned binding is non-null.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.coreapp.widget.CybelioTintableImageView;
import com.cybelio.metoo.R;

public final class ItemSlideMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CybelioTintableImageView imvMenuIcon;

  @NonNull
  public final TextView tvnMenuTitle;

  private ItemSlideMenuBinding(@NonNull LinearLayout rootView,
      @NonNull CybelioTintableImageView imvMenuIcon, @NonNull TextView tvnMenuTitle) {
    this.rootView = rootView;
    this.imvMenuIcon = imvMenuIcon;
    this.tvnMenuTitle = tvnMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching; attachToParent
    // true adds the root here and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_slide_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imvMenuIcon;
      // This is looked up as an CybelioTintableImageView, so the view with this id must be of that
      // type or a subclass.
      CybelioTintableImageView imvMenuIcon = rootView.findViewById(id);
      if (imvMenuIcon == null) {
        break missingId;
      }

      id = R.id.tvnMenuTitle;
      // This lookup is reached only once the icon has been found, so a missing title reports
      // tvnMenuTitle.
      TextView tvnMenuTitle = rootView.findViewById(id);
      if (tvnMenuTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ItemSlideMenuBinding((LinearLayout) rootView, imvMenuIcon, tvnMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
