package bankserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A {@code multipart/form-data} request body: its text fields and its files. */
final class Multipart {

    /** One part; {@code filename} is null for a text field. */
    record Part(String name, String filename, String contentType, byte[] data) {}

    final List<Part> parts = new ArrayList<>();

    Multipart(Req req) {
        String type = req.header("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type == null || !type.startsWith("multipart/form-data") || !b.find()) throw Req.fail(400, "Multipart form expected.");
        // ISO-8859-1 maps each byte to one char, so file bytes survive the split unchanged
        String body = new String(req.bytes(), StandardCharsets.ISO_8859_1);
        for (String chunk : body.split(Pattern.quote("--" + b.group(1)))) {
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd < 0) continue; // the preamble and the closing "--"
            String head = chunk.substring(0, headEnd);
            String data = chunk.substring(headEnd + 4, chunk.endsWith("\r\n") ? chunk.length() - 2 : chunk.length());
            parts.add(new Part(attribute(head, "name"), attribute(head, "filename"),
                    header(head, "Content-Type"), data.getBytes(StandardCharsets.ISO_8859_1)));
        }
    }

    /** A text field, or null. */
    String field(String name) {
        for (Part p : parts) {
            if (p.name().equals(name) && p.filename() == null) return new String(p.data(), StandardCharsets.UTF_8);
        }
        return null;
    }

    /** A text field; 400 if missing or blank. */
    String require(String name) {
        String v = field(name);
        if (v == null || v.isBlank()) throw Req.fail(400, name + " is required.");
        return v.trim();
    }

    /** The files sent under a name, in order. */
    List<Part> files(String name) {
        List<Part> out = new ArrayList<>();
        for (Part p : parts) if (p.name().equals(name) && p.filename() != null) out.add(p);
        return out;
    }

    private static String attribute(String head, String name) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String header(String head, String name) {
        Matcher m = Pattern.compile("(?im)^" + name + ":\\s*(.+)$").matcher(head);
        return m.find() ? m.group(1).trim() : null;
    }
}
