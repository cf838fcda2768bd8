/*
 * Stand-in for the app's backend API, which can't be had here: a small working replacement server.
 * Plain JDK HttpServer + Gson, data in memory, seeded at start from stubs/server/seed.json.
 * It serves each ApiService endpoint under /api/ (form-encoded POST, multipart for Upload) and answers
 * in the JSON the apiModel classes read: status "1" on success, "0" with a message on refusal.
 * Start alone: see README ("Stub server").
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Predicate;

public class StubServer {
    static final String SEED = "stubs/server/seed.json";
    static final String MEDIA = "https://media.example/uploads/";

    final HttpServer http;
    final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    JsonObject db;
    /** Requests served since the last reset. */
    public volatile int requests;

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub API server at " + s.baseUrl());
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    StubServer(int port) throws IOException {
        reset();
        Accounts.register(this);
        Shop.register(this);
        Fitness.register(this);
        Diet.register(this);
        Social.register(this);
        Content.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::serve);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    /** Reloads the seed data: every test starts from the same catalogue and no users. */
    public synchronized void reset() {
        try {
            db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed " + SEED, e);
        }
        files.clear();
        requests = 0;
    }

    private void serve(HttpExchange ex) throws IOException {
        requests++;
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        byte[] body = ex.getRequestBody().readAllBytes();
        Req req = new Req(this, ex.getRequestURI().getRawQuery(), body, ex.getRequestHeaders().getFirst("Content-Type"));
        String type = "application/json";
        byte[] out;
        if (path.equals("TermsPrivacy")) {
            type = "text/html; charset=utf-8";
            String key = req.f("type").equals("2") ? "privacy" : "terms";
            out = ("<html><body>" + db.getAsJsonObject("pages").get(key).getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8);
        } else {
            Function<Req, JsonObject> route = routes.get(path);
            JsonObject res;
            synchronized (this) {
                try {
                    res = route == null ? fail("Unknown endpoint " + path) : route.apply(req);
                } catch (Refused e) {
                    res = fail(e.getMessage());
                }
            }
            out = new Gson().toJson(res).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- helpers shared by the endpoint groups ----

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equalsIgnoreCase(value)) return o;
        }
        return null;
    }

    /** Adds a row with the next free id. */
    JsonObject insert(String table, JsonObject row) {
        return insert(table, row, 1);
    }

    /** Adds a row with the next free id, at least first. */
    JsonObject insert(String table, JsonObject row, int first) {
        int max = first - 1;
        for (JsonElement e : table(table)) max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get("id").getAsString()));
        row.addProperty("id", String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> rows(String table, String key, String value) {
        return rows(table, o -> s(o, key).equals(value));
    }

    void remove(String table, Predicate<JsonObject> p) {
        for (JsonObject o : rows(table, p)) table(table).remove(o);
    }

    /** Stores a notification for the user (what the backend would also push). */
    void notify(String userId, String title, String message) {
        insert("notifications", obj("user_id", userId, "title", title, "message", message, "date_added", now(), "read", "0"));
    }

    /** A string member, "" when absent. */
    static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return o;
    }

    /** The given members of a row, "" for those it lacks. */
    static JsonObject copy(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(src, k));
        return o;
    }

    /** A list answer: status "1" with data, or "0" with the message (and an empty data) when there is nothing. */
    static JsonObject listed(String key, JsonArray data, String empty) {
        JsonObject res = data.size() > 0 ? ok("") : fail(empty);
        res.add(key, data);
        return res;
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String plusDays(String date, int days) {
        return LocalDate.parse(date.substring(0, 10)).plusDays(days).toString();
    }

    String otp() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String hash(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("message", message);
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("message", message);
        return o;
    }

    /** Thrown by an endpoint's helpers to refuse the request with a message (answered as status "0"). */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** A request's fields: form-encoded body, query string, or multipart parts (file parts go to files). */
    static class Req {
        final StubServer server;
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> uploads = new HashMap<>();

        Req(StubServer server, String query, byte[] body, String contentType) {
            this.server = server;
            parseForm(query);
            if (contentType != null && contentType.startsWith("multipart/")) {
                parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) fields.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4, part.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                if (head.contains("filename=")) {
                    uploads.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        /** A field's value, "" when absent (Retrofit drops null fields). */
        String f(String name) {
            String v = fields.get(name);
            return v == null ? "" : v;
        }

        JsonObject user() {
            return server.find("users", "id", f("user_id"));
        }
    }
}
