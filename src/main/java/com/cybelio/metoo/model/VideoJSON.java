package com.cybelio.metoo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoJSON implements Serializable {
    public int id;
    public String title;
    public String description;
    /**
     * The VK page of the video, e.g. https://vk.com/video-123_456.
     */
    @JsonProperty("video_path")
    public String videoPath;
    public String thumbnail;
    /**
     * Where playback starts, in milliseconds.
     */
    @JsonProperty("start_position")
    public long startPosition;
    /**
     * 2 asks for the stretched player; any other value the standard one.
     */
    @JsonProperty("resize_mode")
    public int resizeMode;
    public long views;
    /**
     * Length in seconds.
     */
    public long duration;
    /**
     * Unix time in seconds.
     */
    @JsonProperty("update_at")
    public long updateAt;
}
