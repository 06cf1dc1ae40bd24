package webservice;

import org.json.JSONObject;

/** Problems that users report. */
final class Reports {

    private Reports() {
    }

    static void register(WebService ws) {
        Store store = ws.store;
        ws.on("reportproblem", p -> {
            String description = p.getOrDefault("report_desc", "").trim();
            if (description.isEmpty()) {
                return WebService.failure("Please describe the problem");
            }
            store.reports.add(new JSONObject()
                    .put("report_id", store.newId())
                    .put("user_id", p.getOrDefault("user_id", ""))
                    .put("report_desc", description));
            return WebService.success("Thank you, your problem has been reported");
        });
    }
}
