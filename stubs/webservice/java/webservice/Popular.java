package webservice;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The most popular products, which the app asks for page by page (ApiUrls.mostPopularUrl, which
 * the tests point here). They are seeded under "most_popular" in catalogue.json.
 */
final class Popular {

    /** Products in one page. */
    static final int PAGE_SIZE = 12;

    private Popular() {
    }

    static void register(WebService ws) {
        Store store = ws.store;
        ws.on("MostPopular", p -> {
            JSONArray all = store.catalogueArray("most_popular");
            int page = Math.max(1, Integer.parseInt(p.getOrDefault("PageNo", "1").trim()));
            JSONArray items = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.length(), page * PAGE_SIZE); i++) {
                items.put(all.getJSONObject(i));
            }
            // The caller reads "Success" (capital S) and lists "MostPopular" when it is "1".
            return new JSONObject()
                    .put("Success", items.length() > 0 ? "1" : "0")
                    .put("MostPopular", items);
        });
    }
}
