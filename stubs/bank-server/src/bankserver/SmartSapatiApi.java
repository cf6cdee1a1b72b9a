package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Smart Sapati, the instant loan against the customer's savings: the product's terms
 * ({@code loanProducts}), eligibility and limit, earlier loans, applying (a new loan account, its
 * {@code loans} entry and the amount credited to the primary account) and the dues of a loan account.
 */
final class SmartSapatiApi {

    static final String OTP_TYPE = "SMART_LOAN";

    static void register(BankServer s) {
        s.get("/api/smart-sapati/info", SmartSapatiApi::info);
        s.get("/api/smart-sapati/eligibility", SmartSapatiApi::eligibility);
        s.get("/api/smart-sapati/previous", SmartSapatiApi::previous);
        s.post("/api/smart-sapati/apply", SmartSapatiApi::apply);
        s.get("/api/smart-sapati/due", SmartSapatiApi::due);
    }

    static JsonObject product(State state, String type) {
        JsonObject p = state.find("loanProducts", "type", type);
        if (p == null) throw Req.fail(404, "No such loan product.");
        return p;
    }

    static void info(Req req) {
        if (!State.str(req.state.client(), "clientId").equals(req.query("clientId"))) throw Req.fail(400, "Unknown client.");
        JsonObject o = new JsonObject();
        o.addProperty("info", State.str(product(req.state, req.require("type")), "info"));
        JsonArray out = new JsonArray();
        out.add(o);
        req.ok("Loan information.", out);
    }

