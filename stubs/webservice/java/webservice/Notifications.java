package webservice;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Notifications of a user. A notification is a JSONObject with notification_id, user_id (whom it
 * is for), from_user_id, type, message, status ("0" unread, "1" read) and created.
 */
final class Notifications {

    private Notifications() {
    }

    static void register(WebService ws) {
        Store store = ws.store;

        // The unread count, and where thumbnails come from.
        ws.on("counter", p -> {
            String userId = p.getOrDefault("user_id", "");
            JSONObject user = store.userById(userId);
            if (user == null) {
                return WebService.failure("Unknown user");
            }
            return WebService.success("counter")
                    .put("counter", String.valueOf(unread(store, userId)))
                    .put("thumbnail_image", Pictures.thumbnailBase(store));
        });

        // A notification of the user marked read ("1") or unread ("0"); answers the unread count.
        ws.on("notificationstatus", p -> {
            String userId = p.getOrDefault("user_id", "");
            for (JSONObject n : store.notifications) {
                if (n.getString("notification_id").equals(p.getOrDefault("notification_id", ""))
                        && n.getString("user_id").equals(userId)) {
                    n.put("status", p.getOrDefault("notify_status", "1"));
                    return WebService.success("Notification updated")
                            .put("counter", String.valueOf(unread(store, userId)));
                }
            }
            return WebService.failure("No such notification");
        });

        // The user's notifications, the newest first, paged by counter; each with the user it
        // comes from.
        ws.on("notificationlisting", p -> {
            String userId = p.getOrDefault("user_id", "");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject n : store.notifications) {
                if (n.getString("user_id").equals(userId)) {
                    mine.add(0, n);
                }
            }
            JSONArray out = new JSONArray();
            for (JSONObject n : Feeds.page(mine, p)) {
                JSONObject from = store.userById(n.getString("from_user_id"));
                out.put(new JSONObject()
                        .put("notify_id", n.getString("notification_id"))
                        .put("notify_msg", n.getString("message"))
                        .put("user_id", n.getString("from_user_id"))
                        .put("user_name", from == null ? "" : Feeds.name(from))
                        .put("user_profile", from == null ? "" : Pictures.address(store, Pictures.profile(from)))
                        .put("user_type", from == null ? "" : from.getString("user_type")));
            }
            if (out.length() == 0) {
                return WebService.failure("No notifications");
            }
            return WebService.success("listing").put("listing", out);
        });

        // Push notifications on ("1") or off ("0") for the user; the reply's status is what is kept.
        ws.on("notificationsetting", p -> {
            JSONObject user = store.userById(p.getOrDefault("user_id", ""));
            String status = p.getOrDefault("isnotification", "");
            if (user == null || !(status.equals("0") || status.equals("1"))) {
                return WebService.failure("Setting not saved");
            }
            user.put("isnotification", status);
            return WebService.success("Setting saved").put("status", status);
        });
    }

    /** How many notifications of the user are unread. */
    static int unread(Store store, String userId) throws org.json.JSONException {
        int unread = 0;
        for (JSONObject n : store.notifications) {
            if (n.getString("user_id").equals(userId) && n.getString("status").equals("0")) {
                unread++;
            }
        }
        return unread;
    }
}
