/*
 * Tests the category picker that reads its list from the default shared preferences instead of
 * fetching it. The test fetches the list once from the category endpoint and caches it under
 * "categorydata". It then builds the screen, ticks one row, submits, and checks the codes reported
 * in the toast.
 */
package com.synerio.app.synerio.company.cotegory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.config.ApiUrls;
import app.testing.Cleanup;

import com.synerio.app.synerio.R;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardViewActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void service() throws Exception {
        webservice.WebService.ensureStarted();
    }

    /** The categories that the start screen cached are listed; submit reports the checked codes. */
    @Test
    public void listsCachedCategoriesAndReportsTheCheckedCodes() {
        // the start screen caches the category list as the service returned it
        String categories = new ApiClient().postRequest(ApiUrls.categoryUrl);
        // commit is synchronous, so the cache is in place before the activity reads it in
        // onCreate.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("categorydata", categories).commit();

        CardViewActivity screen = Robolectric.buildActivity(CardViewActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        // Idling the main looper lets the list lay out, so view holders exist for their positions.
        ShadowLooper.idleMainLooper();
        // The service returns six categories.
        assertEquals(6, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder nails = list.findViewHolderForAdapterPosition(1);
        assertEquals("Nails", ((TextView) nails.itemView.findViewById(R.id.language_text)).getText().toString());

        ((CheckBox) nails.itemView.findViewById(R.id.chkSelected)).performClick();
        screen.findViewById(R.id.submit_txt).performClick();

        // The toast's last line holds the checked codes. Ticking only position 1 leaves just 2.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("\n2"));
    }
}
