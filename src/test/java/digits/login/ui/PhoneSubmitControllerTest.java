/*
 * Tests the code-submit controller of the phone login. start() sends nothing while the code field
 * is empty. For four refused attempts it shows the refusal as the field's error and keeps the
 * button enabled. On the fifth it starts DigitsFallbackActivity with an AuthException as
 * fallback_reason and finishes the calling activity.
 */
package digits.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.ResultReceiver;
import android.widget.EditText;

import com.digits.sdk.android.DigitsFallbackActivity;
import com.digits.sdk.android.StateButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.testing.Cleanup;

@RunWith(RobolectricTestRunner.class)
public class PhoneSubmitControllerTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @Test
    public void aRefusedCodeIsShownAndTheFifthRefusalOpensTheFallbackScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText code = new EditText(activity);
        StateButton submit = new StateButton(activity);
        // Built with the test's own field and button, so their error and enabled state can be read
        // after each start.
        PhoneSubmitController controller = new PhoneSubmitController(new ResultReceiver(null), submit, code,
                "request-1", 7L, "+15550100", new ContactsScribeLogger(DigitsManager.getInstance().scribeClient), true);

        controller.start(activity);
        assertNull("an empty code sends nothing", code.getError());

        code.setText("123456");
        // Attempts one to four each leave the screen open with the button enabled, so the user can
        // retry.
        for (int attempt = 1; attempt <= 4; attempt++) {
            controller.start(activity);
            assertEquals("The Digits service is not available.", String.valueOf(code.getError()));
            assertTrue(submit.isEnabled());
            assertFalse(activity.isFinishing());
        }
        // The fifth attempt with the same code leaves the screen.
        controller.start(activity);

        Intent fallback = shadowOf(activity).getNextStartedActivity();
        assertEquals(DigitsFallbackActivity.class.getName(), fallback.getComponent().getClassName());
        assertTrue(fallback.getSerializableExtra("fallback_reason") instanceof AuthException);
        assertTrue(activity.isFinishing());
    }
}
