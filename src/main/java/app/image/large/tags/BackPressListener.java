/*
 * Click handler that makes the fragment's host activity run its back-press handling, just as a
 * back key press would.
 */
package app.image.large.tags;

import android.view.View;

public class BackPressListener implements View.OnClickListener {
    public final ImageSetPageFragment fragment;

    public BackPressListener(ImageSetPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
