/*
 * Click listener that sends a tap to onBackPressed of the activity currently hosting the
 * ImageSetFragment passed at construction, so the view acts like the Back key.
 */
package app.image.large.tags;

import android.view.View;

        public class FragmentBackListener implements View.OnClickListener {
                public final ImageSetFragment owner;

                public FragmentBackListener(ImageSetFragment frag){
                    this.owner = frag;
                }
                @Override
                public void onClick(View v) {
                    owner.getActivity().onBackPressed();
                }
        }
