package webservice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A provider seen from outside: the profile with its counts, services and albums, all its albums,
 * its services with prices, its customers and the reviews of it; the providers linked to a user;
 * providers listed by category and by tag.
 *
 * It reads what Feeds reads (users, a user's shown albums, follows). A provider's customer is the
 * other user of one of its shown albums: the one who posted it, or the one it is about. An album
 * is filed under the categories whose ids its "category" holds (comma-separated); a picture
 * carries tags as a comma-separated "image_tags".
 */
final class Providers {

    private Providers() {
    }

    static void register(WebService ws) {
        Store store = ws.store;

        // A provider's profile, as the viewer (customer_id) sees it.
        ws.on("spprofiledetail", p -> {
            JSONObject u = store.userById(p.getOrDefault("user_id", ""));
            if (u == null) {
                return WebService.failure("No such user");
            }
            String id = u.getString("user_id");
            List<JSONObject> albums = Feeds.shownAlbums(store, u);
            int reviews = 0;
            JSONArray out = new JSONArray();
            for (int i = albums.size() - 1; i >= 0; i--) {
                JSONObject album = albums.get(i);
                JSONObject poster = store.userById(album.getString("from_user_id"));
                reviews += Feeds.reviews(album).length();
                out.put(new JSONObject()
                        .put("user_id", album.getString("from_user_id"))
                        .put("post_image", Feeds.albumImage(album))
                        .put("album_id", album.getString("album_id"))
                        .put("user_Name", poster == null ? "" : Feeds.name(poster))
                        .put("avg_rating", Feeds.rates(album))
                        // read by no screen
                        .put("post_sign", "")
                        .put("tag_status", Feeds.tagStatus(album)));
            }
            double rating = Feeds.rating(store, u);
            return WebService.success("profile")
                    .put("user_id", id)
                    .put("user_name", Feeds.name(u))
                    .put("company_name", u.optString("company_name", ""))
                    .put("profile_image", Pictures.address(store, Pictures.profile(u)))
                    .put("total_rating", rating == 0 ? "" : String.format(java.util.Locale.US, "%.1f", rating))
                    .put("follow_status", Feeds.follow(store, p.getOrDefault("customer_id", ""), id) != null ? "1" : "0")
                    .put("total_follower", String.valueOf(Profiles.follows(store, "to_user_id", id).size()))
                    .put("total_following", String.valueOf(Profiles.follows(store, "from_user_id", id).size()))
                    .put("total_reviews", String.valueOf(reviews))
                    .put("total_post", String.valueOf(albums.size()))
                    .put("totalcustomer", String.valueOf(customers(store, u).size()))
                    .put("services", services(store, u))
                    .put("albums", out);
        });

        // All albums of a provider, page by page: the same list as its own services tab.
        ws.on("viewallservices", p -> Feeds.services(store, p));

        ws.on("userservices", p -> {
            JSONObject u = store.userById(p.getOrDefault("user_id", ""));
            JSONArray services = u == null ? new JSONArray() : services(store, u);
            if (services.length() == 0) {
                return WebService.failure("No services available");
            }
            return WebService.success("services").put("services", services);
        });

        // Each customer once, with the categories of its latest album with the provider.
        ws.on("customers", p -> {
            JSONObject u = store.userById(p.getOrDefault("user_id", ""));
            JSONArray out = new JSONArray();
            if (u != null) {
                for (Map.Entry<String, JSONObject> e : customers(store, u).entrySet()) {
                    JSONObject customer = store.userById(e.getKey());
                    out.put(new JSONObject()
                            .put("user_id", e.getKey())
                            .put("user_name", Feeds.name(customer))
                            .put("user_profile", Pictures.address(store, Pictures.profile(customer)))
                            .put("service_name", categoryNames(store, e.getValue().optString("category", ""))));
                }
            }
            if (out.length() == 0) {
                return WebService.failure("No customers available");
            }
            return WebService.success("customers").put("cutomers", out);
        });

        // The reviews of a user's shown albums, the newest album first, page by page.
        ws.on("userreviewsrate", p -> {
            JSONObject u = store.userById(p.getOrDefault("user_id", ""));
            List<JSONObject> all = new ArrayList<>();
            List<JSONObject> albums = u == null ? new ArrayList<>() : Feeds.shownAlbums(store, u);
            for (int i = albums.size() - 1; i >= 0; i--) {
                JSONObject album = albums.get(i);
                JSONArray reviews = Feeds.reviews(album);
                for (int j = 0; j < reviews.length(); j++) {
                    JSONObject review = reviews.getJSONObject(j);
                    JSONObject reviewer = store.userById(review.optString("user_id"));
                    all.add(new JSONObject()
                            .put("user_id", review.optString("user_id"))
                            .put("user_name", reviewer == null ? "" : Feeds.name(reviewer))
                            .put("profile_image", reviewer == null ? "" : Pictures.profile(reviewer))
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
            return WebService.success("reviews").put("user_rateReviews", new JSONArray(page));
        });

        // The providers of a user's shown albums, with the date of the latest one.
        ws.on("serviceprovider", p -> {
            String userId = p.getOrDefault("user_id", "");
            Map<String, JSONObject> latest = new LinkedHashMap<>();
            for (JSONObject album : store.albums) {
                JSONObject provider = store.userById(PictureSets.spId(store, album));
                if (PictureSets.party(album, userId) && provider != null
                        && !provider.getString("user_id").equals(userId)
                        && !PictureSets.spStatus(store, album).equals("1")) {
                    latest.put(provider.getString("user_id"), album);
                }
            }
            JSONArray out = new JSONArray();
            for (Map.Entry<String, JSONObject> e : latest.entrySet()) {
                JSONObject provider = store.userById(e.getKey());
                double rating = Feeds.rating(store, provider);
                out.put(new JSONObject()
                        .put("user_name", Feeds.name(provider))
                        .put("company_name", provider.optString("company_name", ""))
                        .put("user_profile", Pictures.address(store, Pictures.profile(provider)))
                        .put("user_rating", rating == 0 ? "0" : String.format(java.util.Locale.US, "%.1f", rating))
                        .put("user_id", e.getKey())
                        .put("date", e.getValue().optString("date", "")));
            }
            if (out.length() == 0) {
                return WebService.failure("No service providers available");
            }
            return WebService.success("service providers").put("service_Provider", out);
        });

        // Providers offering a service of the category, or with shown albums filed under it.
        ws.on("oncategorylisting", p -> {
            String categoryId = categoryId(store, p.getOrDefault("category_name", ""));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject u : Feeds.providers(store)) {
                boolean in = false;
                for (String serviceId : u.optString("service_id", "").split(",")) {
                    in |= categoryId.equals(serviceCategory(store, serviceId.trim()));
                }
                for (JSONObject album : Feeds.shownAlbums(store, u)) {
                    in |= list(album.optString("category", "")).contains(categoryId);
                }
                if (in && !categoryId.isEmpty()) {
                    found.add(u);
                }
            }
            return Feeds.cards(ws, store, "user_detail", Feeds.page(found, p), p.getOrDefault("user_id", ""));
        });

        // Providers with a shown album that has a picture tagged with the tag.
        ws.on("ontaglisting", p -> {
            String tag = p.getOrDefault("tag_name", "").trim().toLowerCase(java.util.Locale.ROOT);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject u : Feeds.providers(store)) {
                boolean in = false;
                for (JSONObject album : Feeds.shownAlbums(store, u)) {
                    JSONArray images = album.optJSONArray("images");
                    for (int i = 0; images != null && i < images.length(); i++) {
                        in |= list(images.getJSONObject(i).optString("image_tags", "").toLowerCase(java.util.Locale.ROOT)).contains(tag);
                    }
                }
                if (in && !tag.isEmpty()) {
                    found.add(u);
                }
            }
            return Feeds.cards(ws, store, "user_detail", Feeds.page(found, p), p.getOrDefault("user_id", ""));
        });
    }

    /** The provider's services with their catalogue names and the provider's prices. */
    static JSONArray services(Store store, JSONObject u) throws JSONException {
        String[] ids = u.optString("service_id", "").split(",");
        String[] prices = u.optString("service_price", "").split(",");
        JSONArray out = new JSONArray();
        JSONArray catalogue = store.catalogueArray("services");
        for (int i = 0; i < ids.length; i++) {
            for (int j = 0; j < catalogue.length(); j++) {
                if (catalogue.getJSONObject(j).getString("service_id").equals(ids[i].trim())) {
                    out.put(new JSONObject()
                            .put("service_Name", catalogue.getJSONObject(j).getString("service_name"))
                            .put("service_Price", i < prices.length ? prices[i].trim() : ""));
                }
            }
        }
        return out;
    }

    /** Each customer of the provider, with its latest shown album with the provider. */
    static Map<String, JSONObject> customers(Store store, JSONObject u) throws JSONException {
        Map<String, JSONObject> out = new LinkedHashMap<>();
        for (JSONObject album : Feeds.shownAlbums(store, u)) {
            String customer = Feeds.other(album, u.getString("user_id"));
            if (!customer.equals(u.getString("user_id")) && store.userById(customer) != null) {
                out.put(customer, album);
            }
        }
        return out;
    }

    static String categoryId(Store store, String name) throws JSONException {
        JSONArray categories = store.catalogueArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            if (categories.getJSONObject(i).getString("category_name").equalsIgnoreCase(name.trim())) {
                return categories.getJSONObject(i).getString("cateegory_id");
            }
        }
        return "";
    }

    static String serviceCategory(Store store, String serviceId) throws JSONException {
        JSONArray services = store.catalogueArray("services");
        for (int i = 0; i < services.length(); i++) {
            if (services.getJSONObject(i).getString("service_id").equals(serviceId)) {
                return services.getJSONObject(i).getString("cateegory_id");
            }
        }
        return "";
    }

    /** The names of the categories whose ids the comma-separated list holds, joined by ", ". */
    static String categoryNames(Store store, String ids) throws JSONException {
        List<String> names = new ArrayList<>();
        JSONArray categories = store.catalogueArray("categories");
        for (String id : list(ids)) {
            for (int i = 0; i < categories.length(); i++) {
                if (categories.getJSONObject(i).getString("cateegory_id").equals(id)) {
                    names.add(categories.getJSONObject(i).getString("category_name"));
                }
            }
        }
        return String.join(", ", names);
    }

    static List<String> list(String commaSeparated) {
        List<String> out = new ArrayList<>();
        for (String item : commaSeparated.split(",")) {
            if (!item.trim().isEmpty()) {
                out.add(item.trim());
            }
        }
        return out;
    }
}
