package webservice;

import org.json.JSONObject;

/**
 * What only the service owns: the category and service catalogue and the about, privacy and
 * terms texts, all from the seed file.
 */
final class Catalogue {

    private Catalogue() {
    }

    static void register(WebService ws) {
        Store store = ws.store;
        ws.on("category", p -> WebService.success("categories")
                .put("categories", store.catalogueArray("categories")));
        ws.on("services", p -> WebService.success("services")
                .put("services", store.catalogueArray("services")));
        ws.on("aboutus", p -> text(store, "about_us"));
        ws.on("privacypolicy", p -> text(store, "privacy_policy"));
        // The terms screen reads its text under "terms&conditions".
        ws.on("termscondition", p -> WebService.success("terms_condition")
                .put("terms&conditions", store.catalogue.getString("terms_condition")));
    }

    private static JSONObject text(Store store, String key) throws Exception {
        return WebService.success(key).put(key, store.catalogue.getString(key));
    }
}
