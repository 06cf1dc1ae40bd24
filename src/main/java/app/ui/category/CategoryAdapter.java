/*
 * Shows CategoryItem rows in a RecyclerView, each with a name and a checkbox. Binding copies an
 * item's name and checked flag into a recycled row, tags the checkbox with that item, and attaches
 * a CheckBoxClickListener that writes the new state back into the items list.
 */
package app.ui.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * This list is shared with CheckBoxClickListener, which writes each row's checked flag
     * straight into it.
     */
    public List<CategoryItem> items;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView languageText;
        public CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);

            languageText = (TextView) itemView.findViewById(R.id.language_text);
            checkBox = (CheckBox) itemView.findViewById(R.id.chkSelected);
        }
    }

    public CategoryAdapter(List<CategoryItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // With a null parent, the row's root layout_ attributes are not applied.
        View view = layoutInflater.inflate(R.layout.cardview_row, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.languageText.setText(items.get(position).name);
        viewHolder.checkBox.setChecked(items.get(position).checked);
        // The tag lets the click listener reach the bound item from the clicked view alone.
        viewHolder.checkBox.setTag(items.get(position));

        viewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(this, position));
    }
}
