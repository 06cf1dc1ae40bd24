package app.testing;

import java.io.IOException;
import java.net.ServerSocket;

import webservice.Store;
import webservice.WebService;

/**
 * A stand-in web service of the test's own, on a free port, so that the test can read what the
 * screen stored (its Store). Point the screen's ApiUrls field at url(name) and close it after.
 */
public final class OwnService implements AutoCloseable {

    public final Store store;
    private final WebService service;
    private final int port;

    public OwnService() throws IOException {
        store = Store.seeded();
        service = new WebService(store);
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        service.start(port);
    }

    public String url(String name) {
        return "http://127.0.0.1:" + port + "/webservice/" + name + "?";
    }

    @Override
    public void close() {
        service.stop();
    }
}
