/*
 * Tests the screen listing one provider's services and prices, using the shared web service. The
 * first test reads the two seeded services. It then clicks one row, catches the card form that the
 * click starts for a result, and feeds that form's result back, expecting a "Payment Cancelled"
 * toast. The second test opens a provider with no services and follows the popup until the screen
 * finishes.
 */
package com.synerio.app.synerio.company.company_services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.testing.Await;
import app.testing.Cleanup;

import com.braintree.AddCardActivity;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Providers;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompanyServicesActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void service() throws Exception {
        webservice.WebService.ensureStarted();
    }

    /**
     * setup runs the activity to resumed, which starts the services request.
     */
    static Company_Services_Activity open(String sp, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Company_Services_Activity.class)
                .putExtra("user_id", sp).putExtra("user_name", name);
        return Robolectric.buildActivity(Company_Services_Activity.class, intent).setup().get();
    }

    /** The services with their prices; paying for one goes to the payment form, which answers unpaid. */
    @Test
    public void listsServicesAndThePaymentIsCancelled() throws Exception {
        // Ids and prices are paired by position, so the second service is expected at 45.
        Company_Services_Activity screen = open(Providers.user("1", "Spa", "1,4", "20,45"), "Spa");
        // The title is the name extra, "'s " and the service string resource.
        assertEquals("Spa's " + screen.getString(R.string.service), screen.title.getText().toString());
        Await.until(() -> screen.services_list.size() == 2);
        assertEquals("Pedicure", screen.services_list.get(1).key);
        assertEquals("45", screen.services_list.get(1).value);

        Providers.layOut(screen.recyclerView);
        // Row 1 is the second service; clicking it starts the card form for a result.
        screen.recyclerView.getChildAt(1).performClick();
        Intent form = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(AddCardActivity.class.getName(), form.getComponent().getClassName());

        // The form is only created and never filled in. Its recorded result code and intent are
        // handed back through receiveResult as if it had closed, and the screen treats that as
        // unpaid.
        Activity answered = Robolectric.buildActivity(AddCardActivity.class, form).create().get();
        shadowOf(screen).receiveResult(form, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
        assertEquals("Payment Cancelled", ShadowToast.getTextOfLatestToast());
    }

    /** A provider without services: the popup says so and the screen closes with it. */
    @Test
    public void noServicesClosesTheScreen() throws Exception {
        // Empty id and price lists give a provider with no services.
        Company_Services_Activity screen = open(Providers.user("1", "Bare", "", ""), "Bare");
        // Polls until a dialog exists and its got_it button is found.
        Await.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.got_it) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("No services available!", ((TextView) popup.findViewById(R.id.title)).getText().toString());
        popup.findViewById(R.id.got_it).performClick();
        Await.until(screen::isFinishing);
    }
}
