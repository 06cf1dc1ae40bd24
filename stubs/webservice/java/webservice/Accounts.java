package webservice;

import org.json.JSONObject;

import java.security.SecureRandom;

/**
 * Users: sign-up, log-in and passwords. A user is a JSONObject with user_id, user_email,
 * user_password, user_type ("0" consumer, "1" provider), account_type ("new" until its profile is
 * completed, then "old") and login_type. The mails that the service sends are printed on its
 * console (mail), since the stand-in has no mail server.
 */
final class Accounts {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Accounts() {
    }

    static void register(WebService ws) {
        Store store = ws.store;

        // Sign-up with an e-mail alone: the service makes the password and mails it to the user.
        ws.on("signup", p -> {
            String email = p.getOrDefault("user_email", "").trim();
            if (email.isEmpty()) {
                return WebService.failure("Email is required");
            }
            if (store.userByEmail(email) != null) {
                return WebService.failure("This email is already registered");
            }
            JSONObject user = newUser(store, email, newPassword(), p.getOrDefault("user_type", "0"), "normal");
            mailPassword(user, "Your password");
            return WebService.success("Registered. Your password has been sent to " + email)
                    .put("user_id", user.getString("user_id"))
                    .put("userType", user.getString("user_type"))
                    .put("userEmail", email);
        });

        ws.on("login", p -> {
            JSONObject user = store.userByEmail(p.getOrDefault("userEmail", "").trim());
            if (user == null) {
                return WebService.failure("This email is not registered");
            }
            if (!user.getString("user_password").equals(p.getOrDefault("userPassword", ""))) {
                return WebService.failure("Wrong password");
            }
            String unread = String.valueOf(Notifications.unread(store, user.getString("user_id")));
            return WebService.success("Logged in")
                    .put("user_id", user.getString("user_id"))
                    .put("user_type", user.getString("user_type"))
                    .put("user_email", user.getString("user_email"))
                    .put("account_type", user.getString("account_type"))
                    .put("login_type", user.getString("login_type"))
                    .put("notify_counter", unread)
                    .put("counter", unread)
                    .put("thumbnail_image", Pictures.thumbnailBase(store));
        });

        // A forgotten password is replaced by a new one, which is mailed to the user.
        ws.on("forgot", p -> {
            JSONObject user = store.userByEmail(p.getOrDefault("user_email", "").trim());
            if (user == null) {
                return WebService.failure("This email is not registered");
            }
            user.put("user_password", newPassword());
            mailPassword(user, "Your new password");
            return WebService.success("A new password has been sent to " + user.getString("user_email"));
        });

        ws.on("changepassword", p -> {
            JSONObject user = store.userByEmail(p.getOrDefault("user_email", "").trim());
            if (user == null) {
                return WebService.failure("This email is not registered");
            }
            if (!user.getString("user_password").equals(p.getOrDefault("old_password", ""))) {
                return WebService.failure("The old password is wrong");
            }
            user.put("user_password", p.getOrDefault("new_password", ""));
            return WebService.success("Password changed");
        });

        // Log-out: the device (imei) is no longer the user's, so it gets no more push messages.
        ws.on("logout", p -> {
            JSONObject user = store.userById(p.getOrDefault("user_id", ""));
            if (user == null) {
                return WebService.failure("Unknown user");
            }
            if (user.optString("imei").equals(p.getOrDefault("imei", ""))) {
                user.put("device_id", "").put("imei", "");
            }
            return WebService.success("Logged out");
        });
    }

    static JSONObject newUser(Store store, String email, String password, String userType,
                              String loginType) throws Exception {
        JSONObject user = new JSONObject()
                .put("user_id", store.newId())
                .put("user_email", email)
                .put("user_password", password)
                .put("user_type", userType)
                .put("account_type", "new")
                .put("login_type", loginType);
        store.users.add(user);
        return user;
    }

    /** Mails the user its password, introduced by the words given. */
    static void mailPassword(JSONObject user, String words) throws Exception {
        mail(user.getString("user_email"), words + " is: " + user.getString("user_password"));
    }

    /** Sends a mail: prints whom it is to and its text on the service's console. */
    static void mail(String to, String text) {
        System.out.println("Mail to " + to + ":\n    " + text);
    }

    static String newPassword() {
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            password.append((char) ('a' + RANDOM.nextInt(26)));
        }
        return password.toString();
    }
}
