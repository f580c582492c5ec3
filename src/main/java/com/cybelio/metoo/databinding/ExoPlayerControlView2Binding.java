/*
 * Gives callers typed, non-null references to the views of the exo_player_control_view_2 layout,
 * so they need not call findViewById themselves. Both inflate overloads create the layout and pass
 * its root to bind. bind looks up each required child by id in a fixed order and hands them all to
 * the private constructor. bind also works alone on a view tree inflated elsewhere. An instance
 * never changes once built, since every field is final and set once.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.cybelio.coreapp.widget.CybelioTintableImageView;
import com.cybelio.metoo.R;

public final class ExoPlayerControlView2Binding implements ViewBinding {
  /**
   * Root of the layout, stored as the LinearLayout that bind cast it to and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final CybelioTintableImageView exoLike;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final ImageButton imvHeaderBack;

  @NonNull
  public final ImageView imvThumbnail;

  @NonNull
  public final LinearLayout llImvHeaderBack;

  @NonNull
  public final ImageButton myExoNext;

  @NonNull
  public final TextView tvnDescription;

  @NonNull
  public final TextView tvnHeaderTitle;

  /**
   * Private, so instances come only from bind, which has already rejected any null view; the
   * constructor just stores each reference.
   */
  private ExoPlayerControlView2Binding(@NonNull LinearLayout rootView, @NonNull TextView exoDuration,
      @NonNull ImageButton exoFfwd, @NonNull CybelioTintableImageView exoLike,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoRew,
      @NonNull ImageButton imvHeaderBack, @NonNull ImageView imvThumbnail,
      @NonNull LinearLayout llImvHeaderBack, @NonNull ImageButton myExoNext,
      @NonNull TextView tvnDescription, @NonNull TextView tvnHeaderTitle) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoLike = exoLike;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.imvHeaderBack = imvHeaderBack;
    this.imvThumbnail = imvThumbnail;
    this.llImvHeaderBack = llImvHeaderBack;
    this.myExoNext = myExoNext;
    this.tvnDescription = tvnDescription;
    this.tvnHeaderTitle = tvnHeaderTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no container, the root's layout attributes are not turned into LayoutParams, so the
   * caller must size and attach the returned root itself.
   */
  @NonNull
  public static ExoPlayerControlView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ExoPlayerControlView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams fit for parent
    // from the root's attributes without adding the view, and makes it return the layout's own
    // root, which bind needs; adding happens below only on request.
    View root = inflater.inflate(R.layout.exo_player_control_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks the root itself and then its descendants, taking the first match for each
   * id, so the root must be a LinearLayout containing all fourteen ids.
   */
  @NonNull
  public static ExoPlayerControlView2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // id lives outside the labelled block so it still holds the last id tried after a break; the
    // block's only normal exit is the return, so reaching the code after it means a lookup failed.
    // For example, if exo_duration is found but exo_ffwd is not, id equals R.id.exo_ffwd at the
    // break and the message names that resource.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = rootView.findViewById(id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_like;
      CybelioTintableImageView exoLike = rootView.findViewById(id);
      if (exoLike == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = rootView.findViewById(id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.imvHeaderBack;
      ImageButton imvHeaderBack = rootView.findViewById(id);
      if (imvHeaderBack == null) {
        break missingId;
      }

      id = R.id.imvThumbnail;
      ImageView imvThumbnail = rootView.findViewById(id);
      if (imvThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_imvHeaderBack;
      LinearLayout llImvHeaderBack = rootView.findViewById(id);
      if (llImvHeaderBack == null) {
        break missingId;
      }

      id = R.id.my_exo_next;
      ImageButton myExoNext = rootView.findViewById(id);
      if (myExoNext == null) {
        break missingId;
      }

      id = R.id.tvnDescription;
      TextView tvnDescription = rootView.findViewById(id);
      if (tvnDescription == null) {
        break missingId;
      }

      id = R.id.tvnHeaderTitle;
      TextView tvnHeaderTitle = rootView.findViewById(id);
      if (tvnHeaderTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded and throws ClassCastException if the
      // root is not a LinearLayout.
      return new ExoPlayerControlView2Binding((LinearLayout) rootView, exoDuration, exoFfwd,
          exoLike, exoPause, exoPlay, exoPosition, exoProgress, exoRew, imvHeaderBack, imvThumbnail,
          llImvHeaderBack, myExoNext, tvnDescription, tvnHeaderTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
