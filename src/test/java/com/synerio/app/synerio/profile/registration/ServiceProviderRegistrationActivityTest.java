/*
 * Tests the provider details step of registration against OwnService, seeded with a new provider
 * account that is signed in through GcmSettingPrefs. open starts the screen with the fromsecond
 * and frompro extras, then waits until the static serviceNames list is filled. The long test walks
 * every input and then checks the saved record and the next screen. Those inputs are: the text
 * fields, the date picker fragment, one service row with a tag and price, a gallery profile
 * picture and a camera signature. The other tests cover three cases: a second row on a service
 * already chosen, reopening the services wheel after a pause and resume, and the required-field
 * checks on the path that follows naming a customer. ShadowTaskStackBuilder and
 * MapActivityTest.KnownPlaces are installed as shadows.
 */
package com.synerio.app.synerio.profile.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ServiceAdapter;
import app.sps.prefs.GcmSettingPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.OwnService;
import app.testing.ShadowTaskStackBuilder;

import com.multipleimageselector.activities.AlbumSelectionActivity;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.consumer.Consumer_Details_Activity;
import com.synerio.app.synerio.map.MapActivityTest;

import imagepicker.model.MediaItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowTaskStackBuilder.class, MapActivityTest.KnownPlaces.class})
public class ServiceProviderRegistrationActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    private OwnService service;
    private JSONObject user;

    @Before
    public void signedUpProvider() throws Exception {
        // The account starts as new with no company_name. The save is expected to fill in the
        // details and switch account_type to old.
        service = new OwnService().pointApiUrls();
        user = new JSONObject().put("user_id", "21").put("user_email", "reg@example.org")
                .put("user_type", "1").put("account_type", "new").put("login_type", "normal");
        service.store.users.add(user);
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor.putString("user_id", "21")
                .putString("userType", "1").putString("userEmail", "reg@example.org").commit();
    }

    @After
    public void restore() {
        service.close();
    }

    // from is passed as fromsecond. fromfirst leads to the customer list after saving, while
    // fromsecond together with account_type new leads to customer details.
    private static Service_Provider_Registration_Activity open(String from) {
        Service_Provider_Registration_Activity activity = Robolectric.buildActivity(
                Service_Provider_Registration_Activity.class, new Intent()
                        .putExtra("fromsecond", from).putExtra("frompro", "fromprono")).setup().get();
        // Waits on the static serviceNames list being filled before any test touches a service
        // row.
        Await.until(() -> !Service_Provider_Registration_Activity.serviceNames.isEmpty());
        return activity;
    }

    // Writes a real 40 by 30 PNG into the cache directory, so the gallery result points at a file
    // that exists.
    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void theDetailsDateServicePriceAndPicturesAreSavedAndTheCustomersOpen() throws Exception {
        // Both permissions are granted before the screen opens, so the gallery and camera choices
        // below go straight to their pickers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Service_Provider_Registration_Activity activity = open("fromfirst");
        // The email comes from the signed-in account and is not typed.
        assertEquals("reg@example.org", activity.emailEdt.getText().toString());
        activity.companyEdt.setText("Cut Above");
        activity.firstNameEdt.setText("Ann");
        activity.lastNameEdt.setText("Lee");
        activity.addressEdt.setText("10 Downing Street, London");

        activity.dobEdt.performClick();
        // Idling the main looper lets the fragment transaction run, so the datepicker fragment can
        // be found by its tag.
        shadowOf(activity.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("datepicker");
        DatePickerDialog date = (DatePickerDialog) picker.getDialog();
        // DatePickerDialog months start at zero, so month 4 is May. The field therefore shows 1990
        // - 5 - 17, one higher than the month passed.
        date.updateDate(1990, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("1990 - 5 - 17", activity.dobEdt.getText().toString());

        activity.addServiceLayout.performClick();
        // The new row is bound only after the looper runs. Before that,
        // findViewHolderForAdapterPosition(0) would return null.
        shadowOf(activity.getMainLooper()).idle();
        RecyclerView.ViewHolder row = activity.servicesList.findViewHolderForAdapterPosition(0);
        ServiceAdapter.ServiceViewHolder service = (ServiceAdapter.ServiceViewHolder) row;
        service.tagLayout.performClick();
        // Confirming the tag dialog as it opens picks Haircut, which is later saved as service id
        // 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertEquals("Haircut", service.serviceText.getText().toString());
        service.dollarLayout.performClick();
        // The 25 typed into the price dialog is later saved as service_price.
        AlertDialog price = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) price.findViewById(R.id.price_edt)).setText("25");
        price.findViewById(R.id.button).performClick();

        activity.profileImage.performClick();
        // Clicking the profile image shows requestFieldsView with gallery and camera choices. The
        // gallery choice starts AlbumSelectionActivity for a result.
        activity.requestFieldsView.findViewById(R.id.from_galery).performClick();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AlbumSelectionActivity.class.getName(), album.intent.getComponent().getClassName());
        ArrayList<MediaItem> images = new ArrayList<>();
        images.add(new MediaItem(1, "face.png", picture().getPath()));
        // The result hands back one MediaItem that points at the PNG written by picture.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("images", images));

        activity.signatureImage.performClick();
        activity.requestFieldsView.findViewById(R.id.from_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result carries a bitmap in the data extra, the form ACTION_IMAGE_CAPTURE uses
        // when no output uri is given.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));

        activity.submitLayout.performClick();
        Await.until(() -> !activity.progressHelper.dialog.isShowing());

        assertEquals("Cut Above", user.getString("company_name"));
        assertEquals("1990 - 5 - 17", user.getString("dob"));
        // lat is saved as 51.5 although no coordinate is typed, so it comes from the address.
        assertEquals("51.5", user.getString("lat"));
        assertEquals("1", user.getString("service_id"));
        assertEquals("25", user.getString("service_price"));
        // Both images are stored under the fixed names profile.jpg and signature.jpg, even though
        // the gallery file was a PNG named face.png.
        assertEquals("profile.jpg", user.getString("profile_image"));
        assertEquals("signature.jpg", user.getString("sign_image"));
        // Saving turns the account from new to old and stores the profile in user_info. Since the
        // screen was opened with fromfirst, the customer list opens next.
        assertEquals("old", user.getString("account_type"));
        assertTrue(new GcmSettingPrefs(activity).prefs.getString("user_info", "").contains("Cut Above"));
        assertEquals(MyCustomer_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back from a picker (pause, stop, resume), the services wheel still opens on its broadcast. */
    @Test
    public void theServicesWheelStillOpensAfterThePickerReturns() {
        ActivityController<Service_Provider_Registration_Activity> screen = Robolectric.buildActivity(
                Service_Provider_Registration_Activity.class, new Intent()
                        .putExtra("fromsecond", "fromfirst").putExtra("frompro", "fromprono")).setup();
        Service_Provider_Registration_Activity activity = screen.get();
        Await.until(() -> !Service_Provider_Registration_Activity.serviceNames.isEmpty());
        // Takes the screen through pause, stop and restart back to resume, as returning from a
        // picker does.
        screen.pause().stop().restart().start().resume();

        // The tags_popup broadcast shows this screen's dialog field.
        activity.sendBroadcast(new Intent("com.synerio.app.synerio").putExtra("tags_popup", "tags_popup"));
        Await.until(() -> activity.dialog != null);
        assertTrue(activity.dialog.isShowing());
    }

    @Test
    public void aSecondRowLeftOnTheSameServiceIsRefused() throws Exception {
        Service_Provider_Registration_Activity activity = open("fromfirst");
        activity.addServiceLayout.performClick();
        shadowOf(activity.getMainLooper()).idle();
        ServiceAdapter.ServiceViewHolder first = (ServiceAdapter.ServiceViewHolder) activity.servicesList.findViewHolderForAdapterPosition(0);
        first.tagLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        first.dollarLayout.performClick();
        AlertDialog price = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) price.findViewById(R.id.price_edt)).setText("25");
        price.findViewById(R.id.button).performClick();

        activity.addServiceLayout.performClick();
        shadowOf(activity.getMainLooper()).idle();
        ServiceAdapter.ServiceViewHolder second = (ServiceAdapter.ServiceViewHolder) activity.servicesList.findViewHolderForAdapterPosition(1);
        second.tagLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        // The second row picking the same first tag is refused, so ServiceAdapter.prices still
        // holds only the single entry 1 from the first row.
        assertEquals(Arrays.asList("1"), ServiceAdapter.prices);
    }

    /** After the step where the provider named its customer: a new customer's details come next. */
    @Test
    public void afterNamingANewCustomerItsDetailsOpenAndRequiredFieldsAreMarked() throws Exception {
        // Sets account_type to new in the default preferences, as the second step leaves it.
        // Together with fromsecond, this sends the save on to the customer details screen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("account_type", "new").commit();
        Service_Provider_Registration_Activity activity = open("fromsecond");
        // Each submit stops at the next failing field in turn: an empty company, then a 5-digit
        // mobile, then an empty address.
        activity.submitLayout.performClick();
        assertEquals(activity.getString(R.string.required), activity.companyEdt.getError().toString());
        activity.companyEdt.setText("Cut Above");
        activity.firstNameEdt.setText("Ann");
        activity.lastNameEdt.setText("Lee");
        activity.mobileEdt.setText("12345");
        activity.submitLayout.performClick();
        assertEquals(activity.getString(R.string.please_enter_10_digit), activity.mobileEdt.getError().toString());
        // An empty mobile passes, so the number is optional but must have 10 digits when given.
        activity.mobileEdt.setText("");
        activity.submitLayout.performClick();
        assertEquals(activity.getString(R.string.required), activity.addressEdt.getError().toString());
        // Nothing reached the service while a field was failing.
        assertFalse(user.has("company_name"));

        activity.addressEdt.setText("Town");
        activity.submitLayout.performClick();
        Await.until(() -> !activity.progressHelper.dialog.isShowing());
        assertEquals("Cut Above", user.getString("company_name"));
        assertEquals(Consumer_Details_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // On this path the screen also finishes after starting the customer details screen.
        assertTrue(activity.isFinishing());
    }
}
