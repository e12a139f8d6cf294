// Stands in for the app's server (not to be had). One loopback HTTP server for everything the app
// fetches: GraphQL at .../api/v1/graphql, REST under .../api/v1/, page and cover images drawn on
// the fly under /img/, magazine download packages under /packages/, tiny HTML web pages, and
// POST /stub/video_reward/{episodeId} for the ad network's reward callback.
//   java -jar stubs/server/target/cyvezo-stub-server-1.0-SNAPSHOT.jar [port]
//   -Dstub.port=8765 (default) ; -Dstub.packageKey=<48-character key> encrypts package pages
package stub.server;

import static stub.server.Store.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

@SuppressWarnings("unchecked")
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Store store = new Store();
    final Gql gql;
    final Rest rest = new Rest(store);
    final Map<String, byte[]> packages = new ConcurrentHashMap<>();
    final int port;
    HttpServer http;
    static final Map<HttpServer, StubServer> RUNNING = new ConcurrentHashMap<>();

    StubServer(int port) throws Exception { this.port = port; this.gql = new Gql(store); }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8765"));
        start(port);
        System.out.println("stand-in server listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts the server on 127.0.0.1 only; returns the running HttpServer (stop it with stop(0)). */
    public static HttpServer start(int port) throws Exception {
        System.setProperty("java.awt.headless", "true");
        StubServer s = new StubServer(port);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newFixedThreadPool(8));
        s.http.start();
        RUNNING.put(s.http, s);
        return s.http;
    }

    /** The data a running server answers from (stub-data.json, the account under "user"), so a test can set up what it checks. */
    public static Map<String, Object> data(HttpServer http) { return RUNNING.get(http).store.data; }

    /**
     * Runs a test's change to the series of {@link #data} under the lock the answers are computed under,
     * then indexes the episodes and volumes it added, so they are found as the file's own.
     */
    public static void indexSeries(HttpServer http, Runnable change) {
        Store store = RUNNING.get(http).store;
        synchronized (store) { change.run(); store.indexSeries(); }
    }

    void serve(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            BASE.set("http://" + (host != null ? host : "127.0.0.1:" + port));
            String path = ex.getRequestURI().getRawPath();
            int api = path.indexOf("/api/v1/");
            if (path.endsWith("/api/v1/graphql")) api(ex, null);
            else if (api >= 0) api(ex, URLDecoder.decode(path.substring(api + 8), StandardCharsets.UTF_8));
            else if (path.startsWith("/img/")) image(ex, path);
            else if (path.startsWith("/packages/magazine/")) pack(ex, path);
            else if (path.startsWith("/stub/video_reward/")) videoReward(ex, path.substring(path.lastIndexOf('/') + 1));
            else html(ex, URLDecoder.decode(path, StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", json(map("error_code", "INTERNAL", "message", String.valueOf(e))));
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- api
    void api(HttpExchange ex, String restPath) throws IOException {
        String method = ex.getRequestMethod();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
        byte[] raw = ex.getRequestBody().readAllBytes();
        Map<String, Object> body = null;
        try { if (raw.length > 0) body = GSON.fromJson(new String(raw, StandardCharsets.UTF_8), Map.class); } catch (RuntimeException ignored) {}
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        boolean tokenFree = "user_account/access_token".equals(restPath);
        synchronized (store) {
            if (!tokenFree && token != null && !store.sessions.containsKey(token)) {
                log(ex, 401);
                send(ex, 401, "application/json", json(map("error_code", "INVALID_TOKEN", "message", "invalid token")));
                return;
            }
            SESSION.set(token == null || tokenFree ? null : store.sessions.get(token));
            int status = 200;
            Object out;
            if (restPath == null) {
                String query = body != null ? (String) body.get("query") : q.get("query");
                String op = body != null ? (String) body.get("operationName") : q.get("operationName");
                Object vars = body != null ? body.get("variables") : q.get("variables") == null ? null : GSON.fromJson(q.get("variables"), Map.class);
                out = query == null ? map("errors", List.of(map("message", "no query"))) : gql.execute(query, op, (Map<String, Object>) vars);
            } else {
                try {
                    out = rest.handle(method, restPath, q, body, token);
                } catch (ApiErr e) {
                    status = e.status;
                    var err = map("error_code", e.code, "message", e.getMessage());
                    err.putAll(e.extra);
                    out = err;
                }
            }
            log(ex, status);
            send(ex, status, "application/json; charset=utf-8", json(out));
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---------------------------------------------------------------- images
    /** Draws a placeholder PNG: a colour per subject, a frame, a disc, and one dot per page number. */
    static byte[] png(String subject, int w, int h, int mark) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        float hue = (subject.hashCode() & 0xffff) / 65536f;
        g.setColor(Color.getHSBColor(hue, 0.45f, 0.85f));
        g.fillRect(0, 0, w, h);
        int b = Math.max(2, Math.min(w, h) / 20), d = Math.min(w, h) / 3;
        g.setColor(Color.getHSBColor(hue, 0.6f, 0.5f));
        g.setStroke(new BasicStroke(b));
        g.drawRect(b / 2, b / 2, w - b, h - b);
        g.fillOval((w - d) / 2, (h - d) / 2, d, d);
        g.setColor(Color.getHSBColor((hue + 0.5f) % 1f, 0.35f, 0.95f));
        for (int k = 0; k < mark; k++) g.fillRect(2 * b + k % 8 * 2 * b, h - 4 * b - k / 8 * 2 * b, b, b);
        g.dispose();
        var out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
    static int dim(String v, int dflt) {
        try { return Math.max(1, Math.min(2400, Integer.parseInt(v))); } catch (RuntimeException e) { return dflt; }
    }
    void image(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String file = path.substring(path.lastIndexOf('/') + 1), subject = path.substring(0, path.lastIndexOf('/'));
        int mark = file.startsWith("page-") ? dim(file.replaceAll("\\D", ""), 1) : 0;
        log(ex, 200);
        send(ex, 200, "image/png", png(subject + (mark > 0 ? "" : file), dim(q.get("w"), 300), dim(q.get("h"), 420), mark));
    }

    // ---------------------------------------------------------------- download packages
    /**
     * The package is a ZIP of pages named 1.png, 2.png, ... that the app extracts and lists in
     * number order. Its reader decrypts each page with its own key (AES/CBC, 32-byte key + 16-byte
     * IV) and unscrambles 16 sections with a xorshift seeded from the magazine's kitsune id. That
     * key is a hidden string of the app and is not known here: given -Dstub.packageKey the pages
     * are scrambled and encrypted that way, otherwise they are plain PNG files.
     */
    byte[] buildPackage(Map<String, Object> mg) throws Exception {
        String key = System.getProperty("stub.packageKey");
        var bytes = new ByteArrayOutputStream();
        try (var zip = new ZipOutputStream(bytes)) {
            for (int n = 1; n <= i(mg, "pages"); n++) {
                byte[] page = png("/img/magazine/" + s(mg, "id"), 760, 1080, n);
                if (key != null) page = encrypt(scramble(page, s(mg, "kitsuneId"), n - 1), key.getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry(n + ".png"));
                zip.write(page);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
    static byte[] scramble(byte[] plain, String kitsuneId, int offset) {
        long[] st = new long[4];
        for (int k = 0; k < 4; k++) st[k] = kitsuneId.charAt(k) - '0';
        for (int k = 0; k < 15 * offset; k++) next(st);
        int[] idx = new int[16];
        for (int k = 0; k < 16; k++) idx[k] = k;
        for (int max = 15; max >= 1; max--) { int t = (int) (next(st) % max); int tmp = idx[max]; idx[max] = idx[t]; idx[t] = tmp; }
        int sec = (plain.length + 15) / 16;
        byte[] padded = Arrays.copyOf(plain, sec * 16), out = new byte[sec * 16];
        for (int k = 0; k < 16; k++) {
            int from = 0;
            while (idx[from] != k) from++;                       // the reader takes section k from position from
            System.arraycopy(padded, k * sec, out, from * sec, sec);
        }
        return out;
    }
    static long next(long[] s) {
        final long m = 0xFFFFFFFFL;
        long v = s[0] ^ ((s[0] << 11) & m);
        s[0] = s[1]; s[1] = s[2]; long w = s[3]; s[2] = w;
        s[3] = (w ^ (w >>> 19) ^ (v ^ (v >>> 8))) & m;
        return s[3];
    }
    static byte[] encrypt(byte[] data, byte[] keyIv) throws Exception {
        if (keyIv.length != 48) throw new IllegalArgumentException("stub.packageKey must be 48 bytes");
        var c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyIv, 0, 32, "AES"), new IvParameterSpec(keyIv, 32, 16));
        return c.doFinal(data);
    }
    void pack(HttpExchange ex, String path) throws Exception {
        String id = path.substring(path.lastIndexOf('/') + 1).replace(".dat", "");
        Map<String, Object> mg = store.magazines.get(id);
        if (mg == null) { log(ex, 404); send(ex, 404, "text/plain", "no package".getBytes()); return; }
        byte[] zip = packages.computeIfAbsent(id, k -> { try { return buildPackage(mg); } catch (Exception e) { throw new IllegalStateException(e); } });
        int from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) from = Math.min(zip.length, Integer.parseInt(range.substring(6).split("-")[0].trim()));
        int status = from > 0 ? 206 : 200;
        var h = ex.getResponseHeaders();
        h.set("Content-Type", "application/octet-stream");
        h.set("Accept-Ranges", "bytes");
        if (from > 0) h.set("Content-Range", "bytes " + from + "-" + (zip.length - 1) + "/" + zip.length);
        log(ex, status);
        if ("HEAD".equals(ex.getRequestMethod())) {
            h.set("Content-Length", String.valueOf(zip.length - from));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, zip.length - from == 0 ? -1 : zip.length - from);
        ex.getResponseBody().write(zip, from, zip.length - from);
    }

    /** Stands in for the ad network's reward callback: POST /stub/video_reward/{episodeId} rents the episode. */
    void videoReward(HttpExchange ex, String episodeId) throws IOException {
        int status = 200;
        synchronized (store) {
            var e = store.episodes.get(db(episodeId));
            if (e == null || !"POST".equals(ex.getRequestMethod())) status = 404; else store.rent(e, "video");
        }
        log(ex, status);
        send(ex, status, "application/json", json(map()));
    }

    // ---------------------------------------------------------------- web pages
    static final Map<String, String> TITLES = Map.of("help", "ヘルプ", "faq", "よくある質問", "info/terms_of_service", "利用規約",
            "privacy", "プライバシーポリシー", "password_reset", "パスワード再設定", "my/setting/email", "メールアドレス変更");
    void html(HttpExchange ex, String path) throws IOException {
        String p = path.replaceAll("^/+|/+$", "");
        String title = TITLES.get(p);
        for (var n : l(store.data, "notices")) if (p.equals(s(n, "link"))) title = s(n, "title");
        if (title == null) title = p.isEmpty() ? "トップ" : p.startsWith("blog/entry") || p.startsWith("info/entry") ? "記事 " + p.substring(p.lastIndexOf('/') + 1) : p;
        String esc = title.replace("&", "&amp;").replace("<", "&lt;");
        String page = "<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc
                + "</title></head><body><h1>" + esc + "</h1><p>This page stands in for the app's web page at /" + p.replace("<", "&lt;")
                + ".</p></body></html>";
        log(ex, 200);
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- plumbing
    static byte[] json(Object o) { return GSON.toJson(o).getBytes(StandardCharsets.UTF_8); }
    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) { ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length)); ex.sendResponseHeaders(status, -1); return; }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
    static void log(HttpExchange ex, int status) {
        if (!Boolean.getBoolean("stub.quiet")) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    }
}
