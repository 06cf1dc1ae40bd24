package webservice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home feeds: provider cards (trending, suggested, local, following), a provider's albums and
 * customers, follows and the pending-post check.
 *
 * What they read: a user's profile fields user_name (or else first_name and last_name),
 * company_name, user_address, contact, profile_image, lat and long, and its services as sent by the
 * profile forms (service_id, service_price and top_service, each a comma-separated list in the same
 * order); albums as the albums area keeps them (from_user_id posted it, to_user_id is the user it
 * is about; a user's albums are those about it and those of which it is the provider,
 * PictureSets.spId), with the provider's review as PictureSets.spStatus tells it ("1" while the
 * provider has not yet approved it, and then it is not shown) and "reviews" holding {user_id,
 * user_rate, user_reviews} entries. A follow is a JSONObject with from_user_id and to_user_id.
 * Lists are paged by "counter" (1 is the first page). Pictures are named as Pictures tells.
 */
final class Feeds {

    static final int PAGE_SIZE = 10;
    /** How far "local" looks around the given place, in km. */
    static final double LOCAL_RADIUS_KM = 50;

    private Feeds() {
    }

    static void register(WebService ws) {
        Store store = ws.store;

        ws.on("follow", p -> {
            String from = p.getOrDefault("from_user_id", "");
            String to = p.getOrDefault("to_user_id", "");
            if (store.userById(from) == null || store.userById(to) == null || from.equals(to)) {
                return WebService.failure("Unknown user");
            }
            JSONObject follow = follow(store, from, to);
            if (p.getOrDefault("follow_status", "").equals("1")) {
                if (follow == null) {
                    store.follows.add(new JSONObject().put("from_user_id", from).put("to_user_id", to));
                    store.notifications.add(new JSONObject()
                            .put("notification_id", store.newId())
                            .put("user_id", to)
                            .put("from_user_id", from)
                            .put("type", "follow")
                            .put("message", name(store.userById(from)) + " started following you")
                            .put("status", "0")
                            .put("created", String.valueOf(System.currentTimeMillis())));
                }
                return WebService.success(("You followed " + name(store.userById(to))).trim());
            }
            store.follows.remove(follow);
            return WebService.success(("You unfollowed " + name(store.userById(to))).trim());
        });

        // Trending: the providers with the most shown albums first. The device that asks is kept
        // on its user, for push messages.
        ws.on("trending", p -> {
            String viewer = p.getOrDefault("user_id", "");
            JSONObject user = store.userById(viewer);
            if (user != null) {
                user.put("device_id", p.getOrDefault("device_id", ""))
                        .put("device_type", p.getOrDefault("device_type", ""))
                        .put("imei", p.getOrDefault("imei", ""));
            }
            List<JSONObject> providers = providers(store);
            providers.sort(Comparator.comparingInt((JSONObject u) -> shownAlbums(store, u).size()).reversed());
            return cards(ws, store, "trending", page(providers, p), viewer);
        });

        // Suggested: providers that the user does not follow yet, the best rated first.
        ws.on("suggested", p -> {
            String viewer = p.getOrDefault("user_id", "");
            List<JSONObject> providers = new ArrayList<>();
            for (JSONObject u : providers(store)) {
                if (!u.getString("user_id").equals(viewer) && follow(store, viewer, u.getString("user_id")) == null) {
                    providers.add(u);
                }
            }
            providers.sort(Comparator.comparingDouble((JSONObject u) -> rating(store, u)).reversed());
            return cards(ws, store, "suggested", providers, viewer);
        });

        // Local: providers with a place within LOCAL_RADIUS_KM of lat/long, the nearest first.
        ws.on("local", p -> {
            String viewer = p.getOrDefault("user_id", "");
            double lat = number(p.get("lat"));
            double lng = number(p.get("long"));
            List<JSONObject> providers = new ArrayList<>();
            for (JSONObject u : providers(store)) {
                double d = distanceKm(lat, lng, number(u.optString("lat")), number(u.optString("long")));
                if (!Double.isNaN(d) && d <= LOCAL_RADIUS_KM) {
                    providers.add(u);
                }
            }
            providers.sort(Comparator.comparingDouble((JSONObject u) ->
                    distanceKm(lat, lng, number(u.optString("lat")), number(u.optString("long")))));
            return cards(ws, store, "my_services", page(providers, p), viewer);
        });

        // Following: the providers that the user follows, in the order followed.
        ws.on("following", p -> {
            String viewer = p.getOrDefault("user_id", "");
            List<JSONObject> providers = new ArrayList<>();
            for (JSONObject f : store.follows) {
                JSONObject u = store.userById(f.getString("to_user_id"));
                if (f.getString("from_user_id").equals(viewer) && u != null && isProvider(u)) {
                    providers.add(u);
                }
            }
            return cards(ws, store, "following", page(providers, p), viewer);
        });

        // A provider's own services: its shown albums, the newest first.
        ws.on("myservices", p -> services(store, p));

        // A provider's customers: the other users of its shown albums, with those albums.
        ws.on("mycustomer", p -> {
            String providerId = p.getOrDefault("user_id", "");
            JSONObject provider = store.userById(providerId);
            if (provider == null) {
                return WebService.failure("Unknown user");
            }
            Map<String, JSONArray> byCustomer = new LinkedHashMap<>();
            for (JSONObject album : shownAlbums(store, provider)) {
                String customer = other(album, providerId);
                if (customer.equals(providerId) || store.userById(customer) == null) {
                    continue;
                }
                byCustomer.computeIfAbsent(customer, k -> new JSONArray()).put(new JSONObject()
                        .put("album_id", album.getString("album_id"))
                        .put("album_image", albumImage(album))
                        .put("rates", rates(album))
                        .put("tag_status", tagStatus(album)));
            }
            List<String> customers = new ArrayList<>(byCustomer.keySet());
            JSONArray out = new JSONArray();
            for (String id : page(customers, p)) {
                JSONObject u = store.userById(id);
                out.put(new JSONObject()
                        .put("user_id", id)
                        .put("user_name", name(u))
                        .put("user_address", u.optString("user_address", ""))
                        .put("profile_image", Pictures.address(store, Pictures.profile(u)))
                        .put("user_contact", u.optString("contact", ""))
                        .put("follow_status", follow(store, providerId, id) != null ? "1" : "0")
                        .put("albums", byCustomer.get(id)));
            }
            if (out.length() == 0) {
                return WebService.failure("No customers yet");
            }
            return WebService.success("my customers").put("thumbnail_image", Pictures.thumbnailBase(store))
                    .put("mycustomers", out);
        });

        // Whether albums about the user wait for the user's answer.
        ws.on("checkpost", p -> {
            if (!PictureSets.pending(store, p.getOrDefault("user_id", "")).isEmpty()) {
                return WebService.success("You have pending posts");
            }
            return WebService.failure("No pending posts");
        });
    }

