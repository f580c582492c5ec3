/*
 * Fetches playable stream URLs for the video passed in the "video" extra, then hands playback to a
 * subclass and wires the info panel. onCreate builds a request that goes either to the app server
 * or to the VK API, depending on the login type. A successful reply yields an MP4 URL and an HLS
 * URL, which are stored on videoModel before initPlayer and then initInfo run. initInfo attaches
 * the like, next and back handlers, loads the like state and starts a poll. The "mysettings" key
 * state_player records how the screen ended (1 back, 2 next, 4 no stream, 5 on error code 5), and
 * the poll waits for it to read 3. Like buttons reach the player's full-screen control through
 * getExoPlayerFragment, which assumes the player fragment comes first in the fragment list.
 */
package com.cybelio.metoo.modules.video_detail_jw;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.cybelio.metoo.R;
import com.cybelio.metoo.api.APIResponseListener;
import com.cybelio.metoo.api.RPC;
import com.cybelio.metoo.app.AppConfig;
import com.cybelio.metoo.app.AppConstant;
import com.cybelio.metoo.common.Settings;
import com.cybelio.metoo.helper.DialogUtil;
import com.cybelio.metoo.helper.VKVideoQualityUtil;
import com.cybelio.metoo.manager.CustomerManager;
import com.cybelio.metoo.model.LikeStatusResponse;
import com.cybelio.metoo.model.VideoModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MBaseVideoDetailActivity extends AppCompatActivity {

    public MExoPlayerFragment exo_fragment;

    public Toolbar toolbar;
    public LinearLayout linearContent;
    public FrameLayout frameContainer;


    public TextView tvnTitle;
    public TextView tvnDescription;

    public ImageView imvLike;
    public TextView tvnLike;

    public LinearLayout llNext;
    public ImageView imvNext;

    public ImageView imvHeaderBack;
    public TextView tvnHeaderTitle;

    protected VideoModel videoModel;
    protected boolean shouldAutoPlay;
    /**
     * Passed unchanged to both VKVideoQualityUtil lookups, so the MP4 and HLS URLs are picked for
     * the same quality; nothing in this class changes it.
     */
    private int videoQuality = 2;
    /**
     * Handed as it stands to the player fragment by MExoDetailActivity; this class never assigns
     * it.
     */
    protected Cache downloadCache;

    /**
     * The subclass puts the player fragment into this container, and doLayout resizes the same
     * R.id.container view.
     */
    protected int containerViewId = R.id.container;

    /**
     * Opened in onCreate and reopened by doBack and doNext; updateButton reads the state_player
     * key from it.
     */
    SharedPreferences mSettings ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_video_detail);


        LinearLayout linearNext = findViewById(R.id.llNext);
        // Next stays disabled until updateButton sees state_player equal to 3.
        linearNext.setEnabled(false);

        imvLike = findViewById(R.id.imvLike);
        tvnLike = findViewById(R.id.tvnLike);

        // Set before the early returns below, because the click handlers and RPC callbacks read
        // it.
        mCustomerManager = CustomerManager.getInstance();

        Context context = getApplicationContext();


        mSettings =  context.getSharedPreferences("mysettings",
                Context.MODE_PRIVATE);

        // Each early return leaves the layout shown with no request sent, no player and videoModel
        // still null.
        if (getIntent() == null) {
            return;
        }

        Bundle bundle = getIntent().getExtras();

        if (bundle == null) {
            return;
        }

        if (!bundle.containsKey("video")) {
            return;
        }
        videoModel = (VideoModel) bundle.getSerializable("video");

        // When the extra is missing, playback starts on its own (the default is true).
        shouldAutoPlay = bundle.getBoolean("auto_play", true);

        tvnHeaderTitle = this.findViewById(R.id.tvnHeaderTitle);
        tvnHeaderTitle.setText(R.string.app_name);

        // The ids taken from the stored video path become the videos parameter of either request.
        String videoIds = videoModel.findVideosFromVideoPath();

        String requestUrl;
        // Unauthenticated users go through a relative app-server path with their account id and
        // token. Everyone else calls video.get on the VK API with the Settings token and a fixed v
        // parameter.
        if (mCustomerManager.getLoginCacheType() == AppConstant.LOGIN_TYPE.UNAUTH_LOGIN) {
            requestUrl = "/api/getVideoFromVKAPIUnauthUser?videos=" + videoIds + "&user_id=" + mCustomerManager.getAccountID() + "&access_token=" + mCustomerManager.getAccessToken();
        }
        else{
            requestUrl = AppConfig.VK_API_URL + "video.get?videos=" + videoIds + "&access_token=" + Settings.INSTANCE.getAccessToken() + "&v=" + "5.122";
        }

        // Both callbacks end in one of three ways: the screen closes, the screen closes after
        // state_player is written, or playback starts.
        RPC.getHtmlContent(requestUrl, "utf-8",
                getApplicationContext(), new APIResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        //check response is json
                        String url = "";
                        String hlsUrl="";
                        JSONObject responseJSON = null;
                            try {

                                responseJSON = new JSONObject((String) response);
                                
                                JSONObject responseJSONObject = responseJSON.optJSONObject("response");

                                // With no "response" object, an "error" whose error_code is 5
                                // writes state_player 5, logs the raw reply and closes through
                                // onError. Any other error falls through to the items check below,
                                // which also closes.
                                if(responseJSONObject == null){
                                    JSONObject errorJSONObject = responseJSON.optJSONObject("error");
                                    if (errorJSONObject != null) {
                                        int error_code = errorJSONObject.optInt("error_code");
                                        if(error_code==5){
                                            SharedPreferences.Editor editor;
                                            editor = mSettings.edit();
                                            editor.putInt("state_player", 5);
                                            editor.apply();
                                            RPC.toServerLog("responseJSON error_code in video "+ response,null);
                                            onError("");
                                            return;
                                        }
                                    }
                                }

                                JSONArray items = null;

                                // The assignment inside the condition runs only when
                                // responseJSONObject is non-null, because || short-circuits.
                                if (responseJSONObject == null || (items = responseJSONObject.optJSONArray("items")) == null) {
                                    RPC.toServerLog("responseJSON.optJSONArray(\"items\") == null in video "+ response,null);
                                    onError("");
                                    return;
                                }

                                // Only the first item is used. An empty items array, or an item
                                // without files, throws JSONException, which falls through to the
                                // unavailable branch.
                                JSONObject json=(JSONObject) items.get(0);
                                JSONObject files = json.getJSONObject("files");
                                // Both URLs come from the same files object; either one may come
                                // back empty.
                                url = VKVideoQualityUtil.getUrl(files, videoQuality);
                                hlsUrl = VKVideoQualityUtil.getHLSUrl(files, videoQuality);
                            } catch (JSONException ignored) {
                            }

                        // Both URLs start as "", so a JSONException thrown anywhere above also
                        // lands here. If at least one URL is non-empty, playback goes ahead; an
                        // HLS-only reply still plays.
                        if (url.length() == 0 && hlsUrl.length() == 0) {


                            // Reports the video as unavailable and writes state_player 4 before
                            // closing.
                            setUnavailableVideoToServer();
                            SharedPreferences.Editor editor;
                            editor = mSettings.edit();
                            editor.putInt("state_player", 4);
                            editor.apply();
                            finish();
                            return;
                        }

                        //set path and play video
                        videoModel.setVideoPathEnd(url);
                        videoModel.setVideoHLSPath(hlsUrl);

                        // initPlayer runs first so the player fragment is queued before initInfo
                        // sends the like-status request, whose reply touches the fragment's views.
                        initPlayer();
                        initInfo();

                        //increment unauth play count
                        mCustomerManager.incrementUnauthPlayCount();
                    }

                    @Override
                    public void onError(String error) {
                        // Every failure, including those raised from onSuccess above, just closes
                        // the screen; the error text is ignored.
                        MBaseVideoDetailActivity.this.finish();
                    }
                });


    }

    /**
     * Built when the activity object is created, so posts run on that thread's looper.
     */
    Handler handler = new Handler();

    /**
     * Calls updateButton, which re-posts this same runnable, so each poll arms the next one.
     */
    private final Runnable updateStateButton = new Runnable() {
        @Override
        public void run() {
            updateButton();
        }
    };
    /**
     * Polls state_player every 3 s until it equals 3 or the screen is destroyed, then enables Next
     * and swaps its icon. Pending callbacks are removed first, so only one poll is ever queued.
     */
    private void updateButton() {

        handler.removeCallbacks(updateStateButton);

        // If the read throws, state stays 0 and polling continues.
        int state=0;
        try{
            state= mSettings.getInt("state_player",0);
        }catch (Exception ex){}

        if(state == 3){
            llNext = findViewById(R.id.llNext);
            llNext.setEnabled(true);

            imvNext = findViewById(R.id.imvNext);
            imvNext.setImageResource(R.mipmap.ic_launcher);
        }else {
            handler.postDelayed(updateStateButton, 3000);
        }
    }

    /**
     * Called once, after videoModel has its MP4 and HLS paths; the subclass builds the player
     * here.
     */
    abstract void initPlayer();

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The poll ends with the screen.
        handler.removeCallbacks(updateStateButton);
    }

    /**
     * Runs only after a stream URL was found. It binds the info views and click handlers, then
     * starts the like-status request and the Next poll.
     */
    void initInfo() {
        tvnTitle = this.findViewById(R.id.tvnTitle);
        tvnTitle.setText(videoModel.getTitle());
        tvnDescription = this.findViewById(R.id.tvnDescription);
        // The description is parsed as HTML, so markup in it becomes styled text.
        tvnDescription.setText(Html.fromHtml(videoModel.getDescription()));

        LinearLayout linearLike = findViewById(R.id.linearLike);
        linearLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLike();
            }
        });

        llNext = findViewById(R.id.llNext);
        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNext();
            }
        });

        imvHeaderBack = this.findViewById(R.id.imvHeaderBack);
        imvHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack();
            }
        });

        checkLikeStatus();
        updateButton();

    }

    /**
     * Keeps the inline like icon, the label and the player's exo_like icon in step. The player
     * fragment and its simpleExoPlayerView must already exist.
     */
    void updateStateLikeButton(boolean isLike) {

        imvLike.setSelected(isLike);

        exo_fragment = getExoPlayerFragment();
        ImageView imvFSLike = exo_fragment.simpleExoPlayerView.findViewById(R.id.exo_like);
        imvFSLike.setSelected(isLike);

        if (isLike) {
            tvnLike.setText(getApplicationContext().getResources().getString(R.string.Liked));
        } else {
            tvnLike.setText(getApplicationContext().getResources().getString(R.string.Like));
        }

    }

    /**
     * Writes state_player 1 to the same "mysettings" file opened in onCreate, then closes.
     */
    void doBack() {
        SharedPreferences.Editor editor;

        Context context = getApplicationContext();


            mSettings =  context.getSharedPreferences("mysettings",
                    Context.MODE_PRIVATE);
        editor = mSettings.edit();
        editor.putInt("state_player",1);
        editor.apply();

        finish();
    }
    /**
     * Writes state_player 2 and codec_player 0 in one apply. finish() only schedules destruction,
     * so the player release after it still runs on a live fragment.
     */
    void doNext() {
        SharedPreferences.Editor editor;

        Context context = getApplicationContext();


        mSettings =  context.getSharedPreferences("mysettings",
                    Context.MODE_PRIVATE);
            editor = mSettings.edit();
            editor.putInt("state_player",2);
            editor.putInt("codec_player",0);
            editor.apply();

        finish();



        exo_fragment = getExoPlayerFragment();
        exo_fragment.releasePlayer();

    }

    private CustomerManager mCustomerManager;

    /**
     * The server's action "Liked" (any case) marks the video liked; any other value marks it not
     * liked. On error the buttons are left unchanged.
     */
    void checkLikeStatus() {
        RPC.getUserLikeVideoState(mCustomerManager.getAccountID(), videoModel.getVideoId(), new APIResponseListener() {
            @Override
            public void onSuccess(Object response) {
                LikeStatusResponse statusResponse = (LikeStatusResponse) response;
                if (statusResponse.action.equalsIgnoreCase("Liked")) {
                    updateStateLikeButton(true);
                } else {
                    updateStateLikeButton(false);
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * Flips the like state at once from the inline icon's current selection, then sends the
     * request. The reply then sets whatever state the server reports. On error a message box
     * appears unless the screen is closing, and the flipped state stays.
     */
    void doLike() {
        boolean isLike = imvLike.isSelected();

        updateStateLikeButton(!isLike);

        exo_fragment = getExoPlayerFragment();
        ImageView imvFSLike = exo_fragment.simpleExoPlayerView.findViewById(R.id.exo_like);
        imvFSLike.setSelected(!isLike);
        
        RPC.requestUserLikeVideo(mCustomerManager.getAccountID(), videoModel.getVideoId(), mCustomerManager.getAccessToken(), new APIResponseListener() {
            @Override
            public void onSuccess(Object response) {
                LikeStatusResponse statusResponse = (LikeStatusResponse) response;
                if (statusResponse.action.equalsIgnoreCase("Liked")) {
                    updateStateLikeButton(true);
                } else {
                    updateStateLikeButton(false);
                }
            }

            @Override
            public void onError(String message) {
                if (!isFinishing()) {
                    DialogUtil.showMessageBox(MBaseVideoDetailActivity.this, message);
                }
            }
        });
    }

    /**
     * Full screen hides the info panel and toolbar, lets the container fill the screen with weight
     * 1 and sets the window's full-screen flag. Otherwise the container height is width × 0.5625,
     * i.e. 16:9: a 1080 px wide display gives 607.5, cast down to 607.
     */
    protected void doLayout(boolean isFullscreen) {
        frameContainer = this.findViewById(R.id.container);
        LinearLayout.LayoutParams lpFrameContainer = (LinearLayout.LayoutParams) frameContainer.getLayoutParams();

        toolbar = findViewById(R.id.toolbar);
        linearContent = this.findViewById(R.id.linearContent);
        if (isFullscreen) {
            linearContent.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);

            lpFrameContainer.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lpFrameContainer.height = LinearLayout.LayoutParams.MATCH_PARENT;
            lpFrameContainer.weight = 1;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            linearContent.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            lpFrameContainer.height = (int) (metrics.widthPixels * 0.5625);

            lpFrameContainer.weight = 0;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void setUnavailableVideoToServer() {
        // Sent with a null listener, so the result is not handled; the caller closes the screen
        // right after.
        RPC.setUnavailableVideoToServer(mCustomerManager.getAccountID(), mCustomerManager.getAccessToken(), videoModel.getVideoId(), null);
    }

    /**
     * Returns the cached field when set; otherwise the first fragment is cast, so an empty
     * fragment list makes get(0) throw.
     */
    public MExoPlayerFragment getExoPlayerFragment() {
        if (this.exo_fragment != null) {
            return this.exo_fragment;
        }

        return (MExoPlayerFragment) getSupportFragmentManager().getFragments().get(0);
    }
}
