package com.cybelio.metoo.app;

public class AppConstant {

    /**
     * How the user is known to the app: not at all, as an anonymous (unauth) account or by VK.
     */
    public enum LOGIN_TYPE {
        NOT_LOGIN,
        UNAUTH_LOGIN,
        VK_LOGIN
    }

    public enum VIDEO_TYPE {
        UPLOAD
    }

    /**
     * Page sizes of the server's lists; a shorter page is the last one.
     */
    public static final int LIMIT_WISH_LIST = 10;
    public static final int LIMIT_HISTORY_LIST = 10;
    public static final int LIMIT_LOOKING_LIST = 10;
}
