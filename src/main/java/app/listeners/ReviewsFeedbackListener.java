package app.listeners;

import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class ReviewsFeedbackListener implements View.OnClickListener {

    private final Customer_Reviews reviews;

    public ReviewsFeedbackListener(Customer_Reviews reviews) {
        this.reviews = reviews;
    }

    @Override
    public void onClick(View v) {
        // The back button leaves the screen; ErrorDismissReviewsListener does the same after
        // closing its error dialog.
        reviews.onBackPressed();
    }
}
