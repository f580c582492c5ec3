package com.cybelio.metoo.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.cybelio.coreapp.helper.CybelioSharedPrefUtils;
import com.cybelio.metoo.R;
import com.cybelio.metoo.activity.AppSlideActivity;
import com.cybelio.metoo.activity.IntroActivity;
import com.cybelio.metoo.activity.LoginActivity;
import com.cybelio.metoo.api.APIResponseListener;
import com.cybelio.metoo.app.AppConfig;
import com.cybelio.metoo.base.StdFragment;

public class SplashFragment extends StdFragment {

    public static final String TAG = "SplashFragment";
    public TextView tvnVersion;
    /**
     * whether the fragment has been destroyed
     */
    volatile boolean isDestroy = false;

    /**
     * new instance of this class
     *
     * @return SplashFragment object
     */
    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    public boolean onBackPressed() {
        // Back presses are reported as handled so that back does not act while the splash is
        // showing.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag again when the fragment is resumed, so that a later delayed check can
        // still proceed.
        isDestroy = false;
    }

    @Override
    public void onInitView() {
        try {
            tvnVersion = getView().findViewById(R.id.tvnVersion);
            if(getActivity() != null) {
                PackageInfo pinfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                tvnVersion.setText(String.format(getString(R.string.fm_version), pinfo.versionName));
            }else {
                // Without an activity there is no package to read, so a fixed version string is
                // shown.
                tvnVersion.setText(String.format(getString(R.string.fm_version), "1.0.0"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Runnable background = new Runnable() {
            @Override
            public void run() {
                try {
                    // The delay runs on a separate thread so the main thread keeps drawing the
                    // splash.
                    Thread.sleep(AppConfig.SPLASH_DURATION);

                    //go on only if the fragment is still attached and not destroyed
                    if (getActivity() != null && !isDestroy) {
                        // This runs on the background thread after the delay.
                        autoLogin();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };

        //thread to display splash-screen with delay
        Thread thread = new Thread(background);
        thread.start();
    }

    /**
     * Request auto login, then go to next screen whatever the result
     */
    void autoLogin() {
        // Checked again because this can run long after the delay, when the activity may be gone
        // or the fragment destroyed.
        if (getActivity() == null || isDestroy) {
            return;
        }
        mCustomerManager.callAutoLoginRequest(new APIResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                // Success and error both lead on, so a failed auto login never holds the user on
                // the splash.
                nextScreen();
            }

            @Override
            public void onError(String msg) {
                nextScreen();
            }
        });
    }

    /**
     * Go to next screen, login, home or intro
     */
    void nextScreen() {
        // The answer can come after the user has left the splash; there is no screen to lead on
        // from then.
        if (getActivity() == null || isDestroy) {
            return;
        }
        Intent intent = null;

        //check app was opened or not to open intro screen
        if (CybelioSharedPrefUtils.getBooleanFromPrefs(mContext, "first-open-app", true)) {
            intent = new Intent(mContext, IntroActivity.class);
        }

        //go to additional screen
        if (intent == null) {
            if (!mCustomerManager.isLogin()) {
                intent = new Intent(mContext, LoginActivity.class);
            } else {
                intent = new Intent(mContext, AppSlideActivity.class);
            }
        }

        startActivity(intent);

        // Finishing the activity keeps back from returning to the splash.
        getActivity().finish();
    }

    @Override
    public String getTagText() {
        return TAG;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_splash;
    }

    /**
     * On destroy fragment, mark it as destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The delayed thread reads this flag and stops instead of logging in.
        isDestroy = true;

    }
}
