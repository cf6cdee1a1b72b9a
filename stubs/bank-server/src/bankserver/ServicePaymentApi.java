package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.UUID;

/**
 * Paying services from an account: the TV customer lookup and top-up, the life and non-life
 * insurance policy lookups and their premium payment. A lookup opens a session (state list
 * {@code paymentSessions}) that its one payment refers to; a payment checks the MPIN and the
 * balance and debits the account (a row in {@code transactions}).
 */
final class ServicePaymentApi {

    static void register(BankServer s) {
        s.get("/api/tv/customer", ServicePaymentApi::tvCustomer);
        s.post("/api/tv/topup", ServicePaymentApi::tvTopUp);
        s.get("/api/insurance/life", ServicePaymentApi::lifePolicy);
        s.get("/api/insurance/non-life", ServicePaymentApi::nonLifePolicy);
        s.post("/api/insurance/pay", ServicePaymentApi::insurancePay);
    }

    static void tvCustomer(Req req) {
        String service = req.require("serviceIdentifier");
        JsonObject tv = null;
        for (JsonObject t : req.state.where("tvCustomers", "customer_id", req.require("customerId"))) {
            if (State.str(t, "serviceIdentifier").equals(service)) tv = t;
        }
        if (tv == null) throw Req.fail(404, "No customer with this ID.");
        JsonObject o = tv.deepCopy();
        o.remove("serviceIdentifier");
        o.addProperty("status", "success");
        o.addProperty("session_id", openSession(req, "tvCustomers", service, State.str(tv, "customer_id"), null));
        JsonObject details = new JsonObject();
        details.add("hashMapResponse", o);
        req.ok("Customer details.", details);
    }

    static void tvTopUp(Req req) {
        JsonObject session = session(req, "tvCustomers", req.require("customerId"));
        JsonObject tv = req.state.find("tvCustomers", "customer_id", State.str(session, "reference"));
        JsonObject pack = null;
        for (JsonElement e : tv.getAsJsonArray("packages")) {
            if (State.str(e.getAsJsonObject(), "idx").equals(req.require("idx"))) pack = e.getAsJsonObject();
        }
        if (pack == null) throw Req.fail(400, "Unknown package.");
        BigDecimal price = State.num(pack, "price");
        if (amount(req).compareTo(price) != 0) throw Req.fail(400, "The amount does not match the package price.");
        String id = pay(req, price, State.str(session, "serviceIdentifier") + " top-up " + State.str(tv, "customer_id"));
        LocalDate expiry = LocalDate.parse(State.str(tv, "expiry_date"));
        tv.addProperty("expiry_date", (expiry.isBefore(LocalDate.now()) ? LocalDate.now() : expiry)
                .plusMonths(pack.get("duration_type").getAsLong()).toString());
        tv.addProperty("package", State.str(pack, "description"));
        session.addProperty("used", true);
        paid(req, "Top-up of NPR " + State.money(price) + " for customer " + State.str(tv, "customer_id") + " done.", id);
    }

    /** The policy of the list with the number, date of birth and service asked for, else 404. */
    static JsonObject policy(Req req, String list) {
        for (JsonObject p : req.state.where(list, "policyNo", req.require("policyNo"))) {
            if (State.str(p, "dob").equals(req.require("dob"))
                    && State.str(p, "serviceIdentifier").equals(req.require("serviceIdentifier"))) return p;
        }
        throw Req.fail(404, "No policy with this number and date of birth.");
    }

    static BigDecimal due(JsonObject policy) {
        return State.num(policy, "premium").add(State.num(policy, "lateFee"));
    }

    static void lifePolicy(Req req) {
        JsonObject p = policy(req, "lifePolicies");
        JsonArray params = new JsonArray();
        String[][] rows = {{"Policy holder", State.str(p, "holder")}, {"Product", State.str(p, "product")},
                {"Sum assured", State.money(State.num(p, "sumAssured"))}, {"Premium", State.money(State.num(p, "premium"))},
                {"Late fee", State.money(State.num(p, "lateFee"))}, {"Due date", State.str(p, "dueDate")},
                {"Total amount", State.money(due(p))}};
        for (String[] row : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("label", row[0]);
            o.addProperty("value", row[1]);
            params.add(o);
        }
        JsonObject hash = new JsonObject();
        hash.addProperty("policy_no", State.str(p, "policyNo"));
        hash.addProperty("session_id", openSession(req, "lifePolicies", State.str(p, "serviceIdentifier"), State.str(p, "policyNo"), due(p)));
        hash.addProperty("amount", State.money(due(p)));
        JsonObject details = new JsonObject();
        details.add("params", params);
        details.add("hashResponse", hash);
        req.ok("Policy details.", details);
    }

