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
        // ErrorDismissReviewsListener opens the same feedback after closing its error dialog.
        reviews.feedbackHelper.open();
    }
}
