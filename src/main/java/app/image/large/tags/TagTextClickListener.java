/*
 * Listener given to each tag popup's text by TagClickListener2; the fragment passed to the
 * constructor is not stored.
 */
package app.image.large.tags;

import android.view.View;

        public class TagTextClickListener implements View.OnClickListener {
                public TagTextClickListener(ImageDetailFragment f){}
                @Override
                public void onClick(View v) {
                        // clicking the tag text does nothing
                }
        }
