/*
 * Opens Category_Activity on click. The intent is built from the owning SpsDialogFragment's
 * activity and started through the fragment's startActivity. SpsExitDialogClickListener uses it as
 * the yes action of its dialog.
 */
package app.tagnote;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

public class CategoryOpenClickListener implements View.OnClickListener {

    public final SpsDialogFragment owner;

    public CategoryOpenClickListener(final SpsDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        Intent categoryIntent = new Intent(owner.getActivity(), Category_Activity.class);

        owner.startActivity(categoryIntent);
    }
}
