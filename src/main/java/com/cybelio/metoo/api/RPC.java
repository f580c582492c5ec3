/*
 * Builds each backend call as SERVER_URL plus /api/, its name and a query of name/value pairs,
 * then hands it to get(). get() fetches the URL on a pooled thread, reads the body, maps it with
 * the shared ObjectMapper onto the JavaType the caller picked and passes the outcome to deliver(),
 * which posts it to the listener. The VK methods use get() too, but wrap the listener to pull the
 * token or the user out of VK's JSON. Calls share only the mapper and the thread pool, so several
 * can run at once and their answers can arrive in any order.
 */
package com.cybelio.metoo.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cybelio.metoo.app.AppConfig;
import com.cybelio.metoo.model.ChannelJSON;
import com.cybelio.metoo.model.DataCategoryJSON;
import com.cybelio.metoo.model.LikeStatusResponse;
import com.cybelio.metoo.model.SearchJSON;
import com.cybelio.metoo.model.UnauthUserJSON;
import com.cybelio.metoo.model.VKUserModel;
import com.cybelio.metoo.model.VideoJSON;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The client of the app's backend and of VK. Every call is a GET run off the main thread; its
 * listener, which may be null, hears the result on the main thread: the JSON mapped onto the
 * model, or the body text where the server answers "ok". Any status but 200 gives the body text
 * as the error; a network failure gives the exception's message.
 */
public class RPC {
    /**
     * One mapper both builds the JavaTypes and parses every body, and is used from all pool
     * threads at once.
     */
    private static final ObjectMapper mapper = new ObjectMapper();
    /**
     * A cached pool starts a new thread when none is idle, so a call never waits behind a slow
     * one.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void getChannels(int userId, int page, APIResponseListener listener) {
        // listOf makes the parsed result a List of ChannelJSON rather than a single object.
        api("getChannels", listOf(ChannelJSON.class), listener, "user_id", userId, "page", page);
    }

    public static void getMainChannel(int userId, APIResponseListener listener) {
        api("getMainChannel", type(ChannelJSON.class), listener, "user_id", userId);
    }

    public static void getGenresForChannel(int userId, String token, APIResponseListener listener) {
        api("getGenresForChannel", type(DataCategoryJSON.class), listener, "user_id", userId, "access_token", token);
    }

    /**
     * The channel's next video for this user; restart asks for its first one.
     */
    public static void getVideoDetailByChannel(int userId, int channelId, String token, boolean restart, APIResponseListener listener) {
        // The boolean goes out as a number, e.g. restart=1 when true and restart=0 when false.
        api("getVideoDetailByChannel", type(VideoJSON.class), listener, "user_id", userId,
                "channel_id", channelId, "access_token", token, "restart", restart ? 1 : 0);
    }

    public static void getVideoWithStartPosition(int userId, int videoId, String token, APIResponseListener listener) {
        api("getVideoWithStartPosition", type(VideoJSON.class), listener, "user_id", userId,
                "video_id", videoId, "access_token", token);
    }

    public static void getHistory(int userId, String token, int page, APIResponseListener listener) {
        api("getHistory", listOf(VideoJSON.class), listener, "user_id", userId, "access_token", token, "page", page);
    }

    public static void getSearch(int userId, String token, int page, APIResponseListener listener) {
        api("getSearch", listOf(SearchJSON.class), listener, "user_id", userId, "access_token", token, "page", page);
    }

    public static void setSearch(int userId, String token, int videoId, String title, APIResponseListener listener) {
        // A null type hands the listener the server's body text instead of a model.
        api("setSearch", null, listener, "user_id", userId, "access_token", token, "video_id", videoId, "title", title);
    }

    public static void deleteSearch(int userId, String token, int videoId, String title, APIResponseListener listener) {
        api("deleteSearch", null, listener, "user_id", userId, "access_token", token, "video_id", videoId, "title", title);
    }

    public static void getLooking(String keyword, int userId, String token, int page, APIResponseListener listener) {
        api("getLooking", listOf(SearchJSON.class), listener, "keyword", keyword, "user_id", userId,
                "access_token", token, "page", page);
    }

    public static void getUserLikeVideoState(int userId, int videoId, APIResponseListener listener) {
        api("getUserLikeVideoState", type(LikeStatusResponse.class), listener, "user_id", userId, "video_id", videoId);
    }

    public static void requestUserLikeVideo(int userId, int videoId, String token, APIResponseListener listener) {
        api("requestUserLikeVideo", type(LikeStatusResponse.class), listener, "user_id", userId,
                "video_id", videoId, "access_token", token);
    }

    public static void setProgressVideoToServer(int userId, String token, int videoId, int percent, long position, APIResponseListener listener) {
        api("setProgressVideo", null, listener, "user_id", userId, "access_token", token, "video_id", videoId,
                "percent", percent, "position", position);
    }

    public static void setUnavailableVideoToServer(int userId, String token, int videoId, APIResponseListener listener) {
        api("setUnavailableVideo", null, listener, "user_id", userId, "access_token", token, "video_id", videoId);
    }

    public static void toServerLog(String message, APIResponseListener listener) {
        api("log", null, listener, "message", message);
    }

    public static void createUnauthUser(APIResponseListener listener) {
        api("createUnauthUser", type(UnauthUserJSON.class), listener);
    }

