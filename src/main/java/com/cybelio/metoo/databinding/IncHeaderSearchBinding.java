/*
 * Binds the inc_header_search layout, a Toolbar root with a search EditText and a view with id
 * imvHeaderBack, to typed fields. inflate builds the tree and passes it to bind. bind looks up the
 * two children in order and throws naming the first missing id, and the root itself fills both
 * rootView and toolbar.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cybelio.metoo.R;

public final class IncHeaderSearchBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final EditText edtSearchField;

  /**
   * Declared and looked up as a TextView, so the view with this id must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView imvHeaderBack;

  @NonNull
  public final Toolbar toolbar;

  private IncHeaderSearchBinding(@NonNull Toolbar rootView, @NonNull EditText edtSearchField,
      @NonNull TextView imvHeaderBack, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.edtSearchField = edtSearchField;
    this.imvHeaderBack = imvHeaderBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncHeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncHeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_header_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncHeaderSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The EditText is checked first, so when both children are missing the error names
      // edtSearchField.
      id = R.id.edtSearchField;
      EditText edtSearchField = rootView.findViewById(id);
      if (edtSearchField == null) {
        break missingId;
      }

      id = R.id.imvHeaderBack;
      TextView imvHeaderBack = rootView.findViewById(id);
      if (imvHeaderBack == null) {
        break missingId;
      }

      // Skipping findViewById works here because the root is the Toolbar; any other root type
      // throws ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new IncHeaderSearchBinding((Toolbar) rootView, edtSearchField, imvHeaderBack, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
