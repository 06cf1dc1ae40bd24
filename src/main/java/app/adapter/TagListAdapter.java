/*
 * Lists tags by their key and, on a tap anywhere in a row, opens SP_Listing_By_Tags with that
 * row's key as the "tag" extra. onCreateViewHolder picks a layout by screen diagonal, and the
 * holder constructor sets the row's click listener once. onBindViewHolder then updates the text
 * and the holder's tag field, which the listener reads when tapped.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.metrics.ScreenMetrics;
import app.model.KeyValue;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.SP_Listing_By_Tags;

import java.util.ArrayList;

public class TagListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each instance reads the list passed to its own constructor.
     */
    public ArrayList<KeyValue> tags;
    public ScreenMetrics sizeHelper;
    public Activity activity;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        TagViewHolder viewHolder = (TagViewHolder) holder;
        viewHolder.nameText.setText(tags.get(position).key);
        // The listener reads this field at tap time, so after reuse it opens the tag now shown.
        viewHolder.tag = tags.get(position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View v;

        // A new ScreenMetrics is stored on every holder creation; the layout choice itself uses
        // the static getScreenDiagonal.
        sizeHelper = new ScreenMetrics(activity);
        // the item layout depends on the screen diagonal
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(activity);
        // Same ranges as ServiceListAdapter: for example 7 gives tags_item_large, 9 or more gives
        // tags_item_xlarge, and 6 gives tags_item.
        if (screenDiagonal > 6.5 && screenDiagonal < 9) {

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tags_item_large, parent, false);

            viewHolder = new TagViewHolder(activity, v);
        } else {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            if (screenDiagonal >= 9) {
                v = inflater.inflate(R.layout.tags_item_xlarge, parent, false);

                viewHolder = new TagViewHolder(activity, v);
            } else {

                v = inflater.inflate(R.layout.tags_item, parent, false);

                viewHolder = new TagViewHolder(activity, v);


            }
        }
        return viewHolder;
    }


    public TagListAdapter(Activity activity, ArrayList<KeyValue> tags) {

        this.tags = tags;
        this.activity = activity;

    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public KeyValue tag;


        public TagViewHolder(Activity activity, View view) {
            super(view);
            TagListAdapter.this.activity = activity;

            nameText = view.findViewById(R.id.service_name);


            // Added once per holder rather than per bind; the tag key is read only when the tap
            // happens.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent searchIntent = new Intent(TagListAdapter.this.activity, SP_Listing_By_Tags.class);
                    searchIntent.putExtra("tag", tag.key);
                    TagListAdapter.this.activity.startActivity(searchIntent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position doubles as view type, so a holder serves only the position it was built for.
        return position;
    }
}
