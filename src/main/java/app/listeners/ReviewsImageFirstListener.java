/*
 * Opens the large-image screen at the first picture, passing the reviews screen's tags response as
 * text.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Image_Large_Activity;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class ReviewsImageFirstListener implements View.OnClickListener {

    private final Customer_Reviews reviews;

    public ReviewsImageFirstListener(Customer_Reviews reviews) {
        this.reviews = reviews;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(reviews, Image_Large_Activity.class);
        // The response is read at click time; if it is null, the text "null" is sent.
        i.putExtra("array", "" + reviews.tagsResponse);
        i.putExtra("position", "1");
        reviews.startActivity(i);
    }
}
