// Stand-in for HorizontalDividerItemDecoration
// (com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration), which is not served for
// androidx: only the members this app calls, written from its callers.
package com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of a fixed pixel size below each item and fills it with one colour.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final Paint mPaint = new Paint();

    HorizontalDividerItemDecoration(int size, int color) {
        mSize = size;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        outRect.set(0, 0, 0, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mSize <= 0 || Color.alpha(mPaint.getColor()) == 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mSize, mPaint);
        }
    }

    /**
     * Builds a HorizontalDividerItemDecoration. Without sizeResId the gap is 0 pixels; without
     * color it is black.
     */
    public static class Builder {
        private final Context mContext;
        private int mSize = 0;
        private int mColor = Color.BLACK;

        public Builder(Context context) {
            mContext = context;
        }

        /** Sets the gap to the pixel size of the given dimension resource. */
        public Builder sizeResId(int sizeId) {
            mSize = mContext.getResources().getDimensionPixelSize(sizeId);
            return this;
        }

        /** Sets the divider colour (an ARGB value, not a resource id). */
        public Builder color(int color) {
            mColor = color;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(mSize, mColor);
        }
    }
}
