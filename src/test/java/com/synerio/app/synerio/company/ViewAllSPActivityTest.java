/*
 * Tests the screen that lists every album about one provider, using the shared web service started
 * once for the class. open builds the activity with the provider's id and name as extras. The
 * first test seeds eleven approved albums and pages through them. The second opens a provider with
 * none and follows the empty-result popup until the screen finishes.
 */
package com.synerio.app.synerio.company;

import static org.junit.Assert.assertEquals;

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

@RunWith(RobolectricTestRunner.class)
public class ViewAllSPActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void service() throws Exception {
        webservice.WebService.ensureStarted();
    }

    /**
     * setup runs the activity to resumed, so its first load has already been started when this
     * returns.
     */
    static View_All_SP_Activity open(String sp, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), View_All_SP_Activity.class)
                .putExtra("user_id", sp).putExtra("user_name", name);
        return Robolectric.buildActivity(View_All_SP_Activity.class, intent).setup().get();
    }

    /** All albums about a provider, the newest first, ten a page. */
    @Test
    public void listsAllAlbumsPageByPage() throws Exception {
        String sp = Providers.user("1", "Stylist", "1", "10");
        String customer = Providers.user("0", "Gina", "", "");
        // The first album is the oldest, so newest-first puts it last, at index 10, after the
        // second page arrives.
        String first = Providers.album(customer, sp, "1", true);
        for (int i = 0; i < 10; i++) {
            Providers.album(customer, sp, "1", true);
        }
        View_All_SP_Activity screen = open(sp, "Stylist");
        // The header is the name extra followed by "'s Services".
        assertEquals("Stylist's Services", screen.headerTitle.getText().toString());
        Await.until(() -> screen.loadedAlbums.size() == 10);

        Providers.layOut(screen.recyclerView);
        screen.recyclerView.scrollBy(0, 100000);
        // Scrolling past the first ten loads page 2, and the counter and loading flag show it.
        Await.until(() -> screen.pageCounter == 2 && screen.loadingMore);
        assertEquals(11, screen.loadedAlbums.size());
        assertEquals(first, screen.loadedAlbums.get(10).albumId);
    }

    /** A provider without albums: "No Data Available", and the screen closes with the message. */
    @Test
    public void noAlbumsClosesTheScreen() throws Exception {
        View_All_SP_Activity screen = open(Providers.user("1", "Empty", "1", "10"), "Empty");
        // Polls until a dialog is showing and its got_it button is found, so the title is read
        // from the finished popup.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.got_it) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No Data Available", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Pressing got_it finishes the screen; the wait ends once isFinishing is true.
        dialog.findViewById(R.id.got_it).performClick();
        Await.until(screen::isFinishing);
    }
}
