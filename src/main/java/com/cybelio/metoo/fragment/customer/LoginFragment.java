/*
 * Login screen that fills the username and password fields from values saved in mCustomerManager,
 * then sends them to callLoginVK when the login button is tapped or the password field gets Enter
 * or Done. A loading indicator is shown before each login call and hidden in both of its
 * callbacks; on success the host activity is told through onLoginSuccess. When the error text
 * contains "redirect_uri", a code dialog opens, and doLoginDoubleAuth repeats the login with the
 * same fields plus a code. Activity results go to a Facebook CallbackManager when one is set.
 */
package com.cybelio.metoo.fragment.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.facebook.CallbackManager;
import com.cybelio.metoo.R;
import com.cybelio.metoo.api.APIResponseListener;
import com.cybelio.metoo.app.AppConstant;
import com.cybelio.metoo.base.BaseLoginFragment;
import com.cybelio.metoo.dialog.CodeDialogFragment;
import com.cybelio.metoo.helper.DialogUtil;

public class LoginFragment extends BaseLoginFragment {
    public static final String TAG = LoginFragment.class.getSimpleName();

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    EditText edtUserName, edtPassWord;
    @Override
    public void onInitView() {
        AppConstant.LOGIN_TYPE lastLoginType = mCustomerManager.getLoginCacheType();
        lastLoginType = AppConstant.LOGIN_TYPE.NOT_LOGIN;
        // getView() is only non-null once the view exists, so onInitView must run after the layout
        // from getLayout is inflated.
        edtUserName = getView().findViewById(R.id.edtUsername);
        edtPassWord  = getView().findViewById(R.id.edtPassword);
        imvHeaderClose = getView().findViewById(R.id.imvHeaderClose);
        imvHeaderClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doClose();
            }
        });
        edtUserName.setText(mCustomerManager.getUsername());
        edtPassWord.setText(mCustomerManager.getPassword());
        if (!TextUtils.isEmpty(mCustomerManager.getUsername()) && !TextUtils.isEmpty(mCustomerManager.getPassword())){
            edtUserName.setText(mCustomerManager.getUsername());
            edtPassWord.setText(mCustomerManager.getPassword());
        }
        edtPassWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The Enter check covers hardware keys, where keyEvent is non-null. The Done check
                // covers soft keyboard actions, where keyEvent may be null.
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || i == EditorInfo.IME_ACTION_DONE) {
                    doLogin();
                }
                // Returning false lets the default editor action handling still run after the
                // login starts.
                return false;
            }
        });
        btnLogin = getView().findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doLogin();
            }
        });
    }

    @Override
    public String getTagText() {
        return TAG;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Facebook CallbackManager so its login flow can deliver
        // its callback. No such login is started here, so there is none unless one was set.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Cancelling goes through the host activity, which decides how the login screen is dismissed.
     */
    void doClose(){
        mLoginActivity.onCancelLogin();
    }

    ImageView imvHeaderClose;
    private Button btnLogin;
    private String user, pass;
    /**
     * Credentials are read from the fields at call time and kept in user and pass, so an edit made
     * after tapping applies only to the next attempt.
     */
    public void doLogin(){
        user = edtUserName.getText().toString();
        pass = edtPassWord.getText().toString();
        mLoginActivity.showLoading(getString(R.string.msg_loading));
        mCustomerManager.callLoginVK(user, pass, new APIResponseListener() {
            @Override
            public void onError(String error) {
                mLoginActivity.hideLoading();
                // a redirect in the error means a confirmation code is required
                if(error != null && error.contains("redirect_uri")){
                    DoubleAuthentication();
                }else {
                    // A null error skips the redirect check and is passed to the message box as
                    // is.
                    DialogUtil.showMessageBox(mContext,error);
                }
            }

            @Override
            public void onSuccess(Object object) {
                mLoginActivity.hideLoading();
                mLoginActivity.onLoginSuccess();
            }
        });
    }
    /**
     * Unlike doLogin, every error here goes straight to a message box, so a failed code attempt
     * does not reopen the code dialog.
     */
    public void doLoginDoubleAuth(String code){
        user = edtUserName.getText().toString();
        pass = edtPassWord.getText().toString();
        mLoginActivity.showLoading(getString(R.string.msg_loading));
        mCustomerManager.callLoginVKDoubleAuth(user, pass, code, new APIResponseListener() {
            @Override
            public void onError(String error) {
                mLoginActivity.hideLoading();
                DialogUtil.showMessageBox(mContext,error);
            }

            @Override
            public void onSuccess(Object object) {
                mLoginActivity.hideLoading();
                mLoginActivity.onLoginSuccess();
            }
        });
    }
    CallbackManager callbackManager;

    void DoubleAuthentication() {
        final CodeDialogFragment codeDialogFragment =  new CodeDialogFragment();
        // getFragmentManager can be null when the fragment is detached. The dialog is then
        // skipped, and the loading indicator has already been hidden.
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            codeDialogFragment.show(fm, "codeDialogFragment");
        }
    }


    @Override
    public int getLayout() {
        // This layout must hold the edtUsername, edtPassword, imvHeaderClose and btnLogin views
        // that onInitView looks up.
        return R.layout.fragment_customer_login;
    }
}
