/*
 * Shows the video's thumbnail and length. A tap on the play area hands the model's end path URL to
 * the system with ACTION_VIEW, and the system picks the app that opens it. The VideoModel is set
 * by newInstance, and onCreateView reads it.
 */
package com.cybelio.metoo.modules.video_detail_jw;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cybelio.metoo.databinding.MFragmentVideoThumbnailBinding;
import com.cybelio.metoo.helper.ImageUtil;
import com.cybelio.metoo.model.VideoModel;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows the video's thumbnail and length; its play area opens the video's URL in another app.
 */
public class MVideoThumbnailFragment extends Fragment {
    private VideoModel videoModel;

    public static MVideoThumbnailFragment newInstance(VideoModel videoModel, boolean shouldAutoPlay) {
        MVideoThumbnailFragment fragment = new MVideoThumbnailFragment();
        fragment.videoModel = videoModel;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MFragmentVideoThumbnailBinding binding = MFragmentVideoThumbnailBinding.inflate(inflater, container, false);
        // The shared options show the default image while loading, for an empty URL and on
        // failure, and cache the result in memory and on disk.
        ImageLoader.getInstance().displayImage(videoModel.getThumbnail(), binding.imvThumbnail, ImageUtil.optionsImageDefault);
        // m:ss under an hour, for example 125 seconds gives 2:05, and h:mm:ss from 3600 seconds
        // on.
        binding.tvnTime.setText(videoModel.getTimeRemain());
        binding.relativePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens whatever URL was set on the model with setVideoPathEnd.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoModel.getVideoPathEnd())));
            }
        });
        return binding.getRoot();
    }
}
