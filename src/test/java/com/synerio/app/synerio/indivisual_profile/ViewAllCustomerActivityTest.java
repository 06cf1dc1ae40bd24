/*
 * A Robolectric test of the screen that lists all of another user's public albums page by page:
 * twelve albums marked "1" and one marked "0" must fill a first page of ten, then scrolling must
 * load the other two and leave out the album marked "0".
 */
package com.synerio.app.synerio.indivisual_profile;

import static app.testing.ProfileSeed.album;
import static app.testing.ProfileSeed.signIn;
import static app.testing.ProfileSeed.user;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.testing.Await;
import app.testing.Cleanup;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class ViewAllCustomerActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void start() throws Exception {
        WebService.ensureStarted();
    }

    @Test
    public void othersSeeAllPublicPostsPageByPage() throws Exception {
        String anna = user("0", "Anna");
        for (int i = 0; i < 12; i++) {
            album(anna, anna, "1", "Front");
        }
        album(anna, anna, "0", "Front");
        signIn(user("0", "Bert"), "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), View_All_Customer_Activity.class)
                .putExtra("user_id", anna).putExtra("user_name", "Anna");
        View_All_Customer_Activity all = Robolectric.buildActivity(View_All_Customer_Activity.class, intent).setup().get();
        // The first page holds exactly ten albums out of the twelve public ones.
        Await.until(() -> all.allAlbums.size() == 10);

        all.imageListView.measure(0, 0);
        // A 300-pixel-high list with a 5000-pixel scroll reaches the end of the first page, and
        // that is expected to fetch the next page.
        all.imageListView.layout(0, 0, 900, 300);
        all.imageListView.scrollBy(0, 5000);
        Await.until(() -> all.allAlbums.size() == 12);
        // Index 11 is the twelfth, and last, public album, and it must still belong to Anna.
        assertEquals(anna, all.allAlbums.get(11).customerId);
    }
}
