/*
 * Runs a private WebService over a freshly seeded Store, on a port the system picks, so a test can
 * read what a screen posted. pointApiUrls rewrites every static ApiUrls String under the shared
 * base so it points at this port, and remembers each old value. close() first lets background work
 * finish against this service, then puts the old addresses back, then stops the service. Call
 * pointApiUrls before building the screen and close at the end, for example with
 * try-with-resources.
 */
package app.testing;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import app.config.ApiUrls;

import webservice.Store;
import webservice.WebService;

/**
 * A stand-in web service of the test's own, on a free port, so that the test can read what the
 * screen stored (its Store). Point the screen's ApiUrls field at url(name) and close it after.
 */
public final class OwnService implements AutoCloseable {

    /**
     * Public so the test can inspect what the service recorded after the screen's requests.
     */
    public final Store store;
    private final WebService service;
    private final int port;
    /**
     * Maps each rewritten field to its original address so close() can restore it; if pointApiUrls
     * was never called, it stays empty and close() restores nothing.
     */
    private final Map<Field, String> pointed = new HashMap<>();

    public OwnService() throws IOException {
        store = Store.seeded();
        service = new WebService(store);
        // Binding port 0 lets the system choose a free port; the probe socket is closed before
        // start() so the service can bind that number itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        service.start(port);
    }

    public String url(String name) {
        return "http://127.0.0.1:" + port + "/webservice/" + name + "?";
    }

    /** Points every ApiUrls address of the web service at this service, until close(). */
    public OwnService pointApiUrls() throws IllegalAccessException {
        String base = ApiUrls.baseUrl + "/webservice/";
        for (Field f : ApiUrls.class.getFields()) {
            Object url = Modifier.isStatic(f.getModifiers()) ? f.get(null) : null;
            if (url instanceof String && ((String) url).startsWith(base)) {
                pointed.put(f, (String) url);
                f.set(null, "http://127.0.0.1:" + port + "/webservice/" + ((String) url).substring(base.length()));
            }
        }
        return this;
    }

    /** Lets the screens' background work finish against this service first, then stops it. */
    @Override
    public void close() {
        // Background work must finish first, so requests still in flight reach this service and
        // not the restored addresses; the service is stopped last.
        Cleanup.finishBackgroundWork();
        pointed.forEach((f, url) -> {
            try {
                f.set(null, url);
            } catch (IllegalAccessException e) {
                // close() may not throw checked exceptions, so a failed restore fails the test.
                throw new AssertionError(e);
            }
        });
        service.stop();
    }
}
