package com.cybelio.metoo.app;

/**
 * Settings of the app. Plain static fields, so a test or a launcher can point the app elsewhere.
 */
public class AppConfig {
    /**
     * How long the splash shows before the auto login, in milliseconds.
     */
    public static long SPLASH_DURATION = 2000;

    /**
     * The app's backend; its RPC paths start with /api/.
     */
    public static String SERVER_URL = "http://localhost:8080";

    /**
     * VK's API (users.get, video.get); ends with a slash.
     */
    public static String VK_API_URL = "https://api.vk.com/method/";

    /**
     * VK's sign-in service (password grant at token); ends with a slash.
     */
    public static String VK_OAUTH_URL = "https://oauth.vk.com/";

    /**
     * The VK application's credentials sent with the password grant. The real values are not part
     * of this code.
     */
    public static String VK_CLIENT_ID = "";
    public static String VK_CLIENT_SECRET = "";
}
