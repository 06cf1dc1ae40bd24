package webservice;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chats between two users. A message is a JSONObject with id, from_user_id, to_user_id, message
 * and date_time (as the app sends it), kept in the order sent.
 */
final class Chats {

    /** A full page of a conversation; the chat screen offers older messages after one. */
    static final int PAGE_SIZE = 20;

    private Chats() {
    }

    static void register(WebService ws) {
        Store store = ws.store;

        ws.on("chating", p -> {
            String from = p.getOrDefault("from_user_id", "");
            String to = p.getOrDefault("to_user_id", "");
            String text = p.getOrDefault("message", "");
            if (store.userById(from) == null || store.userById(to) == null || text.trim().isEmpty()) {
                return WebService.failure("Message not sent");
            }
            JSONObject message = new JSONObject()
                    .put("id", store.newId())
                    .put("from_user_id", from)
                    .put("to_user_id", to)
                    .put("message", text)
                    .put("date_time", p.getOrDefault("date_time", ""));
            store.chats.add(message);
            return WebService.success("Message sent").put("msg_id", message.getString("id"));
        });

        // One page of the conversation of to_user_id (the user who asks) with user_id, the newest
        // page first, each page oldest to newest. chat_type is "OTHER" for what the other one sent.
        ws.on("chatlisting", p -> {
            String me = p.getOrDefault("to_user_id", "");
            String other = p.getOrDefault("user_id", "");
            List<JSONObject> talk = new ArrayList<>();
            for (JSONObject m : store.chats) {
                if (between(m, me, other)) {
                    talk.add(m);
                }
            }
            int counter = Math.max(1, (int) Feeds.number(p.getOrDefault("counter", "1")));
            int end = talk.size() - (counter - 1) * PAGE_SIZE;
            if (end <= 0) {
                return WebService.failure("No messages");
            }
            JSONArray out = new JSONArray();
            for (JSONObject m : talk.subList(Math.max(0, end - PAGE_SIZE), end)) {
                out.put(new JSONObject()
                        .put("id", m.getString("id"))
                        .put("chat_msg", m.getString("message"))
                        .put("chat_type", m.getString("from_user_id").equals(me) ? "SELF" : "OTHER")
                        .put("date_time", m.getString("date_time")));
            }
            return WebService.success("chat_listing").put("chat_listing", out);
        });

        // The users that user_id has chatted with, the latest conversation first, each with its
        // last message; paged by counter like the feeds.
        ws.on("userchatlist", p -> {
            String me = p.getOrDefault("user_id", "");
            Map<String, JSONObject> last = new LinkedHashMap<>();
            for (int i = store.chats.size() - 1; i >= 0; i--) {
                JSONObject m = store.chats.get(i);
                String other = m.getString("from_user_id").equals(me) ? m.getString("to_user_id")
                        : m.getString("to_user_id").equals(me) ? m.getString("from_user_id") : null;
                if (other != null && !last.containsKey(other)) {
                    last.put(other, m);
                }
            }
            JSONArray out = new JSONArray();
            for (Map.Entry<String, JSONObject> e : Feeds.page(new ArrayList<>(last.entrySet()), p)) {
                JSONObject user = store.userById(e.getKey());
                if (user != null) {
                    out.put(new JSONObject()
                            .put("user_id", e.getKey())
                            .put("user_name", Feeds.name(user))
                            .put("user_profile", Pictures.address(store, Pictures.profile(user)))
                            .put("chat_msg", e.getValue().getString("message")));
                }
            }
            if (out.length() == 0) {
                return WebService.failure("No chats yet");
            }
            return WebService.success("user_chat").put("user_chat", out);
        });
    }

    static boolean between(JSONObject m, String a, String b) {
        String from = m.optString("from_user_id");
        String to = m.optString("to_user_id");
        return (from.equals(a) && to.equals(b)) || (from.equals(b) && to.equals(a));
    }
}
