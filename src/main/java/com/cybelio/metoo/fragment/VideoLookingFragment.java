/*
 * Searches videos by keyword and lists the results page by page in a load-more list; tapping a
 * result sends it to the server and closes the screen. A keyword comes from the Enter key or Done
 * action, or from typing more than two non-blank characters; each new keyword resets pageNumber to
 * 1 and goes through requestGetVideos. That method clears the list on page 1, stores
 * currentKeyword and calls RPC.getLooking, whose reply appends rows and advances pageNumber.
 * Load-more reuses currentKeyword and pageNumber, so these two fields are shared by the listeners,
 * the request and its callbacks. Thumbnail sizes come from the screen metrics and are recomputed
 * on rotation.
 */
package com.cybelio.metoo.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybelio.metoo.R;
import com.cybelio.metoo.activity.LoginActivity;
import com.cybelio.metoo.adapter.ListLookingAdapter;
import com.cybelio.metoo.api.APIResponseListener;
import com.cybelio.metoo.api.RPC;
import com.cybelio.metoo.app.AppConstant;
import com.cybelio.metoo.base.StdFragment;
import com.cybelio.metoo.helper.DialogUtil;
import com.cybelio.metoo.listener.AdapterLookingActionListener;
import com.cybelio.metoo.manager.DatabaseManager;
import com.cybelio.metoo.model.SearchJSON;
import com.cybelio.metoo.model.SearchModel;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the adapter as the action listener, so a tapped row arrives in
 * onItemClickListener.
 */
public class VideoLookingFragment extends StdFragment implements AdapterLookingActionListener{
    public static final String TAG = "VideoLookingFragment";
    TextView imvHeaderBack;
    EditText edtSearchField;
    AVLoadingIndicatorView avloadingIndicatorView;

    UltimateRecyclerView ultimateRecyclerView;

    LinearLayout linearLayoutNoComment;
    TextView tv_first;


    /*pagination danh sach*/
    int pageNumber;
    /**
     * Starts empty, so the first request made from onInitView sends nothing; the listeners compare
     * new text with it ignoring case, so "Cats" after "cats" starts no new search.
     */
    String currentKeyword = "";

    /*adapter de hien thi danh sach*/
    private ListLookingAdapter mAdapter = null;
    /**
     * Replaced by a new instance on each configuration change.
     */
    private LinearLayoutManager linearLayoutManager;

    public static VideoLookingFragment newInstance() {
        return new VideoLookingFragment();
    }

    @Override
    public String getTagText() {
        return TAG;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_video_search;
    }

