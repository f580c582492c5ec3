/*
 * Shows a list of playlist entries as rows built from item_playlist, each with name, count and a
 * Glide-loaded thumbnail behind a default placeholder. Tapping a row wraps its entry in a
 * PlaylistModel for the registered listener, while tapping the menu icon hands over the row
 * position and the tapped view. Clicks are dropped quietly until setAdapterActionListener has been
 * called. getItem maps adapter positions to list indexes, allowing for an optional header from the
 * base class. The header and footer hooks create nothing and always give header id 0.
 */
package com.cybelio.metoo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cybelio.metoo.R;
import com.cybelio.metoo.app.GlobalApplication;
import com.cybelio.metoo.listener.AdapterPlaylistActionListener;
import com.cybelio.metoo.model.PlaylistJSON;
import com.cybelio.metoo.model.PlaylistModel;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class SubPlaylistsAdapter extends UltimateViewAdapter<SubPlaylistsAdapter.HolderListCell> {

    /**
     * The caller's list object itself, not a copy, so insert and clear change it and the caller
     * sees those changes.
     */
    private List<PlaylistJSON> mItems;
    private AdapterPlaylistActionListener listener;

    public SubPlaylistsAdapter(List<PlaylistJSON> mItems) {
        this.mItems = mItems;
    }

    public void setAdapterActionListener(AdapterPlaylistActionListener listener) {
        this.listener = listener;
    }

    @Override
    public HolderListCell onCreateViewHolder(ViewGroup viewGroup) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(HolderListCell.layout, viewGroup, false);
        // The layout is inflated without attaching it, because RecyclerView attaches row views
        // itself.
        return new HolderListCell(view, true);
    }

    @Override
    public void onBindViewHolder(final HolderListCell holder, final int position) {
        final PlaylistJSON item = getItem(position);

        holder.tvnName.setText(item.name);
        holder.tvnCount.setText(String.valueOf(item.count));

        holder.linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not taken from the bind call, so a
                // row shifted by a later insert still maps to its current entry.
                PlaylistJSON json = getItem(holder.getLayoutPosition());
                PlaylistModel model = new PlaylistModel(json);
                if (listener != null) {
                    listener.onItemClickListener(model);
                }
            }
        });

        holder.imageMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Like the row click, the position is read at click time.
                    listener.onMenuClickListener(holder.getLayoutPosition(), view);
                }
            }
        });

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.no_image_default);
        // The application context ties the load to the app rather than a screen, and the
        // placeholder stays until the thumbnail arrives.
        Glide.with(GlobalApplication.getAppContext())
                .load(item.thumbnail)
                .apply(requestOptions)
                .into(holder.imvThumbnail);
    }

    @Override
    public int getAdapterItemCount() {
        return mItems.size();
    }

    /**
     * When a custom header is set it takes adapter position 0, so position 1 maps to mItems index
     * 0. Positions at or past the end of the list give null.
     */
    public PlaylistJSON getItem(int position) {
        if (customHeaderView != null) position--;
        return position < mItems.size() ? mItems.get(position) : null;
    }

    public void insert(PlaylistJSON object) {
        // Passes 0 as the position, so each new entry goes to the front of the list.
        insertInternal(mItems, object, 0);
    }

    public void clear() {
        clearInternal(mItems);
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public SubPlaylistsAdapter.HolderListCell newFooterHolder(View view) {
        return null;
    }

    @Override
    public SubPlaylistsAdapter.HolderListCell newHeaderHolder(View view) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    public class HolderListCell extends UltimateRecyclerviewViewHolder {
        /**
         * The layout that onCreateViewHolder inflates for every row.
         */
        public static final int layout = R.layout.item_playlist;
        LinearLayout linearItem;
        TextView tvnName, tvnCount;
        ImageView imvThumbnail, imageMenu;

        public HolderListCell(View view, boolean isItem) {
            super(view);
            linearItem = view.findViewById(R.id.linear_item);
            tvnName = view.findViewById(R.id.tvnName);
            tvnCount = view.findViewById(R.id.tvnCount);
            imvThumbnail = view.findViewById(R.id.imvThumbnail);
            imageMenu = view.findViewById(R.id.imageMenu);
        }
    }
}
