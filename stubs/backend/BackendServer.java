/*
 * Stand-in for the app's backend, the server behind IUserService and IProductService, which can't be had.
 * A JDK HTTP server on 127.0.0.1 with in-memory state: it answers the paths those Retrofit interfaces
 * declare, reads their query parameters, form fields and multipart parts, and replies in the envelope
 * JMMCResponse reads: {"code":"0","msg":"...","data":...}; "1" asks for login, "666" says the token is
 * illegal, "2" is the app's own "not verified" answer, "3" any other error whose msg the app shows.
 * Image and SMS codes are made per request and written to stdout; the seed catalogue is stubs/backend/seed.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class BackendServer {

    /** One endpoint: returns the envelope's data, or throws Fail. */
    interface Api {
        Object call(Req r);
    }

    /** An answer with a non-"0" code. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this("3", msg);
        }
    }

    /** An uploaded multipart file. */
    static final class Upload {
        String name;
        String type;
        byte[] data;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Api> ROUTES = new HashMap<>();
    private static HttpServer sServer;

    static {
        Accounts.routes(ROUTES);
        Cars.routes(ROUTES);
        Orders.routes(ROUTES);
    }

    private BackendServer() {
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    /**
     * Starts the server once per JVM and port. Robolectric loads this class again in each sandbox class
     * loader, so "started" lives in a System property and a port already bound counts as running.
     */
    public static synchronized void start(int port) {
        String key = "backend.started." + port;
        if (System.getProperty(key) != null) return;
        System.setProperty("java.awt.headless", "true");
        log("seed: " + Store.seed.getAsJsonArray("categories").size() + " car models, " + Store.seed.getAsJsonArray("cities").size() + " cities");
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", BackendServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            sServer = server;
            log("listening on http://127.0.0.1:" + port + "/");
        } catch (BindException e) {
            log("port " + port + " in use: taken as already running");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(key, "true");
        System.setProperty("backend.port", String.valueOf(port));
    }

    /** The last SMS code sent to a phone (kept in a System property so every class loader sees it). */
    public static String lastSmsCode(String phone) {
        return System.getProperty("backend.sms." + phone);
    }

    /** The code of the last image code handed out. */
    public static String lastImageCode() {
        return System.getProperty("backend.imgcode");
    }

    /** The query string of the last request to a path (what access logs and proxies record). */
    public static String lastQuery(String path) {
        return System.getProperty("backend.query." + path);
    }

    /** The payment provider's notice that a deposit (type 1 use, 2 violation) of an order was paid. */
    public static void paid(long orderBid, int type) {
        notify("notify/pay?out_trade_no=" + orderBid + "-" + type);
    }

    /** The credit provider's notice that a user authorised it and has this score. */
    public static void zhimaAuthorized(String phone, int score) {
        notify("notify/zhima?phone=" + phone + "&score=" + score);
    }

    /** The server ends a user's sessions (as its restart would): the tokens handed out become illegal. */
    public static void endSessions(String phone) {
        notify("notify/sessions/end?phone=" + phone);
    }

    /** The server offers this version of the app (versionType 1); indispensable 0 forces the upgrade. */
    public static void offerVersion(String versionNo, String versionContent, int indispensable) {
        notify("notify/version?versionNo=" + enc(versionNo) + "&versionContent=" + enc(versionContent) + "&indispensable=" + indispensable);
    }

    private static void notify(String pathAndQuery) {
        try {
            URL url = new URL("http://127.0.0.1:" + System.getProperty("backend.port", "8765") + "/" + pathAndQuery);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            String body = new String(readAll(c.getInputStream()), StandardCharsets.UTF_8);
            if (!body.contains("\"code\":\"0\"")) throw new IllegalStateException(body);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** A JSON object with keys in the given order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            if (path.startsWith("img/") || path.startsWith("upload/")) {
                serveImage(ex, path);
                return;
            }
            if (path.startsWith("download/")) {
                serveDownload(ex, path);
                return;
            }
            System.setProperty("backend.query." + path, String.valueOf(ex.getRequestURI().getRawQuery()));
            Req r = new Req(ex, path);
            Map<String, Object> out;
            Api api = ROUTES.get(path);
            if (api == null) {
                out = obj("code", "3", "msg", "接口不存在：" + path);
            } else {
                try {
                    Object data;
                    synchronized (Store.class) {
                        Orders.tick();
                        Cars.tick();
                        data = api.call(r);
                    }
                    out = obj("code", "0", "msg", "成功", "data", data);
                } catch (Fail f) {
                    out = obj("code", f.code, "msg", f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    out = obj("code", "3", "msg", "服务器内部错误：" + e);
                }
            }
            String body = GSON.toJson(out);
            log(ex.getRequestMethod() + " /" + path + " " + r.params + " -> " + (body.length() > 300 ? body.substring(0, 300) + "…" : body));
            send(ex, 200, "application/json;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Uploaded files at /upload/<id>; catalogue art and image codes at /img/<name>.png as plain placeholders. */
    private static void serveImage(HttpExchange ex, String path) throws IOException {
        Upload u;
        synchronized (Store.class) {
            u = path.startsWith("upload/") ? Store.uploads.get(path.substring(7)) : null;
        }
        if (u != null) {
            send(ex, 200, u.type, u.data);
            return;
        }
        if (path.startsWith("upload/")) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String name = path.substring(4).replace(".png", "");
        String code = name.startsWith("code-") ? System.getProperty("backend.imgcode." + name.substring(5)) : null;
        BufferedImage img = new BufferedImage(code != null ? 120 : 160, code != null ? 44 : 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(code != null ? new Color(0xEEF2F7) : Color.getHSBColor((name.hashCode() & 0xFF) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        if (code != null) drawDigits(g, code);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        send(ex, 200, "image/png", bytes.toByteArray());
    }

    /** Where an offered version's package is served, below the server's address. */
    static String apkPath(String versionNo) {
        return "download/jmmc-" + versionNo + ".apk";
    }

    /** An offered version's package at its apkPath: a small zip that names its version. */
    private static void serveDownload(HttpExchange ex, String path) throws IOException {
        String version = null;
        synchronized (Store.class) {
            for (JsonElement e : Store.arr("upgrades")) {
                String offered = Store.s(e.getAsJsonObject(), "versionNo");
                if (path.equals(apkPath(offered))) version = offered;
            }
        }
        if (version == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
        }
        send(ex, 200, "application/vnd.android.package-archive", bytes.toByteArray());
    }

    /** Draws digits as seven-segment figures, so no font is needed. */
    private static void drawDigits(Graphics2D g, String digits) {
        int[] masks = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] seg = {{2, 0, 14, 3}, {15, 2, 3, 14}, {15, 18, 3, 14}, {2, 31, 14, 3}, {0, 18, 3, 14}, {0, 2, 3, 14}, {2, 16, 14, 3}};
        g.setColor(new Color(0x1F3A6E));
        for (int i = 0; i < digits.length(); i++) {
            int mask = masks[digits.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if ((mask & (1 << s)) != 0) g.fillRect(12 + i * 26 + seg[s][0], 5 + seg[s][1], seg[s][2], seg[s][3]);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request: its parameters from the query, a url-encoded form and multipart text parts; its files. */
    static final class Req {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        final String host;

        Req(HttpExchange ex, String path) throws IOException {
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h != null ? h : "127.0.0.1:" + System.getProperty("backend.port", "8765");
            addForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || body.length == 0) return;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                addForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            }
        }

        private void addForm(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                add(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void add(String k, String v) {
            List<String> l = params.get(k);
            if (l == null) params.put(k, l = new ArrayList<>());
            l.add(v);
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delim, 0);
            while (at >= 0) {
                int start = at + delim.length + 2;
                int next = indexOf(body, delim, start);
                if (next < 0 || start >= body.length) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = new byte[next - 2 - (headEnd + 4)];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                String name = attr(head, "name"), file = attr(head, "filename");
                if (file == null) {
                    add(name, new String(data, StandardCharsets.UTF_8));
                } else {
                    Upload u = new Upload();
                    u.name = file;
                    u.data = data;
                    int ct = head.toLowerCase().indexOf("content-type:");
                    u.type = ct < 0 ? "application/octet-stream" : head.substring(ct + 13).split("\r\n")[0].trim();
                    files.put(name, u);
                }
                at = next;
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf(" " + key + "=\"");
            if (i < 0) i = head.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int from = i + key.length() + 3;
            return head.substring(from, head.indexOf('"', from));
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        String str(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() ? null : v.get(0).trim();
        }

        /** The value, or null when absent or empty: the app sends "" for "leave as it is". */
        String opt(String k) {
            String v = str(k);
            return v == null || v.isEmpty() ? null : v;
        }

        String need(String k) {
            String v = opt(k);
            if (v == null) throw new Fail("缺少参数：" + k);
            return v;
        }

        long lng(String k) {
            try {
                return Long.parseLong(need(k));
            } catch (NumberFormatException e) {
                throw new Fail("参数格式错误：" + k);
            }
        }

        int num(String k) {
            return (int) lng(k);
        }

        double dbl(String k) {
            try {
                return Double.parseDouble(need(k));
            } catch (NumberFormatException e) {
                throw new Fail("参数格式错误：" + k);
            }
        }

        double dbl(String k, double def) {
            return opt(k) == null ? def : dbl(k);
        }

        /** The user the token names: none gets "1" (login needed), an unknown one "666" (token illegal). */
        Store.User user() {
            String token = opt("token");
            if (token == null) throw new Fail("1", "请先登录");
            Long id = Store.tokens.get(token);
            if (id == null) throw new Fail("666", "登录已失效，请重新登录");
            return Store.users.get(id);
        }

        /** The user where a token is optional (browsing); an unknown token browses as a guest. */
        Store.User userOrNull() {
            Long id = opt("token") == null ? null : Store.tokens.get(opt("token"));
            return id == null ? null : Store.users.get(id);
        }

        Upload file() {
            if (files.isEmpty()) throw new Fail("缺少上传文件");
            return files.values().iterator().next();
        }

        String url(String path) {
            return "http://" + host + path;
        }
    }
}
