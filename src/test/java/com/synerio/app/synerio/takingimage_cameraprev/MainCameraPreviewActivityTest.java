/*
 * Robolectric tests of Main_Camera_Preview_Activity, a ViewPager of camera fragments with one page
 * per picture slot, whose thumbnails and buttons sit in static fields of the activity. openScreen
 * grants permissions, registers a back and a front camera and builds the screen. settle() then
 * runs the looper and finishes the pager's scroll, and current() fetches the fragment on screen.
 * shoot() clicks capture, answers the autofocus callback and waits for the thumbnail, while the
 * ShootingCamera shadow delivers a JPEG at once. Each fragment class keeps its open camera in a
 * static field, so the tests read cameras there.
 */
package com.synerio.app.synerio.takingimage_cameraprev;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.camera.ui.CameraFragment;
import app.camera.ui.CameraFragment2;
import app.camera.ui.CameraFragment3;
import app.camera.ui.CameraFragment4;
import app.camera.ui.CameraFragment5;
import app.camera.ui.CameraFragment6;
import app.camera.ui.CameraFragment7;
import app.camera.ui.CameraFragment8;
import app.sps.prefs.DemoScreenPrefs;
import app.sps.prefs.ImageSettingPrefs;
import app.testing.Await;
import app.testing.Cleanup;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.cotegory.Category_Activity;
import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;
import com.synerio.app.synerio.image_large.Zoom_Image_OverView;
import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainCameraPreviewActivityTest.ShootingCamera.class)
public class MainCameraPreviewActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /** The device camera hands a small JPEG to the picture callback, as a real one does. */
    @Implements(Camera.class)
    public static class ShootingCamera extends ShadowCamera {
        /**
         * The Camera behind this shadow, handed to the callback as the camera that took the
         * picture.
         */
        @RealObject private Camera real;

        /**
         * Replaces takePicture so that only the JPEG callback runs, at once and on the calling
         * thread, with a 64 x 48 blue picture. The shutter and raw callbacks are never called.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            shot.eraseColor(Color.BLUE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), real);
        }
    }

    private Main_Camera_Preview_Activity screen;

    @Before
    public void openScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // As on a device, the public Pictures folder lies under the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // These are granted before the screen is built, so the pages can open a camera during
        // setup without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The flag is written before setup(), so it already reads "true" when the screen is
        // created.
        new DemoScreenPrefs(app).editor.putString("camera_screen_tutorial", "true").commit();
        // Ids 0 and 1 are the back and front camera. Tests compare getLastOpenedCameraId against
        // these ids.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        screen = Robolectric.buildActivity(Main_Camera_Preview_Activity.class).setup().get();
        settle();
    }

    /** A second passes and frames are drawn, so the pager ends its scroll and drops far pages. */
    private void settle() {
        // The first idle lets the scroll's duration pass. computeScroll then moves the pager to
        // its end and, once the scroller is done, posts the pager's end-of-scroll work. The second
        // idle runs that work, which repopulates the pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.cameraPager.computeScroll();
        screen.cameraPager.computeScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The fragment on the pager's current page. */
    private Fragment current() {
        // Relies on the adapter returning the fragment already attached at this position rather
        // than building a new one, so tests act on the page on screen.
        return (Fragment) screen.pagerAdapter.instantiateItem(screen.cameraPager, screen.cameraPager.getCurrentItem());
    }

    private static File slot(String name, String file) {
        // Each slot has its own folder. For example, slot("First", "first_image.jpg") is
        // Pictures/MyCameraApp/First/first_image.jpg under the storage root set in openScreen.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraApp/" + name + "/" + file);
    }

    /** Clicks capture on the slot's page and lets the camera focus, which takes the picture. */
    private void shoot(Fragment slot, Camera camera, ImageView thumbnail) {
        // Capture only asks for focus. The picture is taken from the autofocus callback, so the
        // test runs that callback itself with success.
        slot.getView().findViewById(R.id.capture).performClick();
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        // The thumbnail turns visible once the picture is in place. settle() then lets the pager
        // move on to the next slot.
        Await.until(() -> thumbnail.getVisibility() == View.VISIBLE);
        settle();
    }

    private void shootFirst() {
        // Page 0 belongs to CameraFragment5, and its thumbnail in the activity is imageOne.
        shoot((CameraFragment5) current(), CameraFragment5.camera, Main_Camera_Preview_Activity.imageOne);
    }

    @Test
    public void opensTheBackCameraOnTheFirstSlot() {
        // The pager has 15 pages, and the eight slots lie on even positions 0 to 14 (see
        // everySlotKeepsItsOwnPicture). On the first page the previous button is hidden.
        assertEquals(15, screen.cameraPager.getAdapter().getCount());
        assertEquals(0, screen.cameraPager.getCurrentItem());
        assertEquals(View.INVISIBLE, screen.previousLayout.getVisibility());
        CameraFragment5 first = (CameraFragment5) current();
        assertNotNull(CameraFragment5.camera);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(View.VISIBLE, first.captureBtn.getVisibility());
    }

    @Test
    public void takesAPictureIntoTheFirstSlotAndMovesOn() {
        // The camera is kept before shooting, because moving to the next slot releases it and the
        // static field may change.
        Camera camera = CameraFragment5.camera;
        shootFirst();
        assertTrue(slot("First", "first_image.jpg").length() > 0);
        assertNotNull(Main_Camera_Preview_Activity.imageOne.getDrawable());
        assertTrue(shadowOf(camera).isReleased());
        // After a shot the pager advances two positions, to the second slot, whose fragment then
        // opens its own camera.
        assertEquals(2, screen.cameraPager.getCurrentItem());
        assertEquals(View.VISIBLE, screen.previousLayout.getVisibility());
        assertNotNull(CameraFragment3.camera);
    }

    /** Where writing to shared storage is never granted (Android 13 and later), the allowed camera still opens. */
    @Test
    public void theCameraOpensWhenOnlyStorageWritingIsRefused() {
        Camera before = CameraFragment5.camera;
        // Only writing is denied; camera and reading stay granted from openScreen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen = Robolectric.buildActivity(Main_Camera_Preview_Activity.class).setup().get();
        settle();
        CameraFragment5 first = (CameraFragment5) current();
        // Rebuilding the screen leaves the static camera unchanged, so nothing new opens before
        // the permission answer arrives.
        assertSame(before, CameraFragment5.camera);

        // Results match first.permissions by index, and only the first entry is refused.
        first.onRequestPermissionsResult(1, first.permissions, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        settle();

        // A different camera object shows that the page opened a camera despite the refusal.
        assertNotSame(before, CameraFragment5.camera);
        assertNotNull(CameraFragment5.camera);
    }

    @Test
    public void switchesBetweenBackAndFrontCamera() {
        CameraFragment5 first = (CameraFragment5) current();
        // Each click toggles the camera: to id 1 (front) with isBusy set, then back to id 0 with
        // isBusy cleared.
        first.frontCameraLayout.performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(CameraFragment5.isBusy);
        first.frontCameraLayout.performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertFalse(CameraFragment5.isBusy);
    }

    @Test
    public void flashTurnsOnAndOffOnTheBackCameraOnly() {
        CameraFragment5 first = (CameraFragment5) current();
        // On the back camera, flash toggles the mode between on and off. After the switch to the
        // front camera, the same click only shows a toast.
        first.flash.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_ON, CameraFragment5.camera.getParameters().getFlashMode());
        first.flash.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, CameraFragment5.camera.getParameters().getFlashMode());
        first.frontCameraLayout.performClick();
        first.flash.performClick();
        assertEquals("Flash not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextAndPreviousPageBetweenSlots() {
        Camera camera = CameraFragment5.camera;
        // Next moves two positions, to the following slot, and releases the old slot's camera.
        screen.nextLayout.performClick();
        settle();
        assertEquals(2, screen.cameraPager.getCurrentItem());
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(View.VISIBLE, screen.previousLayout.getVisibility());
        screen.previousLayout.performClick();
        settle();
        assertEquals(0, screen.cameraPager.getCurrentItem());
        assertEquals(View.INVISIBLE, screen.previousLayout.getVisibility());
        // placeHolderEight jumps straight to position 14, the eighth and last slot.
        Main_Camera_Preview_Activity.placeHolderEight.performClick();
        settle();
        assertEquals(14, screen.cameraPager.getCurrentItem());
    }

    @Test
    public void deleteEmptiesTheSlotForARetake() {
        shootFirst();
        // A tag and its coordinates are stored for the first picture, so the test can check that
        // delete clears the tag.
        new ImageSettingPrefs(screen).editor.putString("firsttags", "shoe").putString("x_cordinates", "4").putString("y_cordinates", "5").commit();
        // Tapping the thumbnail brings the pager back to the first slot's page.
        Main_Camera_Preview_Activity.imageOne.performClick();
        settle();
        CameraFragment5 first = (CameraFragment5) current();
        first.del.performClick();
        assertFalse(slot("First", "first_image.jpg").exists());
        assertEquals(View.INVISIBLE, Main_Camera_Preview_Activity.imageOne.getVisibility());
        assertEquals(View.VISIBLE, first.captureBtn.getVisibility());
        assertEquals("", new ImageSettingPrefs(screen).prefs.getString("firsttags", ""));
    }

    @Test
    public void backAsksBeforeDiscardingThePictures() {
        shootFirst();
        screen.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // No keeps both the screen and the file.
        ask.findViewById(R.id.no_txt).performClick();
        assertFalse(screen.isFinishing());
        assertTrue(slot("First", "first_image.jpg").exists());
        screen.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes_txt).performClick();
        assertTrue(screen.isFinishing());
        // slot("First", "") is the First folder itself, so Yes removes the whole folder, not only
        // the file.
        assertFalse(slot("First", "").exists());
    }

    @Test
    public void finishAsksForPicturesThenOpensTheCategories() {
        // With no picture taken, the button only shows a toast. After a shot it asks first, and
        // Yes starts Category_Activity.
        Main_Camera_Preview_Activity.finishImage.performClick();
        assertEquals("Please take some pictures.", ShadowToast.getTextOfLatestToast());
        shootFirst();
        Main_Camera_Preview_Activity.finishImage.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes_txt).performClick();
        assertEquals(Category_Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returningToATakenSlotShowsItsPictureAndHandsItOn() {
        shootFirst();
        Main_Camera_Preview_Activity.imageOne.performClick();
        settle();
        CameraFragment5 first = (CameraFragment5) current();
        assertEquals(View.VISIBLE, first.expandLayout.getVisibility());
        assertEquals(View.GONE, first.captureBtn.getVisibility());
        assertNotNull(first.imageFirst.getDrawable());
        // Drops the intents started so far, so each getNextStartedActivity below reads the start
        // caused by the click just before it.
        shadowOf(screen).clearNextStartedActivities();
        String picture = slot("First", "first_image.jpg").getPath();

        Main_Camera_Preview_Activity.tagImage.performClick();
        Intent tagging = shadowOf(screen).getNextStartedActivity();
        assertEquals(Image_Taging_Sliding.class.getName(), tagging.getComponent().getClassName());
        assertEquals("main", tagging.getStringExtra("from"));

        // The page's own tag button hands on the picture's file path under tag_image_pos.
        first.tag.performClick();
        assertEquals(picture, shadowOf(screen).getNextStartedActivity().getStringExtra("tag_image_pos"));

        // OK opens the editor and stores the slot index 0 as image_position in the default
        // preferences. The -1 default would mean it was never written.
        first.ok.performClick();
        assertEquals(MainEditImage_Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(screen).getInt("image_position", -1));

        first.expand.performClick();
        Intent zoom = shadowOf(screen).getNextStartedActivity();
        assertEquals(Zoom_Image_OverView.class.getName(), zoom.getComponent().getClassName());
        assertEquals(picture, zoom.getStringExtra("image_url"));
    }

    /** Each of the eight pages shoots into its own folder, and shows that picture when the user comes back. */
    @Test
    public void everySlotKeepsItsOwnPicture() throws Exception {
        // The fragment class for each slot, in pager order, which is not the numeric order of the
        // class names.
        Class<?>[] pages = {CameraFragment5.class, CameraFragment3.class, CameraFragment.class, CameraFragment7.class,
                CameraFragment6.class, CameraFragment4.class, CameraFragment2.class, CameraFragment8.class};
        String[] folders = {"First", "Second", "Third", "Fourth", "Fifth", "Sixth", "Seven", "Eight"};
        ImageView[] thumbnails = {Main_Camera_Preview_Activity.imageOne, Main_Camera_Preview_Activity.imageTwo,
                Main_Camera_Preview_Activity.imageThree, Main_Camera_Preview_Activity.imageFour,
                Main_Camera_Preview_Activity.imageFive, Main_Camera_Preview_Activity.imageSix,
                Main_Camera_Preview_Activity.imageSeven, Main_Camera_Preview_Activity.imageEight};
        for (int k = 0; k < 8; k++) {
            assertEquals(2 * k, screen.cameraPager.getCurrentItem());
            // Each class has a public static camera field, read by reflection with a null
            // receiver.
            shoot(current(), (Camera) pages[k].getField("camera").get(null), thumbnails[k]);
            // File names lower-case the folder name; for example, "Seven" gives seven_image.jpg.
            assertTrue(slot(folders[k], folders[k].toLowerCase() + "_image.jpg").length() > 0);
        }
        // After the eighth slot there is no further slot, so the next button is hidden.
        assertEquals(View.INVISIBLE, screen.nextLayout.getVisibility());
        for (int k = 0; k < 8; k++) {
            // Second pass: each thumbnail brings back its page, which shows the taken picture
            // instead of the capture button and opens it full size from the expand icon.
            thumbnails[k].performClick();
            settle();
            View page = current().getView();
            assertEquals(View.GONE, page.findViewById(R.id.capture).getVisibility());
            page.findViewById(R.id.expand_icon).performClick();
            assertEquals(slot(folders[k], folders[k].toLowerCase() + "_image.jpg").getPath(),
                    shadowOf(screen).getNextStartedActivity().getStringExtra("image_url"));
        }
    }

}
