/*
 * Tests the category screen that fetches six categories from the shared service and saves the
 * picked ones under "category" in the default prefs. The next screen depends on sign-in: a
 * customer goes on to the provider questions and a guest goes to log in. The last test turns
 * connectivity off and on through the shadowed ConnectivityManager to drive the no-connection
 * dialog. open waits for the list and lays it out, so tick can find rows by position.
 */
package com.synerio.app.synerio.company.cotegory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sps.prefs.DemoScreenPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.ProfileSeed;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Providers;
import com.synerio.app.synerio.create_serviceprovider_by_consumer.Create_Service_Provider_Ques_Activity;
import com.synerio.app.synerio.profile.Login_Activity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void service() throws Exception {
        webservice.WebService.ensureStarted();
    }

    /**
     * Runs before every test, storing "true" under category_tutorial before any screen opens.
     */
    @Before
    public void tutorialSeen() {
        new DemoScreenPrefs(RuntimeEnvironment.getApplication()).editor.putString("category_tutorial", "true").commit();
    }

    static Category_Activity open() {
        Category_Activity screen = Robolectric.buildActivity(Category_Activity.class).setup().get();
        // Waits for the fetched categories, then lays the list out so every position has a view
        // holder.
        Await.until(() -> screen.categoryAdapter != null && screen.categoryAdapter.getItemCount() == 6);
        Providers.layOut(screen.recyclerView);
        return screen;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so call
     * this only after open.
     */
    static void tick(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox_item).performClick();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** A customer picks two categories; they are saved and the provider questions come next. */
    @Test
    public void savesThePickedCategories() throws Exception {
        // Signs in with type "0", a customer, unlike the guest in the next test.
        ProfileSeed.signIn("7", "0");
        Category_Activity screen = open();
        tick(screen.recyclerView, 0);
        tick(screen.recyclerView, 2);
        screen.submitButton.performClick();

        // Positions 0 and 2 are saved as codes 1 and 3, comma-joined in list order.
        assertEquals("1,3", prefs().getString("category", ""));
        assertEquals(Create_Service_Provider_Ques_Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** A guest must pick one first; select-all picks every category, and the guest goes to log in. */
    @Test
    public void guestPicksAllAndLogsIn() {
        Category_Activity screen = open();
        // Submitting with nothing ticked only shows a toast; no activity is started.
        screen.submitButton.performClick();
        assertEquals(screen.getString(R.string.please_select_category), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // Select-all ticks all six, saved as codes 1 to 6.
        screen.selectAllCheckBox.performClick();
        screen.submitButton.performClick();
        assertEquals("1,2,3,4,5,6", prefs().getString("category", ""));
        assertEquals(Login_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Offline: the no-connection dialog; "got it" tries again once online, cancel leaves. */
    @Test
    public void offlineDialogRetriesOrLeaves() {
        // The current network info is kept so the same value can be restored after going offline.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is what the screen reads as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Category_Activity screen = Robolectric.buildActivity(Category_Activity.class).setup().get();
        // Offline, the main layout stays INVISIBLE and the dialog shows instead.
        assertEquals(View.INVISIBLE, screen.mainLayout.getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.no_internet_connection), ((TextView) dialog.findViewById(R.id.title)).getText().toString());

        // Connectivity must come back before got_it, so the retry it triggers finds the network.
        shadowOf(cm).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.got_it).performClick();
        Await.until(() -> screen.categoryAdapter != null && screen.categoryAdapter.getItemCount() == 6);
        assertEquals(View.VISIBLE, screen.mainLayout.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(null);
        // Calling fetchCategories directly while offline brings the dialog back. Cancel finishes
        // the screen at once, so no wait is needed.
        screen.fetchCategories();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(screen.isFinishing());
    }
}
