/*
 * Gives typed access to the video-search layout: a LinearLayout root with a loading indicator,
 * linearLayoutNoComment, tvFirst, tvSecond and an UltimateRecyclerView. bind finds all five in a
 * fixed order before the private constructor stores them, so a returned binding holds no null
 * view. The inflate overloads only create the tree and then defer to bind.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.metoo.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentVideoSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avloadingIndicatorView;

  @NonNull
  public final LinearLayout linearLayoutNoComment;

  /**
   * Filled from R.id.tv_first, and tvSecond from R.id.tv_second; those ids, not the field names,
   * decide which TextView each holds.
   */
  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final UltimateRecyclerView ultimateRecyclerView;

  private FragmentVideoSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avloadingIndicatorView,
      @NonNull LinearLayout linearLayoutNoComment, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond, @NonNull UltimateRecyclerView ultimateRecyclerView) {
    this.rootView = rootView;
    this.avloadingIndicatorView = avloadingIndicatorView;
    this.linearLayoutNoComment = linearLayoutNoComment;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.ultimateRecyclerView = ultimateRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and addView attaches afterwards. A null
    // parent with attachToParent set to true throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the first missing view is reported. For example, if tv_second and the list are both
    // absent, the error names tv_second because tv_first was found and tv_second is checked next.
    missingId: {
      id = R.id.avloadingIndicatorView;
      AVLoadingIndicatorView avloadingIndicatorView = rootView.findViewById(id);
      if (avloadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.linearLayoutNoComment;
      LinearLayout linearLayoutNoComment = rootView.findViewById(id);
      if (linearLayoutNoComment == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.ultimate_recycler_view;
      UltimateRecyclerView ultimateRecyclerView = rootView.findViewById(id);
      if (ultimateRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new FragmentVideoSearchBinding((LinearLayout) rootView, avloadingIndicatorView,
          linearLayoutNoComment, tvFirst, tvSecond, ultimateRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
