/*
 * Activity that displays a single VideoLookingFragment and closes itself on back. Once the layout
 * is set, the fragment is added only if the activity has a launching intent. Back presses handled
 * by this activity call finish.
 */
package com.cybelio.metoo.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cybelio.metoo.R;
import com.cybelio.metoo.base.StdActivity;
import com.cybelio.metoo.fragment.VideoLookingFragment;

public class LookingActivity extends StdActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);

        Intent intent = getIntent();
        // With no intent the activity keeps its empty layout and no fragment is added.
        if (intent == null) return;

        initFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.id.container;
    }

    public void initFragment(){
        VideoLookingFragment newVideoLookingFragment = VideoLookingFragment.newInstance();
        addFragment(newVideoLookingFragment);
    }

    @Override
    public void handleBackPressInThisActivity() {
        // Finishing ends the activity directly rather than leaving the back press to the base
        // activity.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
