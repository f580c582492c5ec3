/*
 * Binds the inc_header_playlist layout, a Toolbar root holding a back icon and a title text, to
 * typed fields. inflate creates the view tree and hands it to bind. bind checks the two children
 * in order and throws naming the first id not found, and the root also serves as the toolbar
 * field.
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

public final class IncHeaderPlaylistBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final CybelioTintableImageView imvHeaderBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvnHeaderTitle;

  private IncHeaderPlaylistBinding(@NonNull Toolbar rootView,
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
  public static IncHeaderPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload calls this with a null parent and false, giving a detached root with
   * no parent layout params.
   */
  @NonNull
  public static IncHeaderPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below rather than by the inflater, so the returned root is the
    // layout's own top view; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.inc_header_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncHeaderPlaylistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imvHeaderBack;
      CybelioTintableImageView imvHeaderBack = rootView.findViewById(id);
      if (imvHeaderBack == null) {
        break missingId;
      }

      // rootView and toolbar end up as the same object; the cast fails with ClassCastException if
      // the layout's root is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvnHeaderTitle;
      TextView tvnHeaderTitle = rootView.findViewById(id);
      if (tvnHeaderTitle == null) {
        break missingId;
      }

      return new IncHeaderPlaylistBinding((Toolbar) rootView, imvHeaderBack, toolbar,
          tvnHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
