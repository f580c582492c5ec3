/*
 * Playlist callbacks: open a playlist, or, by position, change or delete an item or open a menu
 * anchored to a view.
 */
package com.cybelio.metoo.listener;

import android.view.View;

import com.cybelio.metoo.model.PlaylistModel;

public interface AdapterPlaylistActionListener {
    void onItemClickListener(PlaylistModel playlistModel);
    void onItemChangeClickListener(int position);
    void onMenuClickListener(int position, View view);
    void onItemDeleteClickListener(int position);
}
