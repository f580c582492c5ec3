/*
 * Feeds a RecyclerView with SearchModel rows, each showing a title, a thumbnail loaded through the
 * shared ImageLoader, and an action button whose label depends on whether the entry has a video
 * id. Orientation must be set through setIsVertical before holders are created, and the thumbnail
 * sizes before rows bind, because onCreateViewHolder reads the first and onBindViewHolder reads
 * the others on every bind. Items enter through add and leave through clear, both working on the
 * mItems list through the base class helpers. Taps on the row or its button go to the listener
 * given to setAdapterActionListener, if one is set.
 */
package com.cybelio.metoo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybelio.metoo.R;
import com.cybelio.metoo.helper.ImageUtil;
import com.cybelio.metoo.listener.AdapterLookingActionListener;
import com.cybelio.metoo.model.SearchModel;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ListLookingAdapter extends UltimateViewAdapter<ListLookingAdapter.HolderListCell> {
    /**
     * Backing list; its indices trail adapter positions by one when a custom header view is set.
     */
    private List<SearchModel> mItems = new ArrayList<>();
    private int thumbnailWidth;
    private int thumbnailHeight;
    private int spacing;
    /**
     * Chooses the layout inflated in onCreateViewHolder and whether the minimum height rule
     * applies on bind; holders already inflated keep their layout.
     */
    private boolean isVertical = false;
    /**
     * May stay null; each click handler checks it before calling.
     */
    private AdapterLookingActionListener listener;

    public void setAdapterActionListener(AdapterLookingActionListener lis) {
        this.listener = lis;
    }

    /**
     * Inflates the vertical or horizontal row layout with attachToRoot false so the RecyclerView
     * can attach it itself; the holder's view fields are filled later, on bind.
     */
    @Override
    public HolderListCell onCreateViewHolder(ViewGroup parent) {
        View v;

        if (isVertical) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list_1, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list_1_horizontal, parent, false);
        }
        HolderListCell vh = new HolderListCell(v, true);

        return vh;
    }

    /**
     * Resolves the model through getItem, which allows for a header slot, and leaves the row
     * untouched when that lookup yields null.
     */
    @Override
    public void onBindViewHolder(HolderListCell holder, int position) {
        if (holder == null) {
            return;
        }

        final SearchModel model = getItem(position);
        if (model == null) {
            return;
        }
        // View references are looked up on every bind rather than cached at creation, so the
        // holder fields stay null until the first bind.
        holder.rlUp = holder.itemView.findViewById(R.id.rlUp);
        holder.llDown = holder.itemView.findViewById(R.id.llDown);
        holder.tvnName = holder.itemView.findViewById(R.id.tvnName);
        holder.tvnName = holder.itemView.findViewById(R.id.tvnName);
        holder.btnAction = holder.itemView.findViewById(R.id.btnAction);
        holder.imvThumbnail = holder.itemView.findViewById(R.id.imvThumbnail);
        holder.tvNotFinded = holder.itemView.findViewById(R.id.tvNotFinded);

        // The cast requires rlUp's parent in both row layouts to be a LinearLayout; any other
        // parent throws ClassCastException here.
        LinearLayout.LayoutParams lpUp = (LinearLayout.LayoutParams) holder.rlUp.getLayoutParams();
        if (isVertical) {
            // A height under 40 is replaced by 130 and written back to the field, so
            // setThumbnailHeight(30) makes this and every later vertical row 130 tall; horizontal
            // rows use the value as set.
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

        // A video id below 1, such as 0, marks a hit with no video: the button offers to leave a
        // request and the not-found label shows; an id of 1 or more offers to add the video.
        if(model.getVideoId() < 1){
            holder.btnAction.setText(R.string.leave_request);
            holder.tvNotFinded.setVisibility(View.VISIBLE);
        }else{
            holder.btnAction.setText(R.string.add_video);
            holder.tvNotFinded.setVisibility(View.GONE);
        }
        // Row and button report the same model through the same callback, so the listener cannot
        // tell which was tapped and must act on the model, such as its video id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClickListener(model);
                }
            }
        });
        holder.btnAction.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Delegates to the base class's insertInternal with mItems as the target list.
     */
    public void add(List<SearchModel> list) {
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
     * size, such as 5 in a five-item list, returns null.
     */
    public SearchModel getItem(int position) {
        if (customHeaderView != null)
            position--;
        if (position < mItems.size())
            return mItems.get(position);
        else
            return null;
    }

    /**
     * The constructor only hands the view to the base holder; the fields are assigned in
     * onBindViewHolder.
     */
    public class HolderListCell extends UltimateRecyclerviewViewHolder {
        RelativeLayout rlUp;
        LinearLayout llDown;
        TextView tvnName;
        Button btnAction;
        ImageView imvThumbnail;
        TextView tvNotFinded;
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
     * Every position reports header id 0, and the header and footer factories below return null,
     * so the adapter builds no header or footer holders of its own.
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
