package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Transaction analytics: the customer's recorded transactions on all their accounts, credits as
 * income and debits as expenses, totalled and per category (the transaction's remarks).
 */
final class AnalyticsApi {

    static void register(BankServer s) {
        s.get("/api/transactionDetailsByType", AnalyticsApi::transactionDetailsByType);
    }

    static void transactionDetailsByType(Req req) {
        Set<String> accounts = req.state.accountsOf(req.customer()).stream()
                .map(a -> State.str(a, "accountNumber")).collect(Collectors.toSet());
        Map<String, BigDecimal> incoming = new LinkedHashMap<>();
        Map<String, BigDecimal> outgoing = new LinkedHashMap<>();
        for (String list : new String[] {"seedTransactions", "transactions"}) {
            for (JsonElement e : req.state.list(list)) {
                JsonObject t = e.getAsJsonObject();
                if (!accounts.contains(State.str(t, "accountNumber"))) continue;
                String category = State.str(t, "remarks").isBlank() ? "Other" : State.str(t, "remarks").trim();
                Map<String, BigDecimal> side = "CREDIT".equalsIgnoreCase(State.str(t, "type")) ? incoming : outgoing;
                side.merge(category, State.num(t, "amount").abs(), BigDecimal::add);
            }
        }
        JsonObject details = new JsonObject();
        details.addProperty("incomingTotal", total(incoming));
        details.addProperty("outgoingTotal", total(outgoing));
        details.add("incomingDetails", categories(incoming));
        details.add("outgoingDetails", categories(outgoing));
        JsonObject o = Req.envelope("success", 200, "Transaction analytics.");
        o.add("transactionAnalyticsDetails", details);
        req.send(200, o);
    }

    private static BigDecimal total(Map<String, BigDecimal> categories) {
        return categories.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
    }

    private static JsonArray categories(Map<String, BigDecimal> categories) {
        JsonArray out = new JsonArray();
        categories.forEach((title, amount) -> {
            JsonObject o = new JsonObject();
            o.addProperty("title", title);
            o.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP));
            out.add(o);
        });
        return out;
    }
}
