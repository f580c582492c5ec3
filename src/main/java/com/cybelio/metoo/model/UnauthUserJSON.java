/*
 * Binds an id and the access_token key, stored in accessToken, from JSON, and ignores any other
 * keys in the payload.
 */
package com.cybelio.metoo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnauthUserJSON implements Serializable {
    @JsonProperty("id")
    public int id;
    @JsonProperty("access_token")
    public String accessToken;

}
