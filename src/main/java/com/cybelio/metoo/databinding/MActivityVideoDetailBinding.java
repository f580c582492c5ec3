/*
 * Gives typed access to the m_activity_video_detail layout: a LinearLayout root and ten named
 * descendants. These are a FrameLayout, a ScrollView, three LinearLayouts, three text views, a
 * plain ImageView and a CybelioTintableImageView. bind resolves them in field order, stops at the
 * first missing one and builds the instance only when all ten are present; the inflate overloads
 * inflate the layout and route through bind. Because findViewById searches the root and all its
 * descendants, a view may sit at any depth below the root and still be found.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.coreapp.widget.CybelioTintableImageView;
import com.cybelio.metoo.R;

public final class MActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CybelioTintableImageView imvLike;

  @NonNull
  public final ImageView imvNext;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final LinearLayout linearLike;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvnDescription;

  @NonNull
  public final TextView tvnLike;

  @NonNull
  public final TextView tvnTitle;

  /**
   * Private; called once per bind after all ten views are resolved, storing them unchanged.
   */
  private MActivityVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull CybelioTintableImageView imvLike,
      @NonNull ImageView imvNext, @NonNull LinearLayout linearContent,
      @NonNull LinearLayout linearLike, @NonNull LinearLayout llNext,
      @NonNull ScrollView scrollView, @NonNull TextView tvnDescription,
      @NonNull TextView tvnLike, @NonNull TextView tvnTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imvLike = imvLike;
    this.imvNext = imvNext;
    this.linearContent = linearContent;
    this.linearLike = linearLike;
    this.llNext = llNext;
    this.scrollView = scrollView;
    this.tvnDescription = tvnDescription;
    this.tvnLike = tvnLike;
    this.tvnTitle = tvnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation so this call returns the inflated root, not parent; bind
    // needs that root because it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.m_activity_video_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView runs on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // container is checked first, so when it and any later view are both missing the message
      // names container.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imvLike;
      // The found view must be an CybelioTintableImageView. Another view type under this ID fails
      // the assignment with ClassCastException, not the missing-view message.
      CybelioTintableImageView imvLike = rootView.findViewById(id);
      if (imvLike == null) {
        break missingId;
      }

      id = R.id.imvNext;
      ImageView imvNext = rootView.findViewById(id);
      if (imvNext == null) {
        break missingId;
      }

      id = R.id.linearContent;
      LinearLayout linearContent = rootView.findViewById(id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.linearLike;
      LinearLayout linearLike = rootView.findViewById(id);
      if (linearLike == null) {
        break missingId;
      }

      id = R.id.llNext;
      LinearLayout llNext = rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvnDescription;
      TextView tvnDescription = rootView.findViewById(id);
      if (tvnDescription == null) {
        break missingId;
      }

      id = R.id.tvnLike;
      TextView tvnLike = rootView.findViewById(id);
      if (tvnLike == null) {
        break missingId;
      }

      id = R.id.tvnTitle;
      TextView tvnTitle = rootView.findViewById(id);
      if (tvnTitle == null) {
        break missingId;
      }

      // The root cast is the last step; a non-LinearLayout root throws ClassCastException after
      // all ten lookups have passed.
      return new MActivityVideoDetailBinding((LinearLayout) rootView, container, imvLike, imvNext,
          linearContent, linearLike, llNext, scrollView, tvnDescription, tvnLike, tvnTitle);
    }
    // id holds the ID of the lookup that returned null, resolved by getResourceName into a
    // readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
