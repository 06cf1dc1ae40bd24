package app.testing;

import app.config.ApiUrls;
import app.http.JsonPostClient;
import app.sps.prefs.GcmSettingPrefs;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Users and their doings on the shared stand-in web service, made through its own endpoints as
 * the app makes them, and the signed-in session that the screens read.
 */
public final class Users {

    private Users() {
    }

    /** Posts a form body to the named endpoint and answers its reply. */
    public static JSONObject post(String name, String body) throws Exception {
        JsonPostClient client = new JsonPostClient(ApiUrls.baseUrl + "/webservice/" + name + "?", body);
        client.headerName = "content-type";
        client.headerValue = "application/x-www-form-urlencoded";
        return new JSONObject(client.send());
    }

    /** A registered user ("1" provider, "0" customer) with a unique e-mail; answers its id. */
    public static String user(String type, String name) throws Exception {
        String email = name.replace(' ', '.') + System.nanoTime() + "@example.org";
        String id = post("signup", "user_email=" + email + "&user_type=" + type).getString("user_id");
        post("spregistration", "user_id=" + id + "&userName=" + name + "&user_address=Town");
        return id;
    }

    /** The session of a signed-in user, as the login screen keeps it. */
    public static void signIn(String id, String type) {
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor
                .putString("user_id", id).putString("userType", type).commit();
    }
}
