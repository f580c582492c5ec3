/*
 * Binds the fragment_app_categories layout, whose LinearLayout root must contain an
 * UltimateRecyclerView with id all_categories_recycler_view. The inflate overloads inflate the
 * layout and pass its root to bind, which looks up that one view and throws if it is absent.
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

public final class FragmentAppCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UltimateRecyclerView allCategoriesRecyclerView;

  private FragmentAppCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull UltimateRecyclerView allCategoriesRecyclerView) {
    this.rootView = rootView;
    this.allCategoriesRecyclerView = allCategoriesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes yield no LayoutParams until the caller adds
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppCategoriesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Only one lookup exists, so reaching the code after this block always reports
    // all_categories_recycler_view.
    missingId: {
      id = R.id.all_categories_recycler_view;
      UltimateRecyclerView allCategoriesRecyclerView = rootView.findViewById(id);
      if (allCategoriesRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAppCategoriesBinding((LinearLayout) rootView, allCategoriesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
