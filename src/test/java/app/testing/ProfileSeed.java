/*
 * Builds test data the way the app does, by posting form bodies to the shared service's signup,
 * registration, image upload, image update and follow endpoints and reading the ids from the JSON
 * replies. post builds the shared address and hands it to postTo, which sends through the app's
 * JsonPostClient with a form content type. user must run first, because album and follow take the
 * ids it returns. signIn writes the session prefs directly, and KnownTown answers the geocoding of
 * the "Town" address that user registers.
 */
package app.testing;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.Locale;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.config.ApiUrls;
import app.http.JsonPostClient;
import app.sps.prefs.GcmSettingPrefs;

/**
 * Users, albums and follows made through the shared stand-in service's own endpoints, as the app
 * makes them, and the session that the login screen leaves in the GCMSetting prefs.
 */
public final class ProfileSeed {

    /**
     * Only static helpers; never instantiated.
     */
    private ProfileSeed() {
    }

    /** A geocoder that knows one place, "Town"; the framework's one would wait for a service. */
    @Implements(Geocoder.class)
    public static class KnownTown {
        /**
         * Shadows the listener form of getFromLocationName and answers at once. Only the exact
         * name "Town" yields an address, at 52.2, 0.12; any other name yields an empty list.
         * maxResults and the bounding box are ignored.
         */
        @Implementation
        protected void getFromLocationName(String name, int maxResults, double lowerLeftLatitude,
                double lowerLeftLongitude, double upperRightLatitude, double upperRightLongitude,
                Geocoder.GeocodeListener listener) {
            Address address = new Address(Locale.UK);
            address.setLatitude(52.2);
            address.setLongitude(0.12);
            listener.onGeocode("Town".equals(name) ? Collections.singletonList(address) : Collections.emptyList());
        }
    }

    /** Posts a form body to the named endpoint of the shared service and answers its reply. */
    public static JSONObject post(String name, String body) throws Exception {
        // Same address shape as OwnService.url, but on ApiUrls.baseUrl, so it reaches the shared
        // service.
        return postTo(ApiUrls.baseUrl + "/webservice/" + name + "?", body);
    }

    /** Posts a form body to an endpoint's address (a test's own service's, say). */
    public static JSONObject postTo(String url, String body) throws Exception {
        JsonPostClient client = new JsonPostClient(url, body);
        client.headerName = "content-type";
        client.headerValue = "application/x-www-form-urlencoded";
        // The reply must be a JSON object; anything else makes the JSONObject constructor throw.
        return new JSONObject(client.send());
    }

    /** A user of the type ("0" customer, "1" provider) with the name, its e-mail made unique. */
    public static String user(String type, String name) throws Exception {
        String email = name.replace(' ', '.') + System.nanoTime() + "@example.org";
        String id = post("signup", "user_email=" + email + "&user_type=" + type).getString("user_id");
        // The address is always "Town", which KnownTown resolves; the company name is the user
        // name plus " Ltd".
        post("spregistration", "user_id=" + id + "&userName=" + name + "&companyname=" + name + " Ltd"
                + "&user_address=Town");
        return id;
    }

    /** An album from one user about another with one picture of each given angle. */
    public static String album(String from, String to, String status, String... angles) throws Exception {
        // status goes into post_status unchanged, and the album id comes from the reply.
        String id = post("imageupload", "from_user_id=" + from + "&to_user_id=" + to
                + "&post_caption=Cut&post_note=Short&category=1&post_status=" + status).getString("album_id");
        for (String angle : angles) {
            // Each angle adds one image whose file name has spaces replaced by underscores, so
            // "side left" becomes side_left.jpg while image_type keeps "side left". With no angles
            // the album has no images.
            post("imageupdate", "album_id=" + id + "&image_name=" + angle.replace(' ', '_') + ".jpg"
                    + "&image_type=" + angle + "&image_tags=fade");
        }
        return id;
    }

    public static void follow(String from, String to) throws Exception {
        post("follow", "from_user_id=" + from + "&to_user_id=" + to + "&follow_status=1");
    }

    public static void signIn(String id, String type) {
        // commit() writes synchronously, so a screen built right after already sees the signed-in
        // user.
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor
                .putString("user_id", id).putString("userType", type).commit();
    }
}
