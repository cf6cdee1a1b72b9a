package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * QR payments: what a scanned payload pays (a code of {@code qrCodes}, or an account's own code
 * "mbank-account:&lt;number&gt;"), the payment to the receiver of a code of {@code qrCodes}, the
 * wallets money can be loaded into, and the customer's own QR code with its image and PDF under
 * {@code /qr/<account number>.png|.pdf}.
 */
final class QrApi {

    static final String ACCOUNT_PAYLOAD = "mbank-account:";

    static void register(BankServer s) {
        s.post("/api/qr/payment-details", QrApi::paymentDetails);
        s.post("/api/qr/pay", QrApi::pay);
        s.get("/api/wallets", QrApi::wallets);
        s.get("/api/qr/personal", QrApi::personal);
        s.route("GET", "/qr/{file}", false, QrApi::file);
    }

    static void paymentDetails(Req req) {
        JsonObject details = details(req.state, State.str(req.json(), "qrPayload"));
        JsonObject o = Req.envelope(details == null ? "failure" : "success", 200,
                details == null ? "This QR code is not recognised." : "QR payment details.");
        o.add("details", details);
        req.send(200, o);
    }

    static JsonObject details(State state, String payload) {
        JsonObject d = new JsonObject();
        if (payload.startsWith(ACCOUNT_PAYLOAD)) {
            JsonObject a = state.accountByNumber(payload.substring(ACCOUNT_PAYLOAD.length()));
            if (a == null) return null;
            d.addProperty("internalFundTransfer", true);
            d.addProperty("name", State.fullName(state.customer(a.get("customerId").getAsLong())));
            d.addProperty("accountNumber", State.str(a, "accountNumber"));
            d.addProperty("bankName", State.str(state.client(), "bankName"));
            d.addProperty("amount", "");
            return d;
        }
        JsonObject q = state.find("qrCodes", "payload", payload);
        if (q == null) return null;
        d.addProperty("internalFundTransfer", false);
        d.addProperty("bankTransfer", State.str(q, "type").equals("bank"));
        d.addProperty("loadWallet", State.str(q, "type").equals("wallet"));
        for (String field : new String[]{"walletType", "name", "accountNumber", "bankName", "amount"}) {
            d.addProperty(field, State.str(q, field));
        }
        return d;
    }

    /**
     * Pays the receiver of a code of {@code qrCodes} (found by its name and account) the amount the
     * code asks, if it asks one, from the customer's account: a statement row naming the receiver.
     */
    static void pay(Req req) {
        JsonObject q = null;
        for (JsonObject c : req.state.where("qrCodes", "name", req.require("receiverName"))) {
            if (State.str(c, "accountNumber").equals(String.valueOf(req.form("receiverAccount")))) q = c;
        }
        if (q == null) throw Req.fail(404, "This QR code is not recognised.");
        BigDecimal amount = ServicePaymentApi.amount(req);
        if (amount.signum() <= 0) throw Req.fail(400, "Invalid amount.");
        if (!State.str(q, "amount").isEmpty() && amount.compareTo(State.num(q, "amount")) != 0) {
            throw Req.fail(400, "The amount does not match the QR code's amount.");
        }
        String remarks = req.form("remarks") == null ? "" : req.form("remarks");
        String id = ServicePaymentApi.pay(req, amount, ("QR payment to " + State.str(q, "name") + " " + remarks).trim());
        ServicePaymentApi.paid(req, "NPR " + State.money(amount) + " paid to " + State.str(q, "name") + ".", id);
    }

    static void wallets(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.state.list("wallets")) out.add(e.deepCopy());
        req.ok("Wallets.", out);
    }

    static void personal(Req req) {
        JsonObject a = req.state.find("accounts", "id", req.require("accountId"));
        if (a == null || a.get("customerId").getAsLong() != req.customer().get("id").getAsLong()) {
            throw Req.fail(404, "Account not found.");
        }
        JsonObject d = new JsonObject();
        d.addProperty("imagePath", "qr/" + State.str(a, "accountNumber") + ".png");
        d.addProperty("pdfPath", "qr/" + State.str(a, "accountNumber") + ".pdf");
        req.ok("Your QR code.", d);
    }

    static void file(Req req) throws IOException {
        String file = req.path("file");
        int dot = file.lastIndexOf('.');
        JsonObject a = dot < 0 ? null : req.state.accountByNumber(file.substring(0, dot));
        String type = dot < 0 ? "" : file.substring(dot + 1);
        if (a == null || !type.equals("png") && !type.equals("pdf")) throw Req.fail(404, "Not found.");
        BitMatrix qr;
        try {
            qr = new QRCodeWriter().encode(ACCOUNT_PAYLOAD + State.str(a, "accountNumber"), BarcodeFormat.QR_CODE, 0, 0);
        } catch (WriterException e) {
            throw Req.fail(500, "Cannot encode the QR code.");
        }
        if (type.equals("png")) {
            int scale = 8;
            BufferedImage image = new BufferedImage(qr.getWidth() * scale, qr.getHeight() * scale, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, qr.get(x / scale, y / scale) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            req.send(200, "image/png", png.toByteArray());
        } else {
            String holder = State.fullName(req.state.customer(a.get("customerId").getAsLong()));
            req.send(200, "application/pdf", pdf(qr, "Scan to pay " + holder + ", account " + State.str(a, "accountNumber")));
        }
    }

    /** One A4 page: the caption, and the QR code drawn as filled squares, 8 pt each. */
    static byte[] pdf(BitMatrix qr, String caption) {
        StringBuilder content = new StringBuilder("BT /F1 14 Tf 50 780 Td (" + caption + ") Tj ET\n0 g\n");
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) content.append(50 + x * 8).append(' ').append(740 - (y + 1) * 8).append(" 8 8 re f\n");
            }
        }
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
