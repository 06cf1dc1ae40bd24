package app.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.ui.category.CategoryItem;

/**
 * Keeps the checkbox's tagged CategoryItem, the adapter's own entry at position, in step with the
 * box. The adapter argument is not kept.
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

    }
}
