/*
 * A Runnable that fills the edit-profile address field from the activity's stored coordinates.
 * With a non-zero latitude it reverse-geocodes one address and writes "locality, admin area,
 * country" into both pendingValue and addressEdit. With no latitude, and only while the network is
 * available, it builds a non-cancelable location_service_dilogbox prompt and shows it.
 * defaultOrientation works as a first-prompt flag, and the new dialog is stored in the activity's
 * shared dialog field, which the button listeners read back.
 */
package app.profile.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.resources2.util.NetworkUtils;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.indivisual_profile.Edit_Profile_Activity;

import java.util.List;
import java.util.Locale;

public class LocationResolveTask implements Runnable {
    private final Edit_Profile_Activity activity;

    public LocationResolveTask(Edit_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A latitude of exactly 0.0 counts as having no fix; the longitude is not checked.
        if (activity.latitude != 0.0) {
            double _lat = activity.latitude;
            double _long = activity.longitude;
            Geocoder gcd = new Geocoder(activity, Locale.getDefault());
            try {
                // At most one result is requested. An empty list makes get(0) throw, and the catch
                // swallows it, leaving the address field unchanged.
                List<Address> addresses = gcd.getFromLocation(_lat,
                        _long, 1);
                addresses.get(0).getAddressLine(0);
                // A null part is concatenated as the text "null". For example, a result with no
                // locality gives "null, <area>, <country>".
                activity.pendingValue = addresses.get(0).getLocality() + ", "
                        + addresses.get(0).getAdminArea() + ", " + addresses.get(0).getCountryName();
                activity.addressEdit.setText(activity.pendingValue);
            } catch (Exception e) {

            }
        } else {
            // Without a network, nothing is shown and run() simply returns.
            if (NetworkUtils.isNetworkAvailable(activity)) {
                // A value of 1 marks the first prompt. Setting it to 2 sends every later run to
                // the else branch.
                if (activity.defaultOrientation == 1) {
                    activity.defaultOrientation = 2;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogLayout = inflater.inflate(R.layout.location_service_dilogbox, null);
                    builder.setView(dialogLayout);
                    // This replaces the shared dialog field, so the close and enable listeners,
                    // which read activity.dialog when clicked, act on this new dialog.
                    activity.dialog = builder.create();
                    // Because the dialog is not cancelable, back and outside taps don't close it;
                    // only its two buttons do.
                    activity.dialog.setCancelable(false);
                    activity.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

                    // The enable button dismisses the dialog, then opens the system location
                    // settings for a result under request code 100.
                    dialogLayout.findViewById(R.id.butten_enable).setOnClickListener(new LocationSettingsListener(activity));
                    TextView closebutton = (TextView) dialogLayout.findViewById(R.id.close_butten);
                    Typeface clsicon = Typeface.createFromAsset(activity.getAssets(), "fontawesome-webfont.ttf");
                    closebutton.setTypeface(clsicon);
                    closebutton.setOnClickListener(new DismissDialogListener(activity));
                } else {
                    //Dialog for second time enabling location service
                    if (activity.dialog.isShowing()) {
                        // If a previous prompt is still showing, no second dialog is built and
                        // show() below is skipped.
                        return;
                    } else {
                        // This builds the same layout and settings as the first prompt. Its
                        // buttons are wired to OpenLocationSettingsListener and
                        // DismissLocationDialogListener, which act the same as the first-prompt
                        // listeners.
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View dialogLayout = inflater.inflate(R.layout.location_service_dilogbox, null);
                        builder1.setView(dialogLayout);
                        activity.dialog = builder1.create();
                        activity.dialog.setCancelable(false);
                        activity.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

                        dialogLayout.findViewById(R.id.butten_enable).setOnClickListener(new OpenLocationSettingsListener(activity));
                        TextView closebutton = (TextView) dialogLayout.findViewById(R.id.close_butten);
                        Typeface clsicon = Typeface.createFromAsset(activity.getAssets(), "fontawesome-webfont.ttf");
                        closebutton.setTypeface(clsicon);
                        closebutton.setOnClickListener(new DismissLocationDialogListener(activity));
                    }
                }
                // Both building branches reach this line; the early return above keeps an
                // already-visible dialog from being rebuilt.
                activity.dialog.show();
            }
        }
    }
}
