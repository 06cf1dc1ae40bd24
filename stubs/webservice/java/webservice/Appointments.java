package webservice;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A service provider's appointments: create, fetch one, update or delete one, and list a day's.
 * Times are kept as the app sends them ("H:m"); the reminder is "1" or "0".
 */
final class Appointments {

    private static final String[] FIELDS = {"title", "description", "start_date", "end_date", "start_time", "end_time"};

    private Appointments() {
    }

    static void register(WebService ws) {
        Store store = ws.store;
        // With a calendarID this answers that appointment's fields; without one it creates one.
        ws.on("companycalendarcreate", p -> {
            String user = p.getOrDefault("user_id", "");
            if (p.containsKey("calendarID")) {
                JSONObject appt = find(store, user, p.get("calendarID"));
                if (appt == null) {
                    return WebService.failure("Appointment not found");
                }
                return copy(appt, WebService.success("Appointment details"));
            }
            if (p.getOrDefault("title", "").trim().isEmpty() || p.getOrDefault("start_date", "").isEmpty()) {
                return WebService.failure("Please give a title and a date");
            }
            JSONObject appt = new JSONObject().put("calendarID", store.newId()).put("user_id", user);
            fill(appt, p);
            store.appointments.add(appt);
            return copy(appt, WebService.success("Appointment created"));
        });
        // delete_appt "yes" deletes; anything else saves the sent fields.
        ws.on("companycalendarupdate", p -> {
            JSONObject appt = find(store, p.getOrDefault("user_id", ""), p.getOrDefault("calendarID", ""));
            if (appt == null) {
                return WebService.failure("Appointment not found");
            }
            if ("yes".equals(p.get("delete_appt"))) {
                store.appointments.remove(appt);
                return WebService.success("Appointment deleted");
            }
            fill(appt, p);
            return copy(appt, WebService.success("Appointment updated"));
        });
        ws.on("companycalendarappts", p -> {
            String user = p.getOrDefault("user_id", "");
            String date = p.getOrDefault("date", "");
            List<JSONObject> day = new ArrayList<>();
            for (JSONObject appt : store.appointments) {
                if (appt.getString("user_id").equals(user) && appt.getString("start_date").equals(date)) {
                    day.add(appt);
                }
            }
            if (day.isEmpty()) {
                return WebService.failure("No appointments on this day");
            }
            JSONArray details = new JSONArray();
            for (JSONObject appt : day) {
                details.put(copy(appt, new JSONObject()));
            }
            return WebService.success("Appointments").put("calendar_appt_details", details);
        });
    }

    private static JSONObject find(Store store, String user, String id) throws org.json.JSONException {
        for (JSONObject appt : store.appointments) {
            if (appt.getString("calendarID").equals(id) && appt.getString("user_id").equals(user)) {
                return appt;
            }
        }
        return null;
    }

    private static void fill(JSONObject appt, Map<String, String> p) throws org.json.JSONException {
        for (String field : FIELDS) {
            appt.put(field, p.getOrDefault(field, ""));
        }
        appt.put("reminder", "1".equals(p.get("reminder")) ? "1" : "0");
    }

    private static JSONObject copy(JSONObject appt, JSONObject into) throws org.json.JSONException {
        into.put("calendarID", appt.getString("calendarID"));
        for (String field : FIELDS) {
            into.put(field, appt.getString(field));
        }
        return into.put("reminder", appt.getString("reminder"));
    }
}
