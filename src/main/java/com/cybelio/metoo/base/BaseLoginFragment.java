package com.cybelio.metoo.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cybelio.metoo.activity.LoginActivity;

/**
 * Fragment of the login screen, which shows its loading state and hears how the login ended.
 */
public abstract class BaseLoginFragment extends StdFragment {
    protected LoginActivity mLoginActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mLoginActivity = (LoginActivity) context;
    }
}
