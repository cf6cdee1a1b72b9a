package bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/** Static files: {@code GET /files/<path>} from the class-path folder {@code /bank-server-files/}. */
final class FilesApi {

    static final String ROOT = "/bank-server-files/";

    private static final Map<String, String> TYPES = Map.of(
            "png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "gif", "image/gif",
            "svg", "image/svg+xml", "webp", "image/webp", "pdf", "application/pdf",
            "json", "application/json; charset=UTF-8", "txt", "text/plain; charset=UTF-8",
            "html", "text/html; charset=UTF-8");

    static void register(BankServer s) {
        s.route("GET", "/files/*", false, FilesApi::file);
    }

    static void file(Req req) throws IOException {
        String path = req.path("*");
        if (path.isEmpty() || path.contains("..") || path.contains("\\")) throw Req.fail(404, "Not found.");
        URL url = FilesApi.class.getResource(ROOT + path);
        if (url == null || isDirectory(url)) throw Req.fail(404, "Not found.");
        try (InputStream in = url.openStream()) {
            req.send(200, contentType(path), in.readAllBytes());
        }
    }

    private static boolean isDirectory(URL url) {
        try {
            return url.getProtocol().equals("file") && Files.isDirectory(Path.of(url.toURI()));
        } catch (URISyntaxException e) {
            return true;
        }
    }

    static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        return TYPES.getOrDefault(ext, "application/octet-stream");
    }
}
