/*
 * Inflates or wraps the inc_header layout, whose root is a Toolbar, and exposes its menu icon,
 * search icon and title text as typed fields. Both inflate overloads end in bind. bind resolves
 * each child by id in a fixed order and fails on the first one it cannot find, so a built binding
 * holds only non-null views. The root Toolbar is stored twice: as rootView behind getRoot and as
 * the public toolbar field.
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

public final class IncHeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final CybelioTintableImageView imvHeaderMenu;

  @NonNull
  public final CybelioTintableImageView imvHeaderSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvnHeaderTitle;

  private IncHeaderBinding(@NonNull Toolbar rootView, @NonNull CybelioTintableImageView imvHeaderMenu,
      @NonNull CybelioTintableImageView imvHeaderSearch, @NonNull Toolbar toolbar,
      @NonNull TextView tvnHeaderTitle) {
    this.rootView = rootView;
    this.imvHeaderMenu = imvHeaderMenu;
    this.imvHeaderSearch = imvHeaderSearch;
    this.toolbar = toolbar;
    this.tvnHeaderTitle = tvnHeaderTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, but when a parent is given it still supplies
    // layout params. The root is added by hand below, so passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.inc_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imvHeaderMenu;
      CybelioTintableImageView imvHeaderMenu = rootView.findViewById(id);
      if (imvHeaderMenu == null) {
        break missingId;
      }

      id = R.id.imvHeaderSearch;
      CybelioTintableImageView imvHeaderSearch = rootView.findViewById(id);
      if (imvHeaderSearch == null) {
        break missingId;
      }

      // There is no lookup for this one because the root itself is the Toolbar; a root of another
      // type throws ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvnHeaderTitle;
      TextView tvnHeaderTitle = rootView.findViewById(id);
      if (tvnHeaderTitle == null) {
        break missingId;
      }

      return new IncHeaderBinding((Toolbar) rootView, imvHeaderMenu, imvHeaderSearch, toolbar,
          tvnHeaderTitle);
    }
    // For example, if imvHeaderSearch is absent, id still holds R.id.imvHeaderSearch, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
