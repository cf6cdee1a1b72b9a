package bankserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;

/**
 * Becoming a merchant: the form's two dropdown lists and saving a registration from its multipart
 * form (the three images are kept in the state and served back under {@code /uploads/}).
 */
final class MerchantApi {

    private static final String[] FIELDS = {"requestFor", "businessAccountNumber", "merchantName", "merchantAddress",
            "businessType", "panOrVatNumber", "companyRegistrationNumber", "authorizedPersonName",
            "authorizedPersonEmail", "merchantPhoneNumber", "authContactNumber", "lineOfBusiness"};
    private static final String[] IMAGES = {"signature", "registrationCertificateCopy", "panOrVatCopy"};

    static void register(BankServer s) {
        s.get("/api/merchantRegistration/dropdownList", MerchantApi::dropdownList);
        s.post("/api/merchantRegistration/save", MerchantApi::save);
    }

    static void dropdownList(Req req) {
        JsonObject lists = new JsonObject();
        lists.add("requestForList", req.state.list("merchantRequestFor").deepCopy());
        lists.add("businessTypeList", req.state.list("merchantBusinessTypes").deepCopy());
        JsonObject o = Req.envelope("success", 200, "Merchant registration lists.");
        o.add("merchantRegistrationList", lists);
        req.send(200, o);
    }

    static void save(Req req) {
        Multipart form = new Multipart(req);
        JsonObject r = new JsonObject();
        for (String field : FIELDS) r.addProperty(field, form.require(field));
        if (!req.state.list("merchantRequestFor").contains(r.get("requestFor"))) throw Req.fail(400, "Unknown request.");
        if (!req.state.list("merchantBusinessTypes").contains(r.get("businessType"))) throw Req.fail(400, "Unknown business type.");
        long id = req.state.nextId("merchantRegistrations");
        for (String image : IMAGES) {
            List<Multipart.Part> files = form.files(image);
            if (files.isEmpty() || files.get(0).data().length == 0) throw Req.fail(400, image + " is required.");
            String path = "uploads/merchant" + id + "-" + image + ".jpg";
            JsonObject upload = new JsonObject();
            upload.addProperty("path", path);
            upload.addProperty("contentType", files.get(0).contentType() == null ? "image/jpeg" : files.get(0).contentType());
            upload.addProperty("data", Base64.getEncoder().encodeToString(files.get(0).data()));
            req.state.list("uploads").add(upload);
            r.addProperty(image, path);
        }
        r.addProperty("id", id);
        r.addProperty("customerId", req.customer().get("id").getAsLong());
        r.addProperty("status", "PENDING");
        r.addProperty("submitted", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        req.state.list("merchantRegistrations").add(r);
        req.send(200, Req.envelope("success", 200, "Your request for " + r.get("requestFor").getAsString() + " for "
                + r.get("merchantName").getAsString() + " has been received as registration #" + id + ". We will contact "
                + r.get("authorizedPersonName").getAsString() + " at " + r.get("authorizedPersonEmail").getAsString() + "."));
    }
}
