/*
 * Holds one comment bound from JSON, mapping the snake_case keys to Java fields and nesting the
 * author, read from the user key, as a CustomerJSON.
 */
package com.cybelio.metoo.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CommentJSON implements Serializable {
    public int id;
    @JsonProperty("video_id")
    public long videoId;
    @JsonProperty("comment_text")
    public String commentText;
    @JsonProperty("create_at")
    public long createAt;
    @JsonProperty("user")
    public CustomerJSON customerJSON;

    public CommentJSON() {
    }
}
