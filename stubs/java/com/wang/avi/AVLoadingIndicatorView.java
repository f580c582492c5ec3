// Stand-in for AVLoadingIndicatorView (com.wang.avi), which is not served: only the members this
// app calls, written from its callers.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator drawn as one solid orange circle. Showing makes it VISIBLE, hiding makes it
 * GONE; there is no animation.
 */
public class AVLoadingIndicatorView extends View {

    private static final int COLOR = 0xFFFF7A00;
    private static final int DEFAULT_SIZE_DP = 48;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        super(context);
        init();
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setColor(COLOR);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** Shows the indicator. */
    public void smoothToShow() {
        setVisibility(VISIBLE);
    }

    /** Hides the indicator. */
    public void hide() {
        setVisibility(GONE);
    }

    /** Hides the indicator. */
    public void smoothToHide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, radius, mPaint);
    }
}
