package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;

/**
 * Help and support: the support types, the customer's tickets with the bank's replies, new tickets
 * with their screenshots (kept in the state and served back under {@code /uploads/}).
 */
final class SupportApi {

    static void register(BankServer s) {
        s.get("/api/supportType/getAllSupportType", SupportApi::supportTypes);
        s.get("/api/ticket/fetchAllTickets", SupportApi::tickets);
        s.post("/api/ticket/addTickets", SupportApi::addTicket);
        s.route("GET", "/uploads/{name}", false, SupportApi::upload);
    }

    static void supportTypes(Req req) {
        JsonObject o = Req.envelope("success", 200, "Support types.");
        o.add("supportTypeLists", req.state.list("supportTypes").deepCopy());
        req.send(200, o);
    }

    /** The customer's tickets, newest first. */
    static void tickets(Req req) {
        JsonArray out = new JsonArray();
        List<JsonObject> tickets = req.state.where("tickets", "customerId", req.customer().get("id").getAsLong());
        for (int i = tickets.size() - 1; i >= 0; i--) out.add(ticket(req.state, tickets.get(i)));
        req.ok("Tickets.", out);
    }

    static void addTicket(Req req) {
        Multipart form = new Multipart(req);
        String title = form.require("title");
        String description = form.require("description");
        JsonObject type = req.state.find("supportTypes", "id", form.require("supportTypeId"));
        if (type == null) throw Req.fail(400, "Unknown support type.");

        long id = req.state.nextId("tickets");
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("customerId", req.customer().get("id").getAsLong());
        t.addProperty("supportTypeId", type.get("id").getAsLong());
        t.addProperty("title", title);
        t.addProperty("description", description);
        t.addProperty("supportStatusType", "IN_REVIEW");
        t.add("assignedAdminId", null);
        t.addProperty("transactional", Boolean.parseBoolean(form.field("transactional")));
        t.addProperty("transactionIdentifier", form.field("transactionIdentifier"));
        t.addProperty("ticketCreation", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        JsonArray screenshots = new JsonArray();
        for (Multipart.Part file : form.files("screenshots")) {
            String name = file.filename();
            String extension = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "");
            String path = "uploads/ticket" + id + "-" + (screenshots.size() + 1) + extension;
            JsonObject upload = new JsonObject();
            upload.addProperty("path", path);
            upload.addProperty("contentType", file.contentType() == null ? FilesApi.contentType(name) : file.contentType());
            upload.addProperty("data", Base64.getEncoder().encodeToString(file.data()));
            req.state.list("uploads").add(upload);
            screenshots.add(path);
        }
        t.add("screenshots", screenshots);
        t.add("comments", new JsonArray());
        req.state.list("tickets").add(t);
        req.ok("Ticket added.", new JsonPrimitive("Your ticket #" + id + " \"" + title + "\" has been submitted. We will get back to you soon."));
    }

    static void upload(Req req) {
        JsonObject upload = req.state.find("uploads", "path", "uploads/" + req.path("name"));
        if (upload == null) throw Req.fail(404, "Not found.");
        req.send(200, State.str(upload, "contentType"), Base64.getDecoder().decode(State.str(upload, "data")));
    }

    /** A ticket as the app reads it, with its support type and the bank's replies. */
    static JsonObject ticket(State state, JsonObject t) {
        JsonObject type = state.find("supportTypes", "id", t.get("supportTypeId").getAsLong());
        JsonObject supportType = new JsonObject();
        supportType.addProperty("id", type.get("id").getAsLong());
        supportType.addProperty("supportTypeName", State.str(type, "supportTypeName"));
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(t.get("id").getAsLong()));
        o.add("supportType", supportType);
        o.addProperty("userId", t.get("customerId").getAsLong());
        for (String field : new String[] {"title", "description", "supportStatusType", "assignedAdminId", "ticketCreation", "transactional"}) {
            o.add(field, t.get(field));
        }
        o.add("screenshots", t.get("screenshots").deepCopy());
        o.add("comments", t.get("comments").deepCopy());
        return o;
    }
}
