/*
 * Binds the item_category layout, a RelativeLayout root holding a background image, a tintable
 * icon and a name text, to typed fields. Both inflate overloads end in bind. bind resolves the
 * three children in that order and throws a NullPointerException naming the first missing id, so
 * no partly filled binding is returned.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.coreapp.widget.CybelioTintableImageView;
import com.cybelio.metoo.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvBackground;

  @NonNull
  public final CybelioTintableImageView imvIcon;

  @NonNull
  public final TextView tvnName;

  private ItemCategoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvBackground,
      @NonNull CybelioTintableImageView imvIcon, @NonNull TextView tvnName) {
    this.rootView = rootView;
    this.imvBackground = imvBackground;
    this.imvIcon = imvIcon;
    this.tvnName = tvnName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; when attachToParent is true it is added to parent
    // below, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imvBackground;
      ImageView imvBackground = rootView.findViewById(id);
      if (imvBackground == null) {
        break missingId;
      }

      id = R.id.imvIcon;
      // The assignment casts the found view, so this id must belong to a CybelioTintableImageView
      // or a subclass, otherwise ClassCastException is thrown.
      CybelioTintableImageView imvIcon = rootView.findViewById(id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.tvnName;
      TextView tvnName = rootView.findViewById(id);
      if (tvnName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemCategoryBinding((RelativeLayout) rootView, imvBackground, imvIcon, tvnName);
    }
    // If imvBackground is found but imvIcon is not, id still holds R.id.imvIcon here, so that is
    // the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
