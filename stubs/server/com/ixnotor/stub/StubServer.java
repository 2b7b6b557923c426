// Stand-in for the app's backend, which can't be had: a small in-memory HTTP server on this machine
// that answers the app's Retrofit calls from each request's own data. Each part of the app adds its
// endpoints in a class <Part>Endpoints with a static register(StubServer) method.
package com.ixnotor.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    public static final Gson GSON = new Gson();
    private static final String[] PARTS = {"Core", "Auth", "Home", "Chat", "Profile", "Search", "Solos",
            "Payments", "Affiliates", "Settings", "Support"};

    /** In-memory state shared by every endpoint: collections by name, and a sequence for ids. */
    public final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            // The new API is served under /api/ and the old one at the root; a route answers both.
            path = path.replaceFirst("^/?(api/)?", "");
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile("/(?:api/)?" + re + "/?");
        }
    }

    public static final class Request {
        public String method;
        public String path;
        public String body = "";
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** The signed-in user that the bearer token names, or null. */
        public JsonObject user;

        /** Uploaded files of a multipart body by part name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        /** The body as a JSON object; empty when the body is not JSON. */
        public JsonObject json() {
            try {
                JsonElement e = body.isEmpty() ? null : JsonParser.parseString(body);
                return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException notJson) {
                return new JsonObject();
            }
        }

        /** A value from the JSON body, the form, the query or the path, in that order. */
        public String arg(String name) {
            JsonObject j = json();
            if (j.has(name) && !j.get(name).isJsonNull()) {
                JsonElement e = j.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            if (form.containsKey(name)) return form.get(name);
            if (query.containsKey(name)) return query.get(name);
            return params.get(name);
        }
    }

    /** A reply with a status other than 200. */
    public static final class Reply {
        public final int status;
        public final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        for (String part : PARTS) {
            try {
                Class.forName("com.ixnotor.stub." + part + "Endpoints").getMethod("register", StubServer.class).invoke(null, this);
            } catch (ClassNotFoundException ignored) {
                // a part without an Endpoints class serves nothing
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        server.start();
    }

    /** Starts a server on a free port of this machine. */
    public static StubServer start() throws IOException {
        return new StubServer(0);
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** Creates a session for the user and returns its token. */
    public String login(JsonObject user) {
        String token = "t" + nextId() + Long.toHexString(System.nanoTime());
        tokens.put(token, user);
        return token;
    }

    private void serve(HttpExchange ex) throws IOException {
        Request req = new Request();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getRawPath();
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
        parse(ex.getRequestURI().getRawQuery(), req.query);
        byte[] raw = ex.getRequestBody().readAllBytes();
        req.body = new String(raw, StandardCharsets.UTF_8);
        String type = req.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) parse(req.body, req.form);
        if (type.startsWith("multipart/form-data")) multipart(new String(raw, StandardCharsets.ISO_8859_1), type, req);
        String auth = req.headers.get("authorization");
        if (auth != null && auth.startsWith("Bearer ")) req.user = tokens.get(auth.substring(7));
        int status = 404;
        String out = "{\"error\":\"not found\"}";
        byte[] bytes = null;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if (!r.method.equals(req.method) || !m.matches()) continue;
            for (int i = 0; i < r.names.size(); i++) {
                req.params.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            try {
                Object res = r.handler.handle(req);
                status = 200;
                if (res instanceof Reply) {
                    status = ((Reply) res).status;
                    res = ((Reply) res).body;
                }
                if (res instanceof byte[]) bytes = (byte[]) res;
                else out = res instanceof String ? (String) res : GSON.toJson(res);
            } catch (Exception e) {
                status = 500;
                out = "{\"error\":" + GSON.toJson(String.valueOf(e)) + "}";
            }
            break;
        }
        ex.getResponseHeaders().add("Content-Type", bytes != null ? "application/octet-stream"
                : out.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        if (bytes == null) bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /**
     * Parts of a multipart body (read as ISO-8859-1, byte for byte): text parts go to form by name; a
     * file part puts its file name in form and its bytes in files.
     */
    private static void multipart(String body, String type, Request req) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : body.split(Pattern.quote(boundary))) {
            Matcher m = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*)\\r\\n$", Pattern.DOTALL).matcher(part);
            if (!m.find()) continue;
            byte[] content = m.group(3).getBytes(StandardCharsets.ISO_8859_1);
            if (m.group(2) != null) req.files.put(m.group(1), content);
            req.form.put(m.group(1), m.group(2) != null ? m.group(2) : new String(content, StandardCharsets.UTF_8));
        }
    }

    /** Runs the server alone on the given port (default 8089) until killed. */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server at " + s.url());
    }
}
