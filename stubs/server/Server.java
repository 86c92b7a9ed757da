// Stand-in for the app's backend: a small HTTP server on the loopback address that registers users,
// answers the settings and offers of data.json with live claim counts, records claims and serves the
// privacy and contact pages. Users and claims persist to a JSON state file.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * API: POST form fields to /api/register, /api/config, /api/claim (header App-Package); GET /privacy, /contact.
 * Every API answer is JSON with "result"; a refusal adds "message", and an unknown session "code": "401".
 */
public final class Server {
    /** data.json: system property server.data. */
    public static final Path DATA = Paths.get(System.getProperty("server.data", "stubs/server/data.json"));
    /** Users and claims: system property server.state. */
    public static final Path STATE = Paths.get(System.getProperty("server.state", "target/server-state.json"));
    private static final String[] REGISTER_SETTINGS = {"store", "ad_open", "gl_ads", "fb_ads", "mx_ads", "unt_ads"};
    private static final String[] DEVICE_FIELDS = {"device_id", "device_type", "fcm_token", "app_version",
            "package_name", "brand", "model", "manufacturer", "device", "fingerprint", "hardware", "product"};

    private final Path dataFile;
    private final Path stateFile;
    private JsonObject state;
    private HttpServer http;

    /** Loads the users and claims kept in stateFile, if any. */
    public Server(Path dataFile, Path stateFile) throws IOException {
        this.dataFile = dataFile;
        this.stateFile = stateFile;
        state = Files.exists(stateFile) ? JsonParser.parseString(Files.readString(stateFile)).getAsJsonObject() : new JsonObject();
        if (!state.has("users")) state.add("users", new JsonObject());
        if (!state.has("claims")) state.add("claims", new JsonObject());
    }

    /** Usage: [port, default 8787] [state file]; listens on the loopback address only. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        Path stateFile = args.length > 1 ? Paths.get(args[1]) : STATE;
        new Server(DATA, stateFile).start(port);
        System.out.println("Backend on http://127.0.0.1:" + port + "/ (state " + stateFile + ")");
    }

    public Server start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public synchronized int userCount() {
        return state.getAsJsonObject("users").size();
    }

    /** How many users claimed the offer. */
    public synchronized int claimCount(String offerId) {
        JsonArray users = state.getAsJsonObject("claims").getAsJsonArray(offerId);
        return users == null ? 0 : users.size();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/privacy") || path.equals("/contact")) {
                send(exchange, 200, "text/html", page(path, form(exchange.getRequestURI().getRawQuery())));
            } else if (!path.startsWith("/api/") || !"POST".equals(exchange.getRequestMethod())) {
                send(exchange, path.startsWith("/api/") ? 405 : 404, "application/json", refusal(null, "No such request").toString());
            } else {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String app = exchange.getRequestHeaders().getFirst("App-Package");
                send(exchange, 200, "application/json", api(path.substring(5), form(body), app).toString());
            }
        } catch (IOException | RuntimeException e) {
            send(exchange, 500, "application/json", refusal(null, "Server error: " + e.getMessage()).toString());
        } finally {
            exchange.close();
        }
    }

    private synchronized JsonObject api(String name, Map<String, String> fields, String app) throws IOException {
        JsonObject data = data();
        if (app == null || !data.getAsJsonArray("apps").contains(new JsonPrimitive(app))) {
            return refusal(null, "Unknown app");
        }
        if (name.equals("register")) return register(data, fields);
        String userId = fields.getOrDefault("user_id", "");
        JsonObject user = state.getAsJsonObject("users").getAsJsonObject(userId);
        if (user == null || !user.get("user_auth").getAsString().equals(fields.get("user_auth"))) {
            return refusal("401", "Your session has ended: accept the terms again.");
        }
        if (name.equals("config")) return config(data, userId, user);
        if (name.equals("claim")) return claim(userId, fields.getOrDefault("cm_id", ""));
        return refusal("404", "No such request");
    }

    private JsonObject register(JsonObject data, Map<String, String> fields) throws IOException {
        if (fields.getOrDefault("device_id", "").isEmpty()) return refusal(null, "No device id");
        String userId = String.valueOf(state.has("next_id") ? state.get("next_id").getAsInt() : 1);
        JsonObject user = new JsonObject();
        user.addProperty("user_auth", UUID.randomUUID().toString().replace("-", ""));
        for (String key : DEVICE_FIELDS) user.addProperty(key, fields.getOrDefault(key, ""));
        JsonObject before = state.deepCopy();
        state.getAsJsonObject("users").add(userId, user);
        state.addProperty("next_id", Integer.parseInt(userId) + 1);
        save(before);
        JsonObject answer = session(userId, user);
        JsonObject settings = data.getAsJsonObject("settings");
        for (String key : REGISTER_SETTINGS) {
            if (settings.has(key)) answer.add(key, settings.get(key));
        }
        return answer;
    }

    private JsonObject config(JsonObject data, String userId, JsonObject user) {
        JsonObject answer = session(userId, user);
        for (Map.Entry<String, JsonElement> setting : data.getAsJsonObject("settings").entrySet()) {
            answer.add(setting.getKey(), setting.getValue());
        }
        JsonArray offers = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("offers")) {
            JsonObject offer = element.getAsJsonObject().deepCopy();
            offer.addProperty("view_count", String.valueOf(claimCount(offer.get("cm_id").getAsString())));
            offers.add(offer);
        }
        answer.add("data", offers);
        return answer;
    }

    private JsonObject claim(String userId, String offerId) throws IOException {
        if (offerId.isEmpty()) return refusal(null, "No offer id");
        JsonObject claims = state.getAsJsonObject("claims");
        if (!claims.has(offerId) || !claims.getAsJsonArray(offerId).contains(new JsonPrimitive(userId))) {
            JsonObject before = state.deepCopy();
            if (!claims.has(offerId)) claims.add(offerId, new JsonArray());
            claims.getAsJsonArray(offerId).add(userId);
            save(before);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", true);
        answer.addProperty("view_count", String.valueOf(claimCount(offerId)));
        return answer;
    }

    /** Writes the state; when that fails the change is undone and the request fails. */
    private void save(JsonObject before) throws IOException {
        try {
            Path dir = stateFile.toAbsolutePath().getParent();
            Files.createDirectories(dir);
            Path temp = Files.createTempFile(dir, "state", ".tmp");
            Files.writeString(temp, new Gson().toJson(state));
            Files.move(temp, stateFile, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            state = before;
            throw e;
        }
    }

    private JsonObject data() throws IOException {
        return JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
    }

    private String page(String path, Map<String, String> query) throws IOException {
        JsonObject data = data();
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
        if (path.equals("/privacy")) {
            html.append("Privacy policy</title></head><body><h1>Privacy policy</h1>");
            for (JsonElement paragraph : data.getAsJsonArray("privacy")) {
                html.append("<p>").append(escape(paragraph.getAsString())).append("</p>");
            }
        } else {
            html.append("Contact us</title></head><body><h1>Contact us</h1><p>Write to ")
                    .append(escape(data.get("contact").getAsString())).append(" with these details:</p><table>");
            for (Map.Entry<String, String> field : query.entrySet()) {
                html.append("<tr><th>").append(escape(field.getKey())).append("</th><td>")
                        .append(escape(field.getValue())).append("</td></tr>");
            }
            html.append("</table>");
        }
        return html.append("</body></html>").toString();
    }

    private static JsonObject session(String userId, JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", true);
        answer.addProperty("user_id", userId);
        answer.add("user_auth", user.get("user_auth"));
        return answer;
    }

    private static JsonObject refusal(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", false);
        if (code != null) answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return fields;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
