package app.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.ui.category.CategoryItem;

/**
 * Copies a checkbox's state into the CategoryItem tagged on it, the adapter's item at this
 * position.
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

    }
}
