package app.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.ui.category.CategoryItem;

/**
 * Keeps both the checkbox's tagged CategoryItem and the shared ServiceAddAdapter.services entry at
 * position in step with the box. The adapter argument is not kept.
 */
public class CheckBoxClickListener implements View.OnClickListener {

    public final int position;

    public CheckBoxClickListener(ServiceAddAdapter adapter, int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        CheckBox cb = (CheckBox) v;
        CategoryItem contact = (CategoryItem) cb.getTag();

        contact.checked = cb.isChecked();
        // position is fixed at construction, so the services list must still have that index when
        // the box is clicked.
        ServiceAddAdapter.services.get(position).checked = cb.isChecked();

    }
}
