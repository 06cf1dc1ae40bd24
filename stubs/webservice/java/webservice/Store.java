package webservice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the stand-in web service knows while it runs: the seeded catalogue and texts, and the
 * records that the app has sent since it started.
 */
public final class Store {

    public static final String DATA_PROPERTY = "synerio.webservice.data";

    /** The seed: "categories", "services", "about_us", "privacy_policy", "terms_condition", "most_popular". */
    public final JSONObject catalogue;
    public final List<JSONObject> users = new ArrayList<>();
    public final List<JSONObject> reports = new ArrayList<>();
    public final List<JSONObject> notifications = new ArrayList<>();
    public final List<JSONObject> appointments = new ArrayList<>();
    public final List<JSONObject> albums = new ArrayList<>();
    public final List<JSONObject> follows = new ArrayList<>();
    public final List<JSONObject> chats = new ArrayList<>();
    /** The uploaded pictures by the name that they are served under (see Pictures). */
    public final Map<String, byte[]> pictures = new HashMap<>();
    /** Where the service answers, "http://127.0.0.1:port", once it has started. */
    public String address = "";
    private int nextId = 1;

    public Store(JSONObject catalogue) {
        this.catalogue = catalogue;
    }

    public static Store seeded() throws IOException {
        String path = System.getProperty(DATA_PROPERTY, "stubs/webservice/catalogue.json");
        try {
            return new Store(new JSONObject(new String(Files.readAllBytes(Paths.get(path)),
                    StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException(path + ": " + e.getMessage(), e);
        }
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    public JSONObject userByEmail(String email) throws JSONException {
        for (JSONObject user : users) {
            if (user.getString("user_email").equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    public JSONObject userById(String id) throws JSONException {
        for (JSONObject user : users) {
            if (user.getString("user_id").equals(id)) {
                return user;
            }
        }
        return null;
    }

    public JSONObject albumById(String id) throws JSONException {
        for (JSONObject album : albums) {
            if (album.getString("album_id").equals(id)) {
                return album;
            }
        }
        return null;
    }

    public JSONArray catalogueArray(String key) throws JSONException {
        return catalogue.getJSONArray(key);
    }
}
