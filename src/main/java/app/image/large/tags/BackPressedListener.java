/*
 * Click listener that sends a tap on to the back action of the activity that hosts the given
 * fragment.
 */
package app.image.large.tags;

import android.view.View;

public class BackPressedListener implements View.OnClickListener {
    public final TagPreviewFragment owner;

    public BackPressedListener(TagPreviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.getActivity().onBackPressed();
    }
}
