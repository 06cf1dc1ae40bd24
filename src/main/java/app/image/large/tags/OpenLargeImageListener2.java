/*
 * Click handler that opens ImageLarge_Activity for the fragment's current image, passing imageName
 * in the "image_url" extra.
 */
package app.image.large.tags;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_large.ImageLarge_Activity;

public class OpenLargeImageListener2 implements View.OnClickListener {
    public final ImageSetPageFragment fragment;

    public OpenLargeImageListener2(ImageSetPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ImageLarge_Activity.class);
        intent.putExtra("image_url", fragment.imageName);
        // Starting the activity through the fragment keeps the fragment as the caller.
        fragment.startActivity(intent);
    }
}
