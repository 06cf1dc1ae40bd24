/*
 * On click, launches Edit_Album_Image for album slot 4. It passes that slot's entry from the
 * reviews screen's imageArrays as the "array" extra and the Integer 4 as "position".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;
import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

public class EditAlbumImage4Listener implements View.OnClickListener {

    public final Customer_Reviews reviews;

    public EditAlbumImage4Listener(final Customer_Reviews r) {
        this.reviews = r;
    }

    @Override
    public void onClick(View v) {             Integer position = 4;
        Intent editAlumImgIntent = new Intent(reviews,
                Edit_Album_Image.class);
        // Concatenating with "" sends the entry's string form, so a null entry arrives as the text
        // "null".
        editAlumImgIntent.putExtra("array", ""
                + reviews.imageArrays.get(4));
        editAlumImgIntent.putExtra("position", position);
        reviews.startActivity(editAlumImgIntent);
    }
}
