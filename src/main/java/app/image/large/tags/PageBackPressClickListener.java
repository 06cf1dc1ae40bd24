/*
 * Click listener that treats a tap as a back key press on the fragment's hosting activity.
 */
package app.image.large.tags;

import android.view.View;

public class PageBackPressClickListener implements View.OnClickListener {
    public final ImageLargeFragment2 fragment;

    public PageBackPressClickListener(ImageLargeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }
}
