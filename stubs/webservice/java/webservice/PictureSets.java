package webservice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picture sets as their screens show them: one album with its pictures by angle, its public or
 * private status, the provider's approval, deletion, the pending lists, reviews and ratings.
 *
 * An album (see Albums) names a provider, its sp_id: the poster when a provider posted it, else
 * the user it is about when that user is a provider. "sp_post_status" is the provider's review:
 * "1" while a customer's album about the provider waits for the provider's approval, "0" once it
 * is approved or when the provider posted it, "" when no provider is involved (a customer's own
 * album). "post_status" is "1" public, "0" private. A customer's pending posts are the albums that
 * a provider posted about the customer and that the customer has neither reviewed nor set public
 * or private ("answered").
 */
final class PictureSets {

    /** The keys of image_set, in the order the screens fill their slots. */
    static final String[] ANGLES = {"front", "front left", "back", "left", "back left", "back right",
            "right", "front right"};

    private PictureSets() {
    }

    static void register(WebService ws) {
        Store store = ws.store;

        // One album with its pictures, as the viewer (customer_id) sees it: under each angle one
        // entry per tag of its picture (one for a picture without tags), each with the picture's
        // whole address and that tag's note and position.
        ws.on("albumimages", p -> {
            JSONObject album = store.albumById(p.getOrDefault("album_id", ""));
            if (album == null) {
                return WebService.failure("No photos available");
            }
            JSONObject owner = store.userById(spId(store, album).isEmpty() ? album.getString("from_user_id") : spId(store, album));
            JSONObject set = new JSONObject();
            for (String angle : ANGLES) {
                set.put(angle, new JSONArray());
            }
            JSONArray images = album.optJSONArray("images");
            for (int i = 0; images != null && i < images.length(); i++) {
                JSONObject picture = images.getJSONObject(i);
                String angle = picture.optString("image_type", "").toLowerCase(Locale.ROOT);
                if (set.has(angle)) {
                    String[] tags = picture.optString("image_tags", "").split(",", -1);
                    for (int t = 0; t < tags.length; t++) {
                        set.getJSONArray(angle).put(new JSONObject()
                                .put("album_id", album.getString("album_id"))
                                .put("image_type", picture.optString("image_type", ""))
                                .put("image_name", Pictures.address(store, Pictures.of(picture)))
                                .put("image_height", picture.optString("image_height", ""))
                                .put("image_width", picture.optString("image_width", ""))
                                .put("image_tags", tags[t])
                                .put("image_notes", nth(picture.optString("image_notes", ""), t))
                                .put("image_xaxis", nth(picture.optString("image_xaxis", ""), t))
                                .put("image_yaxis", nth(picture.optString("image_yaxis", ""), t)));
                    }
                }
            }
            JSONArray categories = new JSONArray();
            for (String name : Providers.categoryNames(store, album.optString("category", "")).split(", ")) {
                if (!name.isEmpty()) {
                    categories.put(new JSONObject().put("category_Name", name));
                }
            }
            return WebService.success("album")
                    .put("album_id", album.getString("album_id"))
                    .put("post_caption", album.optString("post_caption", ""))
                    .put("post_note", album.optString("post_note", ""))
                    .put("post_date", album.optString("date", ""))
                    .put("post_status", album.optString("post_status", ""))
                    .put("sp_id", spId(store, album))
                    .put("sp_post_status", spStatus(store, album))
                    .put("rate_status", review(album, p.getOrDefault("customer_id", "")) != null ? "1" : "0")
                    .put("rating", Feeds.rates(album))
                    .put("reviews", String.valueOf(Feeds.reviews(album).length()))
                    .put("tag_status", Feeds.tagStatus(album))
                    .put("user_id", owner == null ? "" : owner.getString("user_id"))
                    .put("user_name", owner == null ? "" : Feeds.name(owner))
                    .put("company_name", owner == null ? "" : owner.optString("company_name", ""))
                    .put("location", owner == null ? "" : owner.optString("user_address", ""))
                    .put("categories", categories)
                    .put("image_set", new JSONArray().put(set));
        });

        // A customer makes an album of its own, or one about it, public ("1") or private ("0").
        ws.on("albumstatus", p -> {
            JSONObject album = store.albumById(p.getOrDefault("album_id", ""));
            String user = p.getOrDefault("user_id", "");
            String status = p.getOrDefault("post_status", "");
            if (album == null || !party(album, user) || !(status.equals("0") || status.equals("1"))) {
                return WebService.failure("You cannot change this picture set");
            }
            album.put("post_status", status);
            if (album.getString("to_user_id").equals(user)) {
                album.put("answered", "1");
            }
            boolean reviewed = review(album, user) != null;
            return WebService.success(status.equals("1") ? "The picture set is public" : "The picture set is private")
                    .put("rate_status", reviewed ? "1" : "0")
                    .put("review_status", reviewed ? "1" : "0");
        });

        // The provider approves a customer's album about it.
        ws.on("spalbumstatus", p -> {
            JSONObject album = store.albumById(p.getOrDefault("album_id", ""));
            if (album == null || !spId(store, album).equals(p.getOrDefault("user_id", ""))) {
                return WebService.failure("Only the provider of the picture set can share it");
            }
            album.put("sp_post_status", "0");
            return WebService.success("Album shared");
        });

        ws.on("deletepictureset", p -> {
            JSONObject album = store.albumById(p.getOrDefault("album_id", ""));
            if (album == null || !party(album, p.getOrDefault("user_id", ""))) {
                return WebService.failure("You can delete only picture sets sent by you or to you");
            }
            store.albums.remove(album);
            return WebService.success("Picture set deleted");
        });

        // The pending posts of a provider and of a customer.
        ws.on("useralbum", p -> pendingList(store, p.getOrDefault("user_id", "")));
        ws.on("custuseralbum", p -> pendingList(store, p.getOrDefault("user_id", "")));

        // A customer rates and reviews a picture set (post_id) of a provider (sp_user_id), once.
        ws.on("userrate", p -> {
            JSONObject album = store.albumById(p.getOrDefault("post_id", ""));
            String user = p.getOrDefault("user_id", "");
            double rate = Feeds.number(p.getOrDefault("rate", ""));
            if (album == null || store.userById(user) == null || user.equals(spId(store, album))
                    || Double.isNaN(rate) || rate < 0 || rate > 5) {
                return WebService.failure("This picture set cannot be rated");
            }
            if (review(album, user) != null) {
                return WebService.failure("You have already rated");
            }
            if (!album.has("reviews")) {
                album.put("reviews", new JSONArray());
            }
            album.getJSONArray("reviews").put(new JSONObject().put("user_id", user)
                    .put("user_rate", String.valueOf(rate)).put("user_reviews", p.getOrDefault("reviews", "")));
            return WebService.success("Your rating has been submitted");
        });

        // The reviews that a customer wrote, each with the provider and album it is about.
        ws.on("customerreviews", p -> {
            String user = p.getOrDefault("user_id", "");
            List<JSONObject> all = new ArrayList<>();
            for (int i = store.albums.size() - 1; i >= 0; i--) {
                JSONObject album = store.albums.get(i);
                JSONObject review = review(album, user);
                JSONObject provider = store.userById(spId(store, album));
                if (review != null) {
                    all.add(new JSONObject()
                            .put("user_id", provider == null ? "" : provider.getString("user_id"))
                            .put("user_name", provider == null ? "" : Feeds.name(provider))
                            .put("profile_image", provider == null ? "" : Pictures.profile(provider))
                            .put("user_rate", review.optString("user_rate"))
                            .put("user_reviews", review.optString("user_reviews"))
                            .put("album_id", album.getString("album_id"))
                            .put("album_image", Feeds.albumImage(album)));
                }
            }
            List<JSONObject> page = Feeds.page(all, p);
            if (page.isEmpty()) {
                return WebService.failure("No reviews yet");
            }
            return WebService.success("reviews").put("reviewer_id", user)
                    .put("user_rateReviews", new JSONArray(page));
        });
    }

