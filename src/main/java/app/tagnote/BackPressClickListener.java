/*
 * On click, calls onBackPressed on the activity hosting the given SpsDialogFragment; that activity
 * is read at click time.
 */
package app.tagnote;

import android.view.View;

public class BackPressClickListener implements View.OnClickListener {

    public final SpsDialogFragment owner;

    public BackPressClickListener(final SpsDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.getActivity().onBackPressed();
    }
}
