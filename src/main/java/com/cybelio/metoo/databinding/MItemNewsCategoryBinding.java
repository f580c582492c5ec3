/*
 * Binds the m_item_news_category layout, a LinearLayout root that holds an icon and a title text.
 * The inflate overloads create the views and call bind. bind resolves imvIcon and then tvnTitle by
 * ID and throws for the first one that is missing.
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

import com.cybelio.coreapp.widget.CybelioTintableImageView;
import com.cybelio.metoo.R;

/**
 * Binds m_item_news_category. The view with ID imvIcon must be an CybelioTintableImageView, since
 * the lookup assigns it to that type.
 */
public final class MItemNewsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CybelioTintableImageView imvIcon;

  @NonNull
  public final TextView tvnTitle;

  private MItemNewsCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CybelioTintableImageView imvIcon, @NonNull TextView tvnTitle) {
    this.rootView = rootView;
    this.imvIcon = imvIcon;
    this.tvnTitle = tvnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MItemNewsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no container to resolve against and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MItemNewsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.m_item_news_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MItemNewsCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imvIcon;
      // findViewById takes its type from this assignment, so a view of another class under this ID
      // fails with ClassCastException rather than the missing-ID error.
      CybelioTintableImageView imvIcon = rootView.findViewById(id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.tvnTitle;
      TextView tvnTitle = rootView.findViewById(id);
      if (tvnTitle == null) {
        break missingId;
      }

      return new MItemNewsCategoryBinding((LinearLayout) rootView, imvIcon, tvnTitle);
    }
    // Only the break reaches here. If imvIcon is missing, id is still R.id.imvIcon and tvnTitle is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
