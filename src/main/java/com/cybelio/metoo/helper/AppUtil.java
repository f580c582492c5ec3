/*
 * Builds the intent that opens MExoDetailActivity for one video, carrying the VideoModel as a
 * Serializable extra under "video" and the autoplay flag under "auto_play".
 */
package com.cybelio.metoo.helper;

import android.content.Context;
import android.content.Intent;

import com.cybelio.metoo.model.VideoModel;
import com.cybelio.metoo.modules.video_detail_jw.MExoDetailActivity;

public class AppUtil {

    /**
     * The intent that opens the video screen for this video.
     */
    public static Intent getIntentVideoDetail(Context context, VideoModel video, boolean autoPlay) {
        Intent intent = new Intent(context, MExoDetailActivity.class);
        intent.putExtra("video", video);
        intent.putExtra("auto_play", autoPlay);
        return intent;
    }
}
