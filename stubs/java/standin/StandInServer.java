// Stand-in for the app's backend and for VK (OAuth password grant, users.get, video.get), used only
// for local runs and tests; in-memory state seeded from a JSON data file.
package standin;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    static final int CHANNELS_PAGE = 10, HISTORY_PAGE = 10, LOOKING_PAGE = 10;
    static final String JSON = "application/json; charset=utf-8", TEXT = "text/plain; charset=utf-8";
    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    // ---- data file model ----
    public static class Data {
        public List<User> users = new ArrayList<>();
        public List<Channel> channels = new ArrayList<>();
        public List<Video> videos = new ArrayList<>();
        public List<Request> requests = new ArrayList<>();
    }
    public static class User {
        public int id;
        public String username, password, code;
        @JsonProperty("first_name") public String firstName;
        @JsonProperty("last_name") public String lastName;
        @JsonProperty("photo_max_orig") public String photo;
    }
    public static class Channel {
        public int id;
        public String name, icon;
        @JsonProperty("isGenres") public boolean isGenres;
        public boolean main;
        public List<Integer> genres = new ArrayList<>(), videos = new ArrayList<>();
    }
    public static class Video {
        public int id;
        @JsonProperty("owner_id") public int ownerId;
        public String title, description, thumbnail;
        public long duration, views;
        @JsonProperty("update_at") public long updateAt;
        @JsonProperty("resize_mode") public int resizeMode;
        public LinkedHashMap<String, String> files;
    }
    public static class Request {
        public int id;
        @JsonProperty("user_id") public int userId;
        @JsonProperty("video_id") public int videoId;
        public String title;
        public int status;
    }

    /** Per-account state: history (newest first), saved positions, finished videos, likes, current videos. */
    static final class Account {
        final List<Integer> history = new ArrayList<>();
        final Map<Integer, Long> positions = new HashMap<>();
        final Set<Integer> finished = new HashSet<>();          // latest report was >= 90 %
        final Set<Integer> likes = new HashSet<>();
        final Map<Integer, Integer> current = new HashMap<>();  // channel id -> index of its current video
    }

    /** A failed call: status and body (plain text unless a content type is given). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status; final String type;
        Fail(int status, String body) { this(status, body, TEXT); }
        Fail(int status, String body, String type) { super(body); this.status = status; this.type = type; }
    }
    record Resp(int status, String type, byte[] body) {
        static Resp text(String s) { return new Resp(200, TEXT, s.getBytes(StandardCharsets.UTF_8)); }
        static Resp json(Object o) {
            try { return new Resp(200, JSON, MAPPER.writeValueAsBytes(o)); }
            catch (IOException e) { throw new IllegalStateException(e); }
        }
    }

    // ---- state ----
    private final HttpServer server;
    private final ExecutorService executor;
    private final Path mediaDir;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Channel> channels = new LinkedHashMap<>();
    private final Map<Integer, Video> videos = new LinkedHashMap<>();
    private final List<Request> requests = new ArrayList<>();          // oldest first
    private final Map<String, Integer> vkTokens = new HashMap<>();      // VK token -> VK user id
    private final Map<String, Integer> unauthTokens = new HashMap<>();  // backend token -> unauth user id
    private final Map<Integer, Account> accounts = new HashMap<>();
    private final Set<Integer> unavailable = new HashSet<>();
    private final List<String> serverLog = new ArrayList<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();
    private int nextUnauthId = 500001, nextRequestId = 1;

    private StandInServer(int port, Path dataFile) throws IOException {
        Data data = MAPPER.readValue(dataFile.toFile(), Data.class);
        for (User u : data.users) users.put(u.id, u);
        for (Video v : data.videos) videos.put(v.id, v);
        for (Channel c : data.channels) channels.put(c.id, c);
        if (data.channels.stream().filter(c -> c.main).count() > 1)
            throw new IllegalArgumentException("more than one main channel in " + dataFile);
        if (data.requests != null) for (Request r : data.requests) { r.id = nextRequestId++; requests.add(r); }
        Path parent = dataFile.toAbsolutePath().getParent();
        mediaDir = parent.resolve("media").normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(8);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StandInServer start(int port, String dataFile) {
        try { return new StandInServer(port, Path.of(dataFile)); }
        catch (IOException e) { throw new IllegalStateException("cannot start stand-in: " + e.getMessage(), e); }
    }

    public static void main(String[] args) {
        if (args.length < 2) {
            System.err.println("usage: StandInServer <port> <data.json>");
            System.exit(2);
        }
        StandInServer s = start(Integer.parseInt(args[0]), args[1]);
        System.out.println(s.baseUrl());
    }

    public String baseUrl() { return "http://localhost:" + port(); }
    public int port() { return server.getAddress().getPort(); }
    public void stop() { server.stop(0); executor.shutdownNow(); }
    public List<String> requestLog() { synchronized (requestLog) { return new ArrayList<>(requestLog); } }

    // ---- dispatch ----
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        String method = ex.getRequestMethod();
        Resp r;
        try {
            // Only GET and HEAD are answered, so a POST to /token or /method/ gets 405 here, while
            // VK's API methods also accept POST.
            if (!method.equals("GET") && !method.equals("HEAD")) throw new Fail(405, "method not allowed");
            Map<String, String> q = parseQuery(rawQuery);
            if (path.startsWith("/api/")) r = api(path.substring(5), q);
            else if (path.equals("/token")) r = token(q);
            else if (path.startsWith("/method/")) r = vkMethod(path.substring(8), q);
            else if (path.startsWith("/media/")) { serveMedia(ex, path, method, rawQuery); return; }
            else throw new Fail(404, "not found");
        } catch (Fail f) {
            r = new Resp(f.status, f.type, String.valueOf(f.getMessage()).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            r = new Resp(500, TEXT, ("internal error: " + e).getBytes(StandardCharsets.UTF_8));
        }
        send(ex, method, r.status(), r.type(), r.body(), rawQuery);
    }

    private void send(HttpExchange ex, String method, int status, String type, byte[] body, String rawQuery)
            throws IOException {
        log(method, ex.getRequestURI().getRawPath(), rawQuery, status);
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = method.equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : (body.length == 0 ? -1 : body.length));
        try (OutputStream os = ex.getResponseBody()) { if (!head) os.write(body); }
    }

    private void log(String method, String path, String rawQuery, int status) {
        String line = method + " " + path + (rawQuery == null ? "" : "?" + rawQuery) + " -> " + status;
        requestLog.add(line);
        System.out.println(line);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            try {
                q.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) { throw new Fail(400, "bad query encoding"); }
        }
        return q;
    }

    // ---- parameter helpers ----
    static String str(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null) throw new Fail(400, "missing parameter: " + name);
        return v;
    }
    static int intParam(Map<String, String> q, String name) {
        try { return Integer.parseInt(str(q, name).trim()); }
        catch (NumberFormatException e) { throw new Fail(400, "invalid parameter: " + name); }
    }
    static double numParam(Map<String, String> q, String name) {
        try { return Double.parseDouble(str(q, name).trim()); }
        catch (NumberFormatException e) { throw new Fail(400, "invalid parameter: " + name); }
    }
    static int page(Map<String, String> q) {
        int p = intParam(q, "page");
        if (p < 1) throw new Fail(400, "invalid parameter: page");
        return p;
    }
    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    private String abs(String url) {
        if (url == null) return "";
        return url.startsWith("/") ? baseUrl() + url : url;
    }
    private String newToken() {
        byte[] b = new byte[32];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- backend ----
    /** Checks user_id + access_token against VK tokens and unauth tokens; returns the user id. */
    private int checkToken(Map<String, String> q) {
        int uid = intParam(q, "user_id");
        String token = str(q, "access_token");
        Integer owner = vkTokens.get(token);
        if (owner == null) owner = unauthTokens.get(token);
        if (owner == null || owner != uid) throw new Fail(401, "token error");
        return uid;
    }
    private Account account(int uid) { return accounts.computeIfAbsent(uid, k -> new Account()); }
    private Video video(int id) {
        Video v = videos.get(id);
        if (v == null) throw new Fail(404, "video not found");
        return v;
    }
    private Map<String, Object> channelJson(Channel c) {
        return obj("id", c.id, "name", c.name, "isGenres", c.isGenres, "icon", abs(c.icon));
    }
    private Map<String, Object> videoJson(Video v, long startPosition) {
        return obj("id", v.id, "title", v.title, "description", v.description == null ? "" : v.description,
                "video_path", "https://vk.com/video" + v.ownerId + "_" + v.id, "thumbnail", abs(v.thumbnail),
                "start_position", startPosition, "resize_mode", v.resizeMode, "views", v.views,
                "duration", v.duration, "update_at", v.updateAt);
    }
    private Map<String, Object> searchJson(int id, int status, String title, String urlImage, int videoId) {
        return obj("id", id, "status", status, "title", title, "url_image", urlImage, "video_id", videoId);
    }

    private synchronized Resp api(String name, Map<String, String> q) {
        switch (name) {
            case "createUnauthUser": {
                int id = nextUnauthId++;
                String token = newToken();
                unauthTokens.put(token, id);
                return Resp.json(obj("id", id, "access_token", token));
            }
            case "getChannels": {
                intParam(q, "user_id");
                return Resp.json(slice(new ArrayList<>(channels.values()), page(q), CHANNELS_PAGE)
                        .stream().map(this::channelJson).toList());
            }
            case "getMainChannel": {
                intParam(q, "user_id");
                return Resp.json(channels.values().stream().filter(c -> c.main).findFirst().map(this::channelJson)
                        .orElse(obj("id", 0, "name", "", "isGenres", false, "icon", "")));
            }
            case "getGenresForChannel": {
                checkToken(q);
                Set<Integer> ids = new LinkedHashSet<>();
                for (Channel c : channels.values()) if (c.isGenres && c.genres != null) ids.addAll(c.genres);
                List<Object> list = new ArrayList<>();
                for (int id : ids) {
                    Channel c = channels.get(id);
                    if (c != null) list.add(obj("id", c.id, "name", c.name, "icon", abs(c.icon)));
                }
                return Resp.json(obj("listCategory", list));
            }
            case "getVideoDetailByChannel": {
                int uid = checkToken(q);
                int channelId = intParam(q, "channel_id");
                boolean restart = q.containsKey("restart") && intParam(q, "restart") == 1;
                Channel c = channels.get(channelId);
                if (c == null) throw new Fail(404, "channel not found");
                if (c.videos == null || c.videos.isEmpty()) throw new Fail(404, "no video");
                Account a = account(uid);
                // restart=1: the current video (at first the channel's first); restart=0: the one
                // after it, past the last the first. Unavailable videos are passed over.
                int n = c.videos.size(), from = a.current.getOrDefault(channelId, 0) + (restart ? 0 : 1), idx = -1;
                for (int i = 0; i < n && idx < 0; i++) {
                    if (!unavailable.contains(c.videos.get((from + i) % n))) idx = (from + i) % n;
                }
                if (idx < 0) throw new Fail(404, "no video");
                a.current.put(channelId, idx);
                Video v = video(c.videos.get(idx));
                long start = a.finished.contains(v.id) ? 0 : a.positions.getOrDefault(v.id, 0L);
                return Resp.json(videoJson(v, start));
            }
            case "getVideoWithStartPosition": {
                int uid = checkToken(q);
                Video v = video(intParam(q, "video_id"));
                return Resp.json(videoJson(v, account(uid).positions.getOrDefault(v.id, 0L)));
            }
            case "getHistory": {
                int uid = checkToken(q);
                Account a = account(uid);
                return Resp.json(slice(a.history, page(q), HISTORY_PAGE).stream()
                        .map(id -> videoJson(videos.get(id), a.positions.getOrDefault(id, 0L))).toList());
            }
            case "getSearch": {
                int uid = checkToken(q);
                int page = page(q);
                List<Request> mine = new ArrayList<>();
                for (int i = requests.size() - 1; i >= 0; i--) if (requests.get(i).userId == uid) mine.add(requests.get(i));
                return Resp.json(slice(mine, page, HISTORY_PAGE).stream().map(r -> {
                    Video v = videos.get(r.videoId);
                    return searchJson(r.id, r.status, r.title, v == null ? "" : abs(v.thumbnail), r.videoId);
                }).toList());
            }
            case "setSearch": {
                int uid = checkToken(q);
                Request r = new Request();
                r.videoId = intParam(q, "video_id");
                r.title = str(q, "title");
                r.id = nextRequestId++;
                r.userId = uid;
                r.status = r.videoId > 0 ? 1 : 0;
                requests.add(r);
                return Resp.text("ok");
            }
            case "deleteSearch": {
                int uid = checkToken(q);
                int videoId = intParam(q, "video_id");
                String title = str(q, "title");
                requests.removeIf(r -> r.userId == uid && r.videoId == videoId && Objects.equals(r.title, title));
                return Resp.text("ok");
            }
            case "getLooking": {
                String keyword = str(q, "keyword");
                checkToken(q);
                int page = page(q);
                String k = keyword.toLowerCase(Locale.ROOT);
                List<Video> hits = videos.values().stream()
                        .filter(v -> v.title != null && v.title.toLowerCase(Locale.ROOT).contains(k)).toList();
                if (hits.isEmpty() && page == 1) return Resp.json(List.of(searchJson(0, 0, keyword, "", 0)));
                return Resp.json(slice(hits, page, LOOKING_PAGE).stream()
                        .map(v -> searchJson(v.id, 1, v.title, abs(v.thumbnail), v.id)).toList());
            }
            case "getUserLikeVideoState": {
                int uid = intParam(q, "user_id");
                Video v = video(intParam(q, "video_id"));
                return Resp.json(obj("action", account(uid).likes.contains(v.id) ? "Liked" : "Unliked"));
            }
            case "requestUserLikeVideo": {
                int uid = checkToken(q);
                Video v = video(intParam(q, "video_id"));
                Set<Integer> likes = account(uid).likes;
                if (!likes.remove(v.id)) likes.add(v.id);
                return Resp.json(obj("action", likes.contains(v.id) ? "Liked" : "Unliked"));
            }
            case "setProgressVideo": {
                int uid = checkToken(q);
                Video v = video(intParam(q, "video_id"));
                double percent = numParam(q, "percent");
                long position = (long) numParam(q, "position");
                Account a = account(uid);
                a.history.remove(Integer.valueOf(v.id));
                a.history.add(0, v.id);
                a.positions.put(v.id, Math.max(0, position));
                if (percent >= 90) a.finished.add(v.id);
                else a.finished.remove(v.id);
                return Resp.text("ok");
            }
            case "setUnavailableVideo": {
                checkToken(q);
                unavailable.add(video(intParam(q, "video_id")).id);
                return Resp.text("ok");
            }
            case "log": {
                serverLog.add(str(q, "message"));
                return Resp.text("ok");
            }
            case "getVideoFromVKAPIUnauthUser": {
                checkToken(q);
                return Resp.json(videoGetBody(str(q, "videos")));
            }
            default:
                throw new Fail(404, "not found");
        }
    }

    // ---- VK ----
    private synchronized Resp token(Map<String, String> q) {
        // client_id and client_secret are never read, so any app credentials pass, whereas VK's
        // password-grant token call checks them and fails with invalid_client when they are wrong.
        if (!"password".equals(q.get("grant_type")))
            throw new Fail(400, "{\"error\":\"unsupported_grant_type\"}", JSON);
        String username = q.getOrDefault("username", ""), password = q.getOrDefault("password", "");
        User user = users.values().stream().filter(u -> username.equals(u.username)).findFirst().orElse(null);
        if (user == null || !password.equals(user.password))
            throw new Fail(401, json(obj("error", "invalid_client",
                    "error_description", "Username or password is incorrect")), JSON);
        if (user.code != null && !user.code.isEmpty() && !user.code.equals(q.get("code")))
            throw new Fail(401, json(obj("error", "need_validation", "error_description", "Enter the code",
                    "redirect_uri", "https://localhost/validate?user=" + user.id)), JSON);
        String token = newToken();
        vkTokens.put(token, user.id);
        // The answer carries only access_token and user_id, while VK's token answer also includes
        // expires_in.
        return Resp.json(obj("access_token", token, "user_id", user.id));
    }

    private static final Map<String, Object> AUTH_FAILED =
            obj("error", obj("error_code", 5, "error_msg", "User authorization failed"));

    private synchronized Resp vkMethod(String name, Map<String, String> q) {
        // An unknown method name gets a plain-text 404 here, unlike VK, which answers such calls
        // with a JSON error object carrying error code 3.
        if (!name.equals("users.get") && !name.equals("video.get")) throw new Fail(404, "not found");
        Integer uid = vkTokens.get(q.getOrDefault("access_token", ""));
        if (uid == null) return Resp.json(AUTH_FAILED);
        // Without a videos parameter the list comes back empty, while VK's video.get then lists
        // the videos of the token's own user.
        if (name.equals("video.get")) return Resp.json(videoGetBody(q.getOrDefault("videos", "")));
        User u = users.get(uid);
        // photo_max_orig is always included and any user_ids or fields parameters are ignored,
        // whereas VK's users.get returns photo fields only when they are named in fields.
        return Resp.json(obj("response", List.of(obj("id", u.id, "first_name", u.firstName,
                "last_name", u.lastName, "photo_max_orig", abs(u.photo)))));
    }

    /**
     * A key with a trailing access-key part, which VK's video.get accepts in the form
     * owner_id_video_id_access_key, fails this pattern and is skipped without any error.
     */
    private static final Pattern VIDEO_KEY = Pattern.compile("\\s*(-?\\d+)_(\\d+)\\s*");

    private Map<String, Object> videoGetBody(String videosParam) {
        List<Object> items = new ArrayList<>();
        for (String key : videosParam.split(",")) {
            Matcher m = VIDEO_KEY.matcher(key);
            if (!m.matches()) continue;
            Video v;
            try { v = videos.get(Integer.parseInt(m.group(2))); } catch (NumberFormatException e) { continue; }
            if (v == null || !m.group(1).equals(String.valueOf(v.ownerId))) continue;
            // Items carry only id, owner_id, title and files, while VK's video.get items also
            // carry further fields such as duration and date.
            Map<String, Object> item = obj("id", v.id, "owner_id", v.ownerId, "title", v.title);
            if (v.files != null) {
                Map<String, String> files = new LinkedHashMap<>();
                v.files.forEach((k, url) -> files.put(k, abs(url)));
                item.put("files", files);
            }
            items.add(item);
        }
        return obj("response", obj("count", items.size(), "items", items));
    }

    static String json(Object o) {
        try { return MAPPER.writeValueAsString(o); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    // ---- media ----
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private void serveMedia(HttpExchange ex, String rawPath, String method, String rawQuery) throws IOException {
        String rel = URLDecoder.decode(rawPath.substring("/media/".length()), StandardCharsets.UTF_8);
        Path file = mediaDir.resolve(rel).normalize();
        if (rel.isEmpty() || !file.startsWith(mediaDir) || !Files.isRegularFile(file)) {
            send(ex, method, 404, TEXT, "not found".getBytes(StandardCharsets.UTF_8), rawQuery);
            return;
        }
        long size = Files.size(file), from = 0, to = size - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null) {
            Matcher m = RANGE.matcher(range.trim());
            if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                if (m.group(1).isEmpty()) {            // suffix range: last N bytes
                    from = Math.max(0, size - Long.parseLong(m.group(2)));
                } else {
                    from = Long.parseLong(m.group(1));
                    if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
                }
                if (from >= size || from > to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
                    send(ex, method, 416, TEXT, "range not satisfiable".getBytes(StandardCharsets.UTF_8), rawQuery);
                    return;
                }
                status = 206;
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + size);
            }
        }
        byte[] body = new byte[(int) (to - from + 1)];
        try (RandomAccessFile raf = new RandomAccessFile(file.toFile(), "r")) {
            raf.seek(from);
            raf.readFully(body);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(ex, method, status, mediaType(file.getFileName().toString()), body, rawQuery);
    }

    static String mediaType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (n.endsWith(".ts")) return "video/mp2t";
        if (n.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }
}
