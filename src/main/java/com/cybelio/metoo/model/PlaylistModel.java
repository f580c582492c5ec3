/*
 * Wraps a PlaylistJSON, copying its thumbnail once at construction and otherwise reading fields
 * through from the wrapped object on each getter call.
 */
package com.cybelio.metoo.model;

import android.text.TextUtils;

import java.io.Serializable;

public class PlaylistModel implements Serializable {
    private String thumbnail;
    private PlaylistJSON playlistJSON;



    public PlaylistModel(PlaylistJSON playlistJSON) {
        this.playlistJSON = playlistJSON;

        // A null or empty thumbnail is not copied, so getThumbnail returns null in that case
        // rather than an empty string; later changes to the JSON thumbnail are not picked up.
        if (!TextUtils.isEmpty(playlistJSON.thumbnail)) {
            this.thumbnail = playlistJSON.thumbnail;
        }


    }

    public String getTitle(){
        return playlistJSON.name;
    }

    public String getName(){
        return playlistJSON.name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getId() {
        return playlistJSON.id;
    }

    public String getDescription() {
        // Unlike getThumbnail, a null or empty description is turned into "", so callers always
        // get a non-null string here.
        if (!TextUtils.isEmpty(playlistJSON.description)) {
            return playlistJSON.description;
        }
        return "";
    }

    public int getVideoPosition() {
        return playlistJSON.videoPosition;
    }

    public int getVideosOnFirstPage() {
        return playlistJSON.videosOnFirstPage;
    }
}
