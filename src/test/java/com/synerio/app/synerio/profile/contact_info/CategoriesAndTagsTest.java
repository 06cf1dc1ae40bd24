/*
 * Checks a provider's category and tag lists against one shared web service. Each test seeds a
 * registration for the provider and albums shared with a customer, tagging one image of the second
 * album. It then opens Categories_List_Activity and Tags_Activity and compares their items in
 * order. A provider with nothing seeded must instead see a message dialog on each screen. The
 * helpers build each screen with or without a user in its intent and read the title of the dialog
 * it shows.
 */
package com.synerio.app.synerio.profile.contact_info;

import static app.testing.ProfileSeed.album;
import static app.testing.ProfileSeed.post;
import static app.testing.ProfileSeed.signIn;
import static app.testing.ProfileSeed.user;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.testing.Await;
import app.testing.Cleanup;

import com.synerio.app.synerio.R;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import webservice.WebService;

/** A provider's most used categories and tags. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesAndTagsTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void start() throws Exception {
        WebService.ensureStarted();
    }

    private static <T extends Activity> T open(Class<T> screen, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // With a null id the intent carries no user. The first test relies on the tags screen
        // still listing the signed-in provider's tags without one.
        if (id != null) {
            intent.putExtra("user_id", id).putExtra("user_name", "Barber");
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String messageShown() {
        // Requiring the title view skips any latest dialog that lacks it, so the wait ends only on
        // the message dialog.
        Await.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void listsTheCategoriesAndTagsMostUsedFirst() throws Exception {
        String barber = user("1", "Barber");
        // Registers the provider with a service, which the category list depends on.
        post("spregistration", "user_id=" + barber + "&userName=Barber&service_id=3");
        String anna = user("0", "Anna");
        album(barber, anna, "1", "Front");
        String second = album(barber, anna, "1", "Front");
        // Adds a Back image tagged "beard" and "fade" to the second album, giving the tag list its
        // two entries.
        post("imageupdate", "album_id=" + second + "&image_name=b.jpg&image_type=Back&image_tags=beard,fade");
        signIn(barber, "1");

        Categories_List_Activity categories = open(Categories_List_Activity.class, barber);
        Await.until(() -> categories.categories.size() == 2);
        // The order is pinned exactly, with "Hair" ahead of "Nails", and below "fade" ahead of
        // "beard".
        assertEquals("Hair", categories.categories.get(0).key);
        assertEquals("Nails", categories.categories.get(1).key);

        Tags_Activity tags = open(Tags_Activity.class, null);
        Await.until(() -> tags.tagItems.size() == 2);
        assertEquals("fade", tags.tagItems.get(0).key);
        assertEquals("beard", tags.tagItems.get(1).key);
    }

    @Test
    public void aProviderWithoutAnySaysSo() throws Exception {
        String barber = user("1", "Barber");
        signIn(barber, "1");
        // Without a registration or albums, each screen answers with its own message instead of a
        // list.
        open(Categories_List_Activity.class, barber);
        assertEquals("Currently No Categories", messageShown());
        open(Tags_Activity.class, barber);
        assertEquals("Currently No Tags", messageShown());
    }
}
