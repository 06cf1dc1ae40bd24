/*
 * Click listener for the confirm button of the share screen's cancelDialog. It dismisses the
 * dialog, opens MainActivity_Company when userType is "0" and MyCustomer_Activity for any other
 * value, then clears the static Main_Camera_Preview_Activity.imageFiles list before the final
 * cleanup.
 */
package app.share.handlers;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.share_services.Activity_Share_Services;
import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class ShareConfirmDialogClick implements View.OnClickListener {
    public final Activity_Share_Services services;

    public ShareConfirmDialogClick(Activity_Share_Services s) {
        this.services = s;
    }

    @Override
    public void onClick(View v) {
        services.cancelDialog.dismiss();
        // equals is called on userType, so it must not be null; a null value would throw here
        // before any screen starts.
        if (services.userType.equals("0")) {
            services.startActivity(new Intent(services, MainActivity_Company.class));
            try {
                Main_Camera_Preview_Activity.imageFiles.clear();
            } catch (Exception e) {
                // skip the remaining cleanup
                return;
            }
        } else {
            // Every userType other than "0", including an empty string, leads to
            // MyCustomer_Activity.
            services.startActivity(new Intent(services, MyCustomer_Activity.class));
            try {
                Main_Camera_Preview_Activity.imageFiles.clear();
            } catch (Exception e) {
                return;
            }
        }
        // Runs only when imageFiles was cleared without error. It clears the stored image settings and
        // removes the saved "to_id".
        try {
            services.imageSettings.clearAll();
            services.prefsEditor.remove("to_id");
            services.prefsEditor.commit();
        } catch (Exception e) {
        }
    }
}
