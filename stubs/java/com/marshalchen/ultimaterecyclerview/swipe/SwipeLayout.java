// Stand-in for SwipeLayout (com.marshalchen.ultimaterecyclerview.swipe), which is not served for
// androidx: only the members this app calls, written from its callers.
package com.marshalchen.ultimaterecyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layout type used by item_video_download; it lays out its children like a FrameLayout and does
 * not swipe.
 */
public class SwipeLayout extends FrameLayout {

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
