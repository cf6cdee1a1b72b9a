package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Loading an account from another bank: the banks offering mobile and internet banking, the
 * payment page the app opens in its web view (it records a load order), and the service charge of
 * an amount from the {@code serviceCharges} table.
 */
final class LoadFundApi {

    static void register(BankServer s) {
        // before {type}, which would also match "payment"
        s.route("GET", "/api/load_from_bank/payment", false, LoadFundApi::paymentPage);
        s.get("/api/load_from_bank/{type}", LoadFundApi::banks);
        s.get("/api/services/charge/get", LoadFundApi::charge);
    }

    /** "mbanks": the banks with mobile banking; "ebanks": those with internet banking. */
    static void banks(Req req) {
        String type = req.path("type");
        String flag = type.equals("mbanks") ? "mobileBanking" : type.equals("ebanks") ? "internetBanking" : null;
        if (flag == null) throw Req.fail(404, "Unknown bank list.");
        JsonArray out = new JsonArray();
        for (JsonElement e : req.state.list("loadFundBanks")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.get(flag).getAsBoolean()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.addProperty("bankCode", State.str(b, "bankCode"));
            o.addProperty("bankName", State.str(b, "bankName"));
            o.addProperty("bankLogo", req.link(State.str(b, "bankLogo")));
            out.add(o);
        }
        JsonObject o = Req.envelope("success", 200, "Banks.");
        o.add("data", out);
        req.send(200, o);
    }

    /** Records a load order and answers a page naming it, or a page telling why it can't start. */
    static void paymentPage(Req req) {
        JsonObject bank = req.state.find("loadFundBanks", "bankCode", query(req, "bankCode"));
        if (bank == null) bank = req.state.find("loadFundGateways", "bankCode", query(req, "bankCode"));
        JsonObject account = req.state.accountByNumber(query(req, "accountNo"));
        BigDecimal amount = null;
        try {
            amount = new BigDecimal(query(req, "amount"));
        } catch (NumberFormatException e) {
            // answered below
        }
        String problem = amount == null || amount.signum() <= 0 ? "Invalid amount."
                : account == null || "loan".equals(State.str(account, "accountMode")) ? "Invalid account."
                : bank == null ? "Please choose a bank." : null;
        if (problem != null) {
            page(req, 400, "Payment not started", "<p>" + problem + "</p>");
            return;
        }
        long id = req.state.nextId("loadFundOrders");
        String remarks = query(req, "remarks");
        String paymentType = query(req, "payment_type");
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("accountNumber", State.str(account, "accountNumber"));
        order.addProperty("amount", amount);
        order.addProperty("bankCode", State.str(bank, "bankCode"));
        order.addProperty("remarks", remarks);
        order.addProperty("paymentType", paymentType);
        order.addProperty("status", "PENDING");
        order.addProperty("created", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        req.state.list("loadFundOrders").add(order);
        page(req, 200, "Load fund order #" + id,
                "<p>NPR " + State.money(amount) + " from " + html(State.str(bank, "bankName"))
                        + (paymentType.isEmpty() ? "" : " (" + html(paymentType) + ")")
                        + " to account " + html(State.str(account, "accountNumber")) + ".</p>"
                        + "<p>Remarks: " + html(remarks) + "</p>"
                        + "<p>Continue at " + html(State.str(bank, "bankName")) + " to pay this order.</p>");
    }

    /** The charge of an amount: the first row of the service's table the amount is within ({@code upTo} null: any amount). */
    static void charge(Req req) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.require("amount"));
        } catch (NumberFormatException e) {
            throw Req.fail(400, "Invalid amount.");
        }
        if (amount.signum() <= 0) throw Req.fail(400, "Invalid amount.");
        BigDecimal charge = BigDecimal.ZERO;
        for (JsonObject row : req.state.where("serviceCharges", "serviceChargeOf", req.require("serviceChargeOf"))) {
            if (!State.str(row, "associatedId").equals(req.require("associatedId"))) continue;
            if (row.get("upTo").isJsonNull() || amount.compareTo(State.num(row, "upTo")) <= 0) {
                charge = State.num(row, "flatCharge").add(amount.multiply(State.num(row, "percent")).movePointLeft(2));
                break;
            }
        }
        JsonObject o = Req.envelope("success", 200, "Service charge.");
        o.add("details", new JsonPrimitive(new BigDecimal(State.money(charge))));
        req.send(200, o);
    }

    private static String query(Req req, String name) {
        return req.query(name) == null ? "" : req.query(name);
    }

    private static void page(Req req, int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1>" + body + "</body></html>";
        req.send(status, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
