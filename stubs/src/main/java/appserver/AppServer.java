/*
 * Stand-in for the app's server: every made-up *.example host of the code (constants/URLConstants
 * and the callers' literal addresses) is this one HTTP server. Its state lives in memory, seeded
 * from data.json; the request layer points the app at it through the system property app.server.
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP plumbing and routing. Start with {@link #start(int)} (0 = any free port) or from the
 * command line: {@code AppServer [port]} (default 8123).
 */
public class AppServer {

    /** Answer of a path that is not JSON: a page, an image, a sound. */
    public record Raw(int status, String type, byte[] body) {
        static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An uploaded file of a multipart form. */
    public record Upload(String filename, byte[] bytes) {
    }

    /** One request: its form, query and multipart fields, its files and its login. */
    public static final class Req {
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        String sid;
        /** The logged-in user of the session, 0 for none. */
        int user;
        /** A session created by this request, sent back as a cookie. */
        String newSid;

        Req(String path) {
            this.path = path;
        }

        String s(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        boolean has(String key) {
            return !s(key).isEmpty();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(Handler handler, boolean needsLogin) {
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4, job -> {
        Thread t = new Thread(job, "app-server");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Route> routes = new HashMap<>();
    final Store store;

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(url());
        new Accounts(store).routes(this);
        new Books(store).routes(this);
        new Circles(store).routes(this);
        new Shop(store).routes(this);
        http.createContext("/", this::exchange);
        http.setExecutor(executor);
        http.start();
    }

    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last captcha code issued to a phone (the server has no SMS to send it by). */
    public String captcha(String phone) {
        synchronized (store) {
            return store.captchas.get(phone);
        }
    }

    public static void main(String[] args) throws Exception {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("App server on " + server.url());
        Thread.currentThread().join();
    }

    /** A path anyone may call. */
    void open(String path, Handler h) {
        routes.put(path, new Route(h, false));
    }

    /** A path that answers code 2 without a valid login. */
    void auth(String path, Handler h) {
        routes.put(path, new Route(h, true));
    }

    private void exchange(HttpExchange ex) throws IOException {
        Object answer;
        Req r = new Req(ex.getRequestURI().getPath());
        try {
            readParams(ex, r);
            synchronized (store) {
                r.sid = cookie(ex.getRequestHeaders().getFirst("Cookie"));
                Integer user = r.sid == null ? null : store.sessions.get(r.sid);
                r.user = user == null ? 0 : user;
                answer = dispatch(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = Store.answer(false, 500, "服务器错误: " + e, null);
        }
        Raw raw = answer instanceof Raw ? (Raw) answer : new Raw(200, "application/json; charset=utf-8",
                JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect,
                        SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        if (r.newSid != null) {
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + r.newSid + "; Path=/");
        }
        ex.getResponseHeaders().set("Content-Type", raw.type());
        ex.sendResponseHeaders(raw.status(), raw.body().length == 0 ? -1 : raw.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body());
        }
    }

    private Object dispatch(Req r) throws Exception {
        Route route = routes.get(r.path);
        if (route == null) {
            byte[] file = store.file(r.path);
            if (file != null) {
                return new Raw(200, Store.mime(r.path), file);
            }
            JSONObject missing = Store.answer(false, 404, "没有这个接口: " + r.path, null);
            return new Raw(404, "application/json; charset=utf-8", missing.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        if (route.needsLogin() && r.user == 0) {
            return Store.answer(false, 2, "请先登录", null);
        }
        return route.handler().handle(r);
    }

    private static String cookie(String header) {
        if (header == null) {
            return null;
        }
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("JSESSIONID") && !kv[1].isEmpty()) {
                return kv[1];
            }
        }
        return null;
    }

    private static void readParams(HttpExchange ex, Req r) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next boundary
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
            if (name != null) {
                if (filename != null) {
                    r.files.put(name, new Upload(filename, data));
                } else {
                    r.params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        String marker = " " + key + "=\"";
        int i = head.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = head.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int from = i + marker.length();
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Reads a resource of this package whole. */
    static byte[] resource(String name) throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("missing resource " + name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