    /** A provider's services: its shown albums, the newest first, paged. */
    static JSONObject services(Store store, Map<String, String> p) throws JSONException {
        JSONObject provider = store.userById(p.getOrDefault("user_id", ""));
        if (provider == null) {
            return WebService.failure("Unknown user");
        }
        List<JSONObject> albums = shownAlbums(store, provider);
        java.util.Collections.reverse(albums);
        JSONArray out = new JSONArray();
        for (JSONObject album : page(albums, p)) {
            out.put(new JSONObject()
                    .put("album_id", album.getString("album_id"))
                    .put("album_image", albumImage(album))
                    .put("rates", rates(album))
                    .put("user_id", album.getString("from_user_id"))
                    .put("album_service", album.optString("category", ""))
                    .put("tag_status", tagStatus(album))
                    .put("date", album.optString("date", ""))
                    .put("reviewed", reviews(album).length() > 0 ? "1" : "0"));
        }
        if (out.length() == 0) {
            return WebService.failure("No services yet");
        }
        return WebService.success("my services").put("thumbnail_image", Pictures.thumbnailBase(store))
                .put("albums", out);
    }

    static JSONObject cards(WebService ws, Store store, String key, List<JSONObject> providers,
                            String viewer) throws JSONException {
        if (providers.isEmpty()) {
            return WebService.failure("No data available");
        }
        JSONArray out = new JSONArray();
        for (JSONObject u : providers) {
            out.put(card(store, u, viewer));
        }
        return WebService.success(key).put("thumbnail_image", Pictures.thumbnailBase(store)).put(key, out);
    }

    /** One provider as the feed cards show it, with its shown albums. */
    static JSONObject card(Store store, JSONObject u, String viewer) throws JSONException {
        String id = u.getString("user_id");
        String[] service = topService(store, u);
        JSONArray albums = new JSONArray();
        int rated = 0;
        for (JSONObject album : shownAlbums(store, u)) {
            JSONObject poster = store.userById(album.getString("from_user_id"));
            albums.put(new JSONObject()
                    .put("user_id", album.getString("from_user_id"))
                    .put("album_id", album.getString("album_id"))
                    .put("album_image", albumImage(album))
                    .put("user_name", poster == null ? "" : name(poster))
                    .put("rates", rates(album))
                    .put("user_type", poster == null ? "" : poster.getString("user_type"))
                    .put("tag_status", tagStatus(album)));
            rated += reviews(album).length();
        }
        double rating = rating(store, u);
        return new JSONObject()
                .put("sp_user_id", id)
                .put("user_name", name(u))
                .put("company_name", u.optString("company_name", ""))
                .put("user_address", u.optString("user_address", ""))
                .put("contact", u.optString("contact", ""))
                .put("profile_image", Pictures.profile(u))
                .put("service_name", service[0])
                .put("service_price", service[1])
                .put("total_reviews", String.valueOf(rated))
                .put("total_rate", rating == 0 ? "0" : String.format(java.util.Locale.US, "%.1f", rating))
                .put("follow_status", follow(store, viewer, id) != null ? "1" : "0")
                .put("user_type", u.getString("user_type"))
                .put("albums", albums);
    }

