/*
 * Opens the large-image screen at the second picture, passing the reviews screen's tags response
 * as text.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Image_Large_Activity;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class ReviewsImageSecondListener implements View.OnClickListener {

    private final Customer_Reviews reviews;

    public ReviewsImageSecondListener(Customer_Reviews reviews) {
        this.reviews = reviews;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(reviews, Image_Large_Activity.class);
        i.putExtra("array", "" + reviews.tagsResponse);
        // Position travels as the String "2", so the receiver must read it as a string extra.
        i.putExtra("position", "2");
        reviews.startActivity(i);
    }
}
