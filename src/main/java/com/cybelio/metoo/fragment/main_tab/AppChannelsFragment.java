/*
 * Shows a paged, pull-to-refresh list of channels for a logged-in customer and opens a channel's
 * video detail screen when one is clicked. A genre entry instead fetches genres and opens a picker
 * dialog. onResume reads the state_player value from the "mysettings" preferences to decide
 * whether to reload the list or reopen the last channel. lastChannel and lastChannelId remember
 * which channel that is. requestGetChannels pages through the server list with pageNumber, and
 * refreshChannelList restarts it at page 1. Login and logout events from mCustomerManager reload
 * or empty the list. The loadingDialog field is shared by the click handlers and the callbacks
 * that close it.
 */
package com.cybelio.metoo.fragment.main_tab;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cybelio.coreapp.helper.CybelioSharedPrefUtils;
import com.cybelio.metoo.R;
import com.cybelio.metoo.activity.LoginActivity;
import com.cybelio.metoo.adapter.ChannelAdapter;
import com.cybelio.metoo.api.APIResponseListener;
import com.cybelio.metoo.api.RPC;
import com.cybelio.metoo.app.AppConstant;
import com.cybelio.metoo.base.BaseAppTabFragment;
import com.cybelio.metoo.dialog.GenreCategoryDialogFragment;
import com.cybelio.metoo.fragment.SlideMenuFragment;
import com.cybelio.metoo.helper.AppUtil;
import com.cybelio.metoo.helper.DialogUtil;
import com.cybelio.metoo.listener.AdapterChannelActionListener;
import com.cybelio.metoo.listener.CustomerListener;
import com.cybelio.metoo.model.CategoryJSON;
import com.cybelio.metoo.model.ChannelJSON;
import com.cybelio.metoo.model.ChannelModel;
import com.cybelio.metoo.model.CustomerJSON;
import com.cybelio.metoo.model.DataCategoryJSON;
import com.cybelio.metoo.model.VideoJSON;
import com.cybelio.metoo.model.VideoModel;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class AppChannelsFragment extends BaseAppTabFragment implements AdapterChannelActionListener, CustomerListener {
    private ChannelAdapter mAdapter = null;
    public UltimateRecyclerView ultimateRecyclerView;
    /**
     * Last channel whose detail opened from a ChannelModel; set together with lastChannelId = 0,
     * while an open by id sets the reverse, so onResume reopens by whichever one is set.
     */
    ChannelModel lastChannel;
    private List<ChannelJSON> mData;
    VideoModel videoModel;
    private LinearLayoutManager linearLayoutManager;
    ProgressDialog loadingDialog;
    /**
     * Next page to ask for: set to 1 by refreshChannelList, raised by one after each accepted
     * non-empty page, left unchanged on error.
     */
    int pageNumber;
    private AVLoadingIndicatorView avloadingIndicatorView;
    private LinearLayout linearLayoutNoComment;
    private TextView tv_first, tv_second;
    /**
     * 0 means no channel; onItemClickListenerById returns early on 0.
     */
    int lastChannelId;

    SharedPreferences mSettings;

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

        // Both player keys are reset to 0 each time the view is built, so the next onResume reads
        // state 0 and reloads the list.
        mSettings = getActivity().getSharedPreferences("mysettings", getContext().MODE_PRIVATE);
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putInt("state_player", 0);
            editor.putInt("codec_player", 0);
            editor.apply();

        // The list is set up once, below. A successful auto login reaches it through
        // onCustomerLoggedIn, which loads the first page.
        if (! mCustomerManager.isLogin()) {
            mCustomerManager.callAutoLoginRequest(new APIResponseListener() {
                @Override
                public void onError(String error) {
                    // A failed auto login is only logged; the customer stays logged out and
                    // requestGetChannels later shows the login prompt.
                    RPC.toServerLog("Error in callAutoLoginRequest" + error, null);
                }

                @Override
                public void onSuccess(Object o) {
                }
            });
        }
        initRecyclerView(ultimateRecyclerView);
    }

    public void onResume(){
        super.onResume();
        // Stays 0 when fragment_player is nonzero or when reading the preferences throws, so those
        // cases reload the list.
        int state_player = 0;
        try{
            if (mSettings.getInt("fragment_player", 0) == 0){
                state_player = mSettings.getInt("state_player",0);
                try{
                    // The state is consumed: it is reset to 0 after reading, so a later resume
                    // with no new state reloads the list.
                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putInt("state_player", 0);
                    editor.apply();
                } catch (Exception ex){ }
            }
        } catch (Exception e) { }

        // Cases 2 and 4 reopen the last channel without live, case 6 reopens it with live, and
        // case 5 warns and then reloads like case 0. Cases 1, 3 and any other value leave the
        // screen as it is.
        switch (state_player){
            case 0: // view:trạng thái khởi tạo
                refreshChannelList(ultimateRecyclerView);
                // Registers for login and logout events; onDestroy removes the registration.
                mCustomerManager.subscribeStateLogin(this);
                break;
            case 1: // view: ui
                break;
            case 2: // view:player stream
                // lastChannel wins when set; otherwise the id path runs, and it does nothing when
                // the id is 0, so nothing opens if neither was ever set.
                if (lastChannel != null) {
                    onItemClickListener(lastChannel, false);
                } else {
                    onItemClickListenerById(lastChannelId, false);
                }
                break;
            case 4: // view:trường hợp đang mở detail mà trở lại
                if (lastChannel != null) {
                    onItemClickListener(lastChannel, false);
                } else {
                    onItemClickListenerById(lastChannelId, false);
                }
                break;
            case 5: //Trường hợp login timeout
                DialogUtil.showMessageBox(mContext, getString(R.string.msg_request_login_again));
                refreshChannelList(ultimateRecyclerView);
                mCustomerManager.subscribeStateLogin(this);
                break;
            case 6:
                if (lastChannel != null) {
                    onItemClickListener(lastChannel, true);
                } else {
                    onItemClickListenerById(lastChannelId, true);
                }
                break;
        }
    }

    public void onDestroy() {
        mCustomerManager.unSubscribeStateLogin(this);
        super.onDestroy();
    }

    void initRecyclerView(UltimateRecyclerView ultimateRecyclerView){
        ultimateRecyclerView.setHasFixedSize(false);

        //dont change it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ultimateRecyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // A transparent divider of divider_height_list_video_2 works as a gap between rows.
        ultimateRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .sizeResId(R.dimen.divider_height_list_video_2)
                        .color(Color.TRANSPARENT)
                        .build()
        );

        mData = new ArrayList<>();
        // The adapter is given this same list.
        mAdapter = new ChannelAdapter(mData);
        mAdapter.setAdapterActionListener(this);

        linearLayoutManager = new LinearLayoutManager(getContext());
        ultimateRecyclerView.setLayoutManager(linearLayoutManager);

        ultimateRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshChannelList(ultimateRecyclerView);
            }
        });

        ultimateRecyclerView.reenableLoadmore();
        // Load more asks for pageNumber as the last successful page left it.
        ultimateRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                requestGetChannels(ultimateRecyclerView);
            }
        });

        ultimateRecyclerView.setAdapter(mAdapter);

        // The flag defaults to true, so the message shows the first time it is read; it is then
        // stored as false and not shown again.
        if(CybelioSharedPrefUtils.getBooleanFromPrefs(mContext, "first-open-app", true)){
            String content = getString(R.string.msg_for_new_user);
            DialogUtil.showMessageBox(mContext, content);
            CybelioSharedPrefUtils.saveToPrefs(mContext, "first-open-app", false);
        }
    }

    /* Cập nhật lại list kênh
     */
    void refreshChannelList(UltimateRecyclerView ultimateRecyclerView) {
        if(ultimateRecyclerView==null){
            // A null view falls back to the one in the root layout.
            ultimateRecyclerView = _rootView.findViewById(R.id.ultimate_recycler_view);
        }
        // Load more is turned back on because an empty or short page may have disabled it.
        ultimateRecyclerView.reenableLoadmore();
        // Setting page 1 makes requestGetChannels clear the adapter before sending.
        pageNumber = 1;
        requestGetChannels(ultimateRecyclerView);
    }

    public void onItemClickListener(ChannelModel item, boolean openLive) {
        if (item == null){
            return;
        }
        // The dialog is stored in the shared field; whichever callback runs next hides the dialog
        // that field holds at that moment.
        loadingDialog = DialogUtil.showLoading(mContext, getString(R.string.msg_loading_content));
        // A NOT_LOGIN cache type closes the dialog and goes to the login screen without any
        // request.
        if(mCustomerManager.getLoginCacheType() == AppConstant.LOGIN_TYPE.NOT_LOGIN){
            DialogUtil.hideLoading(loadingDialog);
            Toast.makeText(mContext, R.string.msg_request_login, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }else{
            // A genres entry opens the genre picker, whose callback closes the dialog; any other
            // channel loads its video detail.
            if (item.isGenres()) {
                modalGenres();
            }
            else {
                getVideoByChannel(item, openLive);
            }
            // fragment_player is written as 0 once the request has been sent, before its answer
            // arrives.
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putInt("fragment_player", 0);
            editor.apply();
        }
    }

    public void onItemClickListenerById(int channelId, boolean openLive) {
        if (channelId == 0){
            return;
        }
        loadingDialog = DialogUtil.showLoading(mContext, getString(R.string.msg_loading_content));
        if(mCustomerManager.getLoginCacheType() == AppConstant.LOGIN_TYPE.NOT_LOGIN){
            DialogUtil.hideLoading(loadingDialog);
            Toast.makeText(mContext, R.string.msg_request_login, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else{
            getVideoByChannelId(channelId, openLive);
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putInt("fragment_player", 0);
            editor.apply();
        }
    }

    public void selectGenres(int id) {
        // Genre selections always open with live set to true.
        getVideoByChannelId(id, true);
    }

    /* Hiển thị thể loại kênh
     */
    public void modalGenres () {

        final GenreCategoryDialogFragment newFragment = new GenreCategoryDialogFragment();

        // Two parallel lists in the server's order: index i in nameItems and idItems is the same
        // category, with the id kept as a string.
        final ArrayList <String> nameItems = new ArrayList <String> ();
        final ArrayList <String> idItems = new ArrayList <String> ();

        final APIResponseListener rpcCallback = new APIResponseListener() {
            @Override
            public void onError(String error) {
                // A failed genre request only closes the loading dialog; no picker is shown.
                DialogUtil.hideLoading(loadingDialog);
            }

            @Override
            public void onSuccess(Object data) {
                if (getActivity() == null) return;
                DataCategoryJSON categoryData = (DataCategoryJSON) data;
                DialogUtil.hideLoading(loadingDialog);
                for (CategoryJSON item : categoryData.listCategory) {

                    nameItems.add(item.name);
                    idItems.add(String.valueOf(item.id));
                }

                newFragment.setData(nameItems, idItems);

                // The picker is shown with the fragment manager from getFragmentManager() under
                // the tag "genre_channel".
                newFragment.show(getFragmentManager(), "genre_channel");
            }
        };

        RPC.getGenresForChannel(mCustomerManager.getAccountID(), mCustomerManager.getAccessToken(), rpcCallback);
    }

    /* Lấy video detail của kênh
     */
    public void getVideoByChannel(final ChannelModel channel, final boolean openLive) {

        final APIResponseListener rpcCallback = new APIResponseListener() {
            @Override
            public void onError(String error) {
                // An answer that comes after the fragment has left its activity is dropped.
                if (getActivity() == null) return;
                DialogUtil.hideLoading(loadingDialog);
                // Only an error equal to "token error", ignoring case, logs the customer out; on
                // logout success the user is told to log in, the list reloads and the slide menu
                // rebuilds. Other errors only close the dialog.
                if(error.equalsIgnoreCase("token error")) {
                    mCustomerManager.callLogout(new APIResponseListener() {
                        @Override
                        public void onSuccess(Object data) {
                            if (getActivity() == null) return;
                            DialogUtil.showMessageBox(mContext, getString(R.string.msg_request_login));
                            refreshChannelList(ultimateRecyclerView);
                            // Update profile in menu.
                            SlideMenuFragment menu =(SlideMenuFragment) getActivity().getSupportFragmentManager()
                                    .findFragmentById(R.id.fragmentSlideMenu);
                            menu.onInitView();
                        }

                        @Override
                        public void onError(String err) {

                        }
                    });
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (getActivity() == null) return;
                // Records the channel for reopening by object and clears the id, so onResume takes
                // the lastChannel branch.
                lastChannel = channel;
                lastChannelId = 0;
                DialogUtil.hideLoading(loadingDialog);
                VideoJSON videoDetail = (VideoJSON) data;

                videoModel = new VideoModel(videoDetail);

                // The detail intent is always built with true; openLive only changes the server
                // request below.
                Intent intent = AppUtil.getIntentVideoDetail(mContext, videoModel ,true);

                startActivity(intent);
            }
        };
        // openLive is sent with the channel id, account id and access token.
        RPC.getVideoDetailByChannel(mCustomerManager.getAccountID(),
                channel.getId(), mCustomerManager.getAccessToken(), openLive, rpcCallback);
    }

    public void getVideoByChannelId(int idChannel, final boolean openLive) {
        final APIResponseListener rpcCallback = new APIResponseListener() {
            @Override
            public void onError(String error) {
                if (getActivity() == null) return;
                DialogUtil.hideLoading(loadingDialog);
                // Same token handling as in getVideoByChannel.
                if(error.equalsIgnoreCase("token error")) {
                    mCustomerManager.callLogout(new APIResponseListener() {
                        @Override
                        public void onSuccess(Object data) {
                            if (getActivity() == null) return;
                            DialogUtil.showMessageBox(mContext, getString(R.string.msg_request_login));
                            refreshChannelList(ultimateRecyclerView);
                            // Update profile in menu.
                            SlideMenuFragment menu =(SlideMenuFragment) getActivity().getSupportFragmentManager()
                                    .findFragmentById(R.id.fragmentSlideMenu);
                            menu.onInitView();
                        }

                        @Override
                        public void onError(String err) {

                        }
                    });
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (getActivity() == null) return;
                // Records the id and clears lastChannel, so onResume reopens through
                // onItemClickListenerById.
                lastChannelId = idChannel;
                lastChannel = null;
                DialogUtil.hideLoading(loadingDialog);
                VideoJSON videoDetail = (VideoJSON) data;

                videoModel = new VideoModel(videoDetail);

                Intent intent = AppUtil.getIntentVideoDetail(mContext, videoModel ,true);

                startActivity(intent);
            }
        };
        RPC.getVideoDetailByChannel(mCustomerManager.getAccountID(),
                idChannel, mCustomerManager.getAccessToken(), openLive, rpcCallback);
    }

    /*
      Request API to get the channel list.
     */
    void requestGetChannels(final UltimateRecyclerView ultimateRecyclerView) {
        // A logged-out customer gets the empty panel with the login message; the spinner and
        // refresh indicator stop and no request is sent.
        if(!mCustomerManager.isLogin()){
            stopAnimLoading();
            linearLayoutNoComment.setVisibility(View.VISIBLE);
            tv_first.setText(R.string.msg_request_login);
            ultimateRecyclerView.setRefreshing(false);
            return;
        }
        linearLayoutNoComment.setVisibility(View.GONE);

        // pageNumber is still 0 before the first refresh; both 0 and 1 start a fresh list, so old
        // rows are cleared before page 1 is requested.
        if (pageNumber <= 1) {
            pageNumber = 1;
            mAdapter.clear();
        }

        // A page that is no longer the one asked for (a refresh or another load came first) is
        // dropped, so overlapping requests add no row twice.
        final int page = pageNumber;
        APIResponseListener rpcCallback = new APIResponseListener() {
            @Override
            public void onError(String error) {
                // Errors are not checked against page and only stop the spinner; pageNumber is
                // unchanged, so the next load more asks for the same page again.
                stopAnimLoading();
            }

            @Override
            public void onSuccess(Object data) {
                // Example: a refresh sets pageNumber to 1 while page 3 is in flight; page 3's
                // answer sees 3 != 1 and is dropped. If two requests for page 1 overlap, the first
                // answer raises pageNumber to 2 and the second is dropped.
                if (page != pageNumber) return;
                stopAnimLoading();
                List<ChannelJSON> channelList = (List<ChannelJSON>) data;

                // An empty page adds nothing, leaves pageNumber unchanged and ends load more. A
                // user with the NOT_LOGIN cache type is sent to login.
                if (channelList.size() == 0 || mAdapter == null) {
                    ultimateRecyclerView.disableLoadmore();
                    // An empty list with the NOT_LOGIN cache type sends the user to the login
                    // screen.
                    if (mCustomerManager.getLoginCacheType() == AppConstant.LOGIN_TYPE.NOT_LOGIN) {
                        Toast.makeText(mContext, R.string.msg_request_login, Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ultimateRecyclerView.setRefreshing(false);
                    // A page shorter than LIMIT_WISH_LIST is taken as the last one, so load more
                    // is switched off.
                    if (channelList.size() < AppConstant.LIMIT_WISH_LIST) {
                        ultimateRecyclerView.disableLoadmore();
                    }

                    // Advancing here makes the next load more ask for the following page.
                    pageNumber += 1;
                    mAdapter.add(channelList);
                }
            }
        };

        // pageNumber at send time equals the captured page value.
        RPC.getChannels(mCustomerManager.getAccountID(), pageNumber, rpcCallback);
        rpcCallback = new APIResponseListener() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onSuccess(Object data) {
                ChannelJSON channel = (ChannelJSON) data;
                ChannelModel channelModel = new ChannelModel(channel);
            }
        };
        RPC.getMainChannel(mCustomerManager.getAccountID(), rpcCallback);
    }

    void startAnimLoading() {
        // The null checks let these run before the views are looked up or after they are gone.
        if (avloadingIndicatorView != null)
            avloadingIndicatorView.smoothToShow();
    }

    void stopAnimLoading() {
        // Also ends the swipe-refresh indicator, so each channel callback only needs this call.
        if (avloadingIndicatorView != null)
            avloadingIndicatorView.hide();
        if (ultimateRecyclerView != null)
            ultimateRecyclerView.setRefreshing(false);
    }

    @Override
    public void onItemDeleteClickListener(int pos) {

    }

    @Override
    public void onItemChangeClickListener(int pos) {

    }

    //Override Listener from mCustomerManager when have event login/logout
    @Override
    public void onCustomerLoggedIn(CustomerJSON profile) {
        // A login restarts the list from page 1.
        refreshChannelList(ultimateRecyclerView);
    }

    @Override
    public void onCustomerLogout() {
        // A logout empties the rows; pageNumber is left as is and reset by the next refresh.
        mAdapter.clear();
    }

    @Override
    public void onCustomerProfileChanged(CustomerJSON profile) {

    }
}
