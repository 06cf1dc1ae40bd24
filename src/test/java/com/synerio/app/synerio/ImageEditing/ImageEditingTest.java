/*
 * Runs the picture edit screens under Robolectric with native graphics, so JPEGs are really
 * encoded and decoded. Before each test, every slot gets a 40x20 edited picture and a camera
 * picture, both in the slot's grey, and the camera bytes are recorded. Each test opens one screen
 * through open() with the slot as its "position" extra. It drives the screen by clicks and
 * confirms the dialog, then decodes the written files and checks their size and grey level.
 * onlyCameraPictureChanged compares every camera file against the recorded bytes, to prove that
 * only the edited slot's camera file was rewritten.
 */
package com.synerio.app.synerio.ImageEditing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.isseiaoki.simplecropview.CropImageView;
import com.synerio.app.synerio.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.testing.Cleanup;

/**
 * The edit screens of a set of three taken pictures, each of its own grey: slot N's edited picture
 * is Pictures/EditImages/EditImageN.jpg and its original the camera picture of slot N; a saved edit
 * rewrites EditImageN.jpg, Pictures/RBS/EditImageN.jpg and slot N's camera picture, and no other.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditingTest {

    /**
     * The tests never close the screens that open() creates; this rule destroys them after each
     * test and waits for their background work.
     */
    @Rule
    public final Cleanup cleanup = new Cleanup();

    /**
     * Paths under Pictures/MyCameraApp, indexed by slot; camera(slot) joins them to the Pictures
     * folder.
     */
    private static final String[] CAMERA = {"First/first_image.jpg", "Second/second_image.jpg", "Third/third_image.jpg"};
    /**
     * Grey level per slot. The levels differ, so a level read from a file tells which slot's
     * picture it came from; for example slot 1 is 40.
     */
    private static final int[] GREYS = {100, 40, 180};

    /**
     * The public Pictures folder, resolved in threeSlots after its location is set.
     */
    private File pictures;
    /**
     * Camera file bytes as written in setup, per slot. Tests that rewrite camera(1) later do not
     * call onlyCameraPictureChanged, so the stale entry is never compared.
     */
    private byte[][] takenBytes = new byte[3][];

    /**
     * The public directory must be set before pictures is resolved, or the folder would lie
     * outside external storage.
     */
    @Before
    public void threeSlots() throws Exception {
        // as on a device, the public Pictures folder lies in the external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        for (int slot = 0; slot < 3; slot++) {
            write(new File(pictures, "EditImages/EditImage" + slot + ".jpg"), GREYS[slot]);
            write(camera(slot), GREYS[slot]);
            // Read back from disk after the write, so later comparisons are against the exact
            // encoded JPEG.
            takenBytes[slot] = Files.readAllBytes(camera(slot).toPath());
        }
    }

    /**
     * Slot 0 starts at grey 100; the expected 160 is 100 plus the progress of 60. Each file is
     * checked on a different channel, which works because a grey pixel has equal channels.
     */
    @Test
    public void brightnessSeekBarBrightensTheSlotPictures() throws Exception {
        Bright_ImageEdit_Activity screen = open(Bright_ImageEdit_Activity.class, 0);
        ((SeekBar) screen.findViewById(R.id.seekbar_)).setProgress(60);
        screen.findViewById(R.id.ok_icon_layout).performClick();
        screen.exitDialogView.findViewById(R.id.yes_txt).performClick();

        // The tolerance of 6 absorbs JPEG rounding: quality 100 is still lossy.
        assertEquals(160, Color.red(saved("EditImages", 0).getPixel(5, 5)), 6);
        assertEquals(160, Color.green(saved("RBS", 0).getPixel(5, 5)), 6);
        assertEquals(160, Color.blue(onlyCameraPictureChanged(0).getPixel(5, 5)), 6);
        assertTrue(screen.isFinishing());
    }

    /**
     * One quarter turn makes the 40x20 picture 20 wide and 40 high, in both edited files and the
     * camera picture.
     */
    @Test
    public void rotateTurnsTheSlotPicturesAQuarter() throws Exception {
        Rotate_ImageEdit_Activity screen = open(Rotate_ImageEdit_Activity.class, 1);
        screen.findViewById(R.id.rotate_image).performClick();
        screen.findViewById(R.id.ok_icon_layout).performClick();
        screen.dialogView.findViewById(R.id.yes_txt).performClick();

        Bitmap edited = saved("EditImages", 1);
        assertEquals(20, edited.getWidth());
        assertEquals(40, edited.getHeight());
        assertEquals(20, saved("RBS", 1).getWidth());
        Bitmap picture = onlyCameraPictureChanged(1);
        assertEquals(40, picture.getHeight());
        // (10, 5) lies inside the 20x40 result; the grey must still be slot 1's level of 40.
        assertEquals(GREYS[1], Color.red(picture.getPixel(10, 5)), 6);
        assertTrue(screen.isFinishing());
    }

    /**
     * frameTopLeftQuarter leaves the 20x10 top-left part framed, so the edited file and the camera
     * picture shrink to that size.
     */
    @Test
    public void cropKeepsTheFramedPartOfTheSlotPicture() throws Exception {
        Crop_ImageEdit_Activity screen = open(Crop_ImageEdit_Activity.class, 2);
        frameTopLeftQuarter(screen.cropView);
        screen.findViewById(R.id.ok_icon_layout).performClick();
        screen.exitDialogView.findViewById(R.id.yes_txt).performClick();

        Bitmap cropped = saved("EditImages", 2);
        assertEquals(20, cropped.getWidth());
        assertEquals(10, cropped.getHeight());
        Bitmap picture = onlyCameraPictureChanged(2);
        assertEquals(20, picture.getWidth());
        assertEquals(GREYS[2], Color.red(picture.getPixel(5, 5)), 6);
        assertTrue(screen.isFinishing());
    }

    /**
     * Two quarter turns give a half turn, so the width returns to 40.
     */
    @Test
    public void rotateTappedTwiceTurnsTheSlotPicturesAHalf() throws Exception {
        Rotate_ImageEdit_Activity screen = open(Rotate_ImageEdit_Activity.class, 1);
        screen.findViewById(R.id.rotate_image).performClick();
        screen.findViewById(R.id.rotate_image).performClick();
        screen.findViewById(R.id.ok_icon_layout).performClick();
        screen.dialogView.findViewById(R.id.yes_txt).performClick();

        assertEquals(40, saved("EditImages", 1).getWidth());
        assertEquals(40, saved("RBS", 1).getWidth());
    }

    /** The RBS file keeps the full-size picture, which is larger than the edited one here. */
    @Test
    public void rotateKeepsTheFullSizePictureInTheRbsFile() throws Exception {
        // The camera picture is rewritten at 80x40 while EditImage1 stays 40x20. After one turn
        // the edited file is 20x40, while the RBS file is 40x80. This shows that the RBS file is
        // built from the camera picture.
        write(camera(1), GREYS[1], 80, 40);
        Rotate_ImageEdit_Activity screen = open(Rotate_ImageEdit_Activity.class, 1);
        screen.findViewById(R.id.rotate_image).performClick();
        screen.findViewById(R.id.ok_icon_layout).performClick();
        screen.dialogView.findViewById(R.id.yes_txt).performClick();

        assertEquals(20, saved("EditImages", 1).getWidth());
        assertEquals(40, saved("RBS", 1).getWidth());
        assertEquals(80, saved("RBS", 1).getHeight());
    }

    @Test
    public void sharpenKeepsTheFullSizePictureInTheRbsFile() throws Exception {
        // Without a turn, the edited file keeps its width of 40 and the RBS file gets the camera
        // picture's width of 80.
        write(camera(1), GREYS[1], 80, 40);
        ImageEdit_Activitty screen = open(ImageEdit_Activitty.class, 1);
        screen.findViewById(R.id.ok_icon_layout).performClick();
        screen.dialogView.findViewById(R.id.yes_txt).performClick();

        assertEquals(40, saved("EditImages", 1).getWidth());
        assertEquals(80, saved("RBS", 1).getWidth());
    }

    /** A folder where the RBS file goes makes the write fail: the screen stays and says so. */
    @Test
    public void aFailedBrightnessSaveIsReportedAndNotMarkedEdited() throws Exception {
        Bright_ImageEdit_Activity screen = open(Bright_ImageEdit_Activity.class, 0);
        // The folder is made after the screen is open, so the screen's setup is not affected. A
        // directory at the RBS file path makes the write of that file fail.
        new File(pictures, "RBS/EditImage0.jpg").mkdirs();
        ((SeekBar) screen.findViewById(R.id.seekbar_)).setProgress(60);
        screen.findViewById(R.id.ok_icon_layout).performClick();
        screen.exitDialogView.findViewById(R.id.yes_txt).performClick();

        assertEquals("The image could not be saved", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The "edit_position" preference must stay unset when the save fails.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).contains("edit_position"));
    }

    /** The slot's camera folder was removed while the screen was open: the crop is not saved. */
    @Test
    public void cropThatCannotBeSavedIsReportedAndTheScreenStays() throws Exception {
        Crop_ImageEdit_Activity screen = open(Crop_ImageEdit_Activity.class, 2);
        // The file must be deleted before its folder, since an empty folder is needed for the
        // delete to succeed. assertTrue makes a failed setup stop the test.
        assertTrue(camera(2).delete() && camera(2).getParentFile().delete());
        screen.findViewById(R.id.ok_icon_layout).performClick();
        screen.exitDialogView.findViewById(R.id.yes_txt).performClick();

        // Each screen reports its failure in its own words, so the exact text is checked.
        assertEquals("Unable to save the image", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** A folder where the RBS file goes makes the sharpen save fail: the screen stays and says so. */
    @Test
    public void aFailedSharpenSaveIsReportedAndNotMarkedEdited() throws Exception {
        ImageEdit_Activitty screen = open(ImageEdit_Activitty.class, 1);
        // Same setup as the brightness failure: a directory at RBS/EditImage1.jpg blocks the
        // sharpen save.
        new File(pictures, "RBS/EditImage1.jpg").mkdirs();
        screen.findViewById(R.id.ok_icon_layout).performClick();
        screen.dialogView.findViewById(R.id.yes_txt).performClick();

        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).contains("edit_position"));
    }

    /** Robolectric's RenderScript gives no pixels, so only where the sharpened picture goes is checked. */
    @Test
    public void sharpenRewritesTheSlotPicture() throws Exception {
        ImageEdit_Activitty screen = open(ImageEdit_Activitty.class, 1);
        screen.findViewById(R.id.seekbar_).performClick();
        screen.findViewById(R.id.ok_icon_layout).performClick();
        screen.dialogView.findViewById(R.id.yes_txt).performClick();

        // The returned picture is ignored; only the byte check across all three slots is wanted
        // here.
        onlyCameraPictureChanged(1);
        assertTrue(screen.isFinishing());
    }

    /** The album picture (in Pictures/SocialMedia), cropped, becomes the edited picture of slot 0. */
    @Test
    public void cropBacksideKeepsTheFramedPartOfTheAlbumPicture() throws Exception {
        // The album grey is 60, not slot 0's 100, so reading 60 at (5, 5) shows that the crop came
        // from the album picture.
        write(new File(pictures, "SocialMedia/Image0.jpg"), 60);
        Crop_ImageEdit_Backside_Activity screen = open(Crop_ImageEdit_Backside_Activity.class, 0);
        frameTopLeftQuarter(screen.cropView);
        screen.findViewById(R.id.ok_icon_layout).performClick();
        screen.dialogView.findViewById(R.id.yes_txt).performClick();

        Bitmap cropped = saved("EditImages", 0);
        assertEquals(20, cropped.getWidth());
        assertEquals(60, Color.red(cropped.getPixel(5, 5)), 6);
        assertTrue(screen.isFinishing());
        // A successful backside crop sets "SaveEditImage" to "yes".
        assertEquals("yes", PreferenceManager.getDefaultSharedPreferences(screen).getString("SaveEditImage", ""));
    }

    /** A folder where the cropped album picture goes makes the save fail: the album is not marked for upload. */
    @Test
    public void aFailedBacksideCropIsNotMarkedForUpload() throws Exception {
        write(new File(pictures, "SocialMedia/Image0.jpg"), 60);
        Crop_ImageEdit_Backside_Activity screen = open(Crop_ImageEdit_Backside_Activity.class, 0);
        File edited = new File(pictures, "EditImages/EditImage0.jpg");
        // The edited file is replaced by an empty directory of the same name, so writing the
        // cropped picture there fails.
        assertTrue(edited.delete() && edited.mkdir());
        screen.findViewById(R.id.ok_icon_layout).performClick();
        screen.dialogView.findViewById(R.id.yes_txt).performClick();

        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).contains("SaveEditImage"));
    }

    /** The camera picture of the slot, after checking that no other slot's camera picture changed. */
    private Bitmap onlyCameraPictureChanged(int slot) throws Exception {
        for (int other = 0; other < 3; other++) {
            byte[] now = Files.readAllBytes(camera(other).toPath());
            // The expected value is true for each other slot, whose bytes must be unchanged, and
            // false for the edited slot, whose bytes must differ. The message names the slot that
            // broke the rule.
            assertEquals("slot " + other, other != slot, Arrays.equals(takenBytes[other], now));
        }
        return BitmapFactory.decodeFile(camera(slot).getPath());
    }

    private File camera(int slot) {
        return new File(pictures, "MyCameraApp/" + CAMERA[slot]);
    }

    /**
     * setup() takes the screen through create, start and resume. Idling the main looper then runs
     * what those steps posted, before the test touches any view.
     */
    private <T extends Activity> T open(Class<T> type, int slot) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("position", slot);
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private Bitmap saved(String folder, int slot) {
        return BitmapFactory.decodeFile(new File(pictures, folder + "/EditImage" + slot + ".jpg").getPath());
    }

    /** The 40x20 picture is fitted into the view; its bottom right corner is dragged half way in. */
    private static void frameTopLeftQuarter(CropImageView crop) {
        // Scale that fits the 40x20 picture into the view. For a 400x400 view it is min(10, 20) =
        // 10, giving a 400x200 picture centred vertically.
        float scale = Math.min(crop.getWidth() / 40f, crop.getHeight() / 20f);
        // The picture's bottom right corner, assuming it is centred. For a 400x400 view this is
        // (400, 300).
        float right = (crop.getWidth() + 40 * scale) / 2, bottom = (crop.getHeight() + 20 * scale) / 2;
        touch(crop, MotionEvent.ACTION_DOWN, right, bottom);
        // The drag moves 20x10 picture pixels inward, to the picture's centre. In the 400x400
        // example this is (200, 200), which leaves the top-left quarter framed.
        touch(crop, MotionEvent.ACTION_MOVE, right - 20 * scale, bottom - 10 * scale);
        touch(crop, MotionEvent.ACTION_UP, right - 20 * scale, bottom - 10 * scale);
    }

    private static void touch(View view, int action, float x, float y) {
        // Each event uses the same time as its down time and event time.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A 40x20 grey picture. */
    private static void write(File file, int level) throws Exception {
        write(file, level, 40, 20);
    }

    private static void write(File file, int level, int width, int height) throws Exception {
        // Parent folders are created first, since each picture lives in its own subfolder.
        file.getParentFile().mkdirs();
        Bitmap grey = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Equal channels make every pixel the same grey, so any channel can be checked.
        grey.eraseColor(Color.rgb(level, level, level));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the JPEG error within the tests' tolerance of 6.
            grey.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
