/*
 * Gives typed access to the video-list layout, a LinearLayout root holding a loading indicator and
 * an UltimateRecyclerView. Both inflate overloads go through bind. bind returns a binding only
 * when both views are found and the root is a LinearLayout, and throws otherwise.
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
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avloadingIndicatorView;

  @NonNull
  public final UltimateRecyclerView ultimateRecyclerView;

  private FragmentVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avloadingIndicatorView,
      @NonNull UltimateRecyclerView ultimateRecyclerView) {
    this.rootView = rootView;
    this.avloadingIndicatorView = avloadingIndicatorView;
    this.ultimateRecyclerView = ultimateRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching is done by addView. A true
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The indicator is checked first. So if both views are missing, the exception names
    // avloadingIndicatorView and the list is never searched.
    missingId: {
      id = R.id.avloadingIndicatorView;
      AVLoadingIndicatorView avloadingIndicatorView = rootView.findViewById(id);
      if (avloadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.ultimate_recycler_view;
      UltimateRecyclerView ultimateRecyclerView = rootView.findViewById(id);
      if (ultimateRecyclerView == null) {
        break missingId;
      }

      return new FragmentVideoListBinding((LinearLayout) rootView, avloadingIndicatorView,
          ultimateRecyclerView);
    }
    // A missing view is reported as a NullPointerException carrying the resource name, not the raw
    // number, so callers see which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
