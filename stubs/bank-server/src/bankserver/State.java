package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The server's in-memory state: the seed files as one Gson tree ({@link #data}) plus the issued tokens.
 * Handlers change it in place; {@link #load()} puts the seed back. Callers hold the lock on this object.
 */
public final class State {

    /** The seed files, one per area of the API; their top-level entries make up the state. */
    public static final String[] SEEDS = {
            "/bank-server-seed.json",
            "/bank-server-seed-support.json",
            "/bank-server-seed-analytics.json",
            "/bank-server-seed-notifications.json",
            "/bank-server-seed-travel.json",
            "/bank-server-seed-account-info.json",
            "/bank-server-seed-payments.json",
            "/bank-server-seed-load-fund.json",
            "/bank-server-seed-merchant.json",
            "/bank-server-seed-remittance.json",
            "/bank-server-seed-smart-sapati.json",
            "/bank-server-seed-events.json",
            "/bank-server-seed-sms-mode.json",
    };
    public static final int TOKEN_SECONDS = 3600;

    private record Session(long customerId, long expiresAt) {}

    /** Issued token pair. */
    public record Tokens(String access, String refresh) {}

    public JsonObject data;
    private final Map<String, Session> accessTokens = new HashMap<>();

    State() {
        load();
    }

    /** (Re)loads the seed and forgets all tokens. */
    public void load() {
        data = new JsonObject();
        for (String seed : SEEDS) {
            try (InputStream in = State.class.getResourceAsStream(seed)) {
                if (in == null) throw new IllegalStateException(seed + " not found on the class path");
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(e -> {
                            // A list several seed files hold (e.g. otpRules) gets the entries of each.
                            if (data.has(e.getKey()) && data.get(e.getKey()).isJsonArray() && e.getValue().isJsonArray()) {
                                data.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                            } else {
                                data.add(e.getKey(), e.getValue());
                            }
                        });
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + seed, e);
            }
        }
        accessTokens.clear();
    }

    // ---- lookups

    public JsonObject client() {
        return data.getAsJsonObject("client");
    }

    /** A top-level list of the state, created empty if absent. */
    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** All objects of a list whose field equals the value (compared as strings). */
    public List<JsonObject> where(String list, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) out.add(o);
        }
        return out;
    }

    /** The first object of a list whose field equals the value, or null. */
    public JsonObject find(String list, String field, Object value) {
        List<JsonObject> found = where(list, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** One more than the largest {@code id} in the list. */
    public long nextId(String list) {
        long max = 0;
        for (JsonElement e : list(list)) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        return max + 1;
    }

    public JsonObject customer(long id) {
        return find("customers", "id", id);
    }

    public JsonObject customerByMobile(String mobile) {
        return find("customers", "mobileNumber", mobile);
    }

    public List<JsonObject> accountsOf(JsonObject customer) {
        return where("accounts", "customerId", customer.get("id").getAsLong());
    }

    public JsonObject accountByNumber(String accountNumber) {
        return find("accounts", "accountNumber", accountNumber);
    }

    // ---- tokens

    public Tokens issueTokens(JsonObject customer) {
        long id = customer.get("id").getAsLong();
        Tokens t = new Tokens(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        accessTokens.put(t.access(), new Session(id, System.currentTimeMillis() + TOKEN_SECONDS * 1000L));
        return t;
    }

    /** The customer of a live access token, or null. */
    public JsonObject customerForToken(String token) {
        Session s = token == null ? null : accessTokens.get(token);
        if (s == null) return null;
        if (s.expiresAt() < System.currentTimeMillis()) {
            accessTokens.remove(token);
            return null;
        }
        return customer(s.customerId());
    }

    // ---- values

    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static BigDecimal num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : e.getAsBigDecimal();
    }

    /** Money as the API writes it, e.g. "25000.00". */
    public static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String fullName(JsonObject customer) {
        return (str(customer, "firstName") + " " + str(customer, "lastName")).trim();
    }
}
