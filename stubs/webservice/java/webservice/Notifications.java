package webservice;

import org.json.JSONObject;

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
                    .put("thumbnail_image", Feeds.thumbnailBase());
        });

        // A notification of the user marked read ("1") or unread ("0").
        ws.on("notificationstatus", p -> {
            String userId = p.getOrDefault("user_id", "");
            for (JSONObject n : store.notifications) {
                if (n.getString("notification_id").equals(p.getOrDefault("notification_id", ""))
                        && n.getString("user_id").equals(userId)) {
                    n.put("status", p.getOrDefault("notify_status", "1"));
                    return WebService.success("Notification updated");
                }
            }
            return WebService.failure("No such notification");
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
