package com.cybelio.metoo.helper;

import com.cybelio.metoo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageUtil {

    /**
     * Shows the default image while loading and when there is no image.
     */
    public static final DisplayImageOptions optionsImageDefault = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.no_image_default)
            .showImageForEmptyUri(R.drawable.no_image_default)
            .showImageOnFail(R.drawable.no_image_default)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
}
