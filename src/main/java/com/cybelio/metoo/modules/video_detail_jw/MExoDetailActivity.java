/*
 * Plugs a player fragment into the base screen's flow. initPlayer puts the fragment in the
 * container and picks the layout from the current orientation. Orientation changes re-lay out both
 * the screen and the fragment's controls. D-pad down and center presses are passed to the
 * fragment.
 */
package com.cybelio.metoo.modules.video_detail_jw;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import java.util.List;

public class MExoDetailActivity extends MBaseVideoDetailActivity{
	
	@Override
	void initPlayer() {
		// The model already carries the URLs set in the base class's success callback.
		MExoPlayerFragment fragment = MExoPlayerFragment.newInstance(videoModel, shouldAutoPlay, downloadCache);
        // commitAllowingStateLoss lets the commit go through even if the network reply arrives
        // after the activity state was saved.
        getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment).commitAllowingStateLoss();


        // Landscape gives the full-screen layout; portrait or any other value gives the inline
        // 16:9 layout.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            doLayout(true);
        } else {
            doLayout(false);
        }
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Before the player fragment is added, orientation changes only reach super.
        if (fragments.size() == 0) {
            return;
        }

        MExoPlayerFragment fragment = (MExoPlayerFragment) fragments.get(0);

        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            doLayout(true);
            fragment.doExoFragmentControllerLayout(true);
        } else {
            doLayout(false);
            fragment.doExoFragmentControllerLayout(false);
        }
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only KEYCODE_DPAD_DOWN and KEYCODE_DPAD_CENTER go to the player and are
        // consumed here once the player is there.
        if (!(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER)) {
            return super.onKeyDown(keyCode, event);
        }else{

            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // A key can come before the player fragment is added; it is then not consumed here.
            if (fragments.size() == 0) {
                return super.onKeyDown(keyCode, event);
            }
            MExoPlayerFragment fragment =  (MExoPlayerFragment)fragments.get(0);
            // Only the key code is passed on, not the KeyEvent itself.
            fragment.myOnKeyDown( event.getKeyCode());

            return true;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
