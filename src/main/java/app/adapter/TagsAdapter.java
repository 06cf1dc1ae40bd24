/*
 * Lists KeyValue tags by their key and opens SP_Listing_By_Categories for the tapped tag. Each
 * holder registers one click listener when it is created. onBindViewHolder then only sets the text
 * and stores the current KeyValue in the holder. The listener reads that stored value at tap time
 * and passes its key as the "category" extra. onCreateViewHolder picks a row layout from the
 * screen diagonal.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.SP_Listing_By_Categories;

import java.util.ArrayList;

import app.metrics.ScreenMetrics;
import app.model.KeyValue;
import app.helper.PopupHelper;

public class TagsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each instance reads the list passed to its own constructor.
     */
    public ArrayList<KeyValue> tags;
    public Activity activity;
    public ScreenMetrics screenHelper;


    public class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public KeyValue    tag;

        public TagViewHolder(Activity activity, View rowView) {
            super(rowView);
            TagsAdapter.this.activity = activity;
            nameView = (TextView) rowView.findViewById(R.id.service_name);
            // Set once per holder; it reads holder.tag at click time, so a rebound holder opens
            // the category of its current item.
            rowView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TagsAdapter.this.activity, SP_Listing_By_Categories.class);
                    intent.putExtra("category", tag.key);
                    TagsAdapter.this.activity.startActivity(intent);

                }
            });
        }
    }

    public TagsAdapter(Activity activity, ArrayList<KeyValue> commonTagsInfo) {
        tags = commonTagsInfo;
        this.activity = activity;
    }
    @Override
    public int getItemViewType(int position) {
        // Position as view type ties each holder to a single position for recycling.
        return position;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {

        TagViewHolder holder = (TagViewHolder) genericHolder;

        holder.nameView.setText(tags.get(position).key);
        // Must be refreshed on every bind, since the click listener reads this field rather than
        // the position.
        holder.tag = tags.get(position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        screenHelper = new ScreenMetrics(activity);
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(activity);
        // Above 6.5 and under 9 uses the large row via PopupHelper.inflate, 9 or more uses the
        // xlarge row, and anything else uses the default; a 5.0 diagonal gets tags_item.
        if (screenDiagonal > 6.5 && screenDiagonal < 9) {
            View view = PopupHelper.inflate(
                    parent,
                    R.layout.tags_item_large,
                    parent, false);
            holder = new TagViewHolder(activity, view);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (screenDiagonal >= 9) {
                View view = inflater.inflate(R.layout.tags_item_xlarge, parent, false);
                holder = new TagViewHolder(activity, view);
            } else {
                View view = inflater.inflate(R.layout.tags_item, parent, false);
                holder = new TagViewHolder(activity, view);
            }
        }
        return holder;
    }
}
