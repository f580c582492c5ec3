/*
 * Holds one channel record bound from JSON for ChannelModel to wrap; unknown keys are ignored, and
 * isGenres and icon keep their defaults when absent.
 */
package com.cybelio.metoo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChannelJSON implements Serializable {
    @JsonProperty("id")
    public int id;
    public String name;
    public boolean isGenres = false;
    public String icon = "";
}
