/*
 * Wraps the m_fragment_exo_player_2 layout, holding its FrameLayout root and the ExoPlayer
 * PlayerView found under it. bind requires the player_view child and a FrameLayout root. The root
 * is exposed twice: through getRoot and through the public root field.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.cybelio.metoo.R;

public final class MFragmentExoPlayer2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView playerView;

  /**
   * Same object as rootView, cast again in bind, so it is not a separate container.
   */
  @NonNull
  public final FrameLayout root;

  private MFragmentExoPlayer2Binding(@NonNull FrameLayout rootView,
      @NonNull PlayerView playerView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MFragmentExoPlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MFragmentExoPlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so this returns the inflated root, which bind then casts to FrameLayout.
    View root = inflater.inflate(R.layout.m_fragment_exo_player_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MFragmentExoPlayer2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // The root field is the root view itself rather than a looked-up child, so it needs no null
      // check.
      FrameLayout root = (FrameLayout) rootView;

      return new MFragmentExoPlayer2Binding((FrameLayout) rootView, playerView, root);
    }
    // Only the player_view lookup can break out, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
