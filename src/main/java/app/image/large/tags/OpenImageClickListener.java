/*
 * Opens ImageLarge_Activity on click, passing the fragment's imageName as the "image_url" extra.
 * The name is read at click time, so later changes to it are used.
 */
package app.image.large.tags;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_large.ImageLarge_Activity;

public class OpenImageClickListener implements View.OnClickListener {
    public final ImageLargeFragmentAlt fragment;

    public OpenImageClickListener(ImageLargeFragmentAlt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), ImageLarge_Activity.class);
        intent.putExtra("image_url", this.fragment.imageName);
        this.fragment.startActivity(intent);
    }
}
