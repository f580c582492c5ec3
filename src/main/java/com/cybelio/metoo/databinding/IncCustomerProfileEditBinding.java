/*
 * Gives typed access to the eight required EditText views of a profile-edit layout under its
 * LinearLayout root. bind searches for them in alphabetical order of field name, edtAddress
 * through edtZip, and stops at the first missing one. Only when all eight are found does it call
 * the private constructor, so a returned binding holds all eight. The inflate overloads create the
 * tree and defer to bind.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.metoo.R;

public final class IncCustomerProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtCity;

  @NonNull
  public final EditText edtCountry;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtZip;

  private IncCustomerProfileEditBinding(@NonNull LinearLayout rootView, @NonNull EditText edtAddress,
      @NonNull EditText edtCity, @NonNull EditText edtCountry, @NonNull EditText edtEmail,
      @NonNull EditText edtFirstName, @NonNull EditText edtLastName, @NonNull EditText edtPhone,
      @NonNull EditText edtZip) {
    this.rootView = rootView;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtCountry = edtCountry;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPhone = edtPhone;
    this.edtZip = edtZip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncCustomerProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncCustomerProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build layout parameters; attaching is left to
    // addView. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.inc_customer_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncCustomerProfileEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before each search, a layout lacking both edtEmail and edtZip reports
    // edtEmail. edtZip is never searched, since the break skips all later steps.
    missingId: {
      id = R.id.edtAddress;
      EditText edtAddress = rootView.findViewById(id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtCity;
      EditText edtCity = rootView.findViewById(id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtCountry;
      EditText edtCountry = rootView.findViewById(id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      EditText edtFirstName = rootView.findViewById(id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      EditText edtLastName = rootView.findViewById(id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edtZip;
      EditText edtZip = rootView.findViewById(id);
      if (edtZip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all eight fields
      // were found.
      return new IncCustomerProfileEditBinding((LinearLayout) rootView, edtAddress, edtCity,
          edtCountry, edtEmail, edtFirstName, edtLastName, edtPhone, edtZip);
    }
    // The message names the id of the first missing view, as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
