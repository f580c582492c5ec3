package com.cybelio.metoo.base;

/**
 * An activity with a slide menu drawer.
 */
public interface BaseAppSlideActivityInterface {
    void toggleDrawer();
}
