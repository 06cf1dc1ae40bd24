package app.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.ui.category.CategoryItem;

import static app.adapter.CategoryAdapter.categories;

/**
 * Copies a checkbox's state into the CategoryItem tagged on it and into the item at this position
 * in the static categories list.
 */
public class CheckBoxClickListener2 implements View.OnClickListener {

    public final int     position;

    public CheckBoxClickListener2(CategoryAdapter serviceAddAdapter, int position) {
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CheckBox cb = (CheckBox) view;
        CategoryItem category = (CategoryItem) cb.getTag();

        category.checked = cb.isChecked();
        // CategoryAdapter tags the box with categories.get(position), so both writes normally hit
        // the same object.
        categories.get(position).checked = cb.isChecked();

    }
}
