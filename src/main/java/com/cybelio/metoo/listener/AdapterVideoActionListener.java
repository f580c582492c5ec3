/*
 * Reports a click on a video item, passing its VideoModel.
 */
package com.cybelio.metoo.listener;

import com.cybelio.metoo.model.VideoModel;

public interface AdapterVideoActionListener {
    void onItemClickListener(VideoModel videoModel);
}
