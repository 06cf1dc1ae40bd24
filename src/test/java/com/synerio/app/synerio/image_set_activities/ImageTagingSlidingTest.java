/*
 * Robolectric tests for Image_Taging_Sliding, the screen that pins word markers on the pictures of
 * up to eight slots. Before each test a grey picture is saved in slot First and the tag tutorial
 * key is set. Tests open the screen with "from" set to "main", touch a picture, and go through the
 * popups it shows, which latestPopup reaches after idling the main looper. Markers are counted in
 * the page's image_layout. Stored values are read through ImageSettingPrefs: one key per slot from
 * TAG_KEYS, plus the coordinate keys.
 */
package com.synerio.app.synerio.image_set_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import app.sps.prefs.DemoScreenPrefs;
import app.sps.prefs.ImageSettingPrefs;
import app.testing.Cleanup;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.cotegory.Category_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageTagingSlidingTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /** The tags of slots 1 to 8 in the order of the pages. */
    private static final String[] TAG_KEYS = {"firsttags", "Secondtags", "Thirdtags", "Fourthtags", "Fifthtags", "Sixthtags", "Seventhtags", "Eighttags"};

    @Before
    public void takenPicture() throws Exception {
        // Only slot First has a picture here; everyPageTagsItsOwnSlot writes the other seven
        // itself.
        write(new File(Environment.getExternalStorageDirectory(), "Pictures/MyCameraApp/First/first_image.jpg"));
        // Sets tag_image_tutorial to "true" in the demo-screen prefs before any screen opens.
        new DemoScreenPrefs(RuntimeEnvironment.getApplication()).editor.putString("tag_image_tutorial", "true").commit();
    }

    /** A touch on the picture, Tag, a word and OK: a marker stands there and the slot's prefs hold it. */
    @Test
    public void tagsTheTouchedPosition() {
        Image_Taging_Sliding screen = open();
        View picture = screen.findViewById(R.id.imageView);
        // Coordinates are local to the picture view and are asserted back as the strings "40" and
        // "60".
        touch(picture, 40, 60);
        // The touch opens a choice popup; its tag button replaces it with an insert popup holding
        // editText1.
        View choice = latestPopup().getContentView();
        choice.findViewById(R.id.tag).performClick();
        View insert = latestPopup().getContentView();
        ((EditText) insert.findViewById(R.id.editText1)).setText("Wheels");
        // OK adds one marker view to image_layout and stores the word under firsttags, slot 1's
        // key.
        insert.findViewById(R.id.ok_icon).performClick();

        FrameLayout markers = screen.findViewById(R.id.image_layout);
        assertEquals(1, markers.getChildCount());
        ImageSettingPrefs settings = new ImageSettingPrefs(screen);
        assertEquals("Wheels", settings.prefs.getString("firsttags", ""));
        assertEquals("40", settings.prefs.getString("x_cordinates", ""));
        assertEquals("60", settings.prefs.getString("y_cordinates", ""));
    }

    /** A marker opens the edit popup: a changed word replaces the tag, remove takes the marker away. */
    @Test
    public void editsAndRemovesATag() {
        Image_Taging_Sliding screen = open();
        touch(screen.findViewById(R.id.imageView), 10, 20);
        // The note button leads to a different insert popup whose field is write_note.
        latestPopup().getContentView().findViewById(R.id.note).performClick();
        View insert = latestPopup().getContentView();
        ((EditText) insert.findViewById(R.id.write_note)).setText("Scratch");
        insert.findViewById(R.id.ok_icon).performClick();
        FrameLayout markers = screen.findViewById(R.id.image_layout);

        // A marker's click opens its edit popup, whose confirm stays GONE until the text in
        // tag_edit changes.
        markers.getChildAt(0).performClick();
        View edit = latestPopup().getContentView();
        View confirm = edit.findViewById(R.id.ok_icon_new);
        assertEquals(View.GONE, confirm.getVisibility());
        ((EditText) edit.findViewById(R.id.tag_edit)).setText("Dent");
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        ImageSettingPrefs settings = new ImageSettingPrefs(screen);
        // The edited word replaces the one stored under firsttags, even though this marker was
        // added through the note popup.
        assertEquals("Dent", settings.prefs.getString("firsttags", ""));

        markers.getChildAt(0).performClick();
        // Removing the last marker stores empty strings rather than deleting the keys; the "x"
        // defaults would show if the keys were gone.
        latestPopup().getContentView().findViewById(R.id.remove).performClick();
        assertEquals(0, markers.getChildCount());
        assertEquals("", settings.prefs.getString("firsttags", "x"));
        assertEquals("", settings.prefs.getString("x_cordinates", "x"));
    }

    /** A last tag emptied in the edit popup still opens its marker when the screen comes back. */
    @Test
    public void anEmptiedLastTagStillOpensAfterReopening() {
        Image_Taging_Sliding screen = open();
        // Both tags are placed at the same point, giving markers 0 and 1.
        for (String tag : new String[]{"Wheels", "Dent"}) {
            touch(screen.findViewById(R.id.imageView), 10, 20);
            latestPopup().getContentView().findViewById(R.id.tag).performClick();
            View insert = latestPopup().getContentView();
            ((EditText) insert.findViewById(R.id.editText1)).setText(tag);
            insert.findViewById(R.id.ok_icon).performClick();
        }
        ((FrameLayout) screen.findViewById(R.id.image_layout)).getChildAt(1).performClick();
        View edit = latestPopup().getContentView();
        ((EditText) edit.findViewById(R.id.tag_edit)).setText("");
        edit.findViewById(R.id.ok_icon_new).performClick();

        // A fresh screen rebuilds its markers from the stored prefs; the emptied tag must still
        // give a second marker whose edit popup opens with "".
        Image_Taging_Sliding again = open();
        FrameLayout markers = again.findViewById(R.id.image_layout);
        assertEquals(2, markers.getChildCount());
        markers.getChildAt(1).performClick();
        assertEquals("", ((EditText) latestPopup().getContentView().findViewById(R.id.tag_edit)).getText().toString());
    }

    /** Page N tags, edits and removes on slot N's picture, under slot N's key. */
    @Test
    public void everyPageTagsItsOwnSlot() throws Exception {
        // Folder and file names for slots 2 to 8, as the screen expects them, including "Seven"
        // and "Eight".
        String[] folders = {"Second", "Third", "Fourth", "Fifth", "Sixth", "Seven", "Eight"};
        String[] names = {"second_image", "third_image", "fourth_image", "fifth_image", "sixth_image", "seven_image", "eight_image"};
        for (int i = 0; i < folders.length; i++) {
            write(new File(Environment.getExternalStorageDirectory(), "Pictures/MyCameraApp/" + folders[i] + "/" + names[i] + ".jpg"));
        }
        Image_Taging_Sliding screen = open();
        // Page N uses TAG_KEYS[N]; for example, page 0 checks firsttags and page 7 checks
        // Eighttags.
        for (int page = 0; page < 8; page++) {
            screen.pager.setCurrentItem(page);
            // Idles so the fragment for the new page is created before its view is reached.
            ShadowLooper.idleMainLooper();
            // Gets the page's fragment from the adapter so touches go to that page's own picture
            // and markers.
            View root = ((Fragment) screen.pgTabPagerAdapter.instantiateItem(screen.pager, page)).getView();
            for (String tag : new String[]{"T", "U"}) {
                // x is 5 + page, so each page touches a different point.
                touch(root.findViewById(R.id.imageView), 5 + page, 7);
                latestPopup().getContentView().findViewById(R.id.tag).performClick();
                View insert = latestPopup().getContentView();
                ((EditText) insert.findViewById(R.id.editText1)).setText(tag + page);
                insert.findViewById(R.id.ok_icon).performClick();
            }
            FrameLayout markers = root.findViewById(R.id.image_layout);
            assertEquals("page " + page, 2, markers.getChildCount());

            markers.getChildAt(1).performClick();
            View edit = latestPopup().getContentView();
            ((EditText) edit.findViewById(R.id.tag_edit)).setText("E" + page);
            edit.findViewById(R.id.ok_icon_new).performClick();
            // Tags are joined in marker order with a comma; editing marker 1 on page 3 turns
            // "T3,U3" into "T3,E3".
            assertEquals("page " + page, "T" + page + ",E" + page, new ImageSettingPrefs(screen).prefs.getString(TAG_KEYS[page], ""));

            // After marker 0 goes, one marker remains and some slot key must still hold the edited
            // word.
            markers.getChildAt(0).performClick();
            latestPopup().getContentView().findViewById(R.id.remove).performClick();
            assertEquals("page " + page, 1, markers.getChildCount());
            assertTrue("page " + page, storedTags(screen).contains("E" + page));
            markers.getChildAt(0).performClick();
            latestPopup().getContentView().findViewById(R.id.remove).performClick();
            // With both markers gone, every one of the eight keys holds "", so the set collapses
            // to {""}. A tag written under another page's key would break this.
            assertEquals("page " + page, Collections.singleton(""), storedTags(screen));
        }
    }

    /** The page's OK asks, and yes goes on to the categories; back asks, and yes leaves. */
    @Test
    public void savesOnToTheCategoriesAndLeavesOnConfirm() {
        Image_Taging_Sliding screen = open();
        // The page's OK asks in an AlertDialog, and yes starts Category_Activity.
        screen.findViewById(R.id.ok_icon_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.yes_txt).performClick();
        assertEquals(Category_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Back only opens exit_view; the screen finishes after its yes.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        screen.exit_view.findViewById(R.id.yes_txt).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Reads all eight slot keys into a set, so duplicates collapse and emptied slots count once,
     * as "".
     */
    private static Set<String> storedTags(Image_Taging_Sliding screen) {
        ImageSettingPrefs settings = new ImageSettingPrefs(screen);
        Set<String> tags = new HashSet<>();
        for (String key : TAG_KEYS) {
            tags.add(settings.prefs.getString(key, ""));
        }
        return tags;
    }

    /** Opened as the camera screen's tag button opens it, with no "from": the camera's pictures. */
    @Test
    public void opensOnTheCamerasPicturesWhenNoSourceIsNamed() {
        // Built without an intent, so no "from" extra; the screen is expected to store "main"
        // under from_sps.
        Image_Taging_Sliding screen = Robolectric.buildActivity(Image_Taging_Sliding.class).setup().get();
        assertEquals("main", PreferenceManager.getDefaultSharedPreferences(screen).getString("from_sps", ""));
    }

    private static Image_Taging_Sliding open() {
        // Passes "from" as "main", then idles so work posted during start-up finishes before the
        // test acts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Image_Taging_Sliding.class).putExtra("from", "main");
        Image_Taging_Sliding screen = Robolectric.buildActivity(Image_Taging_Sliding.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Idles first so a popup posted by the last click is shown; the application's latest popup is
     * then the one that click opened.
     */
    private static PopupWindow latestPopup() {
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Sends only an ACTION_DOWN with no matching UP; the tests rely on the down alone opening the
     * choice popup.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static void write(File file) throws Exception {
        // Same grey 40x20 JPEG as in MainEditImageActivityTest, written after its folder is
        // created.
        file.getParentFile().mkdirs();
        Bitmap grey = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            grey.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
