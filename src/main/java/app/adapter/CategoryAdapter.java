/*
 * Shows CategoryItem rows, each a name plus a checkbox, in a RecyclerView. onCreateViewHolder
 * picks one of three row layouts from the screen diagonal, and onBindViewHolder fills a holder
 * from the item at its position. Each checkbox gets a CheckBoxClickListener2 that copies the
 * clicked state back into the same CategoryItem object. The caller's list is kept by reference, so
 * check state written by the listener is visible through getCategories.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.R;

import java.util.ArrayList;

import app.metrics.ScreenMetrics;
import app.ui.category.CategoryItem;
import app.helper.PopupHelper;

/**
 * this adapter loads the list items. it also listens click events over checkbox in the list.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each instance reads the list given to its own constructor; CheckBoxClickListener2 writes
     * check state into its items.
     */
    public ArrayList<CategoryItem> categories;
    public Activity activity;
    /**
     * Holder made by the latest onCreateViewHolder call; each call overwrites it.
     */
    public CategoryViewHolder lastHolder;
    public ScreenMetrics screenHelper;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView languageText;
        public CheckBox checkBox;

        /**
         * Generate a new viewholder
         */
        public CategoryViewHolder(Activity activity, View rowView) {
            super(rowView);
            // Writes the activity into the enclosing adapter; onCreateViewHolder passes the
            // adapter's own activity, so the field keeps its value.
            CategoryAdapter.this.activity = activity;

            this.checkBox = rowView
                                    .findViewById(R.id.checkbox_item);
            this.languageText = rowView
                                        .findViewById(R.id.language_text);
        }
    }

    /**
     * Generate a new adapter with this data
     *
     * @param languages data to show
     */
    public CategoryAdapter(Activity activity, ArrayList<CategoryItem> languages) {
        categories = languages;
        this.activity = activity;

        boolean[] checkBoxState = new boolean[languages.size()];
    }

    public ArrayList<CategoryItem> getCategories() {
        return categories;
    }

    /**
     * Using the position as view type makes RecyclerView treat every row as a separate type, so a
     * holder is only recycled for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {

        CategoryViewHolder holder = (CategoryViewHolder) genericHolder;

        holder.languageText.setText(categories.get(position).name);
        // The checked state comes from the item on every bind, and the item rides in the tag
        // because CheckBoxClickListener2 reads it from there on click.
        holder.checkBox.setChecked(categories.get(position).checked);
        holder.checkBox.setTag(categories.get(position));
        holder.checkBox.setOnClickListener(new CheckBoxClickListener2(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        screenHelper = new ScreenMetrics(activity);
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(activity);
        // Diagonal buckets: above 6.5 and below 9 uses the large layout via PopupHelper.inflate, 9
        // or more uses the xlarge layout, and anything else uses the default; for example 7.0
        // picks large, 10.1 picks xlarge, and exactly 6.5 picks default.
        if (screenDiagonal > 6.5 && screenDiagonal < 9) {
            View view = PopupHelper.inflate(
                    parent,
                    R.layout.category_item_large,
                    parent, false);
            this.lastHolder = new CategoryViewHolder(activity, view);
            holder = this.lastHolder;
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (screenDiagonal >= 9) {
                View view = inflater.inflate(R.layout.category_item_xlarge, parent, false);
                this.lastHolder = new CategoryViewHolder(activity, view);
                holder = this.lastHolder;
            } else {
                View view = inflater.inflate(R.layout.category_item, parent, false);
                this.lastHolder = new CategoryViewHolder(activity, view);
                holder = this.lastHolder;
            }
        }
        return holder;
    }
}
