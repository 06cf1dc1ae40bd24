package app.image.large.tags;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_large.ImageLarge_Activity;

/**
 * Opens ImageLarge_Activity for the fragment's current image.
 */
public class OpenLargeImageListener implements View.OnClickListener {

    /**
     * Fragment used for this listener
     */
    public final ImageDetailFragment fragment;

    /**
     * Default constructor used to inject parent fragment
     *
     * @param afragment Fragment to inject
     */
    public OpenLargeImageListener(final ImageDetailFragment afragment) {
        this.fragment = afragment;
    }

    /**
     * Handles the click event
     *
     */
    @Override
    public void onClick(final View view) {
        Intent largeImageIntent = new Intent(fragment.getActivity(), ImageLarge_Activity.class);
        // The image name travels under the "image_url" key, and the receiving activity must read
        // that same key.
        largeImageIntent.putExtra("image_url", fragment.imageName);
        fragment.startActivity(largeImageIntent);
    }
}
