/*
 * Collects typed, non-null references to the views of the exo_player_control_view_standart layout.
 * Either inflate overload inflates the layout and sends its root to bind. bind resolves each child
 * id in a set order and passes the results to the private constructor. A caller holding an already
 * inflated tree can call bind directly. All fields are final and assigned once, so a binding keeps
 * the same views for its whole life.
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

public final class ExoPlayerControlViewStandartBinding implements ViewBinding {
  /**
   * Root view, kept as the LinearLayout produced by the cast in bind and handed out through
   * getRoot.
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
   * Only bind calls this private constructor, after every lookup has returned a non-null view, so
   * no field can hold null.
   */
  private ExoPlayerControlViewStandartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageButton exoFfwd,
      @NonNull CybelioTintableImageView exoLike, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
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
   * Returns LinearLayout instead of View, so callers get the root's concrete type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No container is passed, so no LayoutParams are built from the root's layout attributes; the
   * caller has to attach the returned root and give it params.
   */
  @NonNull
  public static ExoPlayerControlViewStandartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise addView is invoked on it.
   */
  @NonNull
  public static ExoPlayerControlViewStandartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than
    // parent while still using parent, when given, to build matching LayoutParams; attaching is
    // then done by hand only if requested.
    View root = inflater.inflate(R.layout.exo_player_control_view_standart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and that contains all fourteen ids at or
   * below the root; for each id findViewById yields the first match.
   */
  @NonNull
  public static ExoPlayerControlViewStandartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Keeping id outside the labelled block lets the code after it read the id that failed; that
    // code is reached only through a break, because the block otherwise ends in a return. For
    // instance, with exo_play present but exo_position absent, id is R.id.exo_position when the
    // break runs, and that name appears in the message.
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

      // If the root is not a LinearLayout, this cast throws ClassCastException, and only after all
      // fourteen lookups have passed.
      return new ExoPlayerControlViewStandartBinding((LinearLayout) rootView, exoDuration, exoFfwd,
          exoLike, exoPause, exoPlay, exoPosition, exoProgress, exoRew, imvHeaderBack, imvThumbnail,
          llImvHeaderBack, myExoNext, tvnDescription, tvnHeaderTitle);
    }
    // Maps the numeric id to its full resource name so the exception text names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
