package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Bank-wide lists: branches, payment categories with their services, banking services. */
final class ReferenceApi {

    static void register(BankServer s) {
        s.get("/api/branches", ReferenceApi::branches);
        s.get("/api/categories", ReferenceApi::categories);
        s.get("/api/banking-services", ReferenceApi::bankingServices);
    }

    static void branches(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.state.list("branches")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", b.get("id").getAsLong());
            o.addProperty("branchCode", State.str(b, "branchCode"));
            o.addProperty("name", State.str(b, "name"));
            out.add(o);
        }
        req.ok("Branches.", out);
    }

    static void categories(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.state.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("id").getAsLong());
            o.addProperty("name", State.str(c, "name"));
            o.addProperty("imageUrl", req.link(State.str(c, "imageUrl")));
            JsonArray services = new JsonArray();
            for (JsonElement se : c.getAsJsonArray("services")) {
                JsonObject s = se.getAsJsonObject();
                JsonObject so = new JsonObject();
                so.addProperty("id", s.get("id").getAsLong());
                so.addProperty("service", State.str(s, "service"));
                so.addProperty("labelName", State.str(s, "labelName"));
                so.addProperty("icon", req.link(State.str(s, "icon")));
                so.addProperty("uniqueIdentifier", State.str(s, "uniqueIdentifier"));
                services.add(so);
            }
            o.add("serviceDetailArrayList", services);
            out.add(o);
        }
        req.ok("Categories.", out);
    }

    static void bankingServices(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.state.list("bankingServices")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("type", State.str(b, "type"));
            o.addProperty("status", State.str(b, "status"));
            o.addProperty("imageUrl", req.link(State.str(b, "imageUrl")));
            o.addProperty("name", State.str(b, "name"));
            out.add(o);
        }
        req.ok("Banking services.", out);
    }
}
