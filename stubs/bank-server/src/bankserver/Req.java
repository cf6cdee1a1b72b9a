package bankserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request and its answer, with the small helpers every handler uses. */
public final class Req {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Thrown by a handler to answer with an error body. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;
        public final JsonObject body;

        Fail(int status, JsonObject body) {
            super(body.toString(), null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    public final BankServer server;
    public final State state;
    private final HttpExchange ex;
    private final Map<String, String> pathParams;
    private JsonObject customer;
    private String body;
    private Map<String, String> query;
    private Map<String, String> form;

    Req(BankServer server, HttpExchange ex, Map<String, String> pathParams) {
        this.server = server;
        this.state = server.state();
        this.ex = ex;
        this.pathParams = pathParams;
    }

    // ---- reading the request

    public String method() {
        return ex.getRequestMethod();
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** A {@code {name}} segment of the route pattern, or {@code "*"} for the rest of the path. */
    public String path(String name) {
        return pathParams.get(name);
    }

    public String query(String name) {
        if (query == null) query = parseForm(ex.getRequestURI().getRawQuery());
        return query.get(name);
    }

    /** A field of a form-urlencoded body. */
    public String form(String name) {
        if (form == null) form = parseForm(body());
        return form.get(name);
    }

    /** A form field, else a query parameter; 400 if missing or blank. */
    public String require(String name) {
        String v = form(name);
        if (v == null || v.isBlank()) v = query(name);
        if (v == null || v.isBlank()) throw fail(400, name + " is required.");
        return v.trim();
    }

    public String body() {
        if (body == null) {
            try {
                body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw fail(400, "Cannot read request body.");
            }
        }
        return body;
    }

    public JsonObject json() {
        try {
            JsonElement e = JsonParser.parseString(body());
            if (!e.isJsonObject()) throw fail(400, "JSON object expected.");
            return e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw fail(400, "Malformed JSON.");
        }
    }

    /** The customer the bearer token belongs to (only on routes that need a token). */
    public JsonObject customer() {
        return customer;
    }

    /** The auth check: a valid {@code Authorization: Bearer <token>} header, else 401. */
    void authenticate() {
        String h = header("Authorization");
        String token = h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : null;
        customer = state.customerForToken(token);
        if (customer == null) throw oauthError(401, "invalid_token", "Access token expired");
    }

    /** An absolute URL for a stored link such as {@code files/x.png}, as the client reached this server. */
    public String link(String stored) {
        if (stored == null || stored.isEmpty() || stored.matches("^[a-z]+://.*")) return stored == null ? "" : stored;
        String host = header("Host");
        String base = host != null ? "http://" + host + "/" : server.url();
        return base + (stored.startsWith("/") ? stored.substring(1) : stored);
    }

    // ---- writing the answer

    /** The success envelope. */
    public void ok(String message, JsonElement details) {
        JsonObject o = envelope("success", 200, message);
        o.add("details", details);
        send(200, o);
    }

    public void send(int status, JsonElement json) {
        write(ex, status, json);
    }

    public void send(int status, String contentType, byte[] bytes) {
        write(ex, status, contentType, bytes);
    }

    public static JsonObject envelope(String status, int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("code", String.valueOf(code));
        o.addProperty("message", message);
        return o;
    }

    /** {@code {"status":"failed","code":"<status>","message":...}} with that HTTP status. */
    public static Fail fail(int status, String message) {
        return new Fail(status, envelope("failed", status, message));
    }

    /** An OAuth-style error {@code {"error":...,"error_description":...}}. */
    public static Fail oauthError(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return new Fail(status, o);
    }

    static void write(HttpExchange ex, int status, JsonElement json) {
        write(ex, status, "application/json; charset=UTF-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static void write(HttpExchange ex, int status, String contentType, byte[] bytes) {
        try {
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (IOException e) {
            // client went away; nothing to do
        }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                m.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw fail(400, "Malformed form data.");
            }
        }
        return m;
    }

    /** The raw request body, e.g. of a multipart form (read instead of {@link #body()}). */
    public byte[] bytes() {
        try {
            return ex.getRequestBody().readAllBytes();
        } catch (IOException e) {
            throw fail(400, "Cannot read request body.");
        }
    }
}
