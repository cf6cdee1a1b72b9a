package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Remittance: the providers and their icons, the receive lookup by provider, reference number and
 * sender, the IME lookup lists, the IME search by control number and its payout into an account.
 */
final class RemittanceApi {

    /** The IME lookup lists: path under /api/imeremittance/ to the state list it answers. */
    private static final Map<String, String> IME_LISTS = new LinkedHashMap<>();

    static {
        IME_LISTS.put("identity-type-list", "imeIdentityTypes");
        IME_LISTS.put("relationship-type-list", "imeRelationships");
        IME_LISTS.put("remittance-list", "imePurposes");
        IME_LISTS.put("occupation-list", "imeOccupations");
        IME_LISTS.put("place-birth-list", "imeBirthPlaces");
        IME_LISTS.put("payout-location", "imeDistricts");
        IME_LISTS.put("municipality-List", "imeMunicipalities");
    }

    static void register(BankServer s) {
        s.get("/api/remittance/service-providers", RemittanceApi::providers);
        s.route("GET", "/mbank/serviceIcon/{file}", false, RemittanceApi::icon);
        s.post("/api/remittance/receive/details", RemittanceApi::receiveDetails);
        IME_LISTS.forEach((path, list) -> s.get("/api/imeremittance/" + path, req -> req.ok("List.", anyType(req.state, list))));
        s.get("/api/imeremittance/search-pay-transaction", RemittanceApi::search);
        s.post("/api/imeremittance/confirm-pay-transaction", RemittanceApi::confirm);
    }

    static void providers(Req req) {
        JsonObject remittance = new JsonObject();
        remittance.addProperty("name", "Remittance");
        remittance.add("services", req.state.list("remittanceProviders"));
        JsonArray details = new JsonArray();
        details.add(remittance);
        req.ok("Remittance service providers.", details);
    }

    static void icon(Req req) throws IOException {
        String file = req.path("file");
        if (file.contains("..")) throw Req.fail(404, "Not found.");
        try (InputStream in = RemittanceApi.class.getResourceAsStream(FilesApi.ROOT + "serviceIcon/" + file)) {
            if (in == null) throw Req.fail(404, "Not found.");
            req.send(200, FilesApi.contentType(file), in.readAllBytes());
        }
    }

    /**
     * The remittance of the provider (of any provider when none is given) with the reference
     * number, when the sender's name matches and the customer's MPIN comes with it.
     */
    static void receiveDetails(Req req) {
        JsonObject params = req.json();
        if (!State.str(req.customer(), "mpin").equals(State.str(params, "mPin"))) throw Req.fail(400, "Invalid MPIN.");
        String sender = req.query("senderName") == null ? "" : req.query("senderName").trim();
        String providerId = State.str(params, "service_identifier");
        JsonObject found = null;
        for (JsonElement e : req.state.list("remittanceTransfers")) {
            JsonObject t = e.getAsJsonObject();
            if ((providerId.isEmpty() || State.str(t, "provider").equals(providerId))
                    && State.str(t, "referenceNumber").equalsIgnoreCase(State.str(params, "REFNO").trim())
                    && State.str(t, "senderName").equalsIgnoreCase(sender)) found = t;
        }
        if (found == null) throw Req.fail(404, "No remittance matches this reference number and sender.");
        JsonObject provider = req.state.find("remittanceProviders", "uniqueIdentifier", State.str(found, "provider"));
        JsonObject o = new JsonObject();
        o.addProperty("Provider", State.str(provider, "service"));
        o.addProperty("Reference number", State.str(found, "referenceNumber"));
        o.addProperty("Sender", State.str(found, "senderName"));
        o.addProperty("Sender country", State.str(found, "senderCountry"));
        o.addProperty("Receiver", State.str(found, "receiverName"));
        o.addProperty("Amount", State.str(found, "currency") + " " + State.money(State.num(found, "amount")));
        o.addProperty("Sent on", State.str(found, "sentOn"));
        req.ok("Remittance found.", o);
    }

    static JsonObject anyType(State state, String list) {
        JsonObject o = new JsonObject();
        o.add("anyType", state.list(list));
        return o;
    }

    /** An unpaid IME transaction by control number; each search gives it a new token for the payout. */
    static void search(Req req) {
        JsonObject t = unpaid(req.state, req.require("controlINo"));
        t.addProperty("token", UUID.randomUUID().toString());
        JsonObject transaction = new JsonObject();
        for (String f : new String[]{"controlNo", "transactionDate", "payoutCurrency", "paymentMethod", "sendingAgent"}) {
            transaction.addProperty(f, State.str(t, f));
        }
        transaction.addProperty("payoutAmount", State.money(State.num(t, "payoutAmount")));
        JsonObject o = new JsonObject();
        o.addProperty("token", State.str(t, "token"));
        o.add("transactionDetails", transaction);
        o.add("senderDetails", t.get("sender"));
        o.add("receiverDetails", t.get("receiver"));
        o.add("agentCommisionAndTDSDetails", t.get("commission"));
        req.ok("Transaction found.", o);
    }

    static JsonObject unpaid(State state, String controlNo) {
        JsonObject t = state.find("imeTransactions", "controlNo", controlNo.trim());
        if (t == null) throw Req.fail(404, "No transaction with this control number.");
        if (t.get("paid").getAsBoolean()) throw Req.fail(400, "This transaction has already been paid.");
        return t;
    }

    /** Pays an IME transaction out into one of the customer's accounts. */
    static void confirm(Req req) {
        JsonObject body = req.json();
        JsonObject c = req.customer();
        if (!State.str(c, "mpin").equals(State.str(body, "mPin"))) throw Req.fail(400, "Invalid MPIN.");
        JsonObject details = body.has("transactionDetails") && body.get("transactionDetails").isJsonObject()
                ? body.getAsJsonObject("transactionDetails") : new JsonObject();
        JsonObject t = unpaid(req.state, State.str(details, "controlNo"));
        if (!t.has("token") || !State.str(t, "token").equals(State.str(details, "token"))) {
            throw Req.fail(400, "The transaction has changed. Please search it again.");
        }
        JsonObject bank = body.has("bankDetails") && body.get("bankDetails").isJsonObject() ? body.getAsJsonObject("bankDetails") : new JsonObject();
        JsonObject account = req.state.accountByNumber(State.str(bank, "paymentNumber"));
        if (account == null || account.get("customerId").getAsLong() != c.get("id").getAsLong()
                || "loan".equals(State.str(account, "accountMode"))) {
            throw Req.fail(400, "Please select the account to receive the money in.");
        }
        BigDecimal amount = State.num(t, "payoutAmount");
        String id = "RM" + String.format("%08d", req.state.nextId("transactions"));
        account.addProperty("balance", State.num(account, "balance").add(amount));
        TransferApi.record(req.state, id, account, LocalDate.now().toString(), amount, "CREDIT", "IME remittance " + State.str(t, "controlNo"));
        t.addProperty("paid", true);
        t.addProperty("transactionId", id);
        t.addProperty("paidTo", State.str(account, "accountNumber"));
        t.add("beneficiary", body.get("beneficaryDetails"));
        t.remove("token");

        JsonObject o = new JsonObject();
        o.addProperty("transactionId", id);
        o.addProperty("payoutAmount", State.money(amount));
        o.addProperty("message", "NPR " + State.money(amount) + " of control number " + State.str(t, "controlNo")
                + " has been deposited into account " + State.str(account, "accountNumber") + ".");
        req.ok("Transaction completed.", o);
    }
}
