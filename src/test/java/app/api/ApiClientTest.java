package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config.ApiUrls;

import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import webservice.WebService;

public class ApiClientTest {

    @BeforeClass
    public static void startService() throws Exception {
        WebService.ensureStarted();
    }

    @Test
    public void postsToTheServiceAndReturnsItsReply() throws Exception {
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

    @Test
    public void givesAnEmptyStringWhenNothingAnswers() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }

        assertEquals("", new ApiClient().fetchUserData("http://127.0.0.1:" + port + "/webservice/counter?", "1"));
    }
}
