/*
 * Channel list callbacks: open a channel, optionally forcing a view refresh, or change or delete
 * an item by position.
 */
package com.cybelio.metoo.listener;

import com.cybelio.metoo.model.ChannelModel;

public interface AdapterChannelActionListener {
    void onItemClickListener(ChannelModel channelModel, boolean forceUpdateView);
    void onItemChangeClickListener(int position);
    void onItemDeleteClickListener(int position);
}
