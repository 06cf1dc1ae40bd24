/*
 * Runs the change-password screen against OwnService, whose store holds one user record that each
 * test reads after submitting. The signed-in email in GcmSettingPrefs matches that record. submit
 * fills the old, new and confirm fields, clicks submit and returns the title of the reply dialog,
 * which is the only outcome the tests compare besides the stored password.
 */
package com.synerio.app.synerio.profile.edit_profile;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import app.sps.prefs.GcmSettingPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.OwnService;

import com.synerio.app.synerio.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    private OwnService service;
    private JSONObject user;

    /**
     * Puts the same email in the store record and in GcmSettingPrefs, so the request names the
     * stored user.
     */
    @Before
    public void pointAtOwnService() throws Exception {
        service = new OwnService().pointApiUrls();
        user = new JSONObject().put("user_id", "5").put("user_email", "ann@example.org")
                .put("user_password", "old-secret");
        service.store.users.add(user);
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor
                .putString("userEmail", "ann@example.org").commit();
    }

    /**
     * Closes the service opened for each test by pointAtOwnService.
     */
    @After
    public void restore() {
        service.close();
    }

    /**
     * The confirm field gets the new password as well, so these tests never reach a mismatch case.
     */
    private String submit(String oldPassword, String newPassword) {
        Change_Password_Activity activity = Robolectric.buildActivity(Change_Password_Activity.class).setup().get();
        activity.oldPasswordField.setText(oldPassword);
        activity.newPasswordField.setText(newPassword);
        activity.confirmPasswordField.setText(newPassword);
        activity.submitLayout.performClick();
        // The reply dialog appears only after the service answers, so the title is read once a
        // dialog exists.
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog reply = ShadowDialog.getLatestDialog();
        return ((TextView) reply.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void sendsOldAndNewAndTheStoredPasswordChanges() throws Exception {
        assertEquals("Password changed successfully!", submit("old-secret", "new-secret"));
        assertEquals("new-secret", user.getString("user_password"));
    }

    @Test
    public void aNewPasswordWithAmpersandAndPlusIsStoredAsTyped() throws Exception {
        // Left unescaped, & and + would split or change a form-encoded value. The stored value
        // matching exactly shows that both characters reach the service as typed.
        assertEquals("Password changed successfully!", submit("old-secret", "new&secret+1"));
        assertEquals("new&secret+1", user.getString("user_password"));
    }

    @Test
    public void aWrongOldPasswordIsReportedAndNothingChanges() throws Exception {
        // The service refuses a wrong old password: the screen shows its failure title and the
        // stored password is left as it was.
        assertEquals("Something went wrong!", submit("not-it", "new-secret"));
        assertEquals("old-secret", user.getString("user_password"));
    }
}
