/*
 * Binds a playlist entry from JSON; the id key lands in the String field playlist_id, alongside
 * the name and the selected flag.
 */
package com.cybelio.metoo.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PlaylistByVideoJSON implements Serializable {

    @JsonProperty("id")
    public String playlist_id;
    public String name;
    @JsonProperty("selected")
    public boolean selected;

}
