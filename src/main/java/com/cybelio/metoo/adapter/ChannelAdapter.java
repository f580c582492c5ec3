/*
 * Shows a list of channels in a recycler view, one row per ChannelJSON with its name and, when it
 * has one, its icon loaded through ImageLoader. The constructor keeps the list it is given, and
 * add, insert and clear then work on that same list. Binding looks up the row's views and wires a
 * click on the row container. The click turns the channel at the row's current position into a
 * ChannelModel and hands it to the listener set through setAdapterActionListener. No header or
 * footer holders are built.
 */
package com.cybelio.metoo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybelio.metoo.R;
import com.cybelio.metoo.listener.AdapterChannelActionListener;
import com.cybelio.metoo.model.ChannelJSON;
import com.cybelio.metoo.model.ChannelModel;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ChannelAdapter extends UltimateViewAdapter<ChannelAdapter.HolderListCell> {

    /**
     * Receives row clicks; it may stay null, and then clicks do nothing.
     */
    public AdapterChannelActionListener listener;
    private List<ChannelJSON> mItems;

    /**
     * The list is kept by reference, not copied, so add, insert and clear also change the list the
     * caller passed in.
     */
    public ChannelAdapter(List<ChannelJSON> objects){
        this.mItems = objects;
    }

    public void setAdapterActionListener(AdapterChannelActionListener listener) {
        this.listener = listener;
    }

    @Override
    public ChannelAdapter.HolderListCell newFooterHolder(View view) {
        return null;
    }

    @Override
    public ChannelAdapter.HolderListCell newHeaderHolder(View view) {
        return null;
    }

    @Override
    public ChannelAdapter.HolderListCell onCreateViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(HolderListCell.layout, parent, false);
        return new ChannelAdapter.HolderListCell(view, true);
    }

    @Override
    public void onBindViewHolder(final HolderListCell holder, int position) {
        final ChannelJSON item = getItem(position);
        // The views are looked up on every bind rather than in the holder's constructor, because
        // the holder's fields stay unset until this point.
        holder.tvnName = holder.itemView.findViewById(R.id.tvnName);
        holder.tvnName.setText(item.name);
        holder.imvIcon = holder.itemView.findViewById(R.id.imvIcon);
        // The icon is loaded only for a non-empty URL. Otherwise the icon view is hidden, so a
        // recycled row shows no icon of the channel it was bound to before.
        if (item.icon != null && !item.icon.isEmpty()) {
            ImageLoader.getInstance().displayImage(item.icon, holder.imvIcon);
            holder.imvIcon.setVisibility(View.VISIBLE);
        } else {
            holder.imvIcon.setVisibility(View.GONE);
        }
        holder.linearItem = holder.itemView.findViewById(R.id.linear_item);
        holder.linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not captured at bind time, so a row
                // whose position changed since binding reports the channel now at that position.
                ChannelJSON item = ChannelAdapter.this.getItem(holder.getLayoutPosition());
                ChannelModel model = new ChannelModel(item);
                if (ChannelAdapter.this.listener != null) {
                    // This adapter always passes true as the second argument.
                    ChannelAdapter.this.listener.onItemClickListener(model, true);
                }
            }
        });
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
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    /**
     * With a custom header view, adapter positions run one ahead of the list, so position 1 maps
     * to index 0. Positions outside the list, or any position on an empty list, give null instead
     * of throwing.
     */
    public ChannelJSON getItem(int position){
        if(customHeaderView!=null){
            position--;
        }
        if(position < mItems.size() && position > -1 && mItems.size() > 0) {
            return mItems.get(position);
        } else {
            return null;
        }
    }

    public void add(List<ChannelJSON> objects) {
        // The new channels go after the existing ones, and notifyDataSetChanged redraws every row.
        mItems.addAll(objects);
        notifyDataSetChanged();
    }

    public void insert(ChannelJSON object) {
        // Index 0 puts the new channel at the top of the list.
        insertInternal(mItems, object, 0);
    }

    public void clear() {
        clearInternal(mItems);
    }

    public class HolderListCell extends UltimateRecyclerviewViewHolder {
        /**
         * onCreateViewHolder inflates this layout for every row.
         */
        public static final int layout = R.layout.item_channel;
        private TextView tvnName;
        private ImageView imvIcon;
        private LinearLayout linearItem;

        public HolderListCell(View convertView, boolean ignore) {
            super(convertView);
        }
    }

}
