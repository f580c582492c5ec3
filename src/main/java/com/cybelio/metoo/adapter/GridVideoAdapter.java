/*
 * Shows videos as grid cells, each with a thumbnail, title, view count, remaining time and update
 * time, and passes a click on a cell to the AdapterVideoActionListener. The adapter owns its own
 * list, filled by add and emptied by clear through the base class helpers. The height of the
 * thumbnail container comes from setThumbnailHeight, with a fallback applied during binding. Each
 * holder finds its views once in its constructor and reuses them on every bind.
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

public class GridVideoAdapter extends UltimateViewAdapter<GridVideoAdapter.HolderListCell> {

    /**
     * The adapter owns this list and it starts empty, so the item count is zero until add is
     * called.
     */
    private List<VideoModel> mItems = new ArrayList<>();
    private AdapterVideoActionListener listener;
    /**
     * Height in pixels given to each cell's thumbnail container. It is 0 until set, and binding
     * replaces it when it is below 40.
     */
    private int thumbnail_height;

    public void setAdapterActionListener(AdapterVideoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public GridVideoAdapter.HolderListCell onCreateViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_grid, parent, false);
        return new GridVideoAdapter.HolderListCell(view, true);
    }

    @Override
    public void onBindViewHolder(GridVideoAdapter.HolderListCell holder, int position) {
        final VideoModel video = getItem(position);
        // getItem returns null for a position past the end of the list, and such a cell is left
        // unchanged.
        if(video != null){
            // The cast requires the RelativeLayout's parent in item_video_grid to be a
            // LinearLayout; any other parent would throw ClassCastException. The height is changed
            // on the existing params object.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.relativeLayout.getLayoutParams();
            // Any value below 40, including the unset 0, is overwritten with 130 in the field
            // itself, so the change lasts. For example, after setThumbnailHeight(30) the first
            // bind stores 130, and every later cell uses 130 until setThumbnailHeight is called
            // again.
            if ( thumbnail_height < 40){
                thumbnail_height = 130;
            }
            layoutParams.height = thumbnail_height;

            holder.tvnName.setText(video.getTitle());
            holder.tvnView.setText(video.getViewCounterStringFormat());
            holder.tvnTime.setText(video.getTimeRemain());
            holder.tvnCreateAt.setText(video.getUpdateAt());
            // A new listener is set on each bind and captures this video, so a recycled cell never
            // reports the video it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onItemClickListener(video);
                    }
                }
            });
            // The thumbnail is loaded with the shared default options from ImageUtil.
            ImageLoader.getInstance().displayImage(video.getThumbnail(), holder.imvThumbnail, ImageUtil.optionsImageDefault);
        }
    }

    // Sets the thumbnail height used when binding items
    public void setThumbnailHeight(int thumbnail_height){this.thumbnail_height = thumbnail_height;}

    public void add(List<VideoModel> list) {
        // The given videos are appended to the adapter's own list through the base class helper.
        insertInternal(list, mItems);
    }

    public void clear() {
        clearInternal(mItems);
    }

    @Override
    public int getAdapterItemCount() {
        return mItems.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public HolderListCell newFooterHolder(View view) {
        return null;
    }

    @Override
    public HolderListCell newHeaderHolder(View view) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public VideoModel getItem(int position){
        // A custom header shifts positions by one, so adapter position 1 is list index 0.
        if(customHeaderView!=null){
            position--;
        }
        // Only the upper bound is checked, and a position at or past the end gives null.
        if(position < mItems.size()) {
            return mItems.get(position);
        } else {
            return null;
        }
    }

    public class HolderListCell extends UltimateRecyclerviewViewHolder {
        ImageView imvThumbnail;
        RelativeLayout relativeLayout;
        TextView tvnName, tvnView, tvnTime, tvnCreateAt;

        public HolderListCell(View convertView, boolean ignore) {
            super(convertView);
            // Each view is found once per holder, so binding only has to set its contents.
            imvThumbnail = convertView.findViewById(R.id.imvThumbnail);
            relativeLayout = convertView.findViewById(R.id.relativeLayout);
            tvnName = convertView.findViewById(R.id.tvnName);
            tvnView = convertView.findViewById(R.id.tvnView);
            tvnTime = convertView.findViewById(R.id.tvnTime);
            tvnCreateAt = convertView.findViewById(R.id.tvnCreateAt);
        }
    }
}
