/*
 * Runnable that turns the activity's stored coordinates into a readable place, or asks the user to
 * switch location on when no position is known but the network is up. With a nonzero latitude, it
 * geocodes one address and writes "locality, admin area, country" into extraValue and
 * addressInput. Otherwise orientationMode picks the prompt. Value 1 builds it with
 * DismissDialogListener and EnableLocationListener and moves to mode 2. Any other value rebuilds
 * it with the location-dialog listeners, but only if popupDialog is not already showing. It sets
 * text and shows dialogs, and Android allows that only on the UI thread.
 */
package c.m.a.a.consumer;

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
import com.synerio.app.synerio.consumer.Consumer_Details_Activity;

import java.util.List;
import java.util.Locale;

/**
 * @keywords background task - get lat long , get real address from x,y
 * */
public class LocationLookupTask implements Runnable {

    public final Consumer_Details_Activity activity;

    public LocationLookupTask(Consumer_Details_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only a latitude of exactly 0 counts as no known position. Longitude is not checked.
        if (activity.latitude != 0) {
            //-> Find the user city
            double latitude = activity.latitude;
            double longitude = activity.longitude;
            List<Address> addresses;
            Geocoder geocoder;
            String address = "";
            geocoder = new Geocoder(activity, Locale.getDefault());
            try {
                // This asks for at most one match. An empty list makes get(0) throw, and the catch
                // below swallows it, so extraValue and the field keep their old values.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
                address = addresses.get(0).getAddressLine(0);
                // For example, this gives "Springfield, Illinois, United States". A getter that
                // returns null shows up as the text "null", because the results are concatenated
                // directly.
                address = addresses.get(0).getLocality() + ", "
                        + addresses.get(0).getAdminArea() + ", "
                        + addresses.get(0).getCountryName();
                // The same string is kept in extraValue and shown in addressInput.
                activity.extraValue = address;
                activity.addressInput.setText(address);
            } catch (Exception e) {
            }
        } else if (NetworkUtils.isConnected(activity)) {
            // location is disabled
            if (activity.orientationMode == 1) {
                // Switching to mode 2 means this branch builds the prompt once. Later runs take
                // the else path, which checks isShowing first.
                activity.orientationMode = 2;
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                String infService = Context.LAYOUT_INFLATER_SERVICE;
                final LayoutInflater li = (LayoutInflater) activity.getSystemService(infService);
                View vg = li.inflate(R.layout.location_service_dilogbox, null);
                builder.setView(vg);
                activity.popupDialog = builder.create();
                // The back key and outside taps do not close the prompt. Its two listeners dismiss
                // it.
                activity.popupDialog.setCancelable(false);
                activity.popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                Button butten_enable = (Button) vg.findViewById(R.id.butten_enable);
                TextView close_butt = (TextView) vg.findViewById(R.id.close_butten);
                // The close control's text is drawn with the bundled font asset loaded here.
                Typeface font1 = Typeface.createFromAsset(activity.getAssets(), "fontawesome-webfont.ttf");
                close_butt.setTypeface(font1);
                close_butt.setOnClickListener(new DismissDialogListener(activity));

                butten_enable.setOnClickListener(new EnableLocationListener(activity));

                activity.popupDialog.show();

            } else {
                // This dereferences popupDialog, so it must already be set whenever
                // orientationMode is not 1. Skipping while it is showing keeps prompts from
                // stacking.
                if (activity.popupDialog.isShowing()) {
                    //---- do nothing ---//
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    String infService = Context.LAYOUT_INFLATER_SERVICE;
                    final LayoutInflater li = (LayoutInflater) activity.getSystemService(infService);
                    View vg = li.inflate(R.layout.location_service_dilogbox, null);
                    builder.setView(vg);
                    activity.popupDialog = builder.create();
                    activity.popupDialog.setCancelable(false);
                    activity.popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    Button butten_enable = (Button) vg.findViewById(R.id.butten_enable);
                    TextView close_butt = (TextView) vg.findViewById(R.id.close_butten);
                    Typeface font1 = Typeface.createFromAsset(activity.getAssets(), "fontawesome-webfont.ttf");
                    close_butt.setTypeface(font1);
                    close_butt.setOnClickListener(new DismissLocationDialogListener(activity));
                    butten_enable.setOnClickListener(new EnableLocationDialogListener(activity));
                    activity.popupDialog.show();
                }
            }
        }
    }
}
