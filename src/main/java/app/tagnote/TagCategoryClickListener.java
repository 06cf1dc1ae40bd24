/*
 * Closes the TagNoteFragment4's current dialog and then opens Category_Activity through the
 * fragment. The dialog is dismissed first, so it is not left showing behind the new screen.
 */
package app.tagnote;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

public class TagCategoryClickListener implements View.OnClickListener {
    public final TagNoteFragment4 fragment;

    public TagCategoryClickListener(TagNoteFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
        Intent intent = new Intent(fragment.getActivity(), Category_Activity.class);
        fragment.startActivity(intent);
    }
}
