/*
 * Click listener that takes no action on click and keeps nothing of the fragment passed in.
 */
package app.image.large.tags;

import android.view.View;

public class PlaceholderClickListener implements View.OnClickListener {

    public PlaceholderClickListener(ImageSetPageFragment fragment) {
    }

    @Override
    public void onClick(View v) {

    }
}
