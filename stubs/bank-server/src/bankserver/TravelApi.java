package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.HashSet;
import java.util.Set;

/** Bus tickets (the buses of a travel date with their seat grids) and the airline sectors. */
final class TravelApi {

    static void register(BankServer s) {
        s.get("/api/bus/list", TravelApi::buses);
        s.get("/api/airlines/sectors", TravelApi::sectors);
    }

    /** Every bus runs daily; a seat is booked on a date when a booking names the bus, date and seat. */
    static void buses(Req req) {
        String date = req.require("date");
        LocalDate day;
        try {
            day = LocalDate.parse(date);
        } catch (DateTimeParseException e) {
            throw Req.fail(400, "date must be yyyy-MM-dd.");
        }
        if (day.isBefore(LocalDate.now())) throw Req.fail(400, "The travel date has passed.");
        JsonArray out = new JsonArray();
        for (JsonElement e : req.state.list("buses")) {
            JsonObject bus = e.getAsJsonObject();
            Set<String> booked = new HashSet<>();
            for (JsonObject b : req.state.where("busBookings", "busId", bus.get("id").getAsLong())) {
                if (State.str(b, "date").equals(date)) booked.add(State.str(b, "seat"));
            }
            JsonArray seats = new JsonArray();
            for (JsonElement se : bus.getAsJsonArray("seatLayout")) {
                String name = se.getAsString();
                boolean gap = name.equalsIgnoreCase("na");
                JsonObject seat = new JsonObject();
                seat.addProperty("displayName", name);
                seat.addProperty("bookingStatus", booked.contains(name) ? "yes" : "no");
                seat.addProperty("canBeBooked", !gap && !booked.contains(name));
                seat.addProperty("isSelected", false);
                seats.add(seat);
            }
            JsonObject o = new JsonObject();
            o.addProperty("busName", State.str(bus, "busName"));
            o.addProperty("from", State.str(bus, "from"));
            o.addProperty("to", State.str(bus, "to"));
            o.addProperty("departureTime", State.str(bus, "departureTime"));
            o.addProperty("fare", State.money(State.num(bus, "fare")));
            o.add("seats", seats);
            out.add(o);
        }
        req.ok("Buses on " + date + ".", out);
    }

    static void sectors(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.state.list("airlinesSectors")) {
            JsonObject o = new JsonObject();
            o.addProperty("sectorName", State.str(e.getAsJsonObject(), "sectorName"));
            out.add(o);
        }
        req.ok("Airline sectors.", out);
    }
}
