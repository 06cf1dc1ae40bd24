package webservice;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The search screen: users by name ("users"), and posted albums by caption ("post_caption"), by a
 * tag of one of their pictures ("post_tag") or by category ("post_category"). Paged by "counter"
 * like the feeds; a post is shown with the user who posted it.
 */
final class Search {

    private Search() {
    }

    static void register(WebService ws) {
        Store store = ws.store;

        ws.on("search", p -> {
            String text = p.getOrDefault("text", "").trim().toLowerCase(Locale.ROOT);
            String type = p.getOrDefault("search_type", "");
            String viewer = p.getOrDefault("user_id", "");
            JSONArray out = new JSONArray();
            if (type.equals("users")) {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject u : store.users) {
                    if (!u.getString("user_id").equals(viewer) && !text.isEmpty()
                            && (has(Feeds.name(u), text) || has(u.optString("company_name"), text))) {
                        found.add(u);
                    }
                }
                for (JSONObject u : Feeds.page(found, p)) {
                    out.put(user(store, u).put("user_type", u.getString("user_type")));
                }
            } else {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject album : store.albums) {
                    if (!text.isEmpty() && matches(store, album, type, text)) {
                        found.add(album);
                    }
                }
                for (JSONObject album : Feeds.page(found, p)) {
                    JSONObject poster = store.userById(album.getString("from_user_id"));
                    if (poster != null) {
                        out.put(user(store, poster).put("post_id", album.getString("album_id")));
                    }
                }
            }
            if (out.length() == 0) {
                return WebService.failure("No result found");
            }
            return WebService.success("search").put("search", out);
        });
    }

    static JSONObject user(Store store, JSONObject u) throws org.json.JSONException {
        return new JSONObject()
                .put("user_id", u.getString("user_id"))
                .put("user_name", Feeds.name(u))
                .put("user_address", u.optString("user_address", ""))
                .put("user_profile", Pictures.address(store, Pictures.profile(u)));
    }

    static boolean matches(Store store, JSONObject album, String type, String text) throws org.json.JSONException {
        switch (type) {
            case "post_caption":
                return has(album.optString("post_caption"), text);
            case "post_tag":
                JSONArray images = album.optJSONArray("images");
                for (int i = 0; images != null && i < images.length(); i++) {
                    if (has(images.getJSONObject(i).optString("image_tags"), text)) {
                        return true;
                    }
                }
                return false;
            case "post_category":
                String category = album.optString("category");
                if (has(category, text)) {
                    return true;
                }
                JSONArray categories = store.catalogueArray("categories");
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject c = categories.getJSONObject(i);
                    if (c.optString("cateegory_id").equals(category) && has(c.optString("category_name"), text)) {
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    static boolean has(String value, String text) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(text);
    }
}
