/*
 * Wraps a SearchJSON and exposes its fields through getters, returning urlImage under the name
 * thumbnail.
 */
package com.cybelio.metoo.model;

import com.cybelio.metoo.app.AppConstant;

import java.io.Serializable;

public class SearchModel implements Serializable {
    private SearchJSON searchJSON;
    private AppConstant.VIDEO_TYPE videoType = AppConstant.VIDEO_TYPE.UPLOAD;
    private String series;


    public SearchModel(SearchJSON searchJSON) {
        this.searchJSON = searchJSON;
    }

    public int getId() {
        return searchJSON.id;
    }

    public String getThumbnail() {
        return searchJSON.urlImage;
    }

    /**
     * getId and getVideoId read different fields: id is the hit's own id, while videoId comes from
     * the video_id key.
     */
    public int getVideoId() {
        return searchJSON.videoId;
    }

    public String getTitle() {
        return searchJSON.title;
    }

    public int getStatus() {
        return searchJSON.status;
    }
}
