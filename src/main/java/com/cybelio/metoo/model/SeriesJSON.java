/*
 * Holds one series record bound from JSON, mapping short_description to shortDesc; completed is
 * kept as a raw int.
 */
package com.cybelio.metoo.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SeriesJSON implements Serializable {
    @JsonProperty("id")
    public int id;
    public String title;
    public String thumbnail;
    public int completed;
    @JsonProperty("short_description")
    public String shortDesc;

}
