/*
 * Shows an MVideoThumbnailFragment built from the inherited videoModel and shouldAutoPlay inside
 * containerViewId.
 */
package com.cybelio.metoo.modules.video_detail_jw;

public class MWebVideoDetailActivity extends MBaseVideoDetailActivity {

    @Override
    void initPlayer() {
        MVideoThumbnailFragment fragment = MVideoThumbnailFragment.newInstance(videoModel, shouldAutoPlay);
        getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment).commit();
    }
}
