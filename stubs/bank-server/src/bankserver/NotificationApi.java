package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The customer's notifications (bank-wide ones and their own), and the time they last saw them. */
final class NotificationApi {

    static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(BankServer s) {
        s.get("/api/notifications", NotificationApi::notifications);
        s.post("/api/notifications/seen", NotificationApi::seen);
    }

    /** Newest first; "seen" when created no later than the customer's last-seen time. */
    static void notifications(Req req) {
        JsonObject c = req.customer();
        String seenAt = State.str(c, "notificationsSeenAt");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : req.state.list("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (!n.has("customerId") || n.get("customerId").getAsLong() == c.get("id").getAsLong()) mine.add(n);
        }
        mine.sort((a, b) -> State.str(b, "created").compareTo(State.str(a, "created")));
        JsonArray out = new JsonArray();
        for (JsonObject n : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("id", n.get("id").getAsLong());
            o.addProperty("title", State.str(n, "title"));
            o.addProperty("description", State.str(n, "description"));
            o.addProperty("image", State.str(n, "image"));
            o.addProperty("created", State.str(n, "created"));
            o.addProperty("seen", !seenAt.isEmpty() && State.str(n, "created").compareTo(seenAt) <= 0);
            out.add(o);
        }
        req.ok("Notifications.", out);
    }

    static void seen(Req req) {
        String lastSeenAt = req.require("lastSeenAt");
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, Locale.ENGLISH);
        format.setLenient(false);
        try {
            format.parse(lastSeenAt);
        } catch (ParseException e) {
            throw Req.fail(400, "lastSeenAt must be " + DATE_TIME + ".");
        }
        req.customer().addProperty("notificationsSeenAt", lastSeenAt);
        req.ok("Notifications seen.", new JsonObject());
    }
}
