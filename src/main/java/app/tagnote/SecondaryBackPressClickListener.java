/*
 * On click, calls onBackPressed on the activity hosting the given SpsViewFragment; that activity
 * is read at click time.
 */
package app.tagnote;

import android.view.View;

public class SecondaryBackPressClickListener implements View.OnClickListener {

    public final SpsViewFragment owner;

    public SecondaryBackPressClickListener(final SpsViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.getActivity().onBackPressed();
    }
}
