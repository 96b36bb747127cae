// Stand-in for the app's backend (not in the project): a small local HTTP server on loopback that answers the app's
// requests from the files of a data folder. Started by the README's start command and by the tests.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What it serves, from the data folder given on the command line (every text file may hold "{base}", replaced by this
 * server's own address, e.g. http://127.0.0.1:8080/):
 * <ul>
 * <li>GET of any other path: the file at that path (APK, images, M3U playlists, HLS playlists and segments), with Content-Length.</li>
 * <li>GET or POST of NAME.php (outside a portal): the file NAME.json.</li>
 * <li>PATH/server/load.php: a Stalker-style portal over portal.json ({"genres":[{"id","title"}],
 * "channels":[{"id","name","genre_id","logo","url"}]}): handshake gives a token to the MAC of the "mac" cookie; the other
 * actions need "Authorization: Bearer TOKEN" with that cookie.</li>
 * </ul>
 * Every request is logged in {@link #requests} ("METHOD path?query").
 */
public class StandInServer {

    private final HttpServer server;
    private final File dataDir;
    private final Map<String, String> tokensByMac = new ConcurrentHashMap<>();
    public final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());

    private StandInServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts a server on a free loopback port (port 0) or the given one. */
    public static StandInServer start(File dataDir, int port) throws IOException {
        StandInServer s = new StandInServer(dataDir, port);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public File dataDir() {
        return dataDir;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StandInServer DATA_DIR [PORT]");
            System.exit(2);
        }
        StandInServer s = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("stand-in server: " + s.baseUrl() + " serving " + args[0]);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
            if (path.endsWith("/server/load.php")) {
                portal(ex, params(query));
            } else if (path.endsWith(".php")) {
                File f = file(path.substring(0, path.length() - 4) + ".json");
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json", text(f).getBytes(StandardCharsets.UTF_8));
            } else {
                File f = file(path);
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else if (isText(f)) send(ex, 200, type(f), text(f).getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, type(f), Files.readAllBytes(f.toPath()));
            }
        } catch (RuntimeException | JSONException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void portal(HttpExchange ex, Map<String, String> q) throws IOException, JSONException {
        String mac = cookie(ex, "mac");
        String action = q.getOrDefault("action", "");
        if ("handshake".equals(action)) {
            if (mac == null) {
                send(ex, 401, "text/plain", "no mac".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            tokensByMac.put(mac, token);
            json(ex, new JSONObject().put("js", new JSONObject().put("token", token)));
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = mac == null ? null : tokensByMac.get(mac);
        if (token == null || auth == null || !auth.equals("Bearer " + token)) {
            send(ex, 401, "text/plain", "Authorization failed".getBytes(StandardCharsets.UTF_8));
            return;
        }
        File f = file("/portal.json");
        JSONObject data = new JSONObject(f == null ? "{}" : text(f));
        JSONArray channels = data.optJSONArray("channels") == null ? new JSONArray() : data.optJSONArray("channels");
        switch (action) {
            case "get_profile":
                json(ex, new JSONObject().put("js", new JSONObject().put("mac", mac)));
                break;
            case "get_genres":
                json(ex, new JSONObject().put("js", data.optJSONArray("genres") == null ? new JSONArray() : data.optJSONArray("genres")));
                break;
            case "get_all_channels":
            case "get_ordered_list": {
                JSONArray out = new JSONArray();
                for (int i = 0; i < channels.length(); i++) {
                    JSONObject c = channels.getJSONObject(i);
                    String genre = q.get("genre");
                    if (genre != null && !genre.equals("*") && !genre.equals(c.optString("genre_id"))) continue;
                    out.put(new JSONObject().put("id", c.optString("id")).put("name", c.optString("name"))
                            .put("logo", c.optString("logo")).put("tv_genre_id", c.optString("genre_id"))
                            .put("cmd", "ffrt http://localhost/ch/" + c.optString("id") + "_"));
                }
                json(ex, new JSONObject().put("js", new JSONObject().put("total_items", out.length()).put("data", out)));
                break;
            }
            case "create_link": {
                String cmd = q.getOrDefault("cmd", "");
                String url = "";
                for (int i = 0; i < channels.length(); i++) {
                    JSONObject c = channels.getJSONObject(i);
                    if (cmd.contains("/ch/" + c.optString("id") + "_")) url = c.optString("url");
                }
                json(ex, new JSONObject().put("js", new JSONObject().put("cmd", url.isEmpty() ? "" : "ffmpeg " + url)));
                break;
            }
            default:
                json(ex, new JSONObject().put("js", JSONObject.NULL));
        }
    }

    private File file(String path) {
        File f = new File(dataDir, path);
        try {
            if (!f.getCanonicalPath().startsWith(dataDir.getCanonicalPath()) || !f.isFile()) return null;
        } catch (IOException e) {
            return null;
        }
        return f;
    }

    private String text(File f) throws IOException {
        return Files.readString(f.toPath()).replace("{base}", baseUrl());
    }

    private static boolean isText(File f) {
        String n = f.getName();
        return n.endsWith(".json") || n.endsWith(".m3u") || n.endsWith(".m3u8") || n.endsWith(".mpd") || n.endsWith(".txt");
    }

    private static String type(File f) {
        String n = f.getName();
        if (n.endsWith(".json")) return "application/json";
        if (n.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (n.endsWith(".m3u")) return "audio/x-mpegurl";
        if (n.endsWith(".mpd")) return "application/dash+xml";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (n.endsWith(".ts")) return "video/mp2t";
        return "application/octet-stream";
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String h : headers) {
            for (String part : h.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static Map<String, String> params(String query) {
        Map<String, String> m = new HashMap<>();
        if (query == null) return m;
        for (String part : query.split("&")) {
            String[] kv = part.split("=", 2);
            m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }

    private static void json(HttpExchange ex, JSONObject o) throws IOException {
        send(ex, 200, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
