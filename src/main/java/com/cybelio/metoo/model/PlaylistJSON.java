/*
 * Holds one playlist record bound from JSON for PlaylistModel to wrap, with unknown keys ignored.
 */
package com.cybelio.metoo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PlaylistJSON implements Serializable {
    @JsonProperty("id")
    public int id;
    public String name;
    public String thumbnail;
    @JsonProperty("videoId")
    public int videoId;
    @JsonProperty("videoPosition")
    public int videoPosition;
    @JsonProperty("videosOnFirstPage")
    public int videosOnFirstPage;
    @JsonProperty("description")
    public String description;
    /**
     * The JSON key amount fills count, which stays 0 when that key is missing.
     */
    @JsonProperty("amount")
    public int count = 0;
}
