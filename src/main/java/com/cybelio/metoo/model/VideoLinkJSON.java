/*
 * Binds one video link from JSON; every field, length included, is kept as a String, and unknown
 * keys are ignored.
 */
package com.cybelio.metoo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoLinkJSON implements Serializable {
    public String url;
    public String type;
    public String length;
    public String player;
    public String subtitle;
}