    static void nonLifePolicy(Req req) {
        JsonObject p = policy(req, "nonLifePolicies");
        JsonObject properties = new JsonObject();
        properties.addProperty("policy_no", State.str(p, "policyNo"));
        properties.addProperty("customer_name", State.str(p, "customerName"));
        properties.addProperty("address", State.str(p, "address"));
        properties.addProperty("late_fee", State.money(State.num(p, "lateFee")));
        properties.addProperty("product_name", State.str(p, "productName"));
        properties.addProperty("premium", State.money(State.num(p, "premium")));
        JsonObject hash = new JsonObject();
        hash.add("properties", properties);
        hash.addProperty("amount", State.money(due(p)));
        hash.addProperty("session_id", openSession(req, "nonLifePolicies", State.str(p, "serviceIdentifier"), State.str(p, "policyNo"), due(p)));
        JsonObject details = new JsonObject();
        details.add("hashResponse", hash);
        req.ok("Policy details.", details);
    }

    static void insurancePay(Req req) {
        String policyNo = req.require("policyNo");
        JsonObject session = req.state.find("paymentSessions", "id", req.require("session_id"));
        String list = session == null ? "" : State.str(session, "list");
        if (!list.equals("lifePolicies") && !list.equals("nonLifePolicies")) throw Req.fail(400, "The policy details have expired; look the policy up again.");
        session = session(req, list, policyNo);
        BigDecimal amount = State.num(session, "amount");
        if (amount(req).compareTo(amount) != 0) throw Req.fail(400, "The amount does not match the amount due.");
        JsonObject p = req.state.find(list, "policyNo", policyNo);
        String id = pay(req, amount, "Premium of policy " + policyNo);
        p.addProperty("lateFee", BigDecimal.ZERO);
        p.addProperty("dueDate", LocalDate.parse(State.str(p, "dueDate")).plusYears(1).toString());
        session.addProperty("used", true);
        paid(req, "Premium of NPR " + State.money(amount) + " paid for policy " + policyNo + ".", id);
    }

    static String openSession(Req req, String list, String service, String reference, BigDecimal amount) {
        JsonObject s = new JsonObject();
        s.addProperty("id", UUID.randomUUID().toString());
        s.addProperty("customerId", req.customer().get("id").getAsLong());
        s.addProperty("list", list);
        s.addProperty("serviceIdentifier", service);
        s.addProperty("reference", reference);
        if (amount != null) s.addProperty("amount", amount);
        s.addProperty("used", false);
        req.state.list("paymentSessions").add(s);
        return State.str(s, "id");
    }

    /** The unused session of the request's session_id, opened by this customer for the same service and reference. */
    static JsonObject session(Req req, String list, String reference) {
        JsonObject s = req.state.find("paymentSessions", "id", req.require("session_id"));
        if (s == null || s.get("used").getAsBoolean() || s.get("customerId").getAsLong() != req.customer().get("id").getAsLong()
                || !State.str(s, "list").equals(list) || !State.str(s, "reference").equals(reference)
                || !State.str(s, "serviceIdentifier").equals(req.require("serviceIdentifier"))) {
            throw Req.fail(400, "The details have expired; look them up again.");
        }
        return s;
    }

    static BigDecimal amount(Req req) {
        try {
            return new BigDecimal(req.require("amount").replace(",", ""));
        } catch (NumberFormatException e) {
            throw Req.fail(400, "Invalid amount.");
        }
    }

    /** Debits the customer's account after the MPIN and balance checks; returns the transaction id. */
    static String pay(Req req, BigDecimal amount, String remarks) {
        JsonObject c = req.customer();
        if (!State.str(c, "mpin").equals(req.form("mpin"))) throw Req.fail(400, "Invalid MPIN.");
        JsonObject from = req.state.accountByNumber(req.require("accountNumber"));
        if (from == null || from.get("customerId").getAsLong() != c.get("id").getAsLong()
                || "loan".equals(State.str(from, "accountMode"))) {
            throw Req.fail(400, "Invalid source account.");
        }
        if (CustomerApi.availableBalance(from).compareTo(amount) < 0) throw Req.fail(400, "Insufficient balance.");
        String id = "FT" + String.format("%08d", req.state.nextId("transactions"));
        from.addProperty("balance", State.num(from, "balance").subtract(amount));
        TransferApi.record(req.state, id, from, LocalDate.now().toString(), amount, "DEBIT", remarks);
        return id;
    }

    static void paid(Req req, String message, String id) {
        JsonObject o = Req.envelope("success", 200, message + " Transaction ID: " + id);
        o.addProperty("transactionIdentifier", id);
        req.send(200, o);
    }
}
