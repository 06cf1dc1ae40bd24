package app.helper;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Small pieces of code that the screens and clients share.
 */
public final class PopupHelper {

    private PopupHelper() {
    }

    /**
     * Releases the client's connections once its request is done.
     */
    public static void closeClient(DefaultHttpClient client) {
        client.getConnectionManager().shutdown();
    }

    public static void shutdownClient(DefaultHttpClient client) {
        closeClient(client);
    }
}
