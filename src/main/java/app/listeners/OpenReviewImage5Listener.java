/*
 * On click, opens Image_Large_Activity with the reviews screen's tagsResponse in string form as
 * "array" and the fixed index "5" as "position".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Image_Large_Activity;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class OpenReviewImage5Listener implements View.OnClickListener {

    public final Customer_Reviews reviews;

    public OpenReviewImage5Listener(final Customer_Reviews r) {
        this.reviews = r;
    }

    @Override
    public void onClick(View v) {             Intent intent = new Intent(reviews, Image_Large_Activity.class);
        intent.putExtra("array", "" + reviews.tagsResponse);
        // The index is sent as a String, unlike the Integer position used by the EditAlbumImage
        // listeners.
        intent.putExtra("position", "5");
        reviews.startActivity(intent);
    }
}
