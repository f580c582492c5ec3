package com.cybelio.metoo.activity;

import android.os.Bundle;

import com.cybelio.metoo.R;
import com.cybelio.metoo.base.StdActivity;
import com.cybelio.metoo.fragment.SplashFragment;

/**
 * The launcher: shows the splash, which logs in and moves on by itself.
 */
public class SplashActivity extends StdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
        if (savedInstanceState == null) {
            addFragment(SplashFragment.newInstance());
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.id.container;
    }
}
