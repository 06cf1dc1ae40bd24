package com.synerio.app.synerio.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Test
    public void opensWithItsHeaderInTheTitleFontAndTheBackButtonLeaves() {
        Sign_Up_Activity activity = Robolectric.buildActivity(Sign_Up_Activity.class).setup().get();

        assertTrue(activity.headerTitle.isShown());
        Typeface font = activity.headerTitle.getTypeface();
        assertEquals("QTDoghausLight Regular.ttf", shadowOf(font).getFontDescription().getFamilyName());
        assertEquals(Typeface.BOLD, font.getStyle());

        activity.backButton.performClick();

        assertTrue(activity.isFinishing());
    }
}
