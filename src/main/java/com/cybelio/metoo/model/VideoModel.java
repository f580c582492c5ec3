package com.cybelio.metoo.model;

import com.cybelio.metoo.helper.TimeUtil;

import java.io.Serializable;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A video as the screens use it: the server's VideoJSON plus the playable URLs found for it.
 */
public class VideoModel implements Serializable {
    private static final Pattern VK_VIDEO_ID = Pattern.compile("video(-?\\d+_\\d+)");

    private VideoJSON videoJSON;
    private String videoPathEnd;
    private String videoHLSPath;

    public VideoModel(VideoJSON videoJSON) {
        this.videoJSON = videoJSON;
    }

    public int getVideoId() {
        return videoJSON.id;
    }

    public String getTitle() {
        return videoJSON.title;
    }

    /**
     * Never null, since it is shown as HTML.
     */
    public String getDescription() {
        return videoJSON.description == null ? "" : videoJSON.description;
    }

    public String getThumbnail() {
        return videoJSON.thumbnail;
    }

    public long getStartPosition() {
        return videoJSON.startPosition;
    }

    public int getResizeMode() {
        return videoJSON.resizeMode;
    }

    public String getViewCounterStringFormat() {
        return String.valueOf(videoJSON.views);
    }

    /**
     * The length as m:ss, or h:mm:ss from an hour on.
     */
    public String getTimeRemain() {
        long seconds = videoJSON.duration;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public String getUpdateAt() {
        return TimeUtil.getDateFormat(videoJSON.updateAt);
    }

    /**
     * The VK id of the video from its page URL, e.g. "-123_456" from https://vk.com/video-123_456,
     * or "" when the URL holds none.
     */
    public String findVideosFromVideoPath() {
        if (videoJSON.videoPath == null) {
            return "";
        }
        Matcher matcher = VK_VIDEO_ID.matcher(videoJSON.videoPath);
        return matcher.find() ? matcher.group(1) : "";
    }

    public String getVideoPathEnd() {
        return videoPathEnd;
    }

    public void setVideoPathEnd(String videoPathEnd) {
        this.videoPathEnd = videoPathEnd;
    }

    public String getVideoHLSPath() {
        return videoHLSPath;
    }

    public void setVideoHLSPath(String videoHLSPath) {
        this.videoHLSPath = videoHLSPath;
    }
}
