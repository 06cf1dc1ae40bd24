package webservice;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * The uploaded pictures of the stand-in web service: the bytes that the app sends as base64 in a
 * form field (image_base, profile_base, sign_base), kept under a name of their own and served back
 * with their content type at two addresses: /webservice/uploads/name, the whole address that the
 * replies give where a screen loads a field as it is, and /webservice/timthumb?src=name (w and h
 * are ignored), behind the thumbnail base that a screen puts in front of the name that the
 * replies give elsewhere.
 *
 * A record keeps the name sent (image_name, profile_image, sign_image) and, once its bytes are
 * kept, the name they are served under (image_file, profile_file, sign_file).
 */
final class Pictures {

    static final String UPLOADS = "uploads/";
    static final String THUMBNAILS = "timthumb";

    private Pictures() {
    }

    /** Keeps the sent picture for the record under fileKey; base64 that does not decode keeps none. */
    static void keep(Store store, JSONObject record, String fileKey, String base64, String sentName) throws JSONException {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            record.remove(fileKey);
            return;
        }
        String name = (store.pictures.size() + 1) + "-" + sentName.replaceAll("[^A-Za-z0-9._-]", "_");
        store.pictures.put(name, bytes);
        record.put(fileKey, name);
    }

    /** The name that an album picture is served under: its kept file, else the name sent. */
    static String of(JSONObject picture) {
        return picture.optString("image_file", picture.optString("image_name", ""));
    }

    static String profile(JSONObject user) {
        return user.optString("profile_file", user.optString("profile_image", ""));
    }

    static String sign(JSONObject user) {
        return user.optString("sign_file", user.optString("sign_image", ""));
    }

    /** The whole address of a picture name, "" for none. */
    static String address(Store store, String name) {
        return name.isEmpty() ? "" : store.address + "/webservice/" + UPLOADS + name;
    }

    /** The thumbnail base: a picture name put behind it is an address of the picture. */
    static String thumbnailBase(Store store) {
        return store.address + "/webservice/" + THUMBNAILS + "?src=";
    }

    /** Answers uploads/name or timthumb?src=name with the kept bytes, or 404. */
    static void serve(HttpExchange exchange, Store store, String path) throws IOException {
        Map<String, String> params = new HashMap<>();
        WebService.parseForm(exchange.getRequestURI().getRawQuery(), params);
        String name = path.startsWith(UPLOADS) ? path.substring(UPLOADS.length()) : params.getOrDefault("src", "");
        byte[] bytes;
        synchronized (store) {
            bytes = store.pictures.get(name);
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", contentType(bytes));
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The type that the picture's first bytes tell. */
    static String contentType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff) {
            return "image/jpeg";
        }
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') {
            return "image/gif";
        }
        if (b.length > 11 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "image/webp";
        }
        return "application/octet-stream";
    }
}
