/*
 * Click listener for a fragment that opens the large image screen and passes the fragment's
 * imageName under the "image_url" extra.
 */
package app.image.large.tags;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_large.ImageLarge_Activity;

public class OpenImageLargeListener implements View.OnClickListener {
    public final TagPreviewFragment owner;

    public OpenImageLargeListener(TagPreviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent previewIntent = new Intent(owner.getActivity(), ImageLarge_Activity.class);
        previewIntent.putExtra("image_url", owner.imageName);
        // The launch goes through the fragment's own startActivity, not through the activity's.
        owner.startActivity(previewIntent);
    }
}
