/*
 * Click listener that calls onBackPressed on the activity of the ImageLargeFragment passed to its
 * constructor.
 */
package app.image.large.tags;

import android.view.View;

public class BackClickListener2 implements View.OnClickListener {

    private final ImageLargeFragment fragment;

    public BackClickListener2(ImageLargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
