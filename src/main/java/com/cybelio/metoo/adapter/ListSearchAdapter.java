/*
 * Feeds a RecyclerView with SearchModel rows showing a title, a thumbnail, a delete icon and one
 * of two buttons chosen by the model's status. Only the enabled button and the delete icon report
 * taps, through onItemClickListener and onItemDeleteClickListener of the listener set by
 * setAdapterActionListener. Orientation is read when holders are created and the thumbnail sizes
 * on every bind, so both setters belong before the list is shown. Items are added and cleared
 * through the base class helpers on the mItems list.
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
import com.cybelio.metoo.listener.AdapterSearchActionListener;
import com.cybelio.metoo.model.SearchModel;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ListSearchAdapter extends UltimateViewAdapter<ListSearchAdapter.HolderListCell> {
    /**
     * Backing list; its indices trail adapter positions by one when a custom header view is set.
     */
    private List<SearchModel> mItems = new ArrayList<>();
    private int thumbnailWidth;
    private int thumbnailHeight;
    private int spacing;
    /**
     * Picks the layout inflated at holder creation and whether the minimum height rule applies on
     * bind.
     */
    private boolean isVertical = false;
    /**
     * May stay null; both click handlers check it before calling.
     */
    private AdapterSearchActionListener listener;

    public void setAdapterActionListener(AdapterSearchActionListener lis) {
        this.listener = lis;
    }

    /**
     * Inflates the vertical or horizontal search row with attachToRoot false; view fields are
     * filled on bind, not here.
     */
    @Override
    public HolderListCell onCreateViewHolder(ViewGroup parent) {
        View v;

        if (isVertical) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list_search, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list_search_horizontal, parent, false);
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

        // Views are looked up on each bind, so the holder fields stay null until the first bind.
        holder.rlUp = holder.itemView.findViewById(R.id.rlUp);
        holder.llDown = holder.itemView.findViewById(R.id.llDown);
        holder.tvnName = holder.itemView.findViewById(R.id.tvnName);
        holder.tvnName = holder.itemView.findViewById(R.id.tvnName);
        holder.btnAction = holder.itemView.findViewById(R.id.btnAction);
        holder.btnActionDisabled = holder.itemView.findViewById(R.id.btnActionDisabled);
        holder.imvThumbnail = holder.itemView.findViewById(R.id.imvThumbnail);
        holder.imvDelete = holder.itemView.findViewById(R.id.imvDelete);

        // The cast requires rlUp's parent in both layouts to be a LinearLayout, or
        // ClassCastException is thrown.
        LinearLayout.LayoutParams lpUp = (LinearLayout.LayoutParams) holder.rlUp.getLayoutParams();
        if (isVertical) {
            // A height under 40 becomes 130 and is stored back, so setThumbnailHeight(30) gives
            // this and every later vertical row a height of 130.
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
        // Status 1 shows the enabled watch button; status 2 shows the disabled button labelled not
        // found; any other value, such as 0 or 3, shows the disabled button labelled as adding.
        // One of the two buttons is visible after this switch, the other gone.
        switch (model.getStatus()){
            case 1:
                holder.btnAction.setText(R.string.watch);
                holder.btnAction.setVisibility(View.VISIBLE);
                holder.btnActionDisabled.setVisibility(View.GONE);
                break;
            case 2:
                holder.btnActionDisabled.setText(R.string.not_finded);
                holder.btnAction.setVisibility(View.GONE);
                holder.btnActionDisabled.setVisibility(View.VISIBLE);
                break;
            default:
                holder.btnActionDisabled.setText(R.string.adding_video);
                holder.btnAction.setVisibility(View.GONE);
                holder.btnActionDisabled.setVisibility(View.VISIBLE);
                break;
        }

        // btnAction is gone unless status is 1, so item taps reach the listener for status-1 rows
        // only.
        holder.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClickListener(model);
                }
            }
        });
        // The delete icon is wired for every status, so deletion is offered whether or not the
        // video is ready.
        holder.imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemDeleteClickListener(model);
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
     * size returns null.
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
     * The constructor only passes the view to the base holder; onBindViewHolder assigns the view
     * fields.
     */
    public class HolderListCell extends UltimateRecyclerviewViewHolder {
        RelativeLayout rlUp;
        LinearLayout llDown;
        TextView tvnName;
        TextView tvnTime;
        TextView tvnView;
        Button btnAction;
        Button btnActionDisabled;
        ImageView imvThumbnail;
        ImageView imvDelete;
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
     * so no header or footer holders come from this adapter.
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
