package com.cybelio.metoo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.cybelio.metoo.R;
import com.cybelio.metoo.base.StdActivity;
import com.cybelio.metoo.fragment.customer.LoginFragment;
import com.cybelio.metoo.helper.DialogUtil;

/**
 * Hosts LoginFragment; a successful login opens home, a cancel closes the screen.
 */
public class LoginActivity extends StdActivity {
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
        if (savedInstanceState == null) {
            addFragment(LoginFragment.newInstance());
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.id.container;
    }

    public void showLoading(String message) {
        hideLoading();
        loadingDialog = DialogUtil.showLoading(this, message);
    }

    public void hideLoading() {
        DialogUtil.hideLoading(loadingDialog);
        loadingDialog = null;
    }

    /**
     * Home is opened afresh, replacing one that may be waiting below, so its lists and menu show
     * the new account.
     */
    public void onLoginSuccess() {
        Intent intent = new Intent(this, AppSlideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void onCancelLogin() {
        finish();
    }
}
