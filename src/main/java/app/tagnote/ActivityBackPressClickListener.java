/*
 * On click, calls onBackPressed on the activity hosting the given SpsEditFragment; that activity
 * is read at click time.
 */
package app.tagnote;

import android.view.View;

public class ActivityBackPressClickListener implements View.OnClickListener {

    public final SpsEditFragment owner;

    public ActivityBackPressClickListener(final SpsEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.getActivity().onBackPressed();
    }
}
