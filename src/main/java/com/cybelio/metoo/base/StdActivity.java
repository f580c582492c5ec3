package com.cybelio.metoo.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Activity that shows StdFragments in one container and lets the shown one handle back first.
 */
public abstract class StdActivity extends AppCompatActivity {

    /**
     * The id of the container that fragments are added to.
     */
    protected abstract int getLayoutResourceId();

    /**
     * Adds the fragment to the container under its tag text.
     */
    public void addFragment(StdFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(getLayoutResourceId(), fragment, fragment.getTagText())
                .commit();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(getLayoutResourceId());
        if (fragment instanceof StdFragment && ((StdFragment) fragment).onBackPressed()) {
            return;
        }
        handleBackPressInThisActivity();
    }

    /**
     * Back that no fragment handled; by default the activity's own back.
     */
    public void handleBackPressInThisActivity() {
        super.onBackPressed();
    }
}