    static List<JSONObject> providers(Store store) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : store.users) {
            if (isProvider(u)) {
                out.add(u);
            }
        }
        return out;
    }

    static boolean isProvider(JSONObject u) {
        return u.optString("user_type").equals("1");
    }

    /** The user name, or else the first and last name. */
    static String name(JSONObject u) {
        String name = u.optString("user_name", "");
        return name.isEmpty() ? (u.optString("first_name", "") + " " + u.optString("last_name", "")).trim() : name;
    }

    /** The albums about the user or of which it is the provider that it has not hidden, oldest first. */
    static List<JSONObject> shownAlbums(Store store, JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject album : store.albums) {
            String id = u.optString("user_id");
            if ((album.optString("to_user_id").equals(id) || PictureSets.spId(store, album).equals(id))
                    && !PictureSets.spStatus(store, album).equals("1")) {
                out.add(album);
            }
        }
        return out;
    }

    static JSONObject follow(Store store, String from, String to) throws JSONException {
        for (JSONObject f : store.follows) {
            if (f.getString("from_user_id").equals(from) && f.getString("to_user_id").equals(to)) {
                return f;
            }
        }
        return null;
    }

    static JSONArray reviews(JSONObject album) {
        JSONArray reviews = album.optJSONArray("reviews");
        return reviews == null ? new JSONArray() : reviews;
    }

    /** The mean of an album's review rates, "0" before its first review. */
    static String rates(JSONObject album) {
        JSONArray reviews = reviews(album);
        double sum = 0;
        int n = 0;
        for (int i = 0; i < reviews.length(); i++) {
            double rate = number(reviews.optJSONObject(i).optString("user_rate"));
            if (!Double.isNaN(rate)) {
                sum += rate;
                n++;
            }
        }
        return n == 0 ? "0" : String.format(java.util.Locale.US, "%.1f", sum / n);
    }

    /** The mean rate of all reviews on the user's shown albums, 0 without any. */
    static double rating(Store store, JSONObject u) {
        double sum = 0;
        int n = 0;
        for (JSONObject album : shownAlbums(store, u)) {
            JSONArray reviews = reviews(album);
            for (int i = 0; i < reviews.length(); i++) {
                double rate = number(reviews.optJSONObject(i).optString("user_rate"));
                if (!Double.isNaN(rate)) {
                    sum += rate;
                    n++;
                }
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    /** The name of the album's first picture, as the app puts it behind the thumbnail base. */
    static String albumImage(JSONObject album) {
        JSONArray images = album.optJSONArray("images");
        return images == null || images.length() == 0 ? "" : Pictures.of(images.optJSONObject(0));
    }

    /** The album's user other than the given one: its poster or the user it is about. */
    static String other(JSONObject album, String user) {
        return album.optString("from_user_id").equals(user) ? album.optString("to_user_id") : album.optString("from_user_id");
    }

    /** "1" when a picture of the album carries tags. */
    static String tagStatus(JSONObject album) {
        JSONArray images = album.optJSONArray("images");
        for (int i = 0; images != null && i < images.length(); i++) {
            if (!images.optJSONObject(i).optString("image_tags", "").isEmpty()) {
                return "1";
            }
        }
        return "0";
    }

    /** The service marked top (top_service "1"), or else the first one, with its price. */
    static String[] topService(Store store, JSONObject u) throws JSONException {
        String[] ids = u.optString("service_id", "").split(",");
        String[] prices = u.optString("service_price", "").split(",");
        String[] tops = u.optString("top_service", "").split(",");
        int pick = 0;
        for (int i = 0; i < tops.length; i++) {
            if (tops[i].trim().equals("1")) {
                pick = i;
                break;
            }
        }
        if (pick >= ids.length || ids[pick].trim().isEmpty()) {
            return new String[]{"", ""};
        }
        String name = "";
        JSONArray services = store.catalogueArray("services");
        for (int i = 0; i < services.length(); i++) {
            if (services.getJSONObject(i).getString("service_id").equals(ids[pick].trim())) {
                name = services.getJSONObject(i).getString("service_name");
            }
        }
        return new String[]{name, pick < prices.length ? prices[pick].trim() : ""};
    }

    static <T> List<T> page(List<T> all, Map<String, String> p) {
        int counter = Math.max(1, (int) number(p.getOrDefault("counter", "1")));
        int from = Math.min(all.size(), (counter - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
