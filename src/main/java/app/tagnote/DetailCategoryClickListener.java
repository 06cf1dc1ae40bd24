/*
 * Opens the category screen from a NoteSheetFragment: each click builds an explicit intent for
 * Category_Activity and starts it through the fragment, so the fragment must be attached.
 */
package app.tagnote;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

public class DetailCategoryClickListener implements View.OnClickListener {
    public final NoteSheetFragment fragment;

    public DetailCategoryClickListener(NoteSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), Category_Activity.class);
        fragment.startActivity(intent);
    }
}