    static String spId(Store store, JSONObject album) {
        for (String key : new String[]{"from_user_id", "to_user_id"}) {
            for (JSONObject u : store.users) {
                if (u.optString("user_id").equals(album.optString(key)) && Feeds.isProvider(u)) {
                    return u.optString("user_id");
                }
            }
        }
        return "";
    }

    /** The stored review status, or the one an album starts with. */
    static String spStatus(Store store, JSONObject album) {
        if (album.has("sp_post_status")) {
            return album.optString("sp_post_status");
        }
        String sp = spId(store, album);
        return sp.isEmpty() ? "" : sp.equals(album.optString("from_user_id")) ? "0" : "1";
    }

    /** The albums that wait for the user: its approval as provider, or its answer as customer. */
    static List<JSONObject> pending(Store store, String user) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject album : store.albums) {
            boolean forProvider = spId(store, album).equals(user) && spStatus(store, album).equals("1");
            boolean forCustomer = album.getString("to_user_id").equals(user)
                    && spId(store, album).equals(album.getString("from_user_id")) && !user.equals(spId(store, album))
                    && review(album, user) == null && !album.has("answered");
            if (forProvider || forCustomer) {
                out.add(album);
            }
        }
        return out;
    }

    static JSONObject pendingList(Store store, String user) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject album : pending(store, user)) {
            String otherId = album.getString("from_user_id").equals(user) ? album.getString("to_user_id") : album.getString("from_user_id");
            JSONObject other = store.userById(otherId);
            String company = other == null ? "" : other.optString("company_name", "");
            out.put(new JSONObject()
                    .put("album_id", album.getString("album_id"))
                    .put("company_name", company.isEmpty() && other != null ? Feeds.name(other) : company)
                    .put("album_image", Pictures.address(store, Feeds.albumImage(album)))
                    .put("post_note", album.optString("post_note", ""))
                    .put("post_caption", album.optString("post_caption", ""))
                    .put("sp_user_id", spId(store, album)));
        }
        if (out.length() == 0) {
            return WebService.failure("No pending posts");
        }
        return WebService.success("pending posts").put("album_details", out);
    }

    /** The poster or the user the album is about. */
    static boolean party(JSONObject album, String user) throws JSONException {
        return !user.isEmpty() && (album.getString("from_user_id").equals(user) || album.getString("to_user_id").equals(user));
    }

    /** The i-th item of a comma-joined list, "" past its end. */
    static String nth(String joined, int i) {
        String[] items = joined.split(",", -1);
        return i < items.length ? items[i] : "";
    }

    static JSONObject review(JSONObject album, String user) {
        JSONArray reviews = Feeds.reviews(album);
        for (int i = 0; i < reviews.length(); i++) {
            if (reviews.optJSONObject(i).optString("user_id").equals(user)) {
                return reviews.optJSONObject(i);
            }
        }
        return null;
    }
}
