/*
 * Gives typed access to a header layout whose root is itself a Toolbar, holding imvHeaderBack and
 * tvnHeaderTitle. bind searches for the two child views and reuses the root as the toolbar field.
 * It throws if either child is missing or the root is not a Toolbar.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cybelio.coreapp.widget.CybelioTintableImageView;
import com.cybelio.metoo.R;

public final class IncHeaderBackBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final CybelioTintableImageView imvHeaderBack;

  /**
   * Same object as the root returned by getRoot; bind assigns it from rootView without any id
   * lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvnHeaderTitle;

  private IncHeaderBackBinding(@NonNull Toolbar rootView,
      @NonNull CybelioTintableImageView imvHeaderBack, @NonNull Toolbar toolbar,
      @NonNull TextView tvnHeaderTitle) {
    this.rootView = rootView;
    this.imvHeaderBack = imvHeaderBack;
    this.toolbar = toolbar;
    this.tvnHeaderTitle = tvnHeaderTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncHeaderBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncHeaderBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters, and addView attaches afterwards. A true
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.inc_header_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncHeaderBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imvHeaderBack;
      CybelioTintableImageView imvHeaderBack = rootView.findViewById(id);
      if (imvHeaderBack == null) {
        break missingId;
      }

      // The root is taken as the toolbar rather than searched for. So this cast throws
      // ClassCastException when rootView is not a Toolbar, after imvHeaderBack was found but
      // before the title is searched.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvnHeaderTitle;
      TextView tvnHeaderTitle = rootView.findViewById(id);
      if (tvnHeaderTitle == null) {
        break missingId;
      }

      return new IncHeaderBackBinding((Toolbar) rootView, imvHeaderBack, toolbar, tvnHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
