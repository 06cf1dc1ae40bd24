/*
 * Robolectric tests for Activity_Share_Services, with native graphics so that pictures are really
 * encoded and decoded. Setup writes two grey JPEGs into two slot folders and stores their tags,
 * notes, coordinates and size in ImageSettingPrefs. It also stores a category in the default prefs
 * and the sender id in GcmSettingPrefs. The tests then post the album to an in-process OwnService,
 * check that a refused album restores the buttons, share the pictures through a chooser, and walk
 * the back and cancel dialogs. Each test gets a fresh service, closed afterwards.
 */
package com.synerio.app.synerio.share_services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.ImageSettingPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.OwnService;
import app.testing.ShadowTaskStackBuilder;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics makes Bitmap compress and decode produce real JPEG data, which the image_base
 * length and the decoded width of 40 rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTaskStackBuilder.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityShareServicesTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    private OwnService service;
    private String providerId;

    @Before
    public void twoTaggedPictures() throws Exception {
        service = new OwnService().pointApiUrls();
        providerId = service.store.newId();
        // The provider gets a fresh store id, so the album's to_user_id can be matched against it.
        service.store.users.add(new JSONObject().put("user_id", providerId).put("user_type", "0"));

        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures/MyCameraApp");
        // Each picture lies in a folder named after its slot, under Pictures/MyCameraApp on
        // external storage.
        write(new File(pictures, "First/first_image.jpg"));
        write(new File(pictures, "Second/second_image.jpg"));
        ImageSettingPrefs settings = new ImageSettingPrefs(RuntimeEnvironment.getApplication());
        // The first slot's keys use "first" and plain x_cordinates; the second slot's use "Second"
        // and second_x_cordinates. Every first-slot list has two comma entries, matching its two
        // tags Wheels and Dent; for example x is 40,10 and y is 60,20.
        settings.editor.putString("firsttags", "Wheels,Dent").putString("firstnotes", " , ")
                .putString("x_cordinates", "40,10").putString("y_cordinates", "60,20")
                .putString("Secondtags", "Door").putString("Secondnotes", " ")
                .putString("second_x_cordinates", "5").putString("second_y_cordinates", "6")
                .putInt("first_width", 320).putInt("first_height", 240).commit();
        // The category "1,3" is expected back verbatim in the album.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("category", "1,3").commit();
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor
                .putString("user_id", providerId).putString("userType", "0").commit();
        // Granted up front, so no permission request comes between the screen and its pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void restore() {
        service.close();
    }

    /** Submit makes the album on the service, uploads slot after slot with its tags, ticks each, and goes home. */
    @Test
    public void postsTheAlbumSlotBySlotAndGoesHome() throws Exception {
        Activity_Share_Services screen = open();
        screen.captionEdit.setText("Blue car");
        screen.noteEdit.setText("Mind the dent");
        // The right icon submits. Its layout is hidden at once, before any upload has finished.
        screen.findViewById(R.id.right_icon).performClick();
        assertEquals(View.GONE, screen.rightIconLayout.getVisibility());

        // The second tick shows only after the second slot is uploaded, so waiting for it covers
        // both uploads.
        Await.until(() -> screen.rightSecond.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.rightFirst.getVisibility());
        assertEquals(1, service.store.albums.size());
        JSONObject album = service.store.albums.get(0);
        assertEquals("Blue car", album.getString("post_caption"));
        assertEquals("Mind the dent", album.getString("post_note"));
        assertEquals("1,3", album.getString("category"));
        assertEquals(providerId, album.getString("to_user_id"));
        JSONArray images = album.getJSONArray("images");
        assertEquals(2, images.length());
        JSONObject front = images.getJSONObject(0);
        // The first slot goes up as "Front", carrying its own tags, its x list, and its width of
        // 320 as image_size.
        assertEquals("Front", front.getString("image_type"));
        assertEquals("Wheels,Dent", front.getString("image_tags"));
        assertEquals("40,10", front.getString("image_x_axis"));
        assertEquals("320", front.getString("image_size"));
        // A length over 100 shows that encoded picture data was sent, not an empty field.
        assertTrue(front.getString("image_base").length() > 100);

        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity_Company.class.getName(), home.getComponent().getClassName());
        // After posting, the stored tags are cleared.
        assertEquals("", new ImageSettingPrefs(screen).prefs.getString("firsttags", ""));
    }

    /** An album the service refuses (no such sender) brings the buttons back and uploads nothing. */
    @Test
    public void aRefusedAlbumBringsTheButtonsBack() throws Exception {
        // The sender id is replaced by one that is not in the store, so the service refuses the
        // album.
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor.putString("user_id", "nobody").commit();
        Activity_Share_Services screen = open();
        screen.findViewById(R.id.right_icon).performClick();

        // After the failure, the submit layout shows again, a something_went toast appears, and no
        // album is stored.
        Await.until(() -> screen.rightIconLayout.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.something_went), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.shareIconOnLayout.getVisibility());
        assertTrue(service.store.albums.isEmpty());
    }

    /** The share button hands both pictures to other apps in one chooser. */
    @Test
    public void sharesThePicturesToOtherApps() {
        Activity_Share_Services screen = open();
        screen.findViewById(R.id.share_icon_on).performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps one SEND_MULTIPLE intent carrying both pictures.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    /** Shared a second time, each picture goes once, as a content link that the other app can read. */
    @Test
    public void aSecondShareOffersEachPictureOnceAsReadableContent() throws Exception {
        Activity_Share_Services screen = open();
        screen.findViewById(R.id.share_icon_on).performClick();
        // Takes the first chooser off the queue, so the next read belongs to the second tap.
        shadowOf(screen).getNextStartedActivity();
        screen.findViewById(R.id.share_icon_on).performClick();

        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> pictures = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, pictures.size());
        for (Uri picture : pictures) {
            assertEquals("content", picture.getScheme());
            try (InputStream in = screen.getContentResolver().openInputStream(picture)) {
                // 40 is the width that write gives each picture, so each link must decode to the
                // picture itself.
                assertEquals(40, BitmapFactory.decodeStream(in).getWidth());
            }
        }
    }

    /** Back asks first (no stays, yes leaves); cancelling the post goes home and forgets the tags. */
    @Test
    public void backAndCancelAskFirst() {
        Activity_Share_Services screen = open();
        screen.onBackPressed();
        // No closes the exit dialog and resets exitStep to 0. The second back press then asks
        // again, and yes goes home.
        screen.dialogView.findViewById(R.id.no_txt).performClick();
        assertFalse(screen.exitDialog.isShowing());
        assertEquals(0, screen.exitStep);
        screen.onBackPressed();
        screen.dialogView.findViewById(R.id.yes_txt).performClick();
        assertEquals(MainActivity_Company.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.share_icon).performClick();
        // login_layout in this dialog confirms the cancel, which goes home and clears the stored
        // tags.
        screen.dialogView.findViewById(R.id.login_layout).performClick();
        assertEquals(MainActivity_Company.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", new ImageSettingPrefs(screen).prefs.getString("firsttags", ""));
    }

    private static Activity_Share_Services open() {
        Activity_Share_Services screen = Robolectric.buildActivity(Activity_Share_Services.class).setup().get();
        // Idles the main looper for one second so that work posted with a delay has run before the
        // test touches the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /**
     * Makes the parent folders and writes a 40×20 grey JPEG at quality 100.
     */
    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap grey = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            grey.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
