/*
 * Binds the seven views of the exo_simple_player_view layout after inflating it straight into a
 * required parent. The single inflate overload adds the layout's content to parent and then binds
 * against parent itself, so getRoot returns the container that was passed in. bind looks up each
 * id under its root in a fixed order and throws on the first one missing.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.cybelio.metoo.R;

public final class ExoSimplePlayerViewBinding implements ViewBinding {
  /**
   * Plain View because bind stores the given root as is, with no cast; after inflate it is the
   * parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView exoArtwork;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final View exoControllerPlaceholder;

  @NonNull
  public final FrameLayout exoOverlay;

  @NonNull
  public final View exoShutter;

  @NonNull
  public final SubtitleView exoSubtitles;

  @NonNull
  public final ImageView exoThumbnail;

  private ExoSimplePlayerViewBinding(@NonNull View rootView, @NonNull ImageView exoArtwork,
      @NonNull AspectRatioFrameLayout exoContentFrame, @NonNull View exoControllerPlaceholder,
      @NonNull FrameLayout exoOverlay, @NonNull View exoShutter, @NonNull SubtitleView exoSubtitles,
      @NonNull ImageView exoThumbnail) {
    this.rootView = rootView;
    this.exoArtwork = exoArtwork;
    this.exoContentFrame = exoContentFrame;
    this.exoControllerPlaceholder = exoControllerPlaceholder;
    this.exoOverlay = exoOverlay;
    this.exoShutter = exoShutter;
    this.exoSubtitles = exoSubtitles;
    this.exoThumbnail = exoThumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: the explicit check throws a NullPointerException with the message parent
   * before any inflation, since the annotation is not enforced at run time.
   */
  @NonNull
  public static ExoSimplePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent; its return value is dropped
    // because binding works from parent.
    inflater.inflate(R.layout.exo_simple_player_view, parent);
    // Binding from parent means every descendant of parent is searched, so any view under it with
    // a matching id can be the one picked.
    return bind(parent);
  }

  /**
   * Does no cast, so any View root works as long as all seven ids are found at or beneath it.
   */
  @NonNull
  public static ExoSimplePlayerViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // If exo_artwork and exo_content_frame are found but exo_controller_placeholder is not, id
    // holds R.id.exo_controller_placeholder at the break and the exception names it.
    missingId: {
      id = R.id.exo_artwork;
      ImageView exoArtwork = rootView.findViewById(id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = rootView.findViewById(id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller_placeholder;
      View exoControllerPlaceholder = rootView.findViewById(id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout exoOverlay = rootView.findViewById(id);
      if (exoOverlay == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View exoShutter = rootView.findViewById(id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = rootView.findViewById(id);
      if (exoSubtitles == null) {
        break missingId;
      }

      id = R.id.exo_thumbnail;
      ImageView exoThumbnail = rootView.findViewById(id);
      if (exoThumbnail == null) {
        break missingId;
      }

      return new ExoSimplePlayerViewBinding(rootView, exoArtwork, exoContentFrame,
          exoControllerPlaceholder, exoOverlay, exoShutter, exoSubtitles, exoThumbnail);
    }
    // Code here runs only after a break, so id is the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
