/*
 * Checks the edit-profile screen's header, grid and bottom tabs without any service. Each tab
 * click recolours the tabs through a listener, the settings and right-icon tabs also start other
 * screens, and with no network the grid is skipped and a toast explains why. Colours are compared
 * as raw ints: red reads theamred and colour reads each view's ColorDrawable background.
 */
package com.synerio.app.synerio.profile.edit_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.reviews.Review_Activity;
import com.synerio.app.synerio.settings.Settings_Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.testing.Cleanup;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @Test
    public void opensWithItsHeaderAndGridAndTheBackButtonLeaves() {
        Edit_Profile_Activity activity = Robolectric.buildActivity(Edit_Profile_Activity.class).setup().get();

        // The Robolectric font shadow records the asset family name, so the header's font is
        // checked by file name along with its bold style.
        Typeface font = activity.headerTitle.getTypeface();
        assertEquals("QTDoghausLight Regular.ttf", shadowOf(font).getFontDescription().getFamilyName());
        assertEquals(Typeface.BOLD, font.getStyle());
        // On opening, the home tab is the marked one, shown in theamred.
        assertEquals(red(activity), colour(activity.homeLayout));
        // When online, the grid's adapter holds five items.
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());

        activity.backButton.performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachTabColoursTheHeaderAsItsListenerSaysAndTheLastTabsOpenTheirScreens() {
        Edit_Profile_Activity activity = Robolectric.buildActivity(Edit_Profile_Activity.class).setup().get();
        int header = activity.getResources().getColor(R.color.header_color);

        // Marking search turns it red and resets home to header_color.
        activity.searchLayout.performClick();
        assertEquals(red(activity), colour(activity.searchLayout));
        assertEquals(header, colour(activity.homeLayout));

        // The camera tab hands "true": the first of the layouts it names gets the header colour too.
        activity.cameraLayout.performClick();
        assertEquals(header, colour(activity.settingsLayout));
        assertEquals(header, colour(activity.searchLayout));

        activity.profileLayout.performClick();
        assertEquals(red(activity), colour(activity.profileLayout));
        assertEquals(header, colour(activity.searchLayout));

        // The settings tab marks itself and also starts the settings screen.
        activity.settingsLayout.performClick();
        assertEquals(red(activity), colour(activity.settingsLayout));
        assertEquals(Settings_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The right icon starts the review screen. isFinishing shows that the edit screen stays
        // open beneath it.
        activity.rightIconLayout.performClick();
        assertEquals(Review_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void offlineTheGridStaysEmptyAndAToastSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the connectivity shadow reports being offline. It is set
        // before the screen is built because the check runs during setup.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Edit_Profile_Activity activity = Robolectric.buildActivity(Edit_Profile_Activity.class).setup().get();

        // No adapter is set at all, rather than an empty one.
        assertNull(activity.recyclerView.getAdapter());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    private static int red(Edit_Profile_Activity activity) {
        return activity.getResources().getColor(R.color.theamred);
    }

    /**
     * Every tab background is cast to ColorDrawable, so any other background type throws
     * ClassCastException here.
     */
    private static int colour(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
