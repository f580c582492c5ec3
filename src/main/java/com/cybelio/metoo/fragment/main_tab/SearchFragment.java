/*
 * Shows the signed-in customer's search history as a paged list with pull-to-refresh and
 * load-more, and opens a tapped entry's video detail screen. onInitView finds the views, resets
 * player keys in the "mysettings" preferences and builds the list. onResume reads a state value
 * from those preferences and either reloads page one or reopens the main channel through
 * onChannel. requestGetVideos loads pages: it fetches the page held in pageNumber, appends rows
 * through updateDataProduct and refreshes mainChannel, which onChannel later reads. Login changes
 * arrive through the CustomerListener callbacks, registered in onResume when it reloads and
 * removed in onDestroy.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cybelio.metoo.R;
import com.cybelio.metoo.activity.LoginActivity;
import com.cybelio.metoo.adapter.ListSearchAdapter;
import com.cybelio.metoo.api.APIResponseListener;
import com.cybelio.metoo.api.RPC;
import com.cybelio.metoo.app.AppConstant;
import com.cybelio.metoo.base.BaseAppTabFragment;
import com.cybelio.metoo.fragment.SlideMenuFragment;
import com.cybelio.metoo.helper.AppUtil;
import com.cybelio.metoo.helper.DialogUtil;
import com.cybelio.metoo.listener.AdapterSearchActionListener;
import com.cybelio.metoo.listener.CustomerListener;
import com.cybelio.metoo.model.ChannelJSON;
import com.cybelio.metoo.model.ChannelModel;
import com.cybelio.metoo.model.CustomerJSON;
import com.cybelio.metoo.model.SearchJSON;
import com.cybelio.metoo.model.SearchModel;
import com.cybelio.metoo.model.VideoJSON;
import com.cybelio.metoo.model.VideoModel;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseAppTabFragment implements AdapterSearchActionListener, CustomerListener {
    public UltimateRecyclerView ultimateRecyclerView;
    private ListSearchAdapter mAdapter = null;
    private AVLoadingIndicatorView avloadingIndicatorView;
    private ImageView imvHeaderSearch;
    private TextView tv_first,tv_second;
    private LinearLayout linearLayoutNoSearch;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Next page to request; 1 or less means start over and clear the adapter. It is advanced only
     * after a non-empty page arrives.
     */
    int pageNumber;
    SharedPreferences mSettings;
    /**
     * Set by requestGetVideos only when the returned channel id is positive; while it is null,
     * onChannel returns without doing anything.
     */
    ChannelModel mainChannel;
    /**
     * Set after super.onDestroy and reset in onResume's reload path; the video callbacks check it
     * so a late response neither hides a dialog nor starts an activity once the fragment is gone.
     */
    boolean isDestroy =false;
    @Override
    public void onInitView() {
        startAnimLoading();
        this.ultimateRecyclerView =_rootView.findViewById(R.id.ultimate_recycler_view);
        avloadingIndicatorView=_rootView.findViewById(R.id.avloadingIndicatorView);
        linearLayoutNoSearch=_rootView.findViewById(R.id.ll_noSearch);
        tv_first=_rootView.findViewById(R.id.tv_first);
        tv_second=_rootView.findViewById(R.id.tv_second);
        // Both player keys are zeroed here, so onResume takes the reload path unless the player
        // writes a new state before the user comes back.
        mSettings = getActivity().getSharedPreferences("mysettings", getContext().MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("state_player", 0);
        editor.putInt("codec_player", 0);
        editor.apply();
        // When not logged in, an auto-login is attempted. The list is set up once, by the
        // unconditional call below; a successful auto login reaches it through onCustomerLoggedIn.
        if(!mCustomerManager.isLogin()){
            mCustomerManager.callAutoLoginRequest(new APIResponseListener() {
                @Override
                public void onSuccess(Object result) {
                }
                @Override
                public void onError(String error) {
                    RPC.toServerLog("Error in callAutoLoginRequest"+error,null);
                }
            });
        }
        // The list is built whatever the login state; requestGetVideos shows the login panel
        // instead of loading when the customer is not logged in.
        initRecyclerView(ultimateRecyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts at 0, the reload state. Stored values are read only when "fragment_player" is 2,
        // which onItemClickListener writes before opening a video.
        int state = 0;
        try {
            if(mSettings.getInt("fragment_player", 0)==2) {
                state = mSettings.getInt("state_player", 0);
                // The player state is consumed once it has been read
                try {
                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putInt("state_player", 0);
                    editor.apply();
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            // Any failure while reading the preferences falls back to the reload path.
            state=0;
        }


        // States 0 and 1 reload and subscribe; 2 and 4 reopen the main channel without restart; 6
        // reopens it with restart; 5 shows a re-login message, then reloads and subscribes. Any
        // other value does nothing.
        if (state ==0||state==1) {
            refreshVideoList(ultimateRecyclerView);
            isDestroy =false;
            mCustomerManager.subscribeStateLogin(this);
        }
        else if(state ==2){
            onChannel(mainChannel,false);
        }
        else if(state==6){
            onChannel(mainChannel,true);
        }
        else if(state==4){
            onChannel(mainChannel,false);
        }
        else if(state==5){
            DialogUtil.showMessageBox(mContext, getString(R.string.msg_request_login_again));
            refreshVideoList(ultimateRecyclerView);
            mCustomerManager.subscribeStateLogin(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribed before super.onDestroy so no login callback reaches this fragment after it
        // is destroyed.
        mCustomerManager.unSubscribeStateLogin(this);
        super.onDestroy();
        isDestroy =true;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_app_watch;
    }

    /**
     * Set up the list, its adapter and its refresh and load-more listeners
     */
    void initRecyclerView(final UltimateRecyclerView ultimateRecyclerView) {
        ultimateRecyclerView.setHasFixedSize(false);
        // A transparent divider only adds vertical space between rows.
        ultimateRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext()).sizeResId(R.dimen.divider_height_list_video_2).color(Color.TRANSPARENT).build());
        mAdapter = new ListSearchAdapter();
        mAdapter.setAdapterActionListener(this);
        linearLayoutManager = new LinearLayoutManager(getContext());
        // Runs after mAdapter is created because it writes thumbnail sizes into the adapter.
        setAdapterDimensions();
        ultimateRecyclerView.setLayoutManager(linearLayoutManager);
        ultimateRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshVideoList(ultimateRecyclerView);
            }
        });
        // Load-more starts off; refreshVideoList turns it back on before the first request.
        ultimateRecyclerView.disableLoadmore();
        ultimateRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int i, int i1) {
                // Loads the page held in pageNumber, which the last successful page has already
                // advanced.
                requestGetVideos(ultimateRecyclerView);
            }
        });
        ultimateRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Call Refresh data video list
     */
    void refreshVideoList(UltimateRecyclerView ultimateRecyclerView) {
        // A null argument is replaced by a fresh lookup in the root view.
        if (ultimateRecyclerView == null) {
            ultimateRecyclerView = _rootView.findViewById(R.id.ultimate_recycler_view);
        }
        ultimateRecyclerView.reenableLoadmore();
        // Page 1 makes requestGetVideos clear the adapter before the new rows arrive.
        pageNumber = 1;
        requestGetVideos(ultimateRecyclerView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // New sizes are set before the adapter is reattached, so rows bound afterwards use the new
        // orientation.
        setAdapterDimensions();
        linearLayoutManager = new LinearLayoutManager(getContext());
        // The scroll state is saved from the old layout manager and restored into the new one, so
        // the list keeps its position after rotation.
        Parcelable p = ultimateRecyclerView.getLayoutManager().onSaveInstanceState();
        ultimateRecyclerView.setLayoutManager(linearLayoutManager);
        ultimateRecyclerView.setAdapter(mAdapter);
        ultimateRecyclerView.getLayoutManager().onRestoreInstanceState(p);
    }

    @Override
    public void onItemDeleteClickListener(SearchModel model) {
        startAnimLoading();
        // The entry is identified by video id and title. A success reply of "ok" (any case) is
        // silent, any other reply is shown as a toast, and either way the list reloads from page
        // one.
        RPC.deleteSearch(mCustomerManager.getAccountID(), mCustomerManager.getAccessToken(), model.getVideoId(), model.getTitle(), new APIResponseListener() {
            @Override
            public void onSuccess(Object o) {
                stopAnimLoading();
                if(!o.toString().equalsIgnoreCase("ok")){
                    Toast.makeText(mContext, o.toString(), Toast.LENGTH_LONG).show();
                }
                refreshVideoList(ultimateRecyclerView);
            }

            @Override
            public void onError(String s) {
                stopAnimLoading();
                Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * On video item click
     */
    @Override
    public void onItemClickListener(SearchModel model) {
        // Entries with status 2 are deleted instead of opened.
        if(model.getStatus()==2){
            onItemDeleteClickListener(model);
        }
        else {
            final ProgressDialog loadingDialog = DialogUtil.showLoading(mContext, getString(R.string.msg_loading_content));

            // Without a cached login the dialog is closed and the login screen opens; no request
            // is made.
            if (mCustomerManager.getLoginCacheType() == AppConstant.LOGIN_TYPE.NOT_LOGIN) {
                DialogUtil.hideLoading(loadingDialog);
                Toast.makeText(mContext, R.string.msg_request_login, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(
                        getActivity(),
                        LoginActivity.class
                );
                startActivity(intent);
            } else {
                // Fetches the video with its start position, then opens the detail screen built
                // from the reply.
                RPC.getVideoWithStartPosition(mCustomerManager.getAccountID(), model.getVideoId(), mCustomerManager.getAccessToken(), new APIResponseListener() {
                    public void onSuccess(Object result) {
                        if (isDestroy)
                            return;
                        DialogUtil.hideLoading(loadingDialog);
                        VideoJSON videoJSON = (VideoJSON) result;
                        startActivity(AppUtil.getIntentVideoDetail(mContext, new VideoModel(videoJSON), true));
                    }

                    @Override
                    public void onError(String error) {
                        if (isDestroy)
                            return;
                        DialogUtil.hideLoading(loadingDialog);
                        DialogUtil.showMessageBox(mContext, error, false, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismissing the error box runs the fragment's back handling.
                                onBackPressed();
                            }
                        });
                    }
                });
                // Written as soon as the request starts, so that on return onResume reads the
                // player state the player left in "state_player".
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putInt("fragment_player", 2);
                editor.apply();
            }
        }
    }
    /**
     * Opens the detail screen of the given channel's current video; isRestart is passed on to the
     * request unchanged.
     */
    public void onChannel(ChannelModel model,boolean isRestart) {
        if (model == null) {
            return;
        }
        final ProgressDialog loadingDialog = DialogUtil.showLoading(mContext, getString(R.string.msg_loading_content));
        if (mCustomerManager.getLoginCacheType() == AppConstant.LOGIN_TYPE.NOT_LOGIN) {
            DialogUtil.hideLoading(loadingDialog);
            Toast.makeText(mContext, R.string.msg_request_login, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(
                    getActivity(),
                    LoginActivity.class
            );
            startActivity(intent);
        } else {
            RPC.getVideoDetailByChannel(mCustomerManager.getAccountID(), model.getId(), mCustomerManager.getAccessToken(), isRestart, new APIResponseListener() {
                public void onSuccess(Object result) {
                    if (isDestroy)
                        return;
                    DialogUtil.hideLoading(loadingDialog);
                    VideoJSON videoJSON = (VideoJSON) result;
                    startActivity(AppUtil.getIntentVideoDetail(mContext, new VideoModel(videoJSON), true));
                }

                @Override
                public void onError(String error) {
                    if (isDestroy)
                        return;
                    DialogUtil.hideLoading(loadingDialog);
                    // Only the "token error" reply triggers a logout; any other error just closes
                    // the loading dialog.
                    if (error.equalsIgnoreCase("token error")) {

                        mCustomerManager.callLogout(new APIResponseListener() {
                            @Override
                            public void onSuccess(Object result) {
                                if (isDestroy)
                                    return;
                                // After logout the user is told to log in, the list reloads, and
                                // the slide menu is rebuilt by calling its onInitView.
                                DialogUtil.showMessageBox(mContext, getString(R.string.msg_request_login));
                                refreshVideoList(ultimateRecyclerView);
                                ((SlideMenuFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentSlideMenu)).onInitView();
                            }

                            @Override
                            public void onError(String error) {

                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * Call API get list video
     */
    void requestGetVideos(final UltimateRecyclerView ultimateRecyclerView) {
        // When not logged in, the empty panel shows the login message, rows are cleared and no
        // request is sent.
        if (!mCustomerManager.isLogin()){
            stopAnimLoading();
            linearLayoutNoSearch.setVisibility(View.VISIBLE);
            tv_first.setText(R.string.msg_request_login);
            mAdapter.clear();
            ultimateRecyclerView.setRefreshing(false);
            return;
        }
        else {
            linearLayoutNoSearch.setVisibility(View.GONE);
        }

        // Any value at or below 1 is normalised to 1 and clears the old rows, so a refresh never
        // mixes with previous pages.
        if (pageNumber <= 1){
            pageNumber = 1;
            mAdapter.clear();
        }
        startAnimLoading();
        // A page that is no longer the one asked for (a refresh or another load came first) is
        // dropped, so overlapping requests add no row twice.
        final int page = pageNumber;
        RPC.getSearch(mCustomerManager.getAccountID(), mCustomerManager.getAccessToken(), pageNumber, new APIResponseListener() {

            public void onSuccess(Object result) {
                if (page != pageNumber)
                    return;
                stopAnimLoading();
                List<SearchJSON> listVideos = (List<SearchJSON>) result;
                // An empty page leaves pageNumber unchanged and ends load-more. The empty panel
                // appears only when the first page is empty.
                if (listVideos.size() == 0 || mAdapter == null) {
                    ultimateRecyclerView.disableLoadmore();
                    if(pageNumber <= 1){
                        linearLayoutNoSearch.setVisibility(View.VISIBLE);
                    }
                    // A missing cached login on an empty reply sends the user to the login screen.
                    if(mCustomerManager.getLoginCacheType() == AppConstant.LOGIN_TYPE.NOT_LOGIN)
                    {
                        Toast.makeText(mContext,R.string.msg_request_login, Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(
                                getActivity(),
                                LoginActivity.class
                        );
                        startActivity(intent);
                    }
                    return;
                }
                ultimateRecyclerView.setRefreshing(false);
                // A short page is the last one. With a limit of 10, a 10-row page moves pageNumber
                // from 1 to 2 and keeps load-more on; a 7-row page also moves it to 2 but turns
                // load-more off.
                if (listVideos.size() < AppConstant.LIMIT_HISTORY_LIST) {
                    ultimateRecyclerView.disableLoadmore();
                }
                pageNumber++;
                updateDataProduct(listVideos);
            }

            @Override
            public void onError(String error) {
                // pageNumber is left as it was, so the next load asks for the same page again.
                stopAnimLoading();
            }
        });

        // The main channel is fetched with every page load; a reply whose id is zero or less keeps
        // the previous mainChannel.
        RPC.getMainChannel(mCustomerManager.getAccountID(), new APIResponseListener() {
            @Override
            public void onSuccess(Object result) {
                ChannelJSON channelJSON = (ChannelJSON) result;
                ChannelModel channelModel = new ChannelModel(channelJSON);
                if(channelModel.getId()>0){
                    mainChannel = channelModel;
                }

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Update list video adapter
     */
    void updateDataProduct(List<SearchJSON> list) {

        // Each JSON row becomes a SearchModel, and the whole page is appended to the adapter in a
        // single call.
        List<SearchModel> searchModelList = new ArrayList<SearchModel>();
        for (SearchJSON searchJSON : list) {
            SearchModel searchModel = new SearchModel(searchJSON);
            searchModelList.add(searchModel);
        }
        mAdapter.add(searchModelList);
    }

    void startAnimLoading() {
        if (avloadingIndicatorView != null) {
            avloadingIndicatorView.smoothToShow();
        }
    }

    /**
     * Also ends the swipe-refresh spinner, so every finished request clears both indicators.
     */
    void stopAnimLoading() {
        if (avloadingIndicatorView != null) {
            avloadingIndicatorView.hide();
        }

        if (ultimateRecyclerView != null) {
            ultimateRecyclerView.setRefreshing(false);
        }
    }

    @Override
    public void onCustomerProfileChanged(CustomerJSON customerJSON) {

    }

    @Override
    public void onCustomerLoggedIn(CustomerJSON customerJSON) {
        refreshVideoList(ultimateRecyclerView);
    }

    @Override
    public void onCustomerLogout() {
        // Logout only empties the list; the next refresh shows the login panel.
        mAdapter.clear();
    }

    /**
     * Sizes thumbnails from the screen. In portrait at 1080x1920: height/4 is 480, the width is
     * 0.75*480 = 360, the height is 0.8*480 = 384, and the spacing is (1080-720)/2 = 180, halved
     * to 90. In landscape at 1920x1080, the thumbnails are 360x360.
     */
    private void setAdapterDimensions() {
        DisplayMetrics dm = new DisplayMetrics();
        // Without a window manager the adapter keeps its previous sizes.
        if(getActivity().getWindowManager() == null) {
            return;
        }
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        if (height >  width) {
            mAdapter.setIsVertical(true);


            int widthImage = (int)(0.75 * (height / 4));
            int spacing = (width - 2 * widthImage) / 2;
            width = widthImage;
            height = (int) (0.8 * (height / 4));
            spacing = (int) (0.5 * spacing);

            mAdapter.setThumbnailHeight(height);
            mAdapter.setThumbnailWidth(width);
            mAdapter.setSpacing(spacing);
        } else {
            mAdapter.setIsVertical(false);
            int widthImage = 1 * (height / 3);
            int spacing = (width - 4 * widthImage) / 2;

            width = widthImage;
            height = (height / 3);

            mAdapter.setThumbnailHeight(height);
            mAdapter.setThumbnailWidth(width);
        }
    }
}
