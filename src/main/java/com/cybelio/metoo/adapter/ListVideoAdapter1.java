/*
 * Feeds a RecyclerView with VideoModel rows, each a title and a thumbnail, in a vertical or
 * horizontal history layout. Tapping a row passes its model to the onItemClickListener of the
 * listener given to setAdapterActionListener. Orientation is read when holders are created and
 * thumbnail sizes on every bind, so both are set before rows appear. Items enter through add and
 * leave through clear, and getPosition finds an item's index in the backing list.
 */
package com.cybelio.metoo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybelio.metoo.R;
import com.cybelio.metoo.helper.ImageUtil;
import com.cybelio.metoo.listener.AdapterVideoActionListener;
import com.cybelio.metoo.model.VideoModel;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ListVideoAdapter1 extends UltimateViewAdapter<ListVideoAdapter1.HolderListCell> {
    /**
     * Backing list; its indices trail adapter positions by one when a custom header view is set.
     */
    private List<VideoModel> mItems = new ArrayList<>();
    private int thumbnailWidth;
    private int thumbnailHeight;
    private int spacing;
    private boolean isVertical = false;
    /**
     * May stay null; the row click handler checks it before calling.
     */
    private AdapterVideoActionListener listener;

    public void setAdapterActionListener(AdapterVideoActionListener lis) {
        this.listener = lis;
    }

    /**
     * Inflates the vertical or horizontal history row with attachToRoot false; the view fields are
     * filled on bind.
     */
    @Override
    public HolderListCell onCreateViewHolder(ViewGroup parent) {
        View v;

        if (isVertical) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_history_list, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_history_list_horizontal, parent, false);
        }
        HolderListCell vh = new HolderListCell(v, true);
        return vh;
    }

    /**
     * Resolves the model through getItem and leaves the row untouched when that lookup yields
     * null.
     */
    @Override
    public void onBindViewHolder(HolderListCell holder, int position) {
        if(holder == null){
            return;
        }
        final VideoModel model = getItem(position);
        if (model == null){
            return;
        }
        // Views are looked up on every bind, so the holder fields stay null until the first bind.
        holder.rlUp = holder.itemView.findViewById(R.id.rlUp);
        holder.llDown = holder.itemView.findViewById(R.id.llDown);
        holder.tvnName = holder.itemView.findViewById(R.id.tvnName);
        holder.tvnName = holder.itemView.findViewById(R.id.tvnName);
        holder.imvThumbnail = holder.itemView.findViewById(R.id.imvThumbnail);

        // The cast requires rlUp's parent to be a LinearLayout in both layouts.
        LinearLayout.LayoutParams lpUp = (LinearLayout.LayoutParams) holder.rlUp.getLayoutParams();
        if (isVertical) {
            // A height under 40 becomes 130 and is stored back, so setThumbnailHeight(30) gives
            // every later vertical row a height of 130.
            if (thumbnailHeight < 40) {
                thumbnailHeight = 130;
            }
            lpUp.height = thumbnailHeight;
            lpUp.width = thumbnailWidth;
        } else {
            lpUp.height = thumbnailHeight;
            lpUp.width = thumbnailWidth;
        }
        holder.tvnName.setText(model.getTitle());

        // The handler captures the model bound now; rebinding the recycled view replaces it with
        // one for the new item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClickListener(model);
                }
            }
        });
        // Loads the thumbnail URL into the recycled ImageView with the shared default display
        // options.
        ImageLoader.getInstance().displayImage(model.getThumbnail(), holder.imvThumbnail, ImageUtil.optionsImageDefault);
    }

    public void add(List<VideoModel> list) {
        insertInternal(list, mItems);
    }

    public void clear() {
        clearInternal(mItems);
    }

    @Override
    public int getAdapterItemCount() {
        return mItems.size();
    }

    /**
     * With a custom header set, adapter position 3 maps to index 2; an index at or past the list
     * size returns null.
     */
    public VideoModel getItem(int position) {
        if (customHeaderView != null)
            position--;
        if (position < mItems.size())
            return mItems.get(position);
        else
            return null;
    }
    /**
     * Matching follows VideoModel.equals and a missing item gives -1; the result is a list index,
     * one less than the adapter position when a custom header is set.
     */
    public int getPosition(VideoModel item){
        return mItems.indexOf(item);
    }
    /**
     * The constructor only passes the view to the base holder; onBindViewHolder assigns the
     * fields.
     */
    public class HolderListCell extends UltimateRecyclerviewViewHolder {
        RelativeLayout rlUp;
        LinearLayout llDown;
        TextView tvnName;
        TextView tvnTime;
        TextView tvnCreateAt;
        TextView tvnView;
        ImageView imvThumbnail;
        public HolderListCell(View itemView, boolean isItem) {
            super(itemView);

        }
    }

    /**
     * Read on every bind, so a new size applies to rows as they are next bound.
     */
    public void setThumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public void setThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setIsVertical(boolean isVertical) {
        this.isVertical = isVertical;
    }

    /**
     * Every position reports header id 0, and the factories below return null, so this adapter
     * builds no header or footer holders.
     */
    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public HolderListCell newFooterHolder(View view) {
        return null;
    }

    @Override
    public HolderListCell newHeaderHolder(View view) {
        return null;
    }

}
