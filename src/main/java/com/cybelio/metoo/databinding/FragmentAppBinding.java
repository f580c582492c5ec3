/*
 * Binds the fragment_app layout, whose LinearLayout root must contain a CybelioHackyViewPager
 * under id viewpager and a SmartTabLayout under id viewpagertab. The inflate overloads inflate the
 * layout and pass its root to bind, which finds both views in order and builds an immutable
 * binding.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.coreapp.widget.CybelioHackyViewPager;
import com.cybelio.metoo.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class FragmentAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CybelioHackyViewPager viewpager;

  @NonNull
  public final SmartTabLayout viewpagertab;

  private FragmentAppBinding(@NonNull LinearLayout rootView,
      @NonNull CybelioHackyViewPager viewpager, @NonNull SmartTabLayout viewpagertab) {
    this.rootView = rootView;
    this.viewpager = viewpager;
    this.viewpagertab = viewpagertab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false; parent only
    // supplies LayoutParams, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The lookups run viewpager first, then viewpagertab; if only viewpagertab is missing, id is
    // R.id.viewpagertab when the block is left.
    missingId: {
      id = R.id.viewpager;
      CybelioHackyViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpagertab;
      SmartTabLayout viewpagertab = rootView.findViewById(id);
      if (viewpagertab == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after both views were found.
      return new FragmentAppBinding((LinearLayout) rootView, viewpager, viewpagertab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
