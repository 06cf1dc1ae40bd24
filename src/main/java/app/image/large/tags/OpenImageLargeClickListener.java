/*
 * Click listener that starts ImageLarge_Activity through the held ImageLargeFragment, passing its
 * imageName as the "image_url" extra.
 */
package app.image.large.tags;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_large.ImageLarge_Activity;

public class OpenImageLargeClickListener implements View.OnClickListener {

    private final ImageLargeFragment fragment;

    public OpenImageLargeClickListener(ImageLargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), ImageLarge_Activity.class);
        // The extra carries the value imageName holds at click time, not when the listener was
        // built.
        i.putExtra("image_url", fragment.imageName);
        fragment.startActivity(i);
    }
}
