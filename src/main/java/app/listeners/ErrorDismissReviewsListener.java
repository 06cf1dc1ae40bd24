package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class ErrorDismissReviewsListener implements View.OnClickListener {

    private final Customer_Reviews reviews;
    private final String message;
    private final Dialog dialog;

    public ErrorDismissReviewsListener(Customer_Reviews reviews, String message, Dialog dialog) {
        this.reviews = reviews;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        message.contains("Something");
        // Every click closes the error dialog and then leaves the screen, whatever message it
        // shows.
        dialog.dismiss();
        reviews.onBackPressed();
    }
}
