package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/**
 * The home's event banners (those of {@code events} running today, images under {@code files/})
 * and the internet banking page the app shows in a web view.
 */
final class HomeApi {

    static void register(BankServer s) {
        s.get("/api/events", HomeApi::events);
        s.get("/ibank", HomeApi::ibank);
    }

    static void events(Req req) {
        String today = LocalDate.now().toString();
        JsonArray out = new JsonArray();
        for (JsonElement e : req.state.list("events")) {
            JsonObject event = e.getAsJsonObject();
            if (State.str(event, "startDate").compareTo(today) > 0 || State.str(event, "endDate").compareTo(today) < 0) continue;
            JsonObject o = new JsonObject();
            for (String f : new String[]{"title", "description", "imageUrl", "serviceIdentifier"}) {
                if (event.has(f)) o.addProperty(f, State.str(event, f));
            }
            out.add(o);
        }
        req.ok("Events.", out);
    }

    /** The signed-in customer's accounts and balances as a page. */
    static void ibank(Req req) {
        StringBuilder html = new StringBuilder("<html><body><h3>" + State.str(req.state.client(), "bankName")
                + " iBank</h3><p>" + State.fullName(req.customer()) + "</p><ul>");
        for (JsonObject a : req.state.accountsOf(req.customer())) {
            html.append("<li>").append(State.str(a, "mainCode")).append(": NPR ").append(State.money(State.num(a, "balance"))).append("</li>");
        }
        req.send(200, "text/html; charset=UTF-8", html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }
}
