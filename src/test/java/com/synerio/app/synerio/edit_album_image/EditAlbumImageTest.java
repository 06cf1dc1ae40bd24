/*
 * Checks Edit_Album_Image against an OwnService store holding a two-picture album. The Front
 * picture has a tag and marker coordinates; Left has neither. The signed-in user 8 is the album's
 * recipient. Each test opens the screen the way the picture set does, with the Front picture
 * passed as a one-element JSON array, and then asserts on the stored album object, which the
 * screen changes in place. Pictures are written to the external-storage paths the camera screen
 * uses, and SaveEditImage in the preferences tells the edit screen, on resume, that a new picture
 * is waiting.
 */
package com.synerio.app.synerio.edit_album_image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import app.sps.prefs.GcmSettingPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.OwnService;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditAlbumImageTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    private OwnService service;
    private JSONObject album;

    @Before
    public void storedAlbum() throws Exception {
        service = new OwnService().pointApiUrls();
        String id = service.store.newId();
        // Front carries the tag Wheels and x/y positions, so the screen places exactly one marker.
        // Its image_name and image_base show whether a save replaced the picture.
        JSONObject front = new JSONObject().put("album_id", id).put("image_type", "Front")
                .put("image_name", "front.jpg").put("image_base", "b64").put("image_tags", "Wheels")
                .put("image_notes", " ").put("image_xaxis", "40").put("image_yaxis", "60")
                .put("image_width", "320").put("image_height", "240");
        JSONObject left = new JSONObject().put("album_id", id).put("image_type", "Left").put("image_name", "left.jpg");
        // The album goes from user 7 to user 8, so user 8 may delete from it, while user 99 in
        // aStrangerCannotDelete may not.
        album = new JSONObject().put("album_id", id).put("from_user_id", "7").put("to_user_id", "8")
                .put("images", new JSONArray().put(front).put(left));
        service.store.albums.add(album);
        // Signs in as user 8 by writing user_id into GcmSettingPrefs.
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor.putString("user_id", "8").commit();
    }

    @After
    public void restore() {
        service.close();
    }

    /**
     * The stored tag shows as a marker; edited and saved, the service holds the new tag, and a
     * picture left on the camera page by an earlier retake does not go up with it.
     */
    @Test
    public void editsTheTagOnTheService() throws Exception {
        // Writes a camera picture before opening, as an earlier retake would leave it. The checks
        // on image_name and image_base show it is not uploaded with the tag edit.
        shot();
        Edit_Album_Image screen = open();
        FrameLayout markers = screen.findViewById(R.id.image_layout);
        assertEquals(1, markers.getChildCount());
        markers.getChildAt(0).performClick();
        // Tapping the marker opens its edit popup, which Robolectric tracks on the application
        // shadow.
        PopupWindow edit = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) edit.getContentView().findViewById(R.id.tag_edit)).setText("Dent");
        edit.getContentView().findViewById(R.id.ok_icon_new).performClick();

        // Saving sends the album and then opens MainActivity_Company, whose start signals the
        // upload is done.
        screen.findViewById(R.id.ok_icon_layout).performClick();
        Await.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity_Company.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        JSONObject front = album.getJSONArray("images").getJSONObject(0);
        assertEquals("Dent", front.getString("image_tags"));
        assertEquals("front.jpg", front.getString("image_name"));
        assertEquals("b64", front.getString("image_base"));
        // album_update "true" is left in the preferences after a successful save.
        assertEquals("true", PreferenceManager.getDefaultSharedPreferences(screen).getString("album_update", ""));
    }

    /** Back from the camera with a saved picture (SaveEditImage): it replaces the album's picture. */
    @Test
    public void aSavedPictureReplacesTheAlbumPicture() throws Exception {
        // The file the camera screen saves as its edited picture.
        File edited = new File(Environment.getExternalStorageDirectory(), "Pictures/EditImages/EditImage0.jpg");
        edited.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(edited)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ActivityController<Edit_Album_Image> controller = controller();
        Edit_Album_Image screen = controller.get();
        // The flag is set while the screen is stopped, as the camera screen would, so the resume
        // that follows finds it.
        controller.pause().stop(); // off to the camera, which saves
        PreferenceManager.getDefaultSharedPreferences(screen).edit().putString("SaveEditImage", "yes").commit();
        // Resuming with SaveEditImage set makes the screen upload the saved file.
        controller.restart().resume();

        Await.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        JSONObject front = album.getJSONArray("images").getJSONObject(0);
        assertEquals("EditImage0.jpg", front.getString("image_name"));
        // A real JPEG's base64 is far longer than the three-character "b64", so this shows the
        // picture was replaced.
        assertTrue(front.getString("image_base").length() > 100);
        assertEquals("Wheels", front.getString("image_tags"));
        // Both the flag and the file are removed after the upload, so a later resume does not send
        // the picture again.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).contains("SaveEditImage"));
        assertFalse(edited.exists());
    }

    /**
     * Retake opens the camera screen with the picture's angle on its slot; a picture taken and
     * saved there marks SaveEditImage, the camera screen leaves when done, and back on the edit
     * screen the service holds that picture for the angle.
     */
    @Test
    public void retakesThePictureOnTheCameraScreen() throws Exception {
        ActivityController<Edit_Album_Image> controller = controller();
        Edit_Album_Image screen = controller.get();
        // Retake starts Edit_Image_Camera_Activity for the current picture.
        screen.findViewById(R.id.image_camera_layout).performClick();
        Intent retake = shadowOf(screen).getNextStartedActivity();
        assertEquals(Edit_Image_Camera_Activity.class.getName(), retake.getComponent().getClassName());
        // The edit screen is stopped while the camera screen runs, as it would be in the app.
        controller.pause().stop();

        Edit_Image_Camera_Activity camera = Robolectric.buildActivity(Edit_Image_Camera_Activity.class, retake).setup().get();
        // Lets the camera screen's delayed main-looper work run, after which its slot shows the
        // picture's angle, Front.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Front", camera.imageTextOne.getText().toString());
        // The picture is written after the camera screen opens, and its bytes are kept to compare
        // with what is uploaded.
        byte[] taken = shot();
        // Confirming the save marks SaveEditImage "yes".
        camera.findViewById(R.id.right_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_txt).performClick();
        assertEquals("yes", PreferenceManager.getDefaultSharedPreferences(camera).getString("SaveEditImage", ""));

        // Confirming back finishes the camera screen.
        camera.findViewById(R.id.back_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_txt).performClick();
        assertTrue(camera.isFinishing());

        // Resuming the edit screen uploads the camera picture for the Front angle and keeps the
        // stored tag.
        controller.restart().resume();
        Await.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        JSONObject front = album.getJSONArray("images").getJSONObject(0);
        assertEquals("Front", front.getString("image_type"));
        assertEquals("first_image.jpg", front.getString("image_name"));
        // The MIME decoder tolerates line breaks in the base64 text; the decoded bytes must equal
        // the file exactly.
        assertArrayEquals(taken, Base64.getMimeDecoder().decode(front.getString("image_base")));
        assertEquals("Wheels", front.getString("image_tags"));
    }

    /** Delete asks first; yes removes the picture on the service and goes home. */
    @Test
    public void deletesThePictureOnTheService() throws Exception {
        Edit_Album_Image screen = open();
        screen.findViewById(R.id.delete_icon_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_txt).performClick();

        Await.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Only the Left picture remains after Front is deleted.
        assertEquals(1, album.getJSONArray("images").length());
        assertEquals("Left", album.getJSONArray("images").getJSONObject(0).getString("image_type"));
        // imageDelete "true" is left in the preferences after a deletion.
        assertEquals("true", PreferenceManager.getDefaultSharedPreferences(screen).getString("imageDelete", ""));
    }

    /** Someone who neither sent nor received the album is refused, and the picture stays. */
    @Test
    public void aStrangerCannotDelete() throws Exception {
        // Replaces the signed-in user with 99, who is neither the album's sender nor its receiver.
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor.putString("user_id", "99").commit();
        Edit_Album_Image screen = open();
        screen.findViewById(R.id.delete_icon_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_txt).performClick();

        // The screen still navigates away after the refusal, but both pictures remain and the
        // toast explains why.
        Await.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(2, album.getJSONArray("images").length());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You can delete only"));
    }

    /** A picture as the camera page saves it; its bytes. */
    private static byte[] shot() throws Exception {
        // The path where the camera screen saves its first picture.
        File taken = new File(Environment.getExternalStorageDirectory(), "Pictures/MyCameraApp/First/first_image.jpg");
        taken.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(taken)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Returns the bytes exactly as written, for comparison with the uploaded base64.
        return Files.readAllBytes(taken.toPath());
    }

    private Edit_Album_Image open() throws Exception {
        return controller().get();
    }

    /** The screen as the picture set's edit buttons open it, after its markers are placed. */
    private ActivityController<Edit_Album_Image> controller() throws Exception {
        // Only the Front picture is passed, wrapped in a one-element array. Concatenating with ""
        // turns it into its JSON text for the extra.
        JSONArray front = new JSONArray().put(album.getJSONArray("images").getJSONObject(0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit_Album_Image.class)
                .putExtra("array", "" + front).putExtra("position", 0);
        ActivityController<Edit_Album_Image> controller = Robolectric.buildActivity(Edit_Album_Image.class, intent).setup();
        // Runs the main looper for two seconds so the markers, placed by delayed work, exist
        // before the screen is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return controller;
    }
}
