package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * The statement of an account between two dates, from the recorded rows ({@code transactions} and
 * {@code seedTransactions}): opening and closing balance, the rows, and a PDF of it under
 * {@code statements/<id>.pdf} (kept in {@code statementFiles}); the same without the PDF for the graph.
 */
final class StatementApi {

    static void register(BankServer s) {
        s.get("/api/statement", req -> req.ok("Statement.", statement(req, true)));
        s.get("/api/statement/details", req -> req.ok("Statement details.", statement(req, false)));
        s.route("GET", "/statements/{file}", false, StatementApi::pdf);
    }

    /** The account's rows, oldest first. */
    static List<JsonObject> rows(State state, String accountNumber) {
        List<JsonObject> rows = new ArrayList<>(state.where("seedTransactions", "accountNumber", accountNumber));
        rows.addAll(state.where("transactions", "accountNumber", accountNumber));
        rows.sort(Comparator.comparing(t -> State.str(t, "date")));
        return rows;
    }

    static BigDecimal signed(JsonObject row) {
        return "DEBIT".equals(State.str(row, "type")) ? State.num(row, "amount").negate() : State.num(row, "amount");
    }

    static LocalDate date(String value, String name) {
        try {
            return LocalDate.parse(value);
        } catch (DateTimeParseException e) {
            throw Req.fail(400, name + " must be yyyy-MM-dd.");
        }
    }

    /**
     * The closing balance is today's balance less what came in after the end date; the opening
     * balance that less what came in between the dates.
     */
    static JsonObject build(State state, String accountNumber, String from, String to) {
        if (date(from, "fromDate").isAfter(date(to, "toDate"))) throw Req.fail(400, "The start date is after the end date.");
        BigDecimal closing = State.num(state.accountByNumber(accountNumber), "balance");
        JsonArray out = new JsonArray();
        for (JsonObject t : rows(state, accountNumber)) {
            String date = State.str(t, "date");
            if (date.compareTo(to) > 0) closing = closing.subtract(signed(t));
        }
        BigDecimal opening = closing;
        for (JsonObject t : rows(state, accountNumber)) {
            String date = State.str(t, "date");
            if (date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
            opening = opening.subtract(signed(t));
            boolean debit = "DEBIT".equals(State.str(t, "type"));
            JsonObject o = new JsonObject();
            o.addProperty("transactionDate", date);
            o.addProperty("debit", State.money(debit ? State.num(t, "amount") : BigDecimal.ZERO));
            o.addProperty("credit", State.money(debit ? BigDecimal.ZERO : State.num(t, "amount")));
            o.addProperty("balance", State.money(State.num(t, "balance")));
            o.addProperty("remarks", State.str(t, "remarks"));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("fromDate", from);
        o.addProperty("toDate", to);
        o.addProperty("openingBalance", State.money(opening));
        o.addProperty("closingBalance", State.money(closing));
        o.add("accountStatementDtos", out);
        return o;
    }

    static JsonObject statement(Req req, boolean withPdf) {
        AccountInfoApi.checkedCustomer(req);
        String accountNumber = req.require("accountNumber");
        String from = req.require("fromDate");
        String to = req.require("toDate");
        JsonObject o = build(req.state, accountNumber, from, to);
        if (withPdf) {
            JsonObject file = new JsonObject();
            file.addProperty("id", UUID.randomUUID().toString());
            file.addProperty("accountNumber", accountNumber);
            file.addProperty("fromDate", from);
            file.addProperty("toDate", to);
            req.state.list("statementFiles").add(file);
            o.addProperty("pdfUrl", "statements/" + State.str(file, "id") + ".pdf");
        }
        return o;
    }

    static void pdf(Req req) {
        String name = req.path("file");
        JsonObject file = name.endsWith(".pdf") ? req.state.find("statementFiles", "id", name.substring(0, name.length() - 4)) : null;
        if (file == null) throw Req.fail(404, "Not found.");
        String number = State.str(file, "accountNumber");
        JsonObject s = build(req.state, number, State.str(file, "fromDate"), State.str(file, "toDate"));
        List<String> lines = new ArrayList<>();
        lines.add(State.str(req.state.client(), "bankName") + " - Account statement");
        lines.add("Account: " + State.str(req.state.accountByNumber(number), "mainCode") + " (" + number + ")");
        lines.add("From " + State.str(s, "fromDate") + " to " + State.str(s, "toDate"));
        lines.add("Opening balance: NPR " + State.str(s, "openingBalance"));
        for (JsonElement e : s.getAsJsonArray("accountStatementDtos")) {
            JsonObject t = e.getAsJsonObject();
            boolean debit = new BigDecimal(State.str(t, "debit")).signum() != 0;
            lines.add(State.str(t, "transactionDate") + "  " + (debit ? "DEBIT " + State.str(t, "debit") : "CREDIT " + State.str(t, "credit"))
                    + "  " + State.str(t, "balance") + "  " + State.str(t, "remarks"));
        }
        lines.add("Closing balance: NPR " + State.str(s, "closingBalance"));
        req.send(200, "application/pdf", PdfWriter.textPdf(lines));
    }
}
