/*
 * ListView that measures itself tall enough to lay out every row and then stores that height in
 * its own layout params, so the list takes its full content height instead of scrolling inside a
 * fixed one.
 */
package com.cybelio.coreapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class CybelioNoScrollListView extends ListView {

    public CybelioNoScrollListView(Context context) {
        super(context);
    }

    public CybelioNoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CybelioNoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Measure with a very large height so every row is laid out, then keep that height
        int heightMeasure = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // A MeasureSpec keeps its mode in the top two bits, so shifting right by two keeps the
        // large size within the bits left for size.
        super.onMeasure(widthMeasureSpec, heightMeasure);

        ViewGroup.LayoutParams params = getLayoutParams();
        // Needs layout params to be present, which means the view must already be attached to a
        // parent; the stored height is then used on later layout passes.
        params.height = getMeasuredHeight();
    }
}