    /**
     * initRecyclerView has to run first because it binds edtSearchField and the list views that
     * the rest of this method and requestGetVideos use.
     */
    @Override
    public void onInitView() {
        initRecyclerView();
        edtSearchField.requestFocus();

        edtSearchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Catches a hardware Enter key or the Done action; returning false leaves the
                // event unconsumed so the default editor handling still runs.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    String newKeyword = edtSearchField.getText().toString();
                    if (!currentKeyword.equalsIgnoreCase(newKeyword)) {
                        pageNumber = 1;
                        requestGetVideos(newKeyword);
                        if(!TextUtils.isEmpty(newKeyword)){
                            // Only non-empty keywords are saved to the keyword history.
                            DatabaseManager.getInstance().insertKeyword(newKeyword);
                        }
                    }
                }
                return false;
            }
        });

        edtSearchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newKeyword = edtSearchField.getText().toString();
                // Searching while typing starts only when the trimmed text is longer than two
                // characters: "ab" sends nothing, "abc" searches; every later character that
                // changes the text searches again.
                if (!currentKeyword.equalsIgnoreCase(newKeyword) && newKeyword.trim().length() > 2) {
                    pageNumber = 1;
                    requestGetVideos(newKeyword);
                    if(!TextUtils.isEmpty(newKeyword)){
                        DatabaseManager.getInstance().insertKeyword(newKeyword);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // With an empty keyword this either clears the list and hides the spinner without a
        // request, or, when logged out, shows the login message.
        pageNumber = 1;
        requestGetVideos(currentKeyword);
    }

    void initRecyclerView(){
        ultimateRecyclerView = _rootView.findViewById(R.id.ultimate_recycler_view);
        avloadingIndicatorView = _rootView.findViewById(R.id.avloadingIndicatorView);
        ultimateRecyclerView.setHasFixedSize(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ultimateRecyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // A transparent divider of divider_height_list_video_2 serves only as a gap between rows.
        ultimateRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .sizeResId(R.dimen.divider_height_list_video_2)
                .color(Color.TRANSPARENT)
                .build());

        edtSearchField = _rootView.findViewById(R.id.edtSearchField);

        linearLayoutNoComment = _rootView.findViewById(R.id.linearLayoutNoComment);
        tv_first = _rootView.findViewById(R.id.tv_first);

        imvHeaderBack =  _rootView.findViewById(R.id.imvHeaderBack);
        imvHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });

        mAdapter = new ListLookingAdapter();
        mAdapter.setAdapterActionListener(this);
        linearLayoutManager = new LinearLayoutManager(getContext());
        ultimateRecyclerView.setLayoutManager(linearLayoutManager);
        // Runs after the adapter is created, since it sets sizes on mAdapter, and before
        // setAdapter, so the first rows are bound with those sizes.
        setAdapterDimensions();
        ultimateRecyclerView.reenableLoadmore();
        ultimateRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // The page number is not reset here, so this fetches the page after the last one
                // that loaded, of the keyword that was searched, whatever the field holds now.
                requestGetVideos(currentKeyword);
            }
        });
        ultimateRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Closes the host activity, as the header back button does.
     */
    void doBack() {
        getActivity().finish();
    }

    /**
     * Recomputes thumbnail sizes for the new orientation, then swaps in a new layout manager and
     * reattaches the adapter so rows rebind with them; the old manager's scroll state is saved
     * before the swap and restored on the new one to keep the position.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setAdapterDimensions();

        linearLayoutManager = new LinearLayoutManager(getContext());
        Parcelable recyclerViewStat = ultimateRecyclerView.getLayoutManager().onSaveInstanceState();
        ultimateRecyclerView.setLayoutManager(linearLayoutManager);
        ultimateRecyclerView.setAdapter(mAdapter);

        ultimateRecyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewStat);
    }

    @Override
    public void onItemClickListener(SearchModel searchModel) {
        // The dialog is hidden in both callbacks.
        final ProgressDialog loadingDialog = DialogUtil.showLoading(mContext,  getString(R.string.msg_loading_content));
        RPC.setSearch(mCustomerManager.getAccountID(), mCustomerManager.getAccessToken(),
                searchModel.getVideoId(), searchModel.getTitle(), new APIResponseListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        DialogUtil.hideLoading(loadingDialog);
                        // Any reply other than "ok", in any case, is shown as a toast, yet the
                        // activity still closes; on error the screen stays open.
                        if(!obj.toString().equalsIgnoreCase("ok")){
                            Toast.makeText(mContext, obj.toString(), Toast.LENGTH_LONG).show();
                        }

                        getActivity().finish();
                    }

                    @Override
                    public void onError(String msg) {
                        DialogUtil.hideLoading(loadingDialog);
                        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                    }
                });
    }

    void startAnimLoading(){
        if(avloadingIndicatorView !=null){
            avloadingIndicatorView.smoothToShow();
        }
    }

    void stopAnimLoading(){
        if(avloadingIndicatorView !=null){
            avloadingIndicatorView.smoothToHide();
        }
    }

    /**
     * When logged out it shows the login prompt, empties the list and sends nothing. Otherwise
     * pageNumber decides the mode: 1 or less starts a fresh search, anything higher appends the
     * next page for load-more.
     */
    void requestGetVideos(String newKeyword){
        if (!mCustomerManager.isLogin()) {
            stopAnimLoading();
            linearLayoutNoComment.setVisibility(View.VISIBLE);
            tv_first.setText(R.string.msg_request_login);

            mAdapter.clear();
            ultimateRecyclerView.setRefreshing(false);
            return;
        }

        // A value of 0 or below is treated as page 1.
        if (pageNumber <= 1) {
            pageNumber = 1;
            startAnimLoading();
            mAdapter.clear();
            ultimateRecyclerView.reenableLoadmore();
        }

        linearLayoutNoComment.setVisibility(View.GONE);
        // The keyword is stored before the reply arrives, so repeating the same keyword while a
        // request is pending does not send it again. An empty keyword is stored too, so the list
        // it cleared is searched again for the next keyword, but it sends no request.
        currentKeyword = newKeyword;
        if(!TextUtils.isEmpty(newKeyword)) {
            RPC.getLooking(newKeyword, mCustomerManager.getAccountID(), mCustomerManager.getAccessToken(),
                    pageNumber, new APIResponseListener() {
                        @Override
                        public void onSuccess(Object obj) {
                            // The reply to a keyword that was since replaced is dropped.
                            if (!newKeyword.equals(currentKeyword)) {
                                return;
                            }
                            stopAnimLoading();
                            // The listener is expected to deliver a List of SearchJSON here.
                            List<SearchJSON> listContentModel = (List<SearchJSON>) obj;

                            // An empty page shows the empty state only on the first page and ends
                            // load-more. pageNumber is not advanced in this case.
                            if (listContentModel.size() == 0 || mAdapter == null) {
                                ultimateRecyclerView.disableLoadmore();
                                if(pageNumber <= 1){
                                    linearLayoutNoComment.setVisibility(View.VISIBLE);
                                }

                                // With the cached login type NOT_LOGIN, an empty result also opens
                                // the login screen.
                                if (mCustomerManager.getLoginCacheType() == AppConstant.LOGIN_TYPE.NOT_LOGIN ) {
                                    Toast.makeText(mContext, R.string.msg_request_login, Toast.LENGTH_LONG).show();

                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                }
                                return;
                            }
                            ultimateRecyclerView.setRefreshing(false);

                            // A page shorter than LIMIT_LOOKING_LIST is taken as the last one:
                            // with a limit of 20, a page of 12 rows ends load-more.
                            if (listContentModel.size() < AppConstant.LIMIT_LOOKING_LIST) {
                                ultimateRecyclerView.disableLoadmore();
                            }
                            // Advanced only after a non-empty page, so after page 1 loads, the
                            // next load-more asks for page 2.
                            pageNumber++;
                            updateDataProduct(listContentModel);
                        }

                        @Override
                        public void onError(String msg) {
                            // pageNumber is not changed on error, so a later load-more asks for
                            // the same page again.
                            stopAnimLoading();
                            Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                        }
                    });
        } else {
            stopAnimLoading();
        }
    }

    /**
     * Wraps each SearchJSON in a SearchModel, keeping the server order, and appends the batch to
     * the rows already shown.
     */
    private void updateDataProduct(List<SearchJSON> listContentModel) {
        List<SearchModel> searchModels = new ArrayList<>();

        for (SearchJSON searchJSON : listContentModel) {
            SearchModel searchModel = new SearchModel(searchJSON);
            searchModels.add(searchModel);
        }
        mAdapter.add(searchModels);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Sizes the adapter's thumbnails from the display metrics. Portrait 1080x1920: a quarter of
     * the height is 480, giving height 384 (0.8) and width 360 (0.75); spacing is (1080 - 2*360)/2
     * = 180, halved to 90. Landscape 1920x1080: a third of the height gives a square 360x360
     * thumbnail.
     */
    private void setAdapterDimensions() {

        DisplayMetrics displayMetrics = new DisplayMetrics();

        // Without a window manager the adapter keeps whatever sizes it had before.
        if (getActivity().getWindowManager() == null) {
            return;
        }

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // Only a screen taller than it is wide counts as portrait; a square screen takes the
        // landscape branch.
        if (screenHeight > screenWidth) {

            mAdapter.setIsVertical(true);
            int tempHeight, imageHeight, imageWidth, horiSpacing;

            tempHeight = screenHeight / 4;

            imageHeight = (int) (tempHeight * 0.8);
            imageWidth = (int) (tempHeight * 0.75);

            horiSpacing = (screenWidth - (2 * imageWidth)) / 2;

            mAdapter.setThumbnailHeight(imageHeight);
            mAdapter.setThumbnailWidth(imageWidth);
            mAdapter.setSpacing((int) (0.5f * horiSpacing));

        } else {

            mAdapter.setIsVertical(false);
            int tempHeight, imageHeight, imageWidth, horiSpacing;

            tempHeight = 1 * screenHeight / 3;

            imageHeight = tempHeight;
            imageWidth = (int) (imageHeight * 1f);

            horiSpacing = (screenWidth - (4 * imageWidth)) / 2;

            mAdapter.setThumbnailHeight(imageHeight);
            mAdapter.setThumbnailWidth(imageWidth);
        }
    }

}
