/*
 * Click listener that makes a tap behave like a back key press on the fragment's hosting activity.
 */
package app.image.large.tags;

import android.view.View;

public class BackPressClickListener implements View.OnClickListener {
    public final ImageLargeFragmentAlt fragment;

    public BackPressClickListener(ImageLargeFragmentAlt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }
}