    /**
     * The body of the URL as text in the given encoding; a URL starting with / is on the backend.
     */
    public static void getHtmlContent(String url, String encoding, Context context, APIResponseListener listener) {
        get(url.startsWith("/") ? AppConfig.SERVER_URL + url : url, null, encoding, listener);
    }

    /**
     * VK's password grant; success gives the access token. The error is VK's whole answer, so a
     * caller can see its redirect_uri when a code is needed.
     */
    public static void getVKAccessToken(String username, String password, String code, final APIResponseListener listener) {
        // The code parameter is added only when given: a first try sends none, a retry with the
        // two-factor code adds it. Every value is URL-encoded by query().
        String url = AppConfig.VK_OAUTH_URL + "token?" + query("grant_type", "password", "client_id", AppConfig.VK_CLIENT_ID,
                "client_secret", AppConfig.VK_CLIENT_SECRET, "username", username, "password", password, "v", "5.122")
                + (code == null ? "" : "&" + query("code", code));
        get(url, type(JsonNode.class), "utf-8", new APIResponseListener() {
            @Override
            public void onSuccess(Object data) {
                // path() does not return null, so an answer without access_token still reaches
                // onSuccess instead of throwing.
                listener.onSuccess(((JsonNode) data).path("access_token").asText());
            }

            @Override
            public void onError(String msg) {
                listener.onError(msg);
            }
        });
    }

    /**
     * VK's users.get for the token's owner, as a VKUserModel; VK's error message otherwise.
     */
    public static void getVKUser(String token, final APIResponseListener listener) {
        String url = AppConfig.VK_API_URL + "users.get?" + query("access_token", token, "fields", "photo_max_orig", "v", "5.122");
        get(url, type(JsonNode.class), "utf-8", new APIResponseListener() {
            @Override
            public void onSuccess(Object data) {
                // path(0) on a missing or empty response array gives a missing node, which routes
                // to VK's error message below.
                JsonNode user = ((JsonNode) data).path("response").path(0);
                if (user.isMissingNode()) {
                    listener.onError(((JsonNode) data).path("error").path("error_msg").asText());
                    return;
                }
                try {
                    // The first user object is mapped onto VKUserModel with the shared mapper; a
                    // mapping failure becomes an error instead.
                    listener.onSuccess(mapper.treeToValue(user, VKUserModel.class));
                } catch (IOException e) {
                    listener.onError(e.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                listener.onError(msg);
            }
        });
    }

    private static JavaType type(Class<?> cls) {
        // The JavaType tells readValue in get() what to build from the body.
        return mapper.getTypeFactory().constructType(cls);
    }

    private static JavaType listOf(Class<?> cls) {
        return mapper.getTypeFactory().constructCollectionType(List.class, cls);
    }

    /**
     * With no params no ? is added, e.g. createUnauthUser fetches SERVER_URL/api/createUnauthUser.
     */
    private static void api(String name, JavaType type, APIResponseListener listener, Object... params) {
        get(AppConfig.SERVER_URL + "/api/" + name + (params.length == 0 ? "" : "?" + query(params)), type, "utf-8", listener);
    }

    /**
     * name, value, name, value... as a URL-encoded query.
     */
    private static String query(Object... params) {
        StringBuilder query = new StringBuilder();
        try {
            // params must come in name, value pairs; names go in as they are and only values are
            // encoded. Example: query("user_id", 5, "title", "a b") gives user_id=5&title=a+b.
            for (int i = 0; i < params.length; i += 2) {
                if (i > 0) {
                    query.append('&');
                }
                // String.valueOf turns every value into text, ints and longs included.
                query.append(params[i]).append('=').append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // The platform always supports UTF-8, so this only turns the checked exception into an
            // unchecked one.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    /**
     * Fetches the URL off the main thread; a null type hands on the body text.
     */
    private static void get(final String url, final JavaType type, final String encoding, final APIResponseListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                String error = null;
                try {
                    // Opening the connection does not contact the server; getResponseCode below
                    // sends the request.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        int status = connection.getResponseCode();
                        // A non-200 answer's body is in the error stream, which may be null when
                        // the server sent none.
                        InputStream stream = status == 200 ? connection.getInputStream() : connection.getErrorStream();
                        String body = stream == null ? "" : read(stream, encoding);
                        if (status == 200) {
                            // readValue throws an IOException for a body that does not fit the
                            // type, so a bad body ends up in the catch below as an error.
                            result = type == null ? body : mapper.readValue(body, type);
                        } else {
                            result = null;
                            error = body;
                        }
                    } finally {
                        // Disconnecting in finally releases the connection even when reading or
                        // parsing fails.
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    result = null;
                    error = e.getMessage();
                }
                // Result and error are settled on the pool thread and only then handed to the main
                // thread.
                deliver(listener, result, error);
            }
        });
    }

    private static String read(InputStream stream, String encoding) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding all bytes at once keeps a multi-byte character that straddles two buffer
            // reads whole.
            return out.toString(encoding);
        } finally {
            // The stream is closed even when a read throws.
            stream.close();
        }
    }

    private static void deliver(final APIResponseListener listener, final Object result, final String error) {
        if (listener == null) {
            // A null listener means the request still runs but nothing is posted.
            return;
        }
        // Posting to the main looper lets the listener touch views; whether error is null picks
        // the callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onSuccess(result);
                } else {
                    listener.onError(error);
                }
            }
        });
    }
}
