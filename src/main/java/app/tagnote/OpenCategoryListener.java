package app.tagnote;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

/**
 * Opens Category_Activity from SpsEditFragment with no extras. It is started through the
 * fragment, not its activity.
 */
public class OpenCategoryListener implements View.OnClickListener{
    public final SpsEditFragment owner;

    public OpenCategoryListener(SpsEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SpsEditFragment f = owner;
        Intent i = new Intent(f.getActivity(), Category_Activity.class);
        f.startActivity(i);
    }
}
