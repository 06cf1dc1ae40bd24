/*
 * Reacts to the reviews screen's album status switch. Turning it on while online sets postStatus
 * to "1" and calls updatePostStatus, but only once loaded is 1. Turning it off is refused with a
 * notice dialog when spPostStatus is "1"; when spPostStatus is "0", the off state is sent the same
 * way. While offline, either change is reverted and a no-internet toast is shown.
 */
package app.listeners;

import app.resources2.util.NetworkUtils;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import app.metrics.ScreenMetrics;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class ReviewCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final Customer_Reviews reviews;

    public ReviewCheckedChangeListener(final Customer_Reviews r) {
        this.reviews = r;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        if (isChecked) {
            if (NetworkUtils.isConnected(reviews)) {
                // Any loaded value other than 1 leaves the switch moved but sends no update.
                if (reviews.loaded == 1) {
                    reviews.postStatus = "1";
                    Customer_Reviews.updatePostStatus(reviews);
                }
            } else {
                reviews.albumStatusSwitch.setChecked(false);
                Toast.makeText(reviews,
                        reviews.getResources().getString(
                                R.string.no_internet_connection),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            if (NetworkUtils.isConnected(reviews)) {
                if (reviews.spPostStatus.equals("1")) {
                    // An spPostStatus of "1" cannot be switched off here, so the switch is put
                    // back on before the notice dialog is built.
                    reviews.albumStatusSwitch.setChecked(true);
                    AlertDialog.Builder builder = new AlertDialog.Builder(reviews);
                    LayoutInflater inflater = reviews.getLayoutInflater();
                    // The diagonal in inches picks the layout: 7.0 takes the large one, 9.0 or
                    // more the xlarge one, and 6.5 or less the default one.
                    double screenInches = ScreenMetrics.getScreenDiagonal(reviews);
                    // Pick the dialog layout for the screen size
                    reviews.dialogView = inflater.inflate(screenInches > 6.5 && screenInches < 9.0
                            ? R.layout.sp_need_post_public_large
                            : screenInches >= 9.0 ? R.layout.sp_need_post_public_xlarge : R.layout.sp_need_post_public, null);
                    builder.setView(reviews.dialogView);
                    // The dialog goes into the shared deleteDialog field so that
                    // DismissDialogListenerB and DismissDialogListenerC can close it.
                    reviews.deleteDialog = builder.create();
                    reviews.deleteDialog.setCanceledOnTouchOutside(true);
                    reviews.deleteDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    Typeface typeface = Typeface.createFromAsset(reviews.getAssets(), "QTDoghausLight Regular.ttf");
                    TextView messageText = (TextView) reviews.dialogView.findViewById(R.id.exit_text);
                    TextView yesText = (TextView) reviews.dialogView.findViewById(R.id.yes_txt);
                    TextView noText = (TextView) reviews.dialogView.findViewById(R.id.no_txt);
                    // Hiding the no button leaves yes as the only visible choice; touching outside
                    // also closes the dialog.
                    noText.setVisibility(View.INVISIBLE);
                    ((TextView) reviews.dialogView.findViewById(R.id.title)).setTypeface(typeface, Typeface.BOLD);
                    messageText.setText(reviews.getResources().getString(R.string.this_post_under));
                    yesText.setOnClickListener(new DismissDialogListenerB(reviews));
                    noText.setOnClickListener(new DismissDialogListenerC(reviews));
                    reviews.deleteDialog.show();
                } else if (reviews.spPostStatus.equals("0")) {
                    if (reviews.loaded == 1) {
                        reviews.postStatus = "0";
                        Customer_Reviews.updatePostStatus(reviews);
                    }
                }
            } else {
                reviews.albumStatusSwitch.setChecked(true);
                Toast.makeText(reviews,
                        reviews.getResources().getString(
                                R.string.no_internet_connection),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
