/*
 * Opens ImageLarge_Activity for a TagFragment's picture, passing the fragment's imageName as the
 * image_url extra.
 */
package app.image.large.tags;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_large.ImageLarge_Activity;

public class SecondaryOpenLargeImageListener implements View.OnClickListener {

    public final TagFragment fragment;

    public SecondaryOpenLargeImageListener(final TagFragment afragment){
        this.fragment = afragment;
    }

    @Override
    public void onClick(View view) {
        // imageName is read at tap time, so the activity gets whatever value the fragment holds
        // then.
        Intent largeImageIntent = new Intent(fragment.getActivity(), ImageLarge_Activity.class);
        largeImageIntent.putExtra("image_url", fragment.imageName);
        fragment.startActivity(largeImageIntent);
    }
}
