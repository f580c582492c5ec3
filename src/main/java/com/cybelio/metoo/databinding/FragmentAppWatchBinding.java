/*
 * Binds the fragment_app_watch layout, whose LinearLayout root must contain a loading indicator,
 * two LinearLayouts, three TextViews and an UltimateRecyclerView under the ids looked up in bind.
 * The inflate overloads inflate the layout and pass its root to bind. bind finds the seven views
 * in a fixed order, stops at the first missing one, and otherwise passes all of them to the
 * private constructor. The fields are final, so a binding keeps the same views once built.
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

public final class FragmentAppWatchBinding implements ViewBinding {
  /**
   * Root of the layout, typed by the LinearLayout cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avloadingIndicatorView;

  @NonNull
  public final LinearLayout linearLayoutNoComment;

  @NonNull
  public final LinearLayout llNoSearch;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvNosearch;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final UltimateRecyclerView ultimateRecyclerView;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private FragmentAppWatchBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avloadingIndicatorView,
      @NonNull LinearLayout linearLayoutNoComment, @NonNull LinearLayout llNoSearch,
      @NonNull TextView tvFirst, @NonNull TextView tvNosearch, @NonNull TextView tvSecond,
      @NonNull UltimateRecyclerView ultimateRecyclerView) {
    this.rootView = rootView;
    this.avloadingIndicatorView = avloadingIndicatorView;
    this.linearLayoutNoComment = linearLayoutNoComment;
    this.llNoSearch = llNoSearch;
    this.tvFirst = tvFirst;
    this.tvNosearch = tvNosearch;
    this.tvSecond = tvSecond;
    this.ultimateRecyclerView = ultimateRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no LayoutParams until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent; parent, when
    // given, supplies LayoutParams and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById matches the root or any descendant, taking the first hit per id, so duplicate ids
   * in the layout would bind whichever comes first.
   */
  @NonNull
  public static FragmentAppWatchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // id stays outside the labelled block so the code after it knows which lookup failed; the
    // block otherwise ends only in the return. For example, if the indicator and both
    // LinearLayouts are found but tv_first is not, id is R.id.tv_first at the break and the
    // message names it.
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

      id = R.id.ll_noSearch;
      LinearLayout llNoSearch = rootView.findViewById(id);
      if (llNoSearch == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_nosearch;
      TextView tvNosearch = rootView.findViewById(id);
      if (tvNosearch == null) {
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

      // The LinearLayout cast runs after all seven lookups succeed and throws ClassCastException
      // for any other root type.
      return new FragmentAppWatchBinding((LinearLayout) rootView, avloadingIndicatorView,
          linearLayoutNoComment, llNoSearch, tvFirst, tvNosearch, tvSecond, ultimateRecyclerView);
    }
    // getResourceName turns the failed numeric id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
