/*
 * Gives typed access to the tab-content layout, a RelativeLayout root holding one required
 * TextView, tvnVersion. With only one view to find, bind checks it directly and throws at once,
 * instead of jumping out of a labeled block.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.metoo.R;

public final class FragmentTabContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvnVersion;

  private FragmentTabContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvnVersion) {
    this.rootView = rootView;
    this.tvnVersion = tvnVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView attaches afterwards. A true
    // attachToParent with a null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tab_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabContentBinding bind(@NonNull View rootView) {
    int id = R.id.tvnVersion;
    TextView tvnVersion = rootView.findViewById(id);
    if (tvnVersion == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new FragmentTabContentBinding((RelativeLayout) rootView, tvnVersion);
  }
}
