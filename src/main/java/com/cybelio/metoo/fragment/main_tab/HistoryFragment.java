/*
 * Shows the signed-in user's watch history as a paged list and opens a video or the main channel
 * in a detail screen. onInitView resets player keys in the "mysettings" preferences, tries an auto
 * login and builds the list. refreshVideoList and the load-more listener both go through
 * requestGetVideos, which fetches one history page and the main channel. pageNumber, mainChannel
 * and mSettings are shared by these paths: once a row tap has set fragment_player, onResume reads
 * state_player and either reloads the list or reopens mainChannel. isDestroy keeps video callbacks
 * from acting after onDestroy.
 */
package com.cybelio.metoo.fragment.main_tab;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cybelio.metoo.R;
import com.cybelio.metoo.activity.LoginActivity;
import com.cybelio.metoo.adapter.ListVideoAdapter1;
import com.cybelio.metoo.api.APIResponseListener;
import com.cybelio.metoo.api.RPC;
import com.cybelio.metoo.app.AppConstant;
import com.cybelio.metoo.base.BaseAppTabFragment;
import com.cybelio.metoo.fragment.SlideMenuFragment;
import com.cybelio.metoo.helper.AppUtil;
import com.cybelio.metoo.helper.DialogUtil;
import com.cybelio.metoo.listener.AdapterVideoActionListener;
import com.cybelio.metoo.listener.CustomerListener;
import com.cybelio.metoo.model.ChannelJSON;
import com.cybelio.metoo.model.ChannelModel;
import com.cybelio.metoo.model.CustomerJSON;
import com.cybelio.metoo.model.VideoJSON;
import com.cybelio.metoo.model.VideoModel;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own row-tap listener for the adapter and as a login listener, subscribed from
 * onResume and unsubscribed in onDestroy.
 */
public class HistoryFragment extends BaseAppTabFragment implements AdapterVideoActionListener, CustomerListener {

    private TextView tv_first, tv_second;;
    /**
     * Next 1-based history page to request. refreshVideoList resets it to 1, and it advances only
     * after a non-empty page arrives, so a failed load retries the same page.
     */
    private int pageNumber;
    public UltimateRecyclerView ultimateRecyclerView;
    private ListVideoAdapter1 mAdapter = null;
    /**
     * Channel from the latest getMainChannel reply with an id above zero. It stays null until one
     * arrives, and onChannel does nothing while it is null.
     */
    private ChannelModel mainChannel;
    private List<VideoJSON> mData;
    /**
     * Set in onDestroy and cleared in the reloading branch of onResume; the video and channel
     * callbacks check it before touching the UI.
     */
    private boolean isDestroy = false;
    private AVLoadingIndicatorView avloadingIndicatorView;
    private LinearLayout linearLayoutNoComment;
    /**
     * Holds state_player, codec_player and fragment_player, which this fragment writes and
     * onResume reads back.
     */
    private SharedPreferences mSettings;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public int getLayout() {
        return R.layout.fragment_app_watch;
    }

