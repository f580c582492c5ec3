/*
 * Holds a user record bound from JSON with unknown keys ignored, plus an access token that code
 * can read or replace through the getter and setter.
 */
package com.cybelio.metoo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VKUserModel implements Serializable {
    /**
     * When a reply lacks these keys the placeholder defaults remain, so the names and photo are
     * null only if the payload sends null explicitly.
     */
    public String first_name = "DELETED";
    public String last_name = "DELETED";
    public String photo_max_orig = "http://vk.com/images/camera_a.gif";
    @JsonProperty("id")
    public int id;
    public String access_token;

    public String getAccessToken() {
        return access_token;
    }

    public void setAccessToken(String access_token) {
        this.access_token = access_token;
    }

}
