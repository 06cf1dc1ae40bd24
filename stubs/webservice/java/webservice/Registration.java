package webservice;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Registration and social sign-in: a social login, the e-mail steps that make accounts (a provider
 * with its customer, a customer or provider named by the other side; each new account is mailed
 * its password), and a provider's details, pictures and services. Users are the accounts area's
 * records; account_type is "new" until the profile is completed ("old").
 */
final class Registration {

    private Registration() {
    }

    static void register(WebService ws) {
        Store store = ws.store;

        // A signed-in social account: made on first use; an e-mail registered under the other
        // role is refused, and the app offers to continue in that role.
        ws.on("sociallogin", p -> {
            String email = p.getOrDefault("user_email", "").trim();
            String userType = p.getOrDefault("user_type", "0");
            if (email.isEmpty()) {
                return WebService.failure("Email is required");
            }
            JSONObject user = store.userByEmail(email);
            if (user == null) {
                user = Accounts.newUser(store, email, Accounts.newPassword(), userType, p.getOrDefault("login_type", ""));
            } else if (!user.getString("user_type").equals(userType)) {
                return WebService.failure("This email is registered as a "
                        + (Feeds.isProvider(user) ? "service provider" : "customer"));
            }
            return WebService.success("Logged in")
                    .put("user_id", user.getString("user_id"))
                    .put("user_type", user.getString("user_type"))
                    .put("user_email", user.getString("user_email"))
                    .put("account_type", user.getString("account_type"))
                    .put("login_type", user.getString("login_type"));
        });

        // A new provider registers with the customer whom its pictures are for.
        ws.on("signupdoubleemail", p -> {
            String spEmail = p.getOrDefault("sp_user_email", "").trim();
            String email = p.getOrDefault("user_email", "").trim();
            if (spEmail.isEmpty() || email.isEmpty()) {
                return WebService.failure("Both emails are required");
            }
            if (spEmail.equalsIgnoreCase(email)) {
                return WebService.failure("The two emails must differ");
            }
            if (store.userByEmail(spEmail) != null) {
                return WebService.failure(spEmail + " is already registered");
            }
            JSONObject customer = store.userByEmail(email);
            if (customer != null && Feeds.isProvider(customer)) {
                return WebService.failure(email + " is registered as a service provider");
            }
            String accountType = customer == null ? "new" : "old";
            JSONObject provider = Accounts.newUser(store, spEmail, Accounts.newPassword(),
                    p.getOrDefault("sp_user_type", "1"), "normal");
            Accounts.mailPassword(provider, "Your password");
            if (customer == null) {
                customer = Accounts.newUser(store, email, Accounts.newPassword(), p.getOrDefault("user_type", "0"), "normal");
                Accounts.mailPassword(customer, "Your password");
            }
            return WebService.success("Registered")
                    .put("sp_info", new JSONArray().put(new JSONObject()
                            .put("sp_user_id", provider.getString("user_id"))
                            .put("sp_user_type", provider.getString("user_type"))
                            .put("sp_user_email", spEmail)))
                    .put("user_info", new JSONArray().put(new JSONObject()
                            .put("user_id", customer.getString("user_id"))
                            .put("user_type", customer.getString("user_type"))
                            .put("user_email", customer.getString("user_email"))
                            .put("account_type", accountType)));
        });

        // A provider names its customer, and a customer names its provider, by e-mail.
        ws.on("consumerloginwithpic", p -> namedUser(store, p, "0"));
        ws.on("sploginwithpic", p -> namedUser(store, p, "1"));

        // A provider's details and services; the reply is its profile.
        ws.on("spregistration", p -> {
            JSONObject user = store.userById(p.getOrDefault("user_id", ""));
            if (user == null) {
                return WebService.failure("Unknown user");
            }
            String[][] fields = {{"companyname", "company_name"}, {"userFName", "first_name"},
                    {"userLName", "last_name"}, {"userName", "user_name"}, {"userDOB", "dob"},
                    {"userwebsite", "website"}, {"userbio", "bio"}, {"usercontact", "contact"},
                    {"user_address", "user_address"}, {"lat", "lat"}, {"long", "long"},
                    {"service_id", "service_id"}, {"service_price", "service_price"},
                    {"top_service", "top_service"}};
            for (String[] f : fields) {
                user.put(f[1], p.getOrDefault(f[0], ""));
            }
            // A picture that was not changed is sent without its content and stays as it was.
            if (!p.getOrDefault("profile_base", "").isEmpty()) {
                user.put("profile_image", p.getOrDefault("user_profile", ""));
                Pictures.keep(store, user, "profile_file", p.get("profile_base"), user.getString("profile_image"));
            }
            if (!p.getOrDefault("sign_base", "").isEmpty()) {
                user.put("sign_image", p.getOrDefault("sign_file", ""));
                Pictures.keep(store, user, "sign_file", p.get("sign_base"), user.getString("sign_image"));
            }
            user.put("account_type", "old");
            return profile(store, user, "Profile saved");
        });

        ws.on("serviceProviderprofileinfo", p -> {
            JSONObject user = store.userById(p.getOrDefault("user_id", ""));
            return user == null ? WebService.failure("Unknown user") : profile(store, user, "Profile");
        });
    }

