// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview), which is not served for
// androidx: only the members this app calls, written from its callers.
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A RecyclerView inside a SwipeRefreshLayout, both built in code. Pull to refresh is off until
 * {@link #setDefaultOnRefreshListener} is called. Load-more starts disabled; while enabled, the
 * listener is called once the last item is visible, at most once per adapter item count.
 */
public class UltimateRecyclerView extends FrameLayout {

    /** Called when the list is scrolled to its last item while load-more is enabled. */
    public interface OnLoadMoreListener {
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }

    /** The inner list. */
    public RecyclerView mRecyclerView;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoadMoreEnabled = false;
    /** Item count at the last loadMore call, or -1 if loadMore may be called at any count. */
    private int mLoadMoreCount = -1;
    private RecyclerView.Adapter<?> mAdapter;

    private final RecyclerView.AdapterDataObserver mCountObserver =
            new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    countMayHaveChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    countMayHaveChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    countMayHaveChanged();
                }
            };

    public UltimateRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mSwipeRefreshLayout.setEnabled(false);
        mRecyclerView = new RecyclerView(context);
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mRecyclerView.setHasFixedSize(hasFixedSize);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void setAdapter(UltimateViewAdapter<?> adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mCountObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mCountObserver);
        }
        mRecyclerView.setAdapter(adapter);
    }

    /** Sets the pull-to-refresh listener and turns pull to refresh on. */
    public void setDefaultOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeRefreshLayout.setOnRefreshListener(listener);
        mSwipeRefreshLayout.setEnabled(true);
    }

    /** Shows or hides the refresh spinner. */
    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    /** Sets the load-more listener; does not enable or disable load-more. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /** Turns load-more on; the listener may be called again at the current item count. */
    public void reenableLoadmore() {
        mLoadMoreEnabled = true;
        mLoadMoreCount = -1;
    }

    /** Turns load-more off. */
    public void disableLoadmore() {
        mLoadMoreEnabled = false;
    }

    private void countMayHaveChanged() {
        if (mAdapter != null && mAdapter.getItemCount() != mLoadMoreCount) {
            mLoadMoreCount = -1;
        }
    }

    private void checkLoadMore() {
        if (!mLoadMoreEnabled || mOnLoadMoreListener == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        final int count = adapter.getItemCount();
        if (count <= 0 || count == mLoadMoreCount) {
            return;
        }
        // Every list of the app has a LinearLayoutManager.
        final int lastVisible = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (lastVisible == RecyclerView.NO_POSITION || lastVisible < count - 1) {
            return;
        }
        mLoadMoreCount = count;
        if (mRecyclerView.isComputingLayout()) {
            // Adapter changes are not allowed during a layout pass, so call back after it.
            post(new Runnable() {
                @Override
                public void run() {
                    if (mLoadMoreEnabled && mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.loadMore(count, lastVisible);
                    }
                }
            });
        } else {
            mOnLoadMoreListener.loadMore(count, lastVisible);
        }
    }
}
