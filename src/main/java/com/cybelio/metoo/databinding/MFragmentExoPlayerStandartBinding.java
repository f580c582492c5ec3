/*
 * Binds the m_fragment_exo_player_standart layout to typed fields. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind finds the player view by ID,
 * casts the root to FrameLayout and builds the binding, or throws naming the ID it could not find.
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

public final class MFragmentExoPlayerStandartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView playerView;

  /**
   * Refers to the same FrameLayout as rootView, because bind passes the one cast root for both
   * parameters.
   */
  @NonNull
  public final FrameLayout root;

  private MFragmentExoPlayerStandartBinding(@NonNull FrameLayout rootView,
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
  public static MFragmentExoPlayerStandartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MFragmentExoPlayerStandartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout params here; it is added
    // below only on request, and then parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.m_fragment_exo_player_standart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MFragmentExoPlayerStandartBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout; any other class fails this cast with
      // ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      return new MFragmentExoPlayerStandartBinding((FrameLayout) rootView, playerView, root);
    }
    // Reached only through the break, with id still holding the lookup that returned null;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
