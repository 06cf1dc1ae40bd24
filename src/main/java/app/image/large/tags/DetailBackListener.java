/*
 * Click listener that forwards a tap to onBackPressed of the activity hosting the TagFragment
 * given at construction.
 */
package app.image.large.tags;

import android.view.View;

// back pressed handler
    public class DetailBackListener implements View.OnClickListener {

        public final TagFragment owner;


        public DetailBackListener(TagFragment tagFragment) {
            this.owner = tagFragment;

        }

        @Override
        public void onClick(View view) {
            owner.getActivity().onBackPressed();
        }
    }
