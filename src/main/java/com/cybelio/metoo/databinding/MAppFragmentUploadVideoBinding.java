/*
 * Wraps the m_app_fragment_upload_video layout, whose only reference is its LinearLayout root;
 * bind looks up no child views.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.metoo.R;

public final class MAppFragmentUploadVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MAppFragmentUploadVideoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MAppFragmentUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MAppFragmentUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is returned; a true attachToParent then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.m_app_fragment_upload_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MAppFragmentUploadVideoBinding bind(@NonNull View rootView) {
    // This explicit check gives a null root a NullPointerException with message rootView before
    // the cast; there are no child lookups to fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-LinearLayout root fails here with ClassCastException.
    return new MAppFragmentUploadVideoBinding((LinearLayout) rootView);
  }
}
