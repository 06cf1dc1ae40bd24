package app.image.large.tags;

import android.view.View;

/**
 * Click listener that does nothing. The fragment argument is ignored.
 */
public class EmptyTagClickListener implements View.OnClickListener {

    public EmptyTagClickListener(ImageLargeFragment fragment) {
    }

    /**
     * Ignores clicks on the tag text
     *
     */
    @Override
    public void onClick(final View view) {

    }
}
