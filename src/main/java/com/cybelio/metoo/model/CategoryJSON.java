/*
 * Holds one category record bound from JSON by Jackson; unknown keys are ignored, and the defaults
 * shown stay in place for any field the payload omits.
 */
package com.cybelio.metoo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryJSON implements Serializable {
    public int id;
    public String name;
    public String image = "";
    public String icon = "";
    public int enable = 0;
    @JsonProperty("parentID")
    public int parentID = 0;
}
