/*
 * Holds the LinearLayout root of the m_fragment_app_categories layout and one UltimateRecyclerView
 * from the ultimaterecyclerview library. The inflate overloads inflate the layout and pass its
 * root to bind. bind requires the all_categories_recycler_view child and the LinearLayout root
 * type before building the object.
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

public final class MFragmentAppCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UltimateRecyclerView allCategoriesRecyclerView;

  private MFragmentAppCategoriesBinding(@NonNull LinearLayout rootView,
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
  public static MFragmentAppCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MFragmentAppCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the item root; the later addView, done only for
    // attachToParent true, needs a non-null parent.
    View root = inflater.inflate(R.layout.m_fragment_app_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MFragmentAppCategoriesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.all_categories_recycler_view;
      // Any view under this ID that is not an UltimateRecyclerView throws ClassCastException on
      // assignment, before the null check is reached.
      UltimateRecyclerView allCategoriesRecyclerView = rootView.findViewById(id);
      if (allCategoriesRecyclerView == null) {
        break missingId;
      }

      return new MFragmentAppCategoriesBinding((LinearLayout) rootView, allCategoriesRecyclerView);
    }
    // id still holds the all_categories_recycler_view ID, the only lookup that can fail here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
