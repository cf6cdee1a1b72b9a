package bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Paying from an account: the destination's name check, the OTP an amount may need, the fund
 * transfer (statement rows in the top-level {@code transactions} list), saved payments and the
 * receipt PDF of a transaction.
 */
final class TransferApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BankServer s) {
        s.get("/api/account/validation", TransferApi::validation);
        s.post("/api/otp/request", TransferApi::otp);
        s.post("/api/fund-transfer", TransferApi::fundTransfer);
        s.post("/api/payments/save", TransferApi::savePayment);
        s.get("/api/transactions/{id}/receipt", TransferApi::receipt);
        s.route("GET", "/receipts/{file}", false, TransferApi::receiptPdf);
    }

    /** An account or a deposit account by number, or null. */
    static JsonObject anyAccount(State state, String number) {
        JsonObject a = state.accountByNumber(number);
        return a != null ? a : state.find("deposits", "accountNumber", number);
    }

    static String branchCode(State state, String branchId) {
        JsonObject b = state.find("branches", "id", branchId);
        return b == null ? null : State.str(b, "branchCode");
    }

    static void validation(Req req) {
        JsonObject a = anyAccount(req.state, req.require("destinationAccountNumber"));
        String branchId = req.query("destinationBranchId");
        if (a == null || branchId != null && !branchOf(a).equals(branchCode(req.state, branchId))) {
            JsonObject body = Req.envelope("failed", 404, "Account not found.");
            JsonObject detail = new JsonObject();
            detail.addProperty("status", "invalid");
            detail.addProperty("message", "No such account in the selected branch.");
            body.add("detail", detail);
            throw new Req.Fail(404, body);
        }
        String holder = State.fullName(req.state.customer(a.get("customerId").getAsLong()));
        double match = nameMatch(holder, req.require("destinationAccountName"));
        JsonObject o = new JsonObject();
        o.addProperty("status", "valid");
        o.addProperty("matchPercentage", match);
        o.addProperty("message", match > 90 ? "The name matches the account holder"
                : "The name matches the account holder's by " + Math.round(match) + "%");
        req.ok("Validated.", o);
    }

    static String branchOf(JsonObject account) {
        return account.has("branchCode") ? State.str(account, "branchCode") : State.str(account, "branchId");
    }

    /** Share of the holder's name words found in the given name, in percent. */
    static double nameMatch(String holder, String given) {
        List<String> words = List.of(holder.toLowerCase().split("\\s+"));
        List<String> givenWords = List.of(given.trim().toLowerCase().split("\\s+"));
        long found = words.stream().filter(givenWords::contains).count();
        return 100.0 * found / Math.max(words.size(), givenWords.size());
    }

    /** Whether the type and amount need an OTP; when they do, one is issued and kept in {@code otps}. */
    static void otp(Req req) {
        String type = req.form("type") == null ? "" : req.form("type");
        boolean required = otpRequired(req.state, type, new BigDecimal(req.require("amount")));
        JsonObject o = new JsonObject();
        o.addProperty("otpRequired", required);
        if (required) {
            JsonObject otp = new JsonObject();
            otp.addProperty("customerId", req.customer().get("id").getAsLong());
            otp.addProperty("type", type);
            otp.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
            otp.addProperty("used", false);
            req.state.list("otps").add(otp);
        }
        req.ok(required ? "An OTP has been sent to your mobile number." : "No OTP needed.", o);
    }

    static boolean otpRequired(State state, String type, BigDecimal amount) {
        JsonObject rule = state.find("otpRules", "type", type);
        return rule != null && amount.compareTo(State.num(rule, "minAmount")) >= 0;
    }

    static void fundTransfer(Req req) {
        JsonObject c = req.customer();
        if (!State.str(c, "mpin").equals(req.form("mpin"))) throw Req.fail(400, "Invalid MPIN.");
        JsonObject from = req.state.accountByNumber(req.require("fromAccount"));
        if (from == null || from.get("customerId").getAsLong() != c.get("id").getAsLong()
                || "loan".equals(State.str(from, "accountMode"))) {
            throw Req.fail(400, "Invalid source account.");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.require("amount").replace(",", ""));
        } catch (NumberFormatException e) {
            throw Req.fail(400, "Invalid amount.");
        }
        if (amount.signum() <= 0) throw Req.fail(400, "Invalid amount.");
        // The destination is sent as the branch code followed by the account number.
        String toNumber = req.require("toAccount");
        String code = branchCode(req.state, req.form("destinationBranchId"));
        if (code != null && toNumber.startsWith(code) && anyAccount(req.state, toNumber.substring(code.length())) != null) {
            toNumber = toNumber.substring(code.length());
        }
        JsonObject to = anyAccount(req.state, toNumber);
        if (to == null) throw Req.fail(404, "Destination account not found.");
        if (to == from) throw Req.fail(400, "Source and destination are the same account.");
        if (otpRequired(req.state, "Fund_Transfer", amount)) {
            JsonObject otp = lastOtp(req.state, c.get("id").getAsLong(), "Fund_Transfer");
            if (otp == null || !State.str(otp, "code").equals(req.form("otp"))) throw Req.fail(400, "Invalid OTP.");
            otp.addProperty("used", true);
        }
        if (CustomerApi.availableBalance(from).compareTo(amount) < 0) throw Req.fail(400, "Insufficient balance.");

        String remarks = req.form("remarks") == null ? "" : req.form("remarks");
        String id = "FT" + String.format("%08d", req.state.nextId("transactions"));
        String date = LocalDate.now().toString();
        from.addProperty("balance", State.num(from, "balance").subtract(amount));
        to.addProperty("balance", State.num(to, "balance").add(amount));
        record(req.state, id, from, date, amount, "DEBIT", remarks);
        record(req.state, id, to, date, amount, "CREDIT", remarks);
        JsonObject loan = req.state.find("loans", "accountNumber", toNumber);
        if (loan != null) payDues(loan, amount);

        JsonObject o = new JsonObject();
        o.addProperty("transactionIdentifier", id);
        o.addProperty("fromAccount", State.str(from, "accountNumber"));
        o.addProperty("toAccount", toNumber);
        o.addProperty("receiverName", req.form("receiverName"));
        o.addProperty("amount", State.money(amount));
        o.addProperty("date", date);
        o.addProperty("remarks", remarks);
        req.ok("Fund transferred successfully. Transaction ID: " + id, o);
    }

    /** The newest OTP of the customer for the type that has not been used yet, or null. */
    public static JsonObject lastOtp(State state, long customerId, String type) {
        JsonObject last = null;
        for (JsonElement e : state.list("otps")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("customerId").getAsLong() == customerId && State.str(o, "type").equals(type)
                    && !o.get("used").getAsBoolean()) last = o;
        }
        return last;
    }

    /** A statement row of the account, with its balance after the entry. */
    static void record(State state, String id, JsonObject account, String date, BigDecimal amount, String type, String remarks) {
        JsonObject t = new JsonObject();
        t.addProperty("id", state.nextId("transactions"));
        t.addProperty("transactionIdentifier", id);
        t.addProperty("accountNumber", State.str(account, "accountNumber"));
        t.addProperty("date", date);
        t.addProperty("amount", amount);
        t.addProperty("type", type);
        t.addProperty("remarks", remarks);
        t.addProperty("balance", State.num(account, "balance"));
        state.list("transactions").add(t);
    }

    /** A payment into a loan clears, with its rebate, the fine, then the interest, then the instalment. */
    static void payDues(JsonObject loan, BigDecimal amount) {
        BigDecimal rest = amount.add(State.num(loan, "discount"));
        loan.addProperty("discount", BigDecimal.ZERO);
        for (String f : new String[]{"dueFine", "dueInterest", "dueInstallment"}) {
            BigDecimal paid = rest.min(State.num(loan, f));
            loan.addProperty(f, State.num(loan, f).subtract(paid));
            rest = rest.subtract(paid);
        }
    }

    static void savePayment(Req req) {
        JsonObject body = req.json();
        JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
        if (State.str(data, "saveName").isBlank()) throw Req.fail(400, "A name for the payment is required.");
        String reminder = State.str(body, "reminderDateTime");
        if (!reminder.isEmpty()) {
            try {
                OffsetDateTime.parse(reminder, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx"));
            } catch (DateTimeParseException e) {
                throw Req.fail(400, "Invalid reminder date.");
            }
        }
        JsonObject saved = body.deepCopy();
        saved.addProperty("id", req.state.nextId("savedPayments"));
        saved.addProperty("customerId", req.customer().get("id").getAsLong());
        req.state.list("savedPayments").add(saved);
        req.ok(reminder.isEmpty() ? "Payment saved." : "Payment saved with a reminder.", saved);
    }

    static List<JsonObject> rowsOf(State state, String id) {
        return state.where("transactions", "transactionIdentifier", id);
    }

    static void receipt(Req req) {
        String id = req.path("id");
        boolean own = false;
        for (JsonObject t : rowsOf(req.state, id)) {
            JsonObject a = anyAccount(req.state, State.str(t, "accountNumber"));
            own |= a != null && a.get("customerId").getAsLong() == req.customer().get("id").getAsLong();
        }
        if (!own) throw Req.fail(404, "Transaction not found.");
        JsonObject o = new JsonObject();
        o.addProperty("url", "receipts/" + id + ".pdf");
        req.ok("Receipt.", o);
    }

    static void receiptPdf(Req req) {
        String file = req.path("file");
        List<JsonObject> rows = file.endsWith(".pdf") ? rowsOf(req.state, file.substring(0, file.length() - 4)) : List.of();
        if (rows.isEmpty()) throw Req.fail(404, "Not found.");
        List<String> lines = new ArrayList<>();
        lines.add(State.str(req.state.client(), "bankName") + " - Transaction receipt");
        lines.add("Transaction ID: " + State.str(rows.get(0), "transactionIdentifier"));
        lines.add("Date: " + State.str(rows.get(0), "date"));
        lines.add("Remarks: " + State.str(rows.get(0), "remarks"));
        for (JsonObject t : rows) {
            lines.add(State.str(t, "type") + "  " + State.str(t, "accountNumber") + "  NPR " + State.money(State.num(t, "amount")));
        }
        req.send(200, "application/pdf", PdfWriter.textPdf(lines));
    }
}
