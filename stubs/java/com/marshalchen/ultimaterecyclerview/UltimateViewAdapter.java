// Stand-in for UltimateViewAdapter (com.marshalchen.ultimaterecyclerview), which is not served for
// androidx: only the members this app calls, written from its callers.
package com.marshalchen.ultimaterecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter base used with UltimateRecyclerView. The RecyclerView sees exactly
 * {@link #getAdapterItemCount()} rows, all created by {@link #onCreateViewHolder(ViewGroup)}.
 * Header and footer hooks are declared for the subclasses to implement but are never used here.
 */
public abstract class UltimateViewAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /** Custom header view; always null, since this stand-in has no header support. */
    protected View customHeaderView = null;

    /** Creates a normal row holder. */
    public abstract VH onCreateViewHolder(ViewGroup parent);

    /** Number of data rows. */
    public abstract int getAdapterItemCount();

    public abstract long generateHeaderId(int position);

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract VH newFooterHolder(View view);

    public abstract VH newHeaderHolder(View view);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount();
    }

    /** Inserts item into list at position and notifies the insertion. */
    protected <T> void insertInternal(List<T> list, T item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    /** Appends all of newItems to dest and notifies the inserted range. */
    protected <T> void insertInternal(List<T> newItems, List<T> dest) {
        int start = dest.size();
        int count = newItems.size();
        dest.addAll(newItems);
        notifyItemRangeInserted(start, count);
    }

    /** Empties list and notifies the removed range. */
    protected <T> void clearInternal(List<T> list) {
        int count = list.size();
        list.clear();
        notifyItemRangeRemoved(0, count);
    }
}
