/*
 * Plays one video from a VideoModel in an ExoPlayer shown in a PlayerView, using the HLS path
 * unless the stored codec_player value is 1, falling back to the progressive path, and seeking to
 * the model's start position. onCreateView picks the layout and player view. onViewCreated then
 * builds the player, loads the source and wires the controller buttons, and the view lookups rely
 * on that order. Progress goes to the rest of the app through the "mysettings" preferences:
 * state_player is set to 1 on back, 2 on end, next, window change or other errors, 3 while
 * playing, and 6 on an HLS 400 or 404, and codec_player is reset or set before the activity is
 * finished. Two runnables that re-post themselves on one Handler do the polling: updateProgress
 * reports the watched percentage and marks state 3, and updateExoNextButton enables the next
 * button once it reads 3.
 */
package com.cybelio.metoo.modules.video_detail_jw;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.util.Util;
import com.cybelio.metoo.R;
import com.cybelio.metoo.api.RPC;
import com.cybelio.metoo.manager.CustomerManager;
import com.cybelio.metoo.model.VideoModel;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MExoPlayerFragment extends Fragment implements Player.EventListener {
    public static final String TAG = "MExoPlayerFragment";

    private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    private static final int BUFFER_SEGMENT_COUNT = 16;
    public PlayerView simpleExoPlayerView;
    public SimpleExoPlayer player;
    /**
     * Set by newInstance and applied before any source is loaded, but both loading branches of
     * initializePlayer then call setPlayWhenReady(true), and onResume calls startPlayer.
     */
    boolean shouldAutoPlay;
    /**
     * Window seeked to at start and compared in onPositionDiscontinuity. Any move to another
     * window finishes the activity.
     */
    private int lastWindowIndex = 0;
    /**
     * True once the HLS source is chosen. onPlayerError uses it to decide whether a 400 or 404
     * switches codec_player to 1.
     */
    private boolean isHls = false;
    /**
     * Assigned in initializePlayer before the listener is added, so the player callbacks below can
     * write to it without a null check.
     */
    private SharedPreferences mSettings;
    protected VideoModel videoModel;
    private CustomerManager mCustomerManager;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment. Both
     * polling runnables are posted here.
     */
    private Handler handler = new Handler();
    private ImageButton imvHeaderBack, exo_play, exo_pause, exo_rew, exo_ffwd, myExoNext;
    private ImageView exo_like;
    private ImageView imvThumbnail;
    private LinearLayout ll_imvHeaderBack;
    private DefaultTimeBar exo_progress;
    private TextView tvnDescription;
    /**
     * Re-posted by updateProgress itself, so it keeps running until the player is idle, ended or
     * released.
     */
    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * Re-posted every 3 s by updateExoNextButton until state_player reads 3.
     */
    private final Runnable updateStateExoNext = new Runnable() {
        @Override
        public void run() {
            updateExoNextButton();
        }
    };


    /**
     * Writes the model and autoplay flag straight into the fields before the fragment is attached.
     * onCreateView and initializePlayer read them from there.
     */
    public static MExoPlayerFragment newInstance(VideoModel videoModel, boolean shouldAutoPlay, Cache cache) {
        MExoPlayerFragment fragment = new MExoPlayerFragment();
        fragment.videoModel = videoModel;
        fragment.shouldAutoPlay = shouldAutoPlay;
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can instantiate them.
     */
    public MExoPlayerFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no video the activity is finished, but a layout and its player view are still set,
        // since onViewCreated builds the player before it checks the video.
        if (videoModel == null) {
            getActivity().finish();
            View view = inflater.inflate(R.layout.m_fragment_exo_player_standart, container, false);
            simpleExoPlayerView = view.findViewById(R.id.player_view);
            return view;
        }
        View view;
        // Resize mode 2 selects the alternate layout with a fixed-height, horizontally stretched
        // player. Any other value uses the standard layout.
        if (videoModel.getResizeMode() == 2) {
            view = inflater.inflate(R.layout.m_fragment_exo_player_2, container, false);
            simpleExoPlayerView = view.findViewById(R.id.player_view);
            // The view is then stretched horizontally by a factor of 1.428.
            simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
            simpleExoPlayerView.setScaleX(1.428f);
        } else {
            view = inflater.inflate(R.layout.m_fragment_exo_player_standart, container, false);
            simpleExoPlayerView = view.findViewById(R.id.player_view);
        }
        // Gives the player view key focus so that D-pad input reaches it and its controller.
        simpleExoPlayerView.requestFocus();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView because it looks up child views of
        // simpleExoPlayerView, which exist only after inflation.
        initializePlayer();
    }

    private void initializePlayer() {
        mCustomerManager = CustomerManager.getInstance();
        mSettings = getActivity().getSharedPreferences("mysettings", getContext().MODE_PRIVATE);
        // useExtensionRenderers returns false, so this flag has no effect and the mode ends up
        // OFF.
        boolean preferExtensionDecoders = false;

        @Nullable RenderersFactory renderersFactory = buildRenderersFactory(preferExtensionDecoders);

        // The player is built before the path checks, so an early finish still leaves a player for
        // releasePlayer in onDestroy to release.
        player = new SimpleExoPlayer.Builder(getActivity(), renderersFactory).build();
        simpleExoPlayerView.setPlayer(player);
        player.setPlayWhenReady(shouldAutoPlay);
        // Registers this fragment so the Player.EventListener callbacks below receive state
        // changes, errors and discontinuities.
        player.addListener(this);

        if (videoModel == null) {
            getActivity().finish();
            return;
        }

        if (videoModel.getVideoPathEnd() == null && videoModel.getVideoHLSPath() == null) {
            getActivity().finish();
            return;
        }

        String pathVideo = videoModel.getVideoPathEnd();
        String pathVideoHLS = videoModel.getVideoHLSPath();

        if ((pathVideo == null || pathVideo.length() == 0)
                && (pathVideoHLS == null || pathVideoHLS.length() == 0)) {
            getActivity().finish();
            return;
        }

        //Controllers ExoPlayerView Start
        imvThumbnail = simpleExoPlayerView.findViewById(R.id.imvThumbnail);
        ll_imvHeaderBack = simpleExoPlayerView.findViewById(R.id.ll_imvHeaderBack);

        // Landscape shows the header, thumbnail, like, next and description views, and portrait
        // hides them.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            doExoFragmentControllerLayout(true);
        } else {
            doExoFragmentControllerLayout(false);
        }

        String path;
        Util.getUserAgent(getActivity(), "MeToo.video");

        //Get codec from SharedPreferences
        int numCodec = mSettings.getInt("codec_player", 0);

        // With a non-empty HLS path and codec 0 the HLS branch runs. With codec 1, or no HLS path,
        // the else branch plays the progressive path.
        if (pathVideoHLS != null && pathVideoHLS.length() != 0 && numCodec != 1) {
            isHls = true;
            path = pathVideoHLS;
            Uri uri = Uri.parse(path);

            DataSource.Factory mediaDataSourceFactory = new DefaultHttpDataSourceFactory();
            MediaItem mediaItem = MediaItem.fromUri(uri);
            MediaSource mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(mediaItem);

            player.setMediaSource(mediaSource, false);
            // Seek player in start position time video.
            player.seekTo(lastWindowIndex, videoModel.getStartPosition());
            player.setPlayWhenReady(true);
            player.prepare();

        } else {
            // codec_player 1 with an HLS path alone and no progressive path leaves nothing to
            // play.
            if (pathVideo == null) {
                getActivity().finish();
                return;
            }
            path = pathVideo;
            Uri uri = Uri.parse(path);
            player.setMediaItem(MediaItem.fromUri(uri));
            player.setPlayWhenReady(true);
            // Seek player in start position time video.
            player.seekTo(lastWindowIndex, videoModel.getStartPosition());
            player.prepare();
        }

        //Initialising Buttons
        initialiseButtons();

        //Requests focus only to the play button
        exo_play.requestFocus();

        // Kept disabled and dimmed to 30% opacity until updateExoNextButton sees state_player 3.
        myExoNext.setEnabled(false);
        myExoNext.setAlpha((float) 0.3);

        // Next stores state 2 and resets codec_player to 0, then finishes and releases. Because
        // releasePlayer nulls the field, the later call from onDestroy does nothing.
        myExoNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSettings = getActivity().getSharedPreferences("mysettings", getActivity().getApplicationContext().MODE_PRIVATE);
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putInt("state_player", 2);
                editor.putInt("codec_player", 0);
                editor.apply();
                getActivity().finish();
                releasePlayer();
            }
        });

        // Back stores state 1 and leaves codec_player unchanged.
        imvHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSettings = getActivity().getSharedPreferences("mysettings", getActivity().getApplicationContext().MODE_PRIVATE);
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putInt("state_player", 1);
                editor.apply();
                getActivity().finish();
                releasePlayer();
            }
        });

        //Imaged Thumbnail
        String imgThumbnail = videoModel.getThumbnail();
        ImageLoader.getInstance().displayImage(imgThumbnail, imvThumbnail);

        //Imaged Like
        ImageView imvLike = getActivity().findViewById(R.id.imvLike);
        // Casts the host to MExoDetailActivity, so this fragment must be hosted by that activity
        // or a subclass, otherwise the click throws ClassCastException.
        exo_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MExoDetailActivity) getActivity()).doLike();
            }
        });

        //TextView Title Video
        TextView tvnHeaderTitle = simpleExoPlayerView.findViewById(R.id.tvnHeaderTitle);
        tvnHeaderTitle.setText(videoModel.getTitle());

        //TextView description video
        tvnDescription = simpleExoPlayerView.findViewById(R.id.tvnDescription);
        // The description is parsed as HTML, so tags in it are rendered rather than shown as text.
        tvnDescription.setText(Html.fromHtml(videoModel.getDescription()));

        //Set key focus navigation between the controller buttons
        setterButtonFocus();

        //Enable the next button once playback has started
        updateExoNextButton();

        // The controller hides after 2000 ms without interaction.
        simpleExoPlayerView.setControllerShowTimeoutMs(2000);
    }

    private void initialiseButtons() {
        imvHeaderBack = simpleExoPlayerView.findViewById(R.id.imvHeaderBack);
        exo_play = simpleExoPlayerView.findViewById(R.id.exo_play);
        exo_pause = simpleExoPlayerView.findViewById(R.id.exo_pause);
        exo_like = simpleExoPlayerView.findViewById(R.id.exo_like);
        myExoNext = simpleExoPlayerView.findViewById(R.id.my_exo_next);
        exo_rew = simpleExoPlayerView.findViewById(R.id.exo_rew);
        exo_ffwd = simpleExoPlayerView.findViewById(R.id.exo_ffwd);
        exo_progress = simpleExoPlayerView.findViewById(R.id.exo_progress);
    }

    private void updateExoNextButton() {
        // Clearing the pending post first keeps at most one poll queued, even if this is called
        // again.
        handler.removeCallbacks(updateStateExoNext);
        int stateExoNext = 0;

        // getInt throws if the key holds a non-int value. The failure is swallowed, the state
        // stays 0 and polling continues.
        try {
            stateExoNext = mSettings.getInt("state_player", 0);
        } catch (Exception e) {
        }

        // State 3 is written by updateProgress while the player is ready and playing.
        if (stateExoNext == 3) {
            if (myExoNext == null) {
                myExoNext = simpleExoPlayerView.findViewById(R.id.my_exo_next);
            }
            myExoNext.setEnabled(true);
            myExoNext.setAlpha((float) 1);
        } else {
            // The poll continues until state 3 is seen or onDestroy removes the callback.
            handler.postDelayed(updateStateExoNext, 3000);
        }
    }

    private void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    private void startPlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing only clears playWhenReady, so the loaded media and position are kept for
        // onResume.
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on first display after onViewCreated, so playback resumes on every return to
        // the fragment regardless of shouldAutoPlay.
        startPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next-button poll is removed explicitly. The progress poll stops by itself because
        // updateProgress treats a null player as idle.
        handler.removeCallbacks(updateStateExoNext);
        releasePlayer();
    }

    /**
     * Nulling the field makes repeated calls, from a click handler and then from onDestroy,
     * harmless.
     */
    void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }


    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }


    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Every state change restarts the progress poll, which also sets the 1 s or 8 s cadence
        // for the new state.
        updateProgress();

        // On end, state 2 and codec 0 are stored, and the activity is finished if the fragment is
        // still attached.
        if (playbackState == Player.STATE_ENDED) {
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putInt("state_player", 2);
            editor.putInt("codec_player", 0);
            editor.apply();

            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }


    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // An error without a cause writes nothing to the preferences but still finishes the
        // activity below.
        if (error != null) {
            if (error.getCause() != null) {
                String pathError = error.getCause().getMessage();

                // Matches the cause message exactly. For example, an HLS stream failing with
                // "Response code: 404" stores state 6 and codec 1, so the next initializePlayer
                // picks the progressive path.
                if (("Response code: 400".equals(pathError)) || ("Response code: 404".equals(pathError))) {
                        // Switch codec and go back to the video detail.
                        if (isHls) {
                            SharedPreferences.Editor editor = mSettings.edit();
                            editor.putInt("state_player", 6);
                            editor.putInt("codec_player", 1);
                            editor.apply();
                        }else {
                            SharedPreferences.Editor editor = mSettings.edit();
                            editor.putInt("state_player", 2);
                            editor.putInt("codec_player", 0);
                            editor.apply();
                        }
                } else {
                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putInt("state_player", 2);
                    editor.putInt("codec_player", 0);
                    editor.apply();
                }
            }
        }

        // The activity is finished on every error path, whether or not preferences were written.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // releasePlayer sets the player to null, so callbacks that arrive afterwards are ignored.
        if (player == null) {
            // The player has been released.
            return;
        }

        int playerWindowIndex = player.getCurrentWindowIndex();
        // Only one media item is loaded, so any change away from the recorded window stores state
        // 2, resets codec and finishes the activity.
        if (playerWindowIndex != lastWindowIndex) {
            //Value last video position.
            lastWindowIndex = playerWindowIndex;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putInt("state_player", 2);
            editor.putInt("codec_player", 0);
            editor.apply();

            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onSeekProcessed() {
    }

    private void updateProgress() {
        // With no player, duration and position are 0 and the state is treated as idle, so the
        // poll stops without touching the player.
        long duration = player == null ? 0 : player.getDuration();
        long position = player == null ? 0 : player.getCurrentPosition();

        // Removing first keeps a single pending run when this is called both from the runnable and
        // from onPlayerStateChanged.
        handler.removeCallbacks(updateProgressAction);
        int playbackState = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        // Rescheduling happens only while buffering or ready. Idle or ended ends the loop until
        // the next state change calls this again.
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {

            long delayMs;
            // Polls every second until playback has moved off position 0, then every 8 seconds.
            if (position == 0) {
                delayMs = 1000;
            } else {
                delayMs = 8000;
            }

            // Reports only while actually playing. Buffering or paused states reschedule without
            // writing state 3 or contacting the server.
            if (player.getPlayWhenReady() && playbackState == Player.STATE_READY) {
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putInt("state_player", 3);
                editor.apply();
                // The multiplication is done in long before the division. For example, position
                // 90000 ms with duration 600000 ms gives 100*90000/600000 = 15, and a duration of
                // 0 gives 0.
                int percent = (duration == 0) ? 0 : (int) ((100 * position) / duration);
                RPC.setProgressVideoToServer(mCustomerManager.getAccountID(), mCustomerManager.getAccessToken(), videoModel.getVideoId(), percent, position, null);
            }

            handler.postDelayed(updateProgressAction, delayMs);
        }
    }

    //Set visibility of the ExoFragment controller views
    protected void doExoFragmentControllerLayout(boolean isFullScreen) {
        // Each view is looked up if not yet cached, so this also works when called before
        // initializePlayer has assigned these fields.
        if (ll_imvHeaderBack == null) {
            ll_imvHeaderBack = simpleExoPlayerView.findViewById(R.id.ll_imvHeaderBack);
        }
        if (imvThumbnail == null) {
            imvThumbnail = simpleExoPlayerView.findViewById(R.id.imvThumbnail);
        }
        if (exo_like == null) {
            exo_like = simpleExoPlayerView.findViewById(R.id.exo_like);
        }
        if (myExoNext == null) {
            myExoNext = simpleExoPlayerView.findViewById(R.id.my_exo_next);
        }
        if (tvnDescription == null) {
            tvnDescription = simpleExoPlayerView.findViewById(R.id.tvnDescription);
        }
        // GONE rather than INVISIBLE, so the hidden views take no layout space in portrait.
        if (isFullScreen) {
            ll_imvHeaderBack.setVisibility(View.VISIBLE);
            imvThumbnail.setVisibility(View.VISIBLE);
            exo_like.setVisibility(View.VISIBLE);
            myExoNext.setVisibility(View.VISIBLE);
            tvnDescription.setVisibility(View.VISIBLE);
        } else {
            ll_imvHeaderBack.setVisibility(View.GONE);
            imvThumbnail.setVisibility(View.GONE);
            exo_like.setVisibility(View.GONE);
            myExoNext.setVisibility(View.GONE);
            tvnDescription.setVisibility(View.GONE);
        }
    }

    public void myOnKeyDown(int keyCode) {
        // Shows the controller for any key code passed in.
        simpleExoPlayerView.showController();
    }

    private void setterButtonFocus() {
        // Every listener returns false, so the key event is not consumed and default focus search
        // and click handling still run after the explicit focus move.
        imvHeaderBack.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            // The controller shows either play or pause depending on playback, so
                            // focus goes to whichever is visible.
                            if (exo_play.getVisibility() == View.VISIBLE) {
                                exo_play.requestFocus();
                            } else {
                                exo_pause.requestFocus();
                            }
                            break;
                    }
                }
                return false;
            }
        });

        // Like, play, pause, next, rewind and fast-forward share one mapping: up goes to the back
        // button and down goes to the progress bar.
        exo_like.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            imvHeaderBack.requestFocus();
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            exo_progress.requestFocus();
                            break;
                    }
                }
                return false;
            }
        });

        exo_play.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            imvHeaderBack.requestFocus();
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            exo_progress.requestFocus();
                            break;
                    }
                }
                return false;
            }
        });

        exo_pause.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            imvHeaderBack.requestFocus();
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            exo_progress.requestFocus();
                            break;
                    }
                }
                return false;
            }
        });

        myExoNext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            imvHeaderBack.requestFocus();
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            exo_progress.requestFocus();
                            break;
                    }
                }
                return false;
            }
        });

        exo_rew.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            imvHeaderBack.requestFocus();
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            exo_progress.requestFocus();
                            break;
                    }
                }
                return false;
            }
        });

        exo_ffwd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            imvHeaderBack.requestFocus();
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            exo_progress.requestFocus();
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Returns a new RenderersFactory using the current configuration.
     *
     * @param preferExtensionDecoders Whether to indicate that we want to prefer an extension
     *                                RenderersFactory if available.
     * @return A new RenderersFactory using the current configuration.
     */
    public RenderersFactory buildRenderersFactory(boolean preferExtensionDecoders) {
        // With useExtensionRenderers false, the outer choice yields EXTENSION_RENDERER_MODE_OFF
        // whatever preferExtensionDecoders is. Only a true result makes PREFER (flag true) or ON
        // (flag false) possible.
        @DefaultRenderersFactory.ExtensionRendererMode
        int extensionRendererMode =
                useExtensionRenderers()
                        ? (preferExtensionDecoders
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        // Needs an attached context, so it is only called from initializePlayer after the view
        // exists.
        return new DefaultRenderersFactory(getContext())
                .setExtensionRendererMode(extensionRendererMode);
    }

    /**
     * Returns whether extension renderers should be used.
     */
    public boolean useExtensionRenderers() {
        // Being public and non-final, this can be overridden in a subclass to switch on extension
        // renderers in buildRenderersFactory.
        return false;
    }
}
