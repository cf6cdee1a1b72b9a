package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/** The signed-in customer: profile with accounts, account list, device registration. */
final class CustomerApi {

    static void register(BankServer s) {
        s.get("/api/customer/details", CustomerApi::details);
        s.get("/api/customer/accounts", CustomerApi::accounts);
        s.post("/api/device-token", CustomerApi::deviceToken);
    }

    static void details(Req req) {
        JsonObject c = req.customer();
        JsonObject o = new JsonObject();
        o.addProperty("fullName", State.fullName(c));
        o.addProperty("firstName", State.str(c, "firstName"));
        o.addProperty("lastName", State.str(c, "lastName"));
        o.addProperty("mobileNumber", State.str(c, "mobileNumber"));
        o.addProperty("addressOne", State.str(c, "addressOne"));
        o.addProperty("email", State.str(c, "email"));
        o.addProperty("imageUrl", req.link(State.str(c, "imageUrl")));
        JsonArray accounts = new JsonArray();
        for (JsonObject a : req.state.accountsOf(c)) accounts.add(accountDetail(req.state, a));
        o.add("accountDetail", accounts);
        req.ok("Customer details.", o);
    }

    static void accounts(Req req) {
        if (!State.str(req.state.client(), "clientId").equals(req.query("clientId"))) throw Req.fail(400, "Unknown client.");
        JsonArray list = new JsonArray();
        for (JsonObject a : req.state.accountsOf(req.customer())) list.add(accountSummary(req.state, a));
        req.ok("Accounts.", list);
    }

    static void deviceToken(Req req) {
        JsonObject c = req.customer();
        c.addProperty("deviceToken", req.require("deviceToken"));
        c.addProperty("fcmProject", req.form("fcmProject") == null ? "" : req.form("fcmProject"));
        req.ok("Device registered.", new JsonObject());
    }

    /** An account as in the customer details (balances from the current state). */
    static JsonObject accountDetail(State state, JsonObject a) {
        JsonObject c = state.customer(a.get("customerId").getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("id", a.get("id").getAsLong());
        o.addProperty("accountNumber", State.str(a, "accountNumber"));
        o.addProperty("mainCode", State.str(a, "mainCode"));
        o.addProperty("accountType", State.str(a, "accountType"));
        o.addProperty("accountMode", State.str(a, "accountMode"));
        o.addProperty("clientCode", State.str(c, "clientCode"));
        o.addProperty("accruedInterest", State.money(State.num(a, "accruedInterest")));
        o.addProperty("interestRate", State.money(State.num(a, "interestRate")));
        o.addProperty("actualBalance", State.money(State.num(a, "balance")));
        o.addProperty("availableBalance", State.money(availableBalance(a)));
        o.addProperty("branchCode", State.str(a, "branchCode"));
        o.addProperty("accountHolderName", State.fullName(c));
        o.addProperty("primary", String.valueOf(a.has("primary") && a.get("primary").getAsBoolean()));
        return o;
    }

    /** An account as in the account list. */
    static JsonObject accountSummary(State state, JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.get("id").getAsLong());
        o.addProperty("accountNumber", State.str(a, "accountNumber"));
        o.addProperty("mainCode", State.str(a, "mainCode"));
        o.addProperty("customer", State.fullName(state.customer(a.get("customerId").getAsLong())));
        o.addProperty("accountMode", State.str(a, "accountMode"));
        o.addProperty("branchCode", State.str(a, "branchCode"));
        o.addProperty("primary", String.valueOf(a.has("primary") && a.get("primary").getAsBoolean()));
        return o;
    }

    /** Balance less the amount on hold (e.g. the minimum balance a saving account must keep). */
    static BigDecimal availableBalance(JsonObject a) {
        return State.num(a, "balance").subtract(State.num(a, "heldAmount"));
    }
}
