/*
 * Holds view, like, download and share totals as long values.
 */
package com.cybelio.metoo.model;

import java.io.Serializable;

public class VideoStatsJSON implements Serializable {
    public long views;
    public long likes;
    public long downloads;
    public long shares;
}
