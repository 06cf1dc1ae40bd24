package app.tagnote;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

/**
 * "Yes" action of the save-SPS dialog. Opens Category_Activity from SpsViewFragment with no
 * extras.
 */
public class OpenCategoryFromDialogListener implements View.OnClickListener {
    public final SpsViewFragment owner;

    public OpenCategoryFromDialogListener(SpsViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SpsViewFragment f = owner;
        Intent i = new Intent(f.getActivity(), Category_Activity.class);
        f.startActivity(i);
    }
}
