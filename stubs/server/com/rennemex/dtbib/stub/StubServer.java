package com.rennemex.dtbib.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the app's backend, which can't be had here. An in-process HTTP server on 127.0.0.1 (the port of the
 * setting dtbib.server that the app's AppConfig reads), answering only the endpoints the app's jobs call, working on
 * state seeded from stubs/server/data.json. SMS codes are "sent" by keeping them and printing them to this log.
 */
public class StubServer implements AutoCloseable {
    public static final String ROOT = System.getProperty("dtbib.server", "http://127.0.0.1:18080/agentmobile/");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final JsonObject data;
    private final HttpServer http;
    private final Map<String, Function<Req, Object>> routes = new LinkedHashMap<>();
    /** What a route answers for a path under it that it doesn't know: the server answers HTTP 404. */
    static final Object NOT_FOUND = new Object();

    /** One request: path, form/query fields, header loginKey, the agent it belongs to (if logged in). */
    static class Req {
        String path;
        Map<String, String> form = new LinkedHashMap<>();
        String loginKey;
        String contentType;
        JsonObject agent;
        byte[] body;

        String get(String k) {
            String v = form.get(k);
            return v == null ? "" : v;
        }
    }

    public static StubServer start() throws IOException {
        return new StubServer(Paths.get("stubs/server/data.json"));
    }

    public StubServer(Path seed) throws IOException {
        data = read(seed);
        // each area may seed its own state in a data-<area>.json beside the main file
        try (java.util.stream.Stream<Path> more = Files.list(seed.getParent())) {
            for (Path p : (Iterable<Path>) more.filter(f -> f.getFileName().toString().matches("data-.+\\.json")).sorted()::iterator) {
                for (Map.Entry<String, JsonElement> e : read(p).entrySet()) {
                    if (data.has(e.getKey()) && data.get(e.getKey()).isJsonArray()) data.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                    else data.add(e.getKey(), e.getValue());
                }
            }
        }
        URI root = URI.create(ROOT);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", root.getPort()), 0);
        http.createContext("/", this::handle);
        new Endpoints(this).register();
        http.start();
        log("listening on " + ROOT);
    }

    private static JsonObject read(Path p) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    void route(String suffix, Function<Req, Object> handler) {
        routes.put(suffix, handler);
    }

    static void log(String s) {
        System.out.println("[server] " + s);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            // the app joins roots and paths with "//" in places: one path, however many slashes
            r.path = ex.getRequestURI().toString().replaceAll("\\?.*", "").replaceAll("/+", "/");
            r.body = readAll(ex.getRequestBody());
            parseForm(ex.getRequestURI().getRawQuery(), r.form);
            String type = r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(r.body, StandardCharsets.UTF_8), r.form);
            }
            r.loginKey = ex.getRequestHeaders().getFirst("loginKey");
            if (r.loginKey == null || r.loginKey.isEmpty()) r.loginKey = r.form.get("loginKey");
            if (r.loginKey == null) r.loginKey = cookie(ex.getRequestHeaders().getFirst("Cookie"));
            synchronized (this) {
                r.agent = agentByKey(r.loginKey);
                for (Map.Entry<String, Function<Req, Object>> e : routes.entrySet()) {
                    if (r.path.endsWith(e.getKey())) {
                        Object out = e.getValue().apply(r);
                        if (out == NOT_FOUND) break;
                        log(r.path + " " + r.form + " -> " + abbreviate(out));
                        send(ex, 200, out);
                        return;
                    }
                }
            }
            log(r.path + " -> 404");
            send(ex, 404, "not found: " + r.path);
        } catch (RuntimeException e) {
            log(ex.getRequestURI() + " -> 500 " + e);
            send(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static String abbreviate(Object out) {
        String s = out instanceof byte[] ? ((byte[]) out).length + " bytes" : out instanceof String ? (String) out : GSON.toJson(out);
        return s.length() > 300 ? s.substring(0, 300) + "…" : s;
    }

    private static void send(HttpExchange ex, int code, Object out) throws IOException {
        byte[] b;
        if (out instanceof byte[]) {
            b = (byte[]) out;
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else if (out instanceof String && ((String) out).startsWith("<")) {
            b = ((String) out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else {
            b = (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String cookie(String header) {
        if (header == null) return null;
        for (String c : header.split(";")) {
            String t = c.trim();
            if (t.startsWith("LOGINKEY=")) return t.substring("LOGINKEY=".length());
        }
        return null;
    }

    JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    JsonObject agentByKey(String key) {
        if (key == null || key.isEmpty()) return null;
        for (JsonElement e : list("agents")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("loginKey") && key.equals(a.get("loginKey").getAsString())) return a;
        }
        return null;
    }

    public JsonObject agentByMobile(String mobile) {
        for (JsonElement e : list("agents")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("mobile").getAsString().equals(mobile)) return a;
        }
        return null;
    }

    static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
