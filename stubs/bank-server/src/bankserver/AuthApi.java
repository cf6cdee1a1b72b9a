package bankserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** OAuth token endpoint: password grant (mobile number + MPIN). */
final class AuthApi {

    static void register(BankServer s) {
        s.route("POST", "/oauth/token", false, AuthApi::token);
    }

    static void token(Req req) {
        checkClient(req);
        String grant = req.form("grant_type");
        if (!"password".equals(grant)) {
            throw Req.oauthError(400, "unsupported_grant_type", "Unsupported grant type: " + grant);
        }
        JsonObject customer = req.state.customerByMobile(String.valueOf(req.form("username")).trim());
        if (customer == null || !State.str(customer, "mpin").equals(req.form("password"))) {
            throw Req.oauthError(400, "invalid_grant", "Invalid mobile number or MPIN.");
        }
        State.Tokens t = req.state.issueTokens(customer);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", t.access());
        o.addProperty("token_type", "bearer");
        o.addProperty("refresh_token", t.refresh());
        o.addProperty("expires_in", State.TOKEN_SECONDS);
        o.addProperty("scope", "read write");
        req.send(200, o);
    }

    /** The client's {@code Authorization: Basic base64(clientId:clientSecret)} must match the seed's client. */
    static void checkClient(Req req) {
        String h = req.header("Authorization");
        String pair = null;
        if (h != null && h.regionMatches(true, 0, "Basic ", 0, 6)) {
            try {
                pair = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                pair = null;
            }
        }
        JsonObject client = req.state.client();
        String expected = State.str(client, "clientId") + ":" + State.str(client, "clientSecret");
        if (!expected.equals(pair)) throw Req.oauthError(401, "unauthorized", "Bad client credentials");
    }
}
