/*
 * Closes the reviews screen's rating dialog when clicked, reading the dialog from that screen at
 * click time.
 */
package app.listeners;

import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class DismissRatingDialogListener implements View.OnClickListener {

    private final Customer_Reviews reviews;

    public DismissRatingDialogListener(Customer_Reviews reviews) {
        this.reviews = reviews;
    }

    @Override
    public void onClick(View v) {
        reviews.ratingDialog.dismiss();
    }
}
