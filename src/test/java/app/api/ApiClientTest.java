/*
 * Runs ApiClient over real HTTP against a local web service: the shared one started once for the
 * class, a fresh one on a free port with its own store, or a free port where nothing listens.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config.ApiUrls;

import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import webservice.Store;
import webservice.WebService;

public class ApiClientTest {

    @BeforeClass
    public static void startService() throws Exception {
        WebService.ensureStarted();
    }

    @Test
    public void postsToTheServiceAndReturnsItsReply() throws Exception {
        // Checks that the configured URL points at the local service; on failure the message shows
        // the URL.
        assertTrue(ApiUrls.categoryUrl, ApiUrls.categoryUrl.startsWith("http://127.0.0.1:"));

        JSONObject reply = new JSONObject(new ApiClient().postRequest(ApiUrls.categoryUrl));

        assertEquals("1", reply.getString("success"));
        assertEquals("Hair", reply.getJSONArray("categories").getJSONObject(0).getString("category_name"));
    }

    @Test
    public void formFieldsReachTheService() throws Exception {
        JSONObject reply = new JSONObject(new ApiClient().fetchUserData(ApiUrls.counterUrl, "no-such-user"));

        assertEquals("0", reply.getString("success"));
    }

    /** A profile in a script outside Latin-1 (here Cyrillic) is stored as it was typed. */
    @Test
    public void aProfileInCyrillicReachesTheServiceUnchanged() throws Exception {
        Store store = Store.seeded();
        String id = store.newId();
        // The test gets a user of its own, so the profile update has a row to change.
        store.users.add(new JSONObject().put("user_id", id).put("user_type", "0"));
        WebService service = new WebService(store);
        int port;
        // Port 0 asks the system for a free port; the socket closes before the service binds it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        service.start(port);
        try {
            new ApiClient().updateUserProfile("http://127.0.0.1:" + port + "/webservice/profileupdate?", "Анна", "Петрова",
                    "anna", "1990-01-01", "anna@example.org", "5550100", "Москва", "1", "0", "", "", id, 0, 0);

            // Read from the store rather than the reply, so the check covers the whole trip,
            // encoding included.
            assertEquals("Анна", store.userById(id).getString("first_name"));
            assertEquals("Москва", store.userById(id).getString("user_address"));
        } finally {
            service.stop();
        }
    }

    @Test
    public void givesAnEmptyStringWhenNothingAnswers() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }

        // The port was just freed and nothing binds it, so the connection fails and the call is
        // expected to return an empty string.
        assertEquals("", new ApiClient().fetchUserData("http://127.0.0.1:" + port + "/webservice/counter?", "1"));
    }
}