    /** The customer's Smart Sapati loans. */
    static List<JsonObject> loansOf(State state, JsonObject customer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : state.where("loans", "smartSapati", true)) {
            if (l.get("customerId").getAsLong() == customer.get("id").getAsLong()) out.add(l);
        }
        return out;
    }

    /** Outstanding while the loan account's balance is below zero. */
    static boolean open(State state, JsonObject loan) {
        return State.num(state.accountByNumber(State.str(loan, "accountNumber")), "balance").signum() < 0;
    }

    /**
     * The limit is the product's share of the customer's savings, in whole hundreds, up to its
     * maximum; an open Smart Sapati loan or a limit under the minimum makes the customer ineligible.
     */
    static JsonObject check(State state, JsonObject customer) {
        JsonObject p = product(state, "smart");
        BigDecimal savings = BigDecimal.ZERO;
        for (JsonObject a : state.accountsOf(customer)) {
            if (!"loan".equals(State.str(a, "accountMode"))) savings = savings.add(CustomerApi.availableBalance(a));
        }
        BigDecimal limit = savings.multiply(State.num(p, "balanceShare")).divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN)
                .multiply(BigDecimal.valueOf(100)).min(State.num(p, "maxLimit"));
        String err = null;
        for (JsonObject l : loansOf(state, customer)) {
            if (open(state, l)) err = "Please repay your Smart Sapati loan " + State.str(l, "accountNumber") + " first.";
        }
        if (err == null && limit.compareTo(State.num(p, "minLimit")) < 0) {
            err = "Your savings are too low for Smart Sapati: the least loan is NPR " + State.money(State.num(p, "minLimit")) + ".";
        }
        JsonObject o = new JsonObject();
        o.addProperty("eligible", err == null);
        o.addProperty("loanLimit", err == null ? limit : BigDecimal.ZERO);
        o.addProperty("interestRate", State.num(p, "interestRate"));
        if (err != null) o.addProperty("err", err);
        return o;
    }

    static void eligibility(Req req) {
        req.ok("Eligibility.", check(req.state, req.customer()));
    }

    static void previous(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject l : loansOf(req.state, req.customer())) {
            JsonObject o = new JsonObject();
            o.addProperty("accountNumber", State.str(l, "accountNumber"));
            o.addProperty("issuedOn", State.str(l, "issuedOn"));
            o.addProperty("disbursedAmount", State.money(State.num(l, "disbursedAmount")));
            o.addProperty("outstanding", State.money(State.num(req.state.accountByNumber(State.str(l, "accountNumber")), "balance").negate()));
            out.add(o);
        }
        req.ok("Previous loans.", out);
    }

    static void apply(Req req) {
        JsonObject c = req.customer();
        State state = req.state;
        if (!State.str(c, "mpin").equals(req.form("mpin"))) throw Req.fail(400, "Invalid MPIN.");
        JsonObject check = check(state, c);
        if (!check.get("eligible").getAsBoolean()) throw Req.fail(400, State.str(check, "err"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.require("amount"));
        } catch (NumberFormatException e) {
            throw Req.fail(400, "Invalid amount.");
        }
        if (amount.signum() <= 0 || amount.compareTo(State.num(check, "loanLimit")) > 0) {
            throw Req.fail(400, "The amount must be more than zero and at most NPR " + State.money(State.num(check, "loanLimit")) + ".");
        }
        if (TransferApi.otpRequired(state, OTP_TYPE, amount)) {
            JsonObject otp = TransferApi.lastOtp(state, c.get("id").getAsLong(), OTP_TYPE);
            if (otp == null || !State.str(otp, "code").equals(req.form("otp"))) throw Req.fail(400, "Invalid OTP.");
            otp.addProperty("used", true);
        }
        JsonObject primary = state.accountsOf(c).stream().filter(a -> a.has("primary") && a.get("primary").getAsBoolean()).findFirst()
                .orElseThrow(() -> Req.fail(400, "No primary account to credit."));
        JsonObject p = product(state, "smart");
        long id = state.nextId("accounts");
        String branch = State.str(primary, "branchCode");
        String today = LocalDate.now().toString();
        JsonObject account = new JsonObject();
        account.addProperty("id", id);
        account.addProperty("customerId", c.get("id").getAsLong());
        account.addProperty("accountNumber", branch + String.format("%011d", id));
        account.addProperty("mainCode", branch + "SS" + String.format("%07d", id));
        account.addProperty("accountType", "Smart Sapati Loan");
        account.addProperty("accountMode", "loan");
        account.addProperty("branchCode", branch);
        account.addProperty("primary", false);
        account.addProperty("balance", amount.negate());
        account.addProperty("interestRate", State.num(p, "interestRate"));
        state.list("accounts").add(account);

        JsonObject loan = new JsonObject();
        loan.addProperty("accountNumber", State.str(account, "accountNumber"));
        loan.addProperty("customerId", c.get("id").getAsLong());
        loan.addProperty("smartSapati", true);
        loan.addProperty("branchId", branch);
        loan.addProperty("product", "Smart Sapati");
        loan.addProperty("issuedOn", today);
        loan.addProperty("maturesOn", LocalDate.now().plusDays(State.num(p, "tenureDays").longValue()).toString());
        loan.addProperty("disbursedAmount", amount);
        loan.addProperty("dueInstallment", amount);
        // Interest for the tenure: amount x rate % x days / 365.
        loan.addProperty("dueInterest", amount.multiply(State.num(p, "interestRate")).multiply(State.num(p, "tenureDays"))
                .divide(BigDecimal.valueOf(36500), 2, RoundingMode.HALF_UP));
        loan.addProperty("dueFine", BigDecimal.ZERO);
        loan.addProperty("discount", BigDecimal.ZERO);
        state.list("loans").add(loan);

        String txn = "SS" + String.format("%08d", state.nextId("transactions"));
        primary.addProperty("balance", State.num(primary, "balance").add(amount));
        TransferApi.record(state, txn, account, today, amount, "DEBIT", "Smart Sapati disbursement");
        TransferApi.record(state, txn, primary, today, amount, "CREDIT", "Smart Sapati loan " + State.str(account, "accountNumber"));
        req.ok("NPR " + State.money(amount) + " has been credited to " + State.str(primary, "mainCode")
                + ". Your loan account is " + State.str(account, "mainCode") + ".", loan);
    }

    /** What is due on one of the customer's loan accounts. */
    static void due(Req req) {
        String number = req.require("accountNumber");
        JsonObject a = req.state.accountByNumber(number);
        JsonObject loan = req.state.find("loans", "accountNumber", number);
        if (a == null || loan == null || a.get("customerId").getAsLong() != req.customer().get("id").getAsLong()) {
            throw Req.fail(404, "No dues for this account.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("principal", State.money(State.num(loan, "dueInstallment")));
        o.addProperty("interest", State.money(State.num(loan, "dueInterest")));
        o.addProperty("fine", State.money(State.num(loan, "dueFine")));
        req.ok("Dues.", o);
    }
}