    /**
     * The user of the given role with the e-mail, made when it is new ("old" when it was
     * registered before); an e-mail of the other role is refused.
     */
    private static JSONObject namedUser(Store store, Map<String, String> p, String userType) throws Exception {
        String email = p.getOrDefault("user_email", "").trim();
        if (email.isEmpty()) {
            return WebService.failure("Email is required");
        }
        JSONObject user = store.userByEmail(email);
        String accountType = "old";
        if (user == null) {
            user = Accounts.newUser(store, email, Accounts.newPassword(), userType, "normal");
            Accounts.mailPassword(user, "Your password");
            accountType = "new";
        } else if (!user.getString("user_type").equals(userType)) {
            return WebService.failure("Email id already registered as a "
                    + (Feeds.isProvider(user) ? "Service Provider" : "Customer"));
        }
        return WebService.success(accountType.equals("new") ? "A password has been sent to " + email : "Registered user")
                .put("user_detail", new JSONArray().put(new JSONObject()
                        .put("user_id", user.getString("user_id"))
                        .put("user_type", user.getString("user_type"))
                        .put("user_email", user.getString("user_email"))
                        .put("account_type", accountType)));
    }

    /** A provider's profile as the edit screen reads it, with its services by name. */
    static JSONObject profile(Store store, JSONObject user, String message) throws Exception {
        JSONArray services = new JSONArray();
        String[] ids = user.optString("service_id", "").split(",");
        String[] prices = user.optString("service_price", "").split(",");
        String[] tops = user.optString("top_service", "").split(",");
        JSONArray catalogue = store.catalogueArray("services");
        for (int i = 0; i < ids.length; i++) {
            String id = ids[i].trim();
            if (id.isEmpty()) {
                continue;
            }
            // A service is sent by its id or, from the pickers, by its name.
            String name = id;
            for (int j = 0; j < catalogue.length(); j++) {
                JSONObject s = catalogue.getJSONObject(j);
                if (s.getString("service_id").equals(id) || s.getString("service_name").equals(id)) {
                    id = s.getString("service_id");
                    name = s.getString("service_name");
                }
            }
            services.put(new JSONObject().put("service_id", id).put("service_Name", name)
                    .put("service_Price", i < prices.length ? prices[i].trim() : "")
                    .put("top_service", i < tops.length && tops[i].trim().equals("1") ? "1" : "0"));
        }
        return WebService.success(message)
                .put("user_id", user.getString("user_id"))
                .put("user_email", user.getString("user_email"))
                .put("companyName", user.optString("company_name", ""))
                .put("userFirstName", user.optString("first_name", ""))
                .put("userLastname", user.optString("last_name", ""))
                .put("userName", user.optString("user_name", ""))
                .put("userDOB", user.optString("dob", ""))
                .put("userwebsite", user.optString("website", ""))
                .put("userBIO", user.optString("bio", ""))
                .put("userMobileNo", user.optString("contact", ""))
                .put("user_address", user.optString("user_address", ""))
                .put("profile_image", Pictures.address(store, Pictures.profile(user)))
                .put("sign_image", Pictures.address(store, Pictures.sign(user)))
                .put("services", services);
    }
}
