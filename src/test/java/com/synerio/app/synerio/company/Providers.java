/*
 * Makes users and albums by posting forms to the service endpoints. When own is set the forms go
 * to that service; otherwise they go through ProfileSeed's shared one. Every helper goes through
 * post, so a test that sets own must reset it to null afterwards, or later tests would keep
 * posting to a closed service.
 */
package com.synerio.app.synerio.company;

import org.json.JSONObject;

import app.testing.ProfileSeed;

/** Test data made through the stand-in service's endpoints, as the app would send it. */
public final class Providers {

    /** The service that the data goes to: a test's own, or else the shared one. */
    public static app.testing.OwnService own;

    private Providers() {
    }

    public static JSONObject post(String name, String form) throws Exception {
        return own != null ? ProfileSeed.postTo(own.url(name), form) : ProfileSeed.post(name, form);
    }

    /** A new user ("1" provider, "0" customer) with its name and, for providers, its services. */
    public static String user(String type, String name, String serviceIds, String prices) throws Exception {
        // System.nanoTime in the email keeps repeated names from colliding.
        String id = post("signup", "user_email=" + name + System.nanoTime() + "@t11.org&user_type=" + type).getString("user_id");
        // serviceIds and prices are comma lists paired by position. Empty strings give a provider
        // with no services.
        post("spregistration", "user_id=" + id + "&userName=" + name + "&companyname=" + name + " Ltd"
                + "&service_id=" + serviceIds + "&service_price=" + prices);
        return id;
    }

    /** An album with one picture that the customer posted about the provider, approved or pending. */
    public static String album(String from, String to, String category, boolean approved) throws Exception {
        String id = post("imageupload", "from_user_id=" + from + "&to_user_id=" + to + "&category=" + category
                + "&post_status=1").getString("album_id");
        // Every album gets one Front picture tagged "curls", the tag that the tag listing test
        // searches for.
        post("imageupdate", "album_id=" + id + "&image_type=Front&image_name=p" + id + ".jpg&image_tags=curls");
        // Only an approved album is confirmed through spalbumstatus, posted with the provider as
        // user_id.
        if (approved) {
            post("spalbumstatus", "album_id=" + id + "&user_id=" + to);
        }
        return id;
    }

    /** Lays the list out on a phone-sized screen, so that its rows are bound. */
    public static void layOut(androidx.recyclerview.widget.RecyclerView list) {
        // Measuring with zero specs and then laying out at 1080 by 1920 gives the list a size, so
        // it creates and binds the rows that fit.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }
}
