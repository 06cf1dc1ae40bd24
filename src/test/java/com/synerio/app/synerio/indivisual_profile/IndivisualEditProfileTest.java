/*
 * Robolectric tests for the full profile editor: it loads the signed-in user's profile from the
 * running web service into the form, then saves edits that include a picked date, a picture and a
 * mobile number. The open helper seeds a profile, signs in and waits until the async fetch fills
 * the email field, and every test that edits the form starts from it. The picture arrives in one
 * of two ways: as a gallery result built from a real JPEG file, or as a camera bitmap that the
 * activity stores through a fake MediaStore provider. Other tests cover a fetch that fails against
 * a closed service, and field checks that stop a submit at the first wrong field and send nothing.
 */
package com.synerio.app.synerio.indivisual_profile;

import static app.testing.ProfileSeed.post;
import static app.testing.ProfileSeed.signIn;
import static app.testing.ProfileSeed.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;

import app.testing.Await;
import app.config.ApiUrls;
import app.testing.Cleanup;
import app.testing.OwnService;
import app.testing.ProfileSeed;

import com.multipleimageselector.activities.AlbumSelectionActivity;
import com.synerio.app.synerio.R;

import imagepicker.model.MediaItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProfileSeed.KnownTown.class)
public class IndivisualEditProfileTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /** The device's picture store: one file per inserted picture, its path in the "_data" column. */
    public static class Pictures extends ContentProvider {
        /**
         * The position of a file in this list is the id appended to its URI, so insert, openFile
         * and query all agree on which file a URI names.
         */
        private final ArrayList<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            try {
                // Every insert makes a new empty temp file whatever the values hold, and the file
                // is deleted when the JVM exits.
                File picture = File.createTempFile("picture", ".jpg");
                picture.deleteOnExit();
                files.add(picture);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The first insert returns an id of 0 and the second an id of 1. A URI whose id was
            // never inserted makes get throw IndexOutOfBoundsException in openFile and query.
            return ContentUris.withAppendedId(uri, files.size() - 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and order are ignored. The cursor always has a single row with
            // only the DATA column, which holds the file path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{files.get((int) ContentUris.parseId(uri)).getPath()});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one updated row without storing anything. Delete reports none.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        WebService.ensureStarted();
    }

    /**
     * Seeds Anna with gender 0 and an empty contact through profileupdate, then signs her in
     * before the activity is built, so that the screen fetches this profile.
     */
    private static Indivisual_Edit_Profile open() throws Exception {
        String anna = user("0", "Anna");
        post("profileupdate", "user_id=" + anna + "&user_fname=Anna&user_lname=Berg&user_name=Anna"
                + "&user_address=Town&user_gender=0&hide_info=0&user_contact=");
        signIn(anna, "0");
        Indivisual_Edit_Profile edit = Robolectric.buildActivity(Indivisual_Edit_Profile.class).setup().get();
        // The email field is filled only once the profile fetch has answered, so waiting on its
        // length means the form is loaded.
        Await.until(() -> edit.email_edt.length() > 0);
        return edit;
    }

    @Test
    public void fillsTheFormFromTheServiceAndSavesTheChangesWithDateAndPicture() throws Exception {
        Indivisual_Edit_Profile edit = open();
        assertEquals("Anna", edit.first_name_edt.getText().toString());
        assertEquals("Berg", edit.last_name_edt.getText().toString());
        // The seeded gender value of 0 is expected to check genderRadio2.
        assertTrue(edit.genderRadio2.isChecked());

        edit.dob_layout.performClick();
        // The date picker is shown as a fragment, so the test waits for the tag to appear before
        // it reads the dialog.
        Await.until(() -> edit.getSupportFragmentManager().findFragmentByTag("datepicker") != null);
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) edit.getSupportFragmentManager()
                .findFragmentByTag("datepicker")).getDialog();
        // The month is zero-based in updateDate: month 4 on day 7 is shown and saved as "1990 - 5
        // - 7".
        picker.updateDate(1990, 4, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the positive click posts to the main looper, so the date field is set
        // before the assertion reads it.
        ShadowLooper.idleMainLooper();
        assertEquals("1990 - 5 - 7", edit.dob_edt.getText().toString());

        // The storage permission is granted before the picture click, so that the gallery option
        // is reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.profile_img.performClick();
        edit.pickerDialog.findViewById(R.id.from_galery).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(AlbumSelectionActivity.class.getName(), pick.getComponent().getClassName());
        // The album picker must be asked for at most one image.
        assertEquals(1, pick.getIntExtra("limit", 0));
        File photo = File.createTempFile("face", ".jpg");
        photo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40 by 40 JPEG, so the picked path points to a file that can be
            // decoded.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(new MediaItem(1, "face.jpg", photo.getPath()));
        // Hands back the result the album picker would give: a one-item list under the "images"
        // extra.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", picked));

        edit.last_name_edt.setText("Stone");
        edit.mob_no_edt.setText("0123456789");
        edit.submit_layout.performClick();
        Await.until(edit::isFinishing);

        assertEquals(52.2, edit.Lat_new, 1e-9);
        // After a save, the default preferences hold "update" under the key "update". The public
        // profile screen reads this flag to load the profile again.
        assertEquals("update", PreferenceManager.getDefaultSharedPreferences(edit).getString("update", ""));
        JSONObject saved = post("consumerprofileinfo", "user_id=" + edit.user_id);
        assertEquals("Stone", saved.getString("user_lname"));
        assertEquals("1990 - 5 - 7", saved.getString("user_DOB"));
        assertEquals("0123456789", saved.getString("user_contact"));
        // Whichever way the picture was chosen, the service stores it under a name that ends in
        // profile.jpg.
        assertTrue(saved.getString("profile_Image").endsWith("profile.jpg"));
    }

    @Test
    public void aPhotoFromTheCameraIsSentAsTheNewPicture() throws Exception {
        // Registers the fake provider under the MediaStore authority before the activity opens, so
        // the camera path inserts into it.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        Indivisual_Edit_Profile edit = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        edit.profile_img.performClick();
        edit.pickerDialog.findViewById(R.id.from_camera).performClick();
        Intent capture = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera result carries its bitmap in the "data" extra, which is the form that
        // ACTION_IMAGE_CAPTURE uses for a thumbnail.
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));

        edit.submit_layout.performClick();
        Await.until(edit::isFinishing);
        assertTrue(post("consumerprofileinfo", "user_id=" + edit.user_id).getString("profile_Image").endsWith("profile.jpg"));
    }

    /** With the service down, the profile can't be fetched: the screen says so and stays. */
    @Test
    public void aProfileThatCannotBeFetchedIsReported() throws Exception {
        signIn(user("0", "Anna"), "0");
        // Closing the service right after it opens leaves a URL that refuses connections, so the
        // profile fetch fails.
        OwnService down = new OwnService();
        down.close();
        String address = ApiUrls.consumerProfileInfoUrl;
        // The static URL is swapped for this test only and restored in finally, so a failing
        // assertion cannot leave the other tests pointed at the closed service.
        ApiUrls.consumerProfileInfoUrl = down.url("consumerprofileinfo");
        try {
            Indivisual_Edit_Profile edit = Robolectric.buildActivity(Indivisual_Edit_Profile.class).setup().get();
            // Waits for a dialog that has a got_it view, because the latest dialog can be some
            // other dialog.
            Await.until(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.got_it) != null);
            assertEquals(edit.getString(R.string.something_went),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        } finally {
            ApiUrls.consumerProfileInfoUrl = address;
        }
    }

    @Test
    public void marksTheFirstWrongFieldAndSendsNothing() throws Exception {
        // Each submit below stops at the first wrong field, so every case first corrects the field
        // that was checked before it.
        Indivisual_Edit_Profile edit = open();
        edit.first_name_edt.setText("");
        edit.submit_layout.performClick();
        assertEquals("Required", edit.first_name_edt.getError().toString());

        edit.first_name_edt.setText("Anna");
        edit.email_edt.setText("anna@");
        edit.submit_layout.performClick();
        assertEquals("Invalid Email id", edit.email_edt.getError().toString());

        edit.email_edt.setText("anna@example.org");
        edit.mob_no_edt.setText("12345");
        edit.submit_layout.performClick();
        // A five-digit number fails the ten-digit rule.
        assertEquals("Please enter 10 digit mobile number", edit.mob_no_edt.getError().toString());

        // No submit went through: the screen is still open and the update flag is still empty.
        assertFalse(edit.isFinishing());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(edit).getString("update", ""));
    }
}
