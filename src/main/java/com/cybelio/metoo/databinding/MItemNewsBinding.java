/*
 * Binds the m_item_news layout, a LinearLayout root with a thumbnail image and three text views,
 * to final typed fields. Both inflate overloads build the tree and call bind. bind finds each
 * child by ID and returns a binding holding them, or throws a NullPointerException naming the
 * first ID that is absent.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.metoo.R;

public final class MItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvThumbnail;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvnViewCounter;

  private MItemNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvThumbnail,
      @NonNull TextView textViewDate, @NonNull TextView textViewTitle,
      @NonNull TextView tvnViewCounter) {
    this.rootView = rootView;
    this.imvThumbnail = imvThumbnail;
    this.textViewDate = textViewDate;
    this.textViewTitle = textViewTitle;
    this.tvnViewCounter = tvnViewCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied against a container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and when attachToParent is
    // true it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.m_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MItemNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // For example, if textViewTitle is absent, the lookups for imvThumbnail and textViewDate have
    // already succeeded, id equals R.id.textViewTitle at the break, and tvnViewCounter is never
    // looked up.
    missingId: {
      id = R.id.imvThumbnail;
      ImageView imvThumbnail = rootView.findViewById(id);
      if (imvThumbnail == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = rootView.findViewById(id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tvnViewCounter;
      TextView tvnViewCounter = rootView.findViewById(id);
      if (tvnViewCounter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed; any other root class
      // throws ClassCastException here.
      return new MItemNewsBinding((LinearLayout) rootView, imvThumbnail, textViewDate, textViewTitle,
          tvnViewCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
