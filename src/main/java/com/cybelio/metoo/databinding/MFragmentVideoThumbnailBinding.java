/*
 * Binds the m_fragment_video_thumbnail layout, whose root must be a LinearLayout, to one final
 * field per required child view. The inflate overloads build the tree and defer to bind. bind
 * finds each child by ID in field order and then either constructs the binding or throws a
 * NullPointerException for the first child it could not find.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.metoo.R;

public final class MFragmentVideoThumbnailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvThumbnail;

  @NonNull
  public final RelativeLayout relativePlay;

  @NonNull
  public final TextView tvnTime;

  private MFragmentVideoThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvThumbnail, @NonNull RelativeLayout relativePlay,
      @NonNull TextView tvnTime) {
    this.rootView = rootView;
    this.imvThumbnail = imvThumbnail;
    this.relativePlay = relativePlay;
    this.tvnTime = tvnTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MFragmentVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container, and
    // nothing is attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MFragmentVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps parent's layout params while
    // leaving the attach choice to the caller; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.m_fragment_video_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MFragmentVideoThumbnailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in the order imvThumbnail, relativePlay, tvnTime. For example, if the first two
    // are found but tvnTime is not, id holds R.id.tvnTime at the break and the message names that
    // entry.
    missingId: {
      id = R.id.imvThumbnail;
      ImageView imvThumbnail = rootView.findViewById(id);
      if (imvThumbnail == null) {
        break missingId;
      }

      id = R.id.relativePlay;
      RelativeLayout relativePlay = rootView.findViewById(id);
      if (relativePlay == null) {
        break missingId;
      }

      id = R.id.tvnTime;
      TextView tvnTime = rootView.findViewById(id);
      if (tvnTime == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root class surfaces
      // as ClassCastException rather than as the missing-ID message.
      return new MFragmentVideoThumbnailBinding((LinearLayout) rootView, imvThumbnail,
          relativePlay, tvnTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
