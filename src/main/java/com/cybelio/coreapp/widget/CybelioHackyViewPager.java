package com.cybelio.coreapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be locked. Touch handling errors raised by multi-touch children are
 * swallowed instead of crashing the pager.
 */
public class CybelioHackyViewPager extends ViewPager {
    private boolean isLocked;

    public CybelioHackyViewPager(Context context) {
        super(context);
    }

    public CybelioHackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isLocked) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !isLocked && super.onTouchEvent(ev);
    }

    /**
     * A locked pager ignores swipes; pages still change through setCurrentItem.
     */
    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }
}
