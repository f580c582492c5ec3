package com.cybelio.metoo.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cybelio.metoo.api.APIResponseListener;
import com.cybelio.metoo.api.RPC;
import com.cybelio.metoo.app.AppConstant;
import com.cybelio.metoo.app.GlobalApplication;
import com.cybelio.metoo.common.Settings;
import com.cybelio.metoo.listener.CustomerListener;
import com.cybelio.metoo.model.CustomerJSON;
import com.cybelio.metoo.model.UnauthUserJSON;
import com.cybelio.metoo.model.VKUserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Who the user is. A VK login is known by its stored VK token, an anonymous (unauth) account by
 * the stored unauth token. isLogin() says whether a login or auto login succeeded in this process
 * since the last logout. Subscribers hear of login and logout; every listener runs on the main
 * thread.
 */
public class CustomerManager {
    private static final String KEY_USERNAME = "vk_username";
    private static final String KEY_PASSWORD = "vk_password";
    private static final String KEY_UNAUTH_PLAY_COUNT = "unauth_play_count";

    private static CustomerManager instance;

    private final List<CustomerListener> listeners = new ArrayList<>();
    private boolean isLogin = false;

    public static synchronized CustomerManager getInstance() {
        if (instance == null) {
            instance = new CustomerManager();
        }
        return instance;
    }

    public AppConstant.LOGIN_TYPE getLoginCacheType() {
        if (!TextUtils.isEmpty(Settings.INSTANCE.getAccessToken())) {
            return AppConstant.LOGIN_TYPE.VK_LOGIN;
        }
        if (!TextUtils.isEmpty(Settings.INSTANCE.getUnauthAccessToken())) {
            return AppConstant.LOGIN_TYPE.UNAUTH_LOGIN;
        }
        return AppConstant.LOGIN_TYPE.NOT_LOGIN;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * The VK user id with a VK login, else the unauth account's id.
     */
    public int getAccountID() {
        if (getLoginCacheType() == AppConstant.LOGIN_TYPE.VK_LOGIN) {
            return Settings.INSTANCE.getUserVkId();
        }
        return Settings.INSTANCE.getUnauthUserId();
    }

    /**
     * The VK token with a VK login, else the unauth account's token.
     */
    public String getAccessToken() {
        if (getLoginCacheType() == AppConstant.LOGIN_TYPE.VK_LOGIN) {
            return Settings.INSTANCE.getAccessToken();
        }
        return Settings.INSTANCE.getUnauthAccessToken();
    }

    public String getUsername() {
        return prefs().getString(KEY_USERNAME, "");
    }

    public String getPassword() {
        return prefs().getString(KEY_PASSWORD, "");
    }

    /**
     * Logs in with what is stored: a VK token is checked with VK, which refreshes the profile; an
     * unauth account is taken as it is; with nothing stored a new unauth account is made.
     */
    public void callAutoLoginRequest(final APIResponseListener listener) {
        switch (getLoginCacheType()) {
            case VK_LOGIN:
                requestVkUser(Settings.INSTANCE.getAccessToken(), null, null, listener);
                break;
            case UNAUTH_LOGIN:
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        onLoggedIn(listener);
                    }
                });
                break;
            default:
                RPC.createUnauthUser(new APIResponseListener() {
                    @Override
                    public void onSuccess(Object data) {
                        UnauthUserJSON user = (UnauthUserJSON) data;
                        Settings.INSTANCE.setUnauthUserId(user.id);
                        Settings.INSTANCE.setUnauthAccessToken(user.accessToken);
                        onLoggedIn(listener);
                    }

                    @Override
                    public void onError(String msg) {
                        listener.onError(msg);
                    }
                });
                break;
        }
    }

    public void callLoginVK(String username, String password, APIResponseListener listener) {
        callLoginVKDoubleAuth(username, password, null, listener);
    }

    /**
     * Logs in to VK with the user name, password and, for two-factor accounts, the code.
     */
    public void callLoginVKDoubleAuth(final String username, final String password, String code, final APIResponseListener listener) {
        RPC.getVKAccessToken(username, password, code, new APIResponseListener() {
            @Override
            public void onSuccess(Object data) {
                requestVkUser((String) data, username, password, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onError(msg);
            }
        });
    }

    /**
     * Clears the stored accounts and credentials on this device; the server is not told.
     */
    public void callLogout(final APIResponseListener listener) {
        Settings.INSTANCE.setAccessToken("");
        Settings.INSTANCE.setUnauthAccessToken("");
        Settings.INSTANCE.setUnauthUserId(0);
        prefs().edit().remove(KEY_USERNAME).remove(KEY_PASSWORD).apply();
        isLogin = false;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (CustomerListener customerListener : new ArrayList<>(listeners)) {
                    customerListener.onCustomerLogout();
                }
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        });
    }

    /**
     * Counts the videos an unauth user played.
     */
    public void incrementUnauthPlayCount() {
        if (getLoginCacheType() == AppConstant.LOGIN_TYPE.UNAUTH_LOGIN) {
            prefs().edit().putInt(KEY_UNAUTH_PLAY_COUNT, prefs().getInt(KEY_UNAUTH_PLAY_COUNT, 0) + 1).apply();
        }
    }

    public void subscribeStateLogin(CustomerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unSubscribeStateLogin(CustomerListener listener) {
        listeners.remove(listener);
    }

    /**
     * Asks VK for the token's owner and stores token and profile; a new login also keeps its user
     * name and password.
     */
    private void requestVkUser(final String token, final String username, final String password, final APIResponseListener listener) {
        RPC.getVKUser(token, new APIResponseListener() {
            @Override
            public void onSuccess(Object data) {
                Settings.setVkUserData(token);
                Settings.setVkUserData((VKUserModel) data);
                if (username != null) {
                    prefs().edit().putString(KEY_USERNAME, username).putString(KEY_PASSWORD, password).apply();
                }
                onLoggedIn(listener);
            }

            @Override
            public void onError(String msg) {
                listener.onError(msg);
            }
        });
    }

    private void onLoggedIn(APIResponseListener listener) {
        isLogin = true;
        CustomerJSON customer = new CustomerJSON();
        customer.id = getAccountID();
        if (getLoginCacheType() == AppConstant.LOGIN_TYPE.VK_LOGIN) {
            customer.first_name = Settings.INSTANCE.getUserVkFirstName();
            customer.last_name = Settings.INSTANCE.getUserVkLastName();
        }
        for (CustomerListener customerListener : new ArrayList<>(listeners)) {
            customerListener.onCustomerLoggedIn(customer);
        }
        listener.onSuccess(customer);
    }

    private static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static SharedPreferences prefs() {
        return GlobalApplication.getInstance().getSharedPreferences("metoo.video", Context.MODE_PRIVATE);
    }
}
