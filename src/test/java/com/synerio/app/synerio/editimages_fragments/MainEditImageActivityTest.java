/*
 * Robolectric tests for MainEditImage_Activity, run over two grey JPEGs saved where the camera
 * keeps slots First and Second, with preferences set as if the screen were opened on slot 1. Each
 * test opens the screen through open(), which runs the whole start-up and lets delayed main-thread
 * work run. The tests then check four things: the copies made for editing, the pager's slot, the
 * intents the rotate and tag steps start, and the confirm-on-back dialog. The shared prefs field
 * is read after each action, because the tests assert that the screen writes and removes keys in
 * the default preferences.
 */
package com.synerio.app.synerio.editimages_fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.sps.prefs.DemoScreenPrefs;
import app.testing.Cleanup;

import com.synerio.app.synerio.ImageEditing.Rotate_ImageEdit_Activity;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** The edit steps of the current picture set, as the camera's OK opens them on its second slot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainEditImageActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /**
     * The public Pictures folder under Robolectric's external storage; every picture path in these
     * tests resolves against it.
     */
    private File pictures;
    /**
     * The default shared preferences, holding the keys the tests seed and the keys the screen is
     * asserted to write or remove.
     */
    private SharedPreferences prefs;

    @Before
    public void twoTakenPictures() throws Exception {
        // Roots the shadowed public directories at the external storage directory, so the Pictures
        // folder on the next line is a real writable path.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // One picture per slot folder; two files are written, which is why the pager is later
        // expected to hold exactly 2 pages.
        write(new File(pictures, "MyCameraApp/First/first_image.jpg"));
        write(new File(pictures, "MyCameraApp/Second/second_image.jpg"));
        // Sets image_edit_tutorial to "true" in the demo-screen prefs; commit writes it
        // synchronously, so the value is stored before setup runs.
        new DemoScreenPrefs(RuntimeEnvironment.getApplication()).editor.putString("image_edit_tutorial", "true").commit();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Slot index 1 is the slot the pager should open on and the rotate step should receive;
        // both position keys are expected to be gone after a confirmed exit.
        prefs.edit().putInt("image_position", 1).putInt("fragment_position", 2).commit();
    }

    /** The set is copied for editing, shown at the slot it came from, and each step opens on that slot. */
    @Test
    public void copiesTheSetAndOpensTheStepsOnTheCurrentSlot() {
        MainEditImage_Activity screen = open().get();

        // Each slot's copy is named by its index: slot 0 goes to EditImages/EditImage0.jpg and
        // slot 1 to RBS/EditImage1.jpg.
        assertTrue(new File(pictures, "EditImages/EditImage0.jpg").exists());
        assertTrue(new File(pictures, "RBS/EditImage1.jpg").exists());
        assertEquals(2, screen.pagerAdapter.getCount());
        assertEquals(1, screen.pager.getCurrentItem());

        screen.findViewById(R.id.image_rotate_layout).performClick();
        // getNextStartedActivity consumes the intent, so the tag click below is checked against
        // its own intent, not the rotate one.
        Intent rotate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Rotate_ImageEdit_Activity.class.getName(), rotate.getComponent().getClassName());
        // The "position" extra carries the current pager item, 1 from the seeded image_position;
        // -1 would mean the extra was missing.
        assertEquals(1, rotate.getIntExtra("position", -1));
        assertEquals("rotate", rotate.getStringExtra("crop"));

        screen.findViewById(R.id.tag_icon_layout).performClick();
        Intent tag = shadowOf(screen).getNextStartedActivity();
        assertEquals(Image_Taging_Sliding.class.getName(), tag.getComponent().getClassName());
        assertEquals("edit", tag.getStringExtra("from"));
    }

    /** Back from a saved step, the pager shows the edited slot again and the step's marks go. */
    @Test
    public void comesBackToTheEditedSlot() {
        ActivityController<MainEditImage_Activity> controller = open();
        MainEditImage_Activity screen = controller.get();
        // Moving to slot 0 first makes the restore observable; if resume ignored edit_position,
        // the pager would stay at 0.
        screen.pager.setCurrentItem(0);
        // Pausing and stopping before writing the keys mirrors leaving the screen for an edit step
        // that saves on its way back.
        controller.pause().stop();
        prefs.edit().putString("imageEdit", "imageEdit").putInt("edit_position", 1).commit();
        controller.restart().resume();
        // Lets work posted during resume run before the pager position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1, screen.pager.getCurrentItem());
        // Both marks must be cleared, so a later resume without a new save does not jump to slot 1
        // again.
        assertFalse(prefs.contains("imageEdit"));
        assertFalse(prefs.contains("edit_position"));
    }

    /** Back asks first: no stays, yes leaves and forgets the slot positions. */
    @Test
    public void leavesOnlyWhenConfirmed() {
        MainEditImage_Activity screen = open().get();
        // System back and the back icon open the same exitView; "no" dismisses it without
        // finishing.
        screen.onBackPressed();
        screen.exitView.findViewById(R.id.no_txt).performClick();
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.back_icon).performClick();
        screen.exitView.findViewById(R.id.yes_txt).performClick();
        assertTrue(screen.isFinishing());
        // A confirmed exit records "done" under editing and drops both slot positions that were
        // seeded in twoTakenPictures.
        assertEquals("done", prefs.getString("editing", ""));
        assertFalse(prefs.contains("image_position"));
        assertFalse(prefs.contains("fragment_position"));
    }

    /**
     * setup() runs create, start and resume; advancing the main looper by one second also runs
     * runnables delayed up to that long.
     */
    private static ActivityController<MainEditImage_Activity> open() {
        ActivityController<MainEditImage_Activity> controller = Robolectric.buildActivity(MainEditImage_Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller;
    }

    private static void write(File file) throws Exception {
        // Creates the slot folder first; FileOutputStream would throw if the parent folder were
        // missing.
        file.getParentFile().mkdirs();
        // A 40x20 picture filled with grey, stored as a JPEG at quality 100; try-with-resources
        // closes the stream even if compress throws.
        Bitmap grey = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            grey.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
