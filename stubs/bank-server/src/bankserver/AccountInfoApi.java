package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The customer's loans, deposits and shares, and the bank's own details. */
final class AccountInfoApi {

    static void register(BankServer s) {
        s.get("/api/customer/loans", AccountInfoApi::loans);
        s.get("/api/customer/deposits", AccountInfoApi::deposits);
        s.get("/api/customer/shares", AccountInfoApi::shares);
        s.get("/api/bank-details", AccountInfoApi::bankDetails);
    }

    /** The customer of the token, once the account named in the query is theirs and the MPIN is right. */
    static JsonObject checkedCustomer(Req req) {
        JsonObject c = req.customer();
        JsonObject account = req.state.accountByNumber(req.require("accountNumber"));
        if (account == null || account.get("customerId").getAsLong() != c.get("id").getAsLong()) {
            throw Req.fail(404, "Account not found.");
        }
        if (!State.str(c, "mpin").equals(req.require("mpin"))) throw Req.fail(400, "Invalid MPIN.");
        return c;
    }

    static void loans(Req req) {
        JsonObject c = checkedCustomer(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : req.state.list("loans")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject a = req.state.accountByNumber(State.str(l, "accountNumber"));
            if (a == null || a.get("customerId").getAsLong() != c.get("id").getAsLong()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("accountNumber", State.str(l, "accountNumber"));
            o.addProperty("branchId", State.str(l, "branchId"));
            o.addProperty("product", State.str(l, "product"));
            o.addProperty("issuedOn", State.str(l, "issuedOn"));
            o.addProperty("maturesOn", State.str(l, "maturesOn"));
            o.addProperty("interestRate", State.money(State.num(a, "interestRate")));
            o.addProperty("balance", State.money(State.num(a, "balance").negate()));
            for (String f : new String[]{"disbursedAmount", "dueInstallment", "dueInterest", "dueFine", "discount"}) {
                o.addProperty(f, State.money(State.num(l, f)));
            }
            out.add(o);
        }
        req.ok("Loans.", out);
    }

    static void deposits(Req req) {
        JsonObject c = checkedCustomer(req);
        JsonArray out = new JsonArray();
        for (JsonObject d : req.state.where("deposits", "customerId", c.get("id").getAsLong())) {
            JsonObject o = new JsonObject();
            o.addProperty("profileId", State.str(c, "clientCode"));
            for (String f : new String[]{"accountNumber", "branchId", "product", "productType", "creationDateNP", "maturityDateNP"}) {
                o.addProperty(f, State.str(d, f));
            }
            for (String f : new String[]{"instFrequency", "interestRate", "interestInTransit", "balance"}) {
                o.addProperty(f, State.money(State.num(d, f)));
            }
            out.add(o);
        }
        req.ok("Deposits.", out);
    }

    static void shares(Req req) {
        JsonObject c = checkedCustomer(req);
        JsonObject s = req.state.find("shares", "customerId", c.get("id").getAsLong());
        if (s == null) throw Req.fail(404, "No shares held.");
        JsonObject o = new JsonObject();
        o.addProperty("shareHolderNumber", State.str(s, "shareHolderNumber"));
        o.addProperty("numberOfShares", State.str(s, "numberOfShares"));
        o.addProperty("shareAmount", State.money(State.num(s, "shareAmount")));
        o.addProperty("dividend", State.money(State.num(s, "dividend")));
        req.ok("Shares.", o);
    }

    static void bankDetails(Req req) {
        if (!State.str(req.state.client(), "clientId").equals(req.query("clientId"))) throw Req.fail(400, "Unknown client.");
        req.ok("Bank details.", req.state.data.getAsJsonObject("bankDetails").deepCopy());
    }
}
