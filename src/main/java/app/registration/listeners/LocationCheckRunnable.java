/*
 * Runnable that fills the registration address field from the activity's current coordinates. It
 * reverse-geocodes them into one line of text. While latitude is still 0.0 and the device is
 * online, it instead shows a non-cancelable dialog that offers to open the system location
 * settings. stepIndex 1 means the dialog has not been shown yet. After that first time, later runs
 * rebuild the dialog only if it is not already on screen.
 */
package app.registration.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;

import java.util.List;
import java.util.Locale;

public class LocationCheckRunnable implements Runnable {
    private final Service_Provider_Registration_Activity activity;

    public LocationCheckRunnable(Service_Provider_Registration_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A latitude of exactly 0.0 is read as "no location yet", so a real position on the
        // equator also takes the dialog path.
        if(activity.latitude!=0.0){
            double latitude=activity.latitude;
            double longitude=activity.longitude;
            String stateName="";
            // The Geocoder uses the device's default locale, so the address parts come back in
            // that language.
            Geocoder gcd = new Geocoder( activity, Locale.getDefault());
            try {
                // At most one match is requested, and only that first address is used.
                List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
                // The four parts are joined with ", ", for example "12 Main St, Springfield,
                // Illinois, United States". A part that is null is written as the text "null". An
                // empty result list makes get(0) throw, and the catch below then leaves the field
                // unchanged.
                activity.pendingText=addresses.get(0).getAddressLine(0)+", "+addresses.get(0).getLocality()+", "+addresses.get(0).getAdminArea()+", "+addresses.get(0).getCountryName();

                stateName=activity.pendingText;
                activity.addressEdt.setText(stateName);
            } catch (Exception e) {

            }
            // This return runs whether geocoding succeeded or not, so once a latitude is set no
            // location dialog is ever shown.
            return;
        }
        // When offline and without a latitude, the runnable does nothing.
        if(NetworkUtils.isOnline(activity)) {
            if(activity.stepIndex==1){
                // Moving stepIndex to 2 makes this first-time branch run only once. Every later
                // run goes to the isShowing check.
                activity.stepIndex=2;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.location_service_dilogbox, null);
                dialogBuilder.setView(dialogView);
                activity.progressDialog = dialogBuilder.create();
                // Because the dialog is not cancelable, back or an outside tap cannot close it.
                // Only the close glyph or the enable button can.
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                Button enableButton = (Button) dialogView.findViewById(R.id.butten_enable);
                TextView closeText=(TextView)dialogView.findViewById(R.id.close_butten);
                // The close text is drawn in the Font Awesome asset font, so its string shows as
                // an icon glyph.
                Typeface iconFont = Typeface.createFromAsset(activity.getAssets(), "fontawesome-webfont.ttf");
                closeText.setTypeface(iconFont);
                // The first dialog is wired to LocationDialogCancelListener and
                // LocationEnableListener. The later one uses the Dismiss and EnableAlt pair, which
                // act the same in their own code.
                closeText.setOnClickListener(new LocationDialogCancelListener(activity));
                enableButton.setOnClickListener(new LocationEnableListener(activity));
                activity.progressDialog.show();
            }else{
                // This branch reads progressDialog before creating one, so it assumes an earlier
                // run already stored a dialog there. The isShowing check keeps repeated runs from
                // stacking dialogs.
                if(!activity.progressDialog.isShowing()) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.location_service_dilogbox, null);
                    dialogBuilder.setView(dialogView);
                    activity.progressDialog = dialogBuilder.create();
                    activity.progressDialog.setCancelable(false);
                    activity.progressDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    Button enableButton = (Button) dialogView.findViewById(R.id.butten_enable);
                    TextView closeText=(TextView)dialogView.findViewById(R.id.close_butten);
                    Typeface iconFont = Typeface.createFromAsset(activity.getAssets(), "fontawesome-webfont.ttf");
                    closeText.setTypeface(iconFont);
                    closeText.setOnClickListener(new LocationDialogDismissListener(activity));
                    enableButton.setOnClickListener(new LocationEnableAltListener(activity));
                    activity.progressDialog.show();
                }
            }
        }
    }
}
