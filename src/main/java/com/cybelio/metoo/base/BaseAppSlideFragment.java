package com.cybelio.metoo.base;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Fragment shown in an activity with a slide menu, which it reaches through mAppActivity.
 */
public abstract class BaseAppSlideFragment extends StdFragment {
    protected BaseAppSlideActivityInterface mAppActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mAppActivity = (BaseAppSlideActivityInterface) context;
    }
}
