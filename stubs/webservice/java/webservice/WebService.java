package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's web service, which can't be had. It answers baseUrl + "/webservice/name?"
 * on 127.0.0.1 with the JSON that the app's screens parse, keeps what the app sends in memory
 * (Store) while it runs, and serves back the pictures that it was sent (Pictures). The category
 * and service catalogue and the about, privacy and terms texts are seeded from
 * stubs/webservice/catalogue.json.
 *
 * Start: mvn -q test-compile exec:java@webservice (port: -Dsynerio.webservice.port, default 38517).
 */
public final class WebService {

    public static final String PORT_PROPERTY = "synerio.webservice.port";
    public static final int DEFAULT_PORT = 38517;
    private static final String RUNNING_PROPERTY = "synerio.webservice.running";

    /** One endpoint: the request's parameters in, the JSON reply out. */
    public interface Endpoint {
        JSONObject answer(Map<String, String> params) throws Exception;
    }

    public final Store store;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer server;

    public WebService(Store store) {
        this.store = store;
        Accounts.register(this);
        Catalogue.register(this);
        Reports.register(this);
        Notifications.register(this);
        Feeds.register(this);
        Providers.register(this);
        Popular.register(this);
        Appointments.register(this);
        Albums.register(this);
        Profiles.register(this);
        PictureSets.register(this);
        Registration.register(this);
        Chats.register(this);
        Search.register(this);
    }

    public void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    public static int port() {
        return Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
    }

    public static void main(String[] args) throws IOException {
        WebService service = new WebService(Store.seeded());
        service.start(port());
        System.out.println("Stand-in web service on http://127.0.0.1:" + port() + "/webservice/");
    }

    /**
     * Starts one service for this JVM on the configured port, unless one runs already. The mark is
     * a system property because tests load this class in more than one class loader.
     */
    public static synchronized void ensureStarted() throws IOException {
        if (System.getProperty(RUNNING_PROPERTY) != null) {
            return;
        }
        new WebService(Store.seeded()).start(port());
        System.setProperty(RUNNING_PROPERTY, "true");
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store.address = "http://127.0.0.1:" + port;
        server.createContext("/webservice/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "webservice");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/webservice/".length());
        if (name.startsWith(Pictures.UPLOADS) || name.equals(Pictures.THUMBNAILS)) {
            Pictures.serve(exchange, store, name);
            return;
        }
        Endpoint endpoint = endpoints.get(name);
        int status;
        String reply;
        if (endpoint == null) {
            status = 404;
            reply = "<!DOCTYPE html><title>404</title>no endpoint " + name;
        } else {
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String body = read(exchange.getRequestBody());
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                try {
                    JSONObject json = new JSONObject(trimmed);
                    for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        params.put(key, json.get(key).toString());
                    }
                } catch (org.json.JSONException e) {
                    parseForm(body, params);
                }
            } else {
                parseForm(body, params);
            }
            try {
                synchronized (store) {
                    reply = endpoint.answer(params).toString();
                }
                status = 200;
            } catch (Exception e) {
                status = 500;
                reply = "<!DOCTYPE html><title>500</title>" + e;
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                status == 200 ? "application/json; charset=utf-8" : "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Reads key=value pairs joined by '&'; the app sends some values without encoding them. */
    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** The reply shape that every caller checks first. */
    public static JSONObject success(String message) throws org.json.JSONException {
        return new JSONObject().put("success", "1").put("message", message);
    }

    public static JSONObject failure(String message) throws org.json.JSONException {
        return new JSONObject().put("success", "0").put("message", message);
    }
}
