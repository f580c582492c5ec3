/*
 * Holds one search hit bound from JSON, with id and video_id as separate numbers and url_image
 * giving the picture that SearchModel returns as its thumbnail.
 */
package com.cybelio.metoo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchJSON implements Serializable {
    @JsonProperty("status")
    public int status;
    @JsonProperty("title")
    public String title;
    @JsonProperty("url_image")
    public String urlImage;
    public int id;
    @JsonProperty("video_id")
    public int videoId;

    public SearchJSON() {
    }


}
