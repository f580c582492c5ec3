/*
 * Gives typed access to the splash layout's RelativeLayout root and three required views: a
 * loading indicator, imvLogo and tvnVersion. Both inflate overloads end in bind, which builds a
 * binding only when every view is found and the root casts to RelativeLayout.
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

import com.cybelio.metoo.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avloadingIndicatorView;

  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final TextView tvnVersion;

  private FragmentSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avloadingIndicatorView, @NonNull ImageView imvLogo,
      @NonNull TextView tvnVersion) {
    this.rootView = rootView;
    this.avloadingIndicatorView = avloadingIndicatorView;
    this.imvLogo = imvLogo;
    this.tvnVersion = tvnVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; addView does the attaching. A true
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that view's
    // id. So a layout lacking both imvLogo and tvnVersion reports only imvLogo, and tvnVersion is
    // never searched.
    missingId: {
      id = R.id.avloadingIndicatorView;
      AVLoadingIndicatorView avloadingIndicatorView = rootView.findViewById(id);
      if (avloadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.imvLogo;
      ImageView imvLogo = rootView.findViewById(id);
      if (imvLogo == null) {
        break missingId;
      }

      id = R.id.tvnVersion;
      TextView tvnVersion = rootView.findViewById(id);
      if (tvnVersion == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a RelativeLayout.
      return new FragmentSplashBinding((RelativeLayout) rootView, avloadingIndicatorView, imvLogo,
          tvnVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