    @Override
    public void onInitView() {
        startAnimLoading();
        ultimateRecyclerView = _rootView.findViewById(R.id.ultimate_recycler_view);
        avloadingIndicatorView = _rootView.findViewById(R.id.avloadingIndicatorView);
        linearLayoutNoComment = _rootView.findViewById(R.id.linearLayoutNoComment);
        tv_first = _rootView.findViewById(R.id.tv_first);
        tv_second = _rootView.findViewById(R.id.tv_second);

        // Resets state_player and codec_player to 0 each time the view is built, so an earlier
        // state_player value cannot reopen a channel.
        mSettings = getActivity().getSharedPreferences("mysettings", getContext().MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("state_player", 0);
        editor.putInt("codec_player", 0);
        editor.apply();

        // Check login and initView. The list is set up once, below; a successful auto login
        // reaches it through onCustomerLoggedIn, which loads the first page.
        if (!mCustomerManager.isLogin()) {
            // Neither callback changes the view; a failure is only sent to the server log.
            mCustomerManager.callAutoLoginRequest(new APIResponseListener() {
                @Override
                public void onSuccess(final Object object) {
                }

                @Override
                public void onError(String error) {
                    RPC.toServerLog("Error in callAutoLoginRequest" + error, null);
                }
            });
        }

        initRecyclerView(ultimateRecyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stays 0 unless a row tap set fragment_player to 1. In that case the stored state is read
        // once and written back as 0, so the next resume does not act on it again.
        int state_player = 0;
        try {
            boolean fragment_player = mSettings.getInt("fragment_player", 0) == 1;
            if (fragment_player){
                state_player = mSettings.getInt("state_player", 0);
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putInt("state_player", 0);
                editor.apply();
            }
        } catch (Exception ex) { }

        // 0 and 1 reload from page 1 and subscribe to login changes; 2 and 4 resume the main
        // channel; 6 restarts it from the beginning; 5 asks for a new login and reloads. Any other
        // value does nothing. If reading the preferences threw, the value is still 0, so the list
        // reloads.
        if (state_player == 0 || state_player == 1){
            refreshVideoList(ultimateRecyclerView);
            isDestroy = false;
            mCustomerManager.subscribeStateLogin(this);

        }else if (state_player == 2){
            // The channel branches neither reload the list nor subscribe to login changes, and
            // they return at once if mainChannel has not been fetched yet.
            onChannel(mainChannel, false);

        }else if (state_player == 6){
            onChannel(mainChannel, true);

        }else if (state_player == 4){
            onChannel(mainChannel, false);

        } else if (state_player == 5) {
            //Refresh
            DialogUtil.showMessageBox(mContext, getString(R.string.msg_request_login_again));
            refreshVideoList(ultimateRecyclerView);
            mCustomerManager.subscribeStateLogin(this);
        }
    }

    @Override
    public void onDestroy() {
        // This pairs with subscribeStateLogin in onResume, so login changes stop reaching a
        // destroyed fragment. The flag makes video requests still in flight return without
        // touching the dialog or starting an activity.
        mCustomerManager.unSubscribeStateLogin(this);
        super.onDestroy();
        isDestroy = true;
    }

    /**
     * Builds the list with transparent dividers for spacing and an adapter that reports taps to
     * this fragment. Thumbnail sizes are computed from the screen before setAdapter. Load more
     * starts disabled; refreshVideoList turns it on, and each load-more event requests the current
     * pageNumber.
     */
    void initRecyclerView(UltimateRecyclerView ultimateRecyclerView) {
        ultimateRecyclerView.setHasFixedSize(false);

        ultimateRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .sizeResId(R.dimen.divider_height_list_video_2)
                        .color(Color.TRANSPARENT)
                        .build());

        // init adapter
        mAdapter = new ListVideoAdapter1();
        mAdapter.setAdapterActionListener(this);

        linearLayoutManager = new LinearLayoutManager(getContext());
        setAdapterDimensions();

        ultimateRecyclerView.setLayoutManager(linearLayoutManager);
        ultimateRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshVideoList(ultimateRecyclerView);
            }
        });

        ultimateRecyclerView.disableLoadmore();
        ultimateRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                requestGetVideos(ultimateRecyclerView);
            }
        });

        ultimateRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Starts over from page 1. It turns load more back on, and pageNumber 1 makes requestGetVideos
     * clear the adapter before it asks. A null list argument falls back to the view found in the
     * root view.
     */
    void refreshVideoList(UltimateRecyclerView ultimateRecyclerView) {
        if (ultimateRecyclerView == null) {
            ultimateRecyclerView = _rootView.findViewById(R.id.ultimate_recycler_view);
        }
        ultimateRecyclerView.reenableLoadmore();
        pageNumber = 1;
        requestGetVideos(ultimateRecyclerView);
    }

    /**
     * Rotation changes the thumbnail sizes, so they are recomputed and the adapter is attached
     * again to rebind the rows. The old manager's scroll state is saved before the manager is
     * replaced, then restored into the new one, so the list keeps its position.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setAdapterDimensions();

        linearLayoutManager = new LinearLayoutManager(getContext());
        Parcelable state = ultimateRecyclerView.getLayoutManager().onSaveInstanceState();
        ultimateRecyclerView.setLayoutManager(linearLayoutManager);
        ultimateRecyclerView.setAdapter(mAdapter);
        ultimateRecyclerView.getLayoutManager().onRestoreInstanceState(state);
    }

    // Interface AdapterVideoActionListener

    @Override
    public void onItemClickListener(VideoModel video) {
        // When logged out, the dialog is hidden at once; otherwise it is hidden in whichever
        // request callback runs, provided the fragment is not destroyed.
        final ProgressDialog loadingDialog = DialogUtil.showLoading(mContext, getString(R.string.msg_loading_content));

        if (mCustomerManager.getLoginCacheType() == AppConstant.LOGIN_TYPE.NOT_LOGIN) {
            DialogUtil.hideLoading(loadingDialog);
            Toast.makeText(mContext, R.string.msg_request_login, Toast.LENGTH_LONG).show();
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {

            // Fetches the video together with its saved start position. On success the detail
            // screen opens; on error a message box is shown, and its button calls onBackPressed.
            RPC.getVideoWithStartPosition(mCustomerManager.getAccountID(), video.getVideoId(),
                    mCustomerManager.getAccessToken(), new APIResponseListener() {

                        @Override
                        public void onError(String error) {
                            if (isDestroy) return;

                            DialogUtil.hideLoading(loadingDialog);
                            DialogUtil.showMessageBox(mContext, error, false,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            onBackPressed();
                                        }
                                    });
                        }

                        @Override
                        public void onSuccess(Object object) {
                            if (isDestroy) return;
                            DialogUtil.hideLoading(loadingDialog);

                            VideoJSON videoDetail = (VideoJSON) object;
                            startActivity(AppUtil.getIntentVideoDetail(mContext, new VideoModel(videoDetail), true));
                        }
                    });

            // Set as soon as the request is sent, not in its callback, so the next onResume reads
            // state_player back.
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putInt("fragment_player", 1);
            editor.apply();
        }
    }

    /**
     * Fetches the channel's video detail, passing fromBeginning to the request, and opens it the
     * same way a row tap does. A null channel returns before any dialog is shown.
     */
    public void onChannel(final ChannelModel channel, final boolean fromBeginning) {
        if (channel == null) return;

        final ProgressDialog loadingDialog = DialogUtil.showLoading(mContext, getString(R.string.msg_loading_content));

        if (mCustomerManager.getLoginCacheType() == AppConstant.LOGIN_TYPE.NOT_LOGIN) {
            DialogUtil.hideLoading(loadingDialog);
            Toast.makeText(mContext, R.string.msg_request_login, Toast.LENGTH_LONG).show();
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            RPC.getVideoDetailByChannel(mCustomerManager.getAccountID(), channel.getId(),
                    mCustomerManager.getAccessToken(), fromBeginning, new APIResponseListener() {

                        @Override
                        public void onError(String error) {
                            if (isDestroy) return;
                            DialogUtil.hideLoading(loadingDialog);
                            // Only a "token error" reply goes further: the session is logged out,
                            // the user is told to log in, the list is reloaded and the slide menu
                            // is rebuilt. Other errors just close the dialog.
                            if (error.equalsIgnoreCase("token error")) {
                                mCustomerManager.callLogout(new APIResponseListener() {
                                    @Override
                                    public void onSuccess(final Object object) {
                                        if (isDestroy) return;
                                        DialogUtil.showMessageBox(mContext, getString(R.string.msg_request_login));
                                        refreshVideoList(ultimateRecyclerView);
                                        // Expects the fragment at R.id.fragmentSlideMenu to be a
                                        // SlideMenuFragment, because the result is cast to that
                                        // type.
                                        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentSlideMenu);
                                        ((SlideMenuFragment) fragment).onInitView();
                                    }

                                    @Override
                                    public void onError(String error) {
                                    }
                                });
                            }
                        }

                        @Override
                        public void onSuccess(Object object) {
                            if (isDestroy) return;
                            DialogUtil.hideLoading(loadingDialog);
                            VideoJSON videoDetail = (VideoJSON) object;
                            startActivity(AppUtil.getIntentVideoDetail(mContext, new VideoModel(videoDetail), true));
                        }
                    });
        }
    }

    // Call Request
    void requestGetVideos(UltimateRecyclerView ultimateRecyclerView) {
        // Update view
        if (!mCustomerManager.isLogin()) {
            // When logged out, the empty panel shows the login prompt, the rows are cleared and
            // the swipe spinner stops. No request is sent.
            stopAnimLoading();

            linearLayoutNoComment.setVisibility(View.VISIBLE);
            tv_first.setText(R.string.msg_request_login);
            mAdapter.clear();
            ultimateRecyclerView.setRefreshing(false);
            return;
        }

        linearLayoutNoComment.setVisibility(View.GONE);

        // A first-page request (pageNumber 1 or lower) clears the rows first, so a refresh
        // replaces the list instead of appending to it.
        if (pageNumber <= 1) {
            pageNumber = 1;
            mAdapter.clear();
        }

        // Request list video. A page that is no longer the one asked for (a refresh or another
        // load came first) is dropped, so overlapping requests add no row twice.
        final int page = pageNumber;
        RPC.getHistory(mCustomerManager.getAccountID(), mCustomerManager.getAccessToken(),
                pageNumber, new APIResponseListener() {

                    public void onSuccess(Object object) {
                        if (page != pageNumber) return;
                        stopAnimLoading();

                        // update data
                        List<VideoJSON> videoList = (List<VideoJSON>) object;
                        // A non-empty page is added and pageNumber advances; for example, page 1
                        // arriving sets it to 2 for the next load more. A page shorter than
                        // LIMIT_HISTORY_LIST counts as the last, so load more is turned off while
                        // its rows are still added.
                        if (videoList.size() != 0 && mAdapter != null) {
                            ultimateRecyclerView.setRefreshing(false);
                            if(videoList.size() < AppConstant.LIMIT_HISTORY_LIST) ultimateRecyclerView.disableLoadmore();
                            pageNumber++;
                            updateDataProduct(videoList);
                            return;
                        }

                        // An empty page ends load more.
                        ultimateRecyclerView.disableLoadmore();
                        // If there is nothing to show and no cached login, the user is sent to the
                        // login screen.
                        if (mCustomerManager.getLoginCacheType() == AppConstant.LOGIN_TYPE.NOT_LOGIN){
                            Toast.makeText(mContext, R.string.msg_request_login, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }

                    // Failure leaves pageNumber and the rows unchanged, so the next load more asks
                    // for the same page again.
                    public void onError(String error) {
                        stopAnimLoading();
                    }
                });

        // Each history request also fetches the main channel that onResume uses. A reply whose id
        // is not above zero leaves the previous mainChannel in place.
        RPC.getMainChannel(mCustomerManager.getAccountID(), new APIResponseListener() {
            @Override
            public void onSuccess(Object object) {
                ChannelJSON channelJSON = (ChannelJSON) object;
                ChannelModel channel = new ChannelModel(channelJSON);

                if (channel.getId() > 0) mainChannel = channel;
            }

            @Override
            public void onError(String error) {
            }
        });

    }

    /**
     * Wraps each VideoJSON in a VideoModel and appends them, in order, after the existing rows.
     */
    void updateDataProduct(List<VideoJSON> videoList) {
        // convert to VideoModel
        List<VideoModel> videoModelList = new ArrayList<VideoModel>();
        for (VideoJSON videoJSON : videoList) {
            videoModelList.add(new VideoModel(videoJSON));
        }

        // update data
        mAdapter.add(videoModelList);
    }

    /**
     * Checks for null because it may run before onInitView has looked up the indicator.
     */
    void startAnimLoading() {
        if (avloadingIndicatorView != null) avloadingIndicatorView.smoothToShow();
    }

    void stopAnimLoading() {
        if (avloadingIndicatorView != null) avloadingIndicatorView.hide();
        // Also ends the swipe-refresh spinner, so every path that stops loading clears both
        // indicators.
        if (ultimateRecyclerView != null) ultimateRecyclerView.setRefreshing(false);
    }

    @Override
    public void onCustomerLoggedIn(CustomerJSON session) {
        // Any login, including a successful auto login, reloads the history from page 1.
        refreshVideoList(ultimateRecyclerView);
    }

    @Override
    public void onCustomerLogout() {
        // Only the rows are cleared here; the login prompt panel appears on the next request.
        mAdapter.clear();
    }

    @Override
    public void onCustomerProfileChanged(CustomerJSON customer) {
    }

    /**
     * Treats the screen as portrait when height exceeds width. Portrait at 1080x1920: base 1920/4
     * = 480, width 480*0.75 = 360, height 480*0.8 = 384, spacing (1080-720)/2 = 180, halved to 90.
     * Landscape at 1920x1080: height 1080/3 = 360, and width 360 at ratio 1.
     */
    private void setAdapterDimensions() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Without a window manager no size is set, and the adapter keeps its previous values.
        if (getActivity().getWindowManager() == null) return;

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;
        int screenHeight = displaymetrics.heightPixels;
        int varThumbnailWidth = 0;
        int varThumbnailHeight = 0;

        if (screenHeight > screenWidth) {
            mAdapter.setIsVertical(true);

            double k2 = 0.8; //Height
            int spacing = 0;
            double k3 = 0.5; //Spacing
            // a quarter of the screen height as the base size
            double baseSize = screenHeight / 4;
            // The quarter was taken with integer division before widening to double, so a height
            // of 1917 gives a base of 479.0 and a width of 359.
            varThumbnailWidth = (int) (baseSize * 0.75);
            // Spacing is half the width left over beside two thumbnails placed side by side, then
            // scaled by k3.
            spacing = (screenWidth - (varThumbnailWidth * 2)) / 2;
            spacing = (int) (spacing * k3);

            mAdapter.setThumbnailHeight((int) (baseSize * k2));
            mAdapter.setThumbnailWidth(varThumbnailWidth);
            mAdapter.setSpacing(spacing);
        } else {
            mAdapter.setIsVertical(false);

            int k1 = 3;
            double k2 = 1; //Width / Height
            int spacing = 0;
            varThumbnailHeight = screenHeight / k1;
            varThumbnailWidth = (int) (varThumbnailHeight * k2);
            spacing = (screenWidth - (varThumbnailWidth * 4)) / 2;

            mAdapter.setThumbnailHeight(varThumbnailHeight);
            mAdapter.setThumbnailWidth(varThumbnailWidth);
        }
    }
}
