/*
 * ImageView that recolours its drawable with a ColorStateList tint taken from the current drawable
 * state. The tint comes from the tint XML attribute in the two- and three-argument constructors.
 * The one-argument constructor leaves it null until setColorFilter(ColorStateList) is called. On
 * each drawable state change, a stateful tint is resolved again and applied as a plain colour
 * filter.
 */
package com.cybelio.coreapp.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cybelio.coreapp.R;

public class CybelioTintableImageView extends ImageView {
    private ColorStateList tint;

    public CybelioTintableImageView(Context context) {
        super(context);
    }

    public CybelioTintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CybelioTintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle){
        // defStyle is passed as the default style attribute. The TypedArray has to be recycled
        // once the tint has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CybelioTintableImageView, defStyle, 0);
        // Null when the attribute is not set, and drawableStateChanged then applies no tint.
        tint = a.getColorStateList(R.styleable.CybelioTintableImageView_tint);
        a.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (tint != null && tint.isStateful()) {
            updateTintColor();
        }
    }

    public void setColorFilter(ColorStateList tint){
        this.tint = tint;
        // Colour 0 is used when no state in the list matches. The tint argument must be non-null.
        super.setColorFilter(tint.getColorForState(getDrawableState(), 0));
    }

    private void updateTintColor() {
        // Calls the int overload inherited from ImageView, so the stored tint is not reassigned
        // here.
        setColorFilter(tint.getColorForState(getDrawableState(), 0));
    }
}
