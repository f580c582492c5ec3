/*
 * Binds only the action string from a JSON reply; any other keys are ignored.
 */
package com.cybelio.metoo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LikeStatusResponse {
    public String action;
}
