/*
 * Opens the sign-up screen under Robolectric, checks that its header is shown in the bundled title
 * font in bold, and checks that the back button finishes the screen.
 */
package com.synerio.app.synerio.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.testing.Cleanup;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @Test
    public void opensWithItsHeaderInTheTitleFontAndTheBackButtonLeaves() {
        Sign_Up_Activity activity = Robolectric.buildActivity(Sign_Up_Activity.class).setup().get();

        assertTrue(activity.headerTitle.isShown());
        Typeface font = activity.headerTitle.getTypeface();
        // The shadow typeface's family name holds the font file it was loaded from, so this check
        // pins the exact asset used.
        assertEquals("QTDoghausLight Regular.ttf", shadowOf(font).getFontDescription().getFamilyName());
        assertEquals(Typeface.BOLD, font.getStyle());

        activity.backButton.performClick();

        assertTrue(activity.isFinishing());
    }
}
