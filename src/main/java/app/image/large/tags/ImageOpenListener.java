package app.image.large.tags;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_large.ImageLarge_Activity;

// Listen to the open Image icon
    public class ImageOpenListener implements View.OnClickListener {
        public final ImageSetFragment owner;
                public ImageOpenListener(ImageSetFragment owner)
        {
            this.owner = owner;
        }
        /**
         * Sends imageName from the last entry that supplied one as "image_url". It is null if none
         * was read.
         */
        public void onClick(View v) {
            // open the image in the large image screen
            Intent intent = new Intent(owner.getActivity(),
                    ImageLarge_Activity.class);
            intent.putExtra("image_url", owner.imageName);
            owner.startActivity(intent);

        }
    }
