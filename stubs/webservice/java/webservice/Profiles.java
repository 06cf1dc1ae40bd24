package webservice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A customer's profile and what hangs off any user's profile: the profile with its counts and
 * posts, all its posts, its editable details, contact details, followers and followings, and a
 * provider's most used categories and tags.
 *
 * A customer keeps first_name, last_name, user_name, dob, contact, user_address, gender,
 * hide_info ("1": contact details hidden from others), note, lat, long and profile_image. A
 * user's posts are the albums it posted or that are about it; others see only the public ones
 * (post_status "1") that no provider still has to approve.
 */
final class Profiles {

    /** The form names of the profile forms and the user fields they fill. */
    static final String[][] FIELDS = {{"user_fname", "first_name"}, {"user_lname", "last_name"},
            {"user_name", "user_name"}, {"user_DOB", "dob"}, {"user_contact", "contact"},
            {"user_address", "user_address"}, {"user_gender", "gender"}, {"hide_info", "hide_info"},
            {"lat", "lat"}, {"long", "long"}};

    private Profiles() {
    }

    static void register(WebService ws) {
        Store store = ws.store;

        // The profile as the viewer (sp_id) sees it; the user itself sends no viewer but its
        // login_type.
        ws.on("consumerprofile", p -> {
            JSONObject u = store.userById(p.getOrDefault("user_id", ""));
            if (u == null) {
                return WebService.failure("No such user");
            }
            String id = u.getString("user_id");
            String viewer = p.getOrDefault("sp_id", "");
            List<JSONObject> posts = posts(store, u, viewer, p.getOrDefault("login_type", ""));
            JSONArray out = new JSONArray();
            for (JSONObject album : posts) {
                JSONObject poster = store.userById(album.getString("from_user_id"));
                out.put(new JSONObject()
                        .put("user_post", Feeds.albumImage(album))
                        .put("post_id", album.getString("album_id"))
                        .put("avg_rating", Feeds.rates(album))
                        .put("tag_status", Feeds.tagStatus(album))
                        .put("user_id", album.getString("from_user_id"))
                        .put("user_name", poster == null ? "" : Feeds.name(poster)));
            }
            int reviews = 0;
            for (JSONObject album : store.albums) {
                reviews += PictureSets.review(album, id) != null ? 1 : 0;
            }
            return WebService.success("profile")
                    .put("user_id", id)
                    .put("user_name", Feeds.name(u))
                    .put("user_profile_image", Pictures.address(store, Pictures.profile(u)))
                    .put("user_followers", String.valueOf(follows(store, "to_user_id", id).size()))
                    .put("user_followings", String.valueOf(follows(store, "from_user_id", id).size()))
                    .put("user_reviews", String.valueOf(reviews))
                    .put("total_post", String.valueOf(posts.size()))
                    .put("follow_status", Feeds.follow(store, viewer, id) != null ? "1" : "0")
                    .put("consumer_post", out);
        });

        // All posts of a user, page by page, as the viewer (customer_id) sees them.
        ws.on("viewallcustomer", p -> {
            JSONObject u = store.userById(p.getOrDefault("user_id", ""));
            JSONArray out = new JSONArray();
            List<JSONObject> posts = u == null ? new ArrayList<>()
                    : posts(store, u, p.getOrDefault("customer_id", ""), p.getOrDefault("login_type", ""));
            for (JSONObject album : Feeds.page(posts, p)) {
                out.put(new JSONObject()
                        .put("album_id", album.getString("album_id"))
                        .put("album_image", Feeds.albumImage(album))
                        .put("rates", Feeds.rates(album))
                        .put("user_id", album.getString("from_user_id"))
                        .put("album_service", album.optString("category", ""))
                        .put("tag_status", Feeds.tagStatus(album))
                        .put("date", album.optString("date", "")));
            }
            if (out.length() == 0) {
                return WebService.failure("No posts yet");
            }
            return WebService.success("posts").put("albums", out);
        });

        ws.on("consumerprofileinfo", p -> {
            JSONObject u = store.userById(p.getOrDefault("user_id", ""));
            return u == null ? WebService.failure("No such user") : info(store, u, "Profile");
        });

        // The customer's own details; a picture that was not picked again is sent without content.
        ws.on("profileupdate", p -> {
            JSONObject u = update(store, p);
            return u == null ? WebService.failure("No such user") : info(store, u, "Profile updated");
        });

        // The details of a customer whom a provider registered, completed by the customer.
        ws.on("spconsumerregistration", p -> {
            JSONObject u = update(store, p);
            if (u == null) {
                return WebService.failure("No such user");
            }
            u.put("note", p.getOrDefault("user_note", ""));
            return info(store, u, "Registered");
        });

        ws.on("contactinfo", p -> {
            JSONObject u = store.userById(p.getOrDefault("user_id", ""));
            if (u == null) {
                return WebService.failure("No such user");
            }
            boolean hidden = u.optString("hide_info", "").equals("1");
            return WebService.success("contact")
                    .put("user_name", Feeds.name(u))
                    .put("userAddress", u.optString("user_address", ""))
                    .put("user_web", u.optString("website", ""))
                    .put("user_email", hidden ? "" : u.getString("user_email"))
                    .put("user_contactno", hidden ? "" : u.optString("contact", ""));
        });

        // Who follows the user (type "Followers"), or whom it follows, page by page.
        ws.on("followerfollowing", p -> {
            String id = p.getOrDefault("user_id", "");
            boolean followers = p.getOrDefault("type", "").equals("Followers");
            JSONArray out = new JSONArray();
            for (JSONObject f : Feeds.page(follows(store, followers ? "to_user_id" : "from_user_id", id), p)) {
                JSONObject u = store.userById(f.getString(followers ? "from_user_id" : "to_user_id"));
                if (u != null) {
                    out.put(new JSONObject()
                            .put("user_id", u.getString("user_id"))
                            .put("user_name", Feeds.name(u))
                            .put("user_profile", Pictures.address(store, Pictures.profile(u)))
                            .put("user_type", u.getString("user_type")));
                }
            }
            if (out.length() == 0) {
                return WebService.failure(followers ? "No followers yet" : "No followings yet");
            }
            return WebService.success("listing").put("listing", out);
        });

        // A provider's categories (of its services and of its albums), the most used first.
        ws.on("mostusedcategories", p -> {
            JSONObject u = store.userById(p.getOrDefault("user_id", ""));
            Map<String, Integer> counts = new LinkedHashMap<>();
            if (u != null) {
                for (String service : Providers.list(u.optString("service_id", ""))) {
                    count(counts, Providers.categoryNames(store, Providers.serviceCategory(store, service)));
                }
                for (JSONObject album : albums(store, u)) {
                    for (String category : Providers.list(album.optString("category", ""))) {
                        count(counts, Providers.categoryNames(store, category));
                    }
                }
            }
            return ranked(counts, "categories_list", "category_name", "Currently No Categories");
        });

        // The tags on the pictures of a provider's albums, the most used first.
        ws.on("mostusedtags", p -> {
            JSONObject u = store.userById(p.getOrDefault("user_id", ""));
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JSONObject album : u == null ? new ArrayList<JSONObject>() : albums(store, u)) {
                JSONArray images = album.optJSONArray("images");
                for (int i = 0; images != null && i < images.length(); i++) {
                    for (String tag : Providers.list(images.getJSONObject(i).optString("image_tags", ""))) {
                        count(counts, tag.toLowerCase(Locale.ROOT));
                    }
                }
            }
            return ranked(counts, "tags", "tags_name", "Currently No Tags");
        });
    }

    /**
     * The user's posts, the newest first. The user itself (the viewer, or no viewer with a
     * login_type) sees all of them.
     */
    static List<JSONObject> posts(Store store, JSONObject u, String viewer, String loginType) throws JSONException {
        String id = u.getString("user_id");
        boolean own = viewer.equals(id) || (viewer.isEmpty() && !loginType.isEmpty());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject album : store.albums) {
            if (PictureSets.party(album, id) && (own || (album.optString("post_status").equals("1")
                    && !PictureSets.spStatus(store, album).equals("1")))) {
                out.add(0, album);
            }
        }
        return out;
    }

    /** The shown albums about the user and the albums it posted. */
    static List<JSONObject> albums(Store store, JSONObject u) throws JSONException {
        List<JSONObject> out = Feeds.shownAlbums(store, u);
        for (JSONObject album : store.albums) {
            if (album.getString("from_user_id").equals(u.getString("user_id")) && !out.contains(album)) {
                out.add(album);
            }
        }
        return out;
    }

    static List<JSONObject> follows(Store store, String key, String id) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : store.follows) {
            if (f.getString(key).equals(id)) {
                out.add(f);
            }
        }
        return out;
    }

    static JSONObject update(Store store, Map<String, String> p) throws JSONException {
        JSONObject u = store.userById(p.getOrDefault("user_id", ""));
        if (u == null) {
            return null;
        }
        for (String[] f : FIELDS) {
            u.put(f[1], p.getOrDefault(f[0], ""));
        }
        String picture = p.getOrDefault("profile_base", "");
        if (!picture.isEmpty() && !picture.equals("null")) {
            u.put("profile_image", p.getOrDefault("profile_image", ""));
            Pictures.keep(store, u, "profile_file", picture, u.getString("profile_image"));
        }
        u.put("account_type", "old");
        return u;
    }

    /** The details as the edit screen fills its form from them. */
    static JSONObject info(Store store, JSONObject u, String message) throws JSONException {
        return WebService.success(message)
                .put("user_id", u.getString("user_id"))
                .put("user_fname", u.optString("first_name", ""))
                .put("user_lname", u.optString("last_name", ""))
                .put("user_name", u.optString("user_name", ""))
                .put("user_contact", u.optString("contact", ""))
                .put("user_DOB", u.optString("dob", ""))
                .put("user_email", u.getString("user_email"))
                .put("user_gender", u.optString("gender", ""))
                .put("user_address", u.optString("user_address", ""))
                .put("hide_info", u.optString("hide_info", ""))
                .put("profile_Image", Pictures.address(store, Pictures.profile(u)));
    }

    static void count(Map<String, Integer> counts, String name) {
        if (!name.isEmpty()) {
            counts.merge(name, 1, Integer::sum);
        }
    }

    static JSONObject ranked(Map<String, Integer> counts, String key, String field, String none) throws JSONException {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Integer> e : entries) {
            out.put(new JSONObject().put(field, e.getKey()));
        }
        return out.length() == 0 ? WebService.failure(none) : WebService.success(key).put(key, out);
    }
}
