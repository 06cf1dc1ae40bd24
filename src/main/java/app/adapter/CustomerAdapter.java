/*
 * Shows ProviderInfo entries as rows with two text fields and a profile image loaded by Glide, and
 * opens a profile screen when a row is tapped. onCreateViewHolder chooses a row layout from the
 * screen diagonal. onBindViewHolder fills the holder and attaches a UserProfileClickListener
 * carrying the row position, and that listener later reads this adapter's customers list and
 * activity. The list is kept by reference, so changes to it show once the adapter is notified.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.R;

import java.util.ArrayList;

import app.metrics.ScreenMetrics;
import app.model.ProviderInfo;
import app.helper.PopupHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * this adapter loads the customer list items and opens a profile when a row is clicked.
 */
public class CustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed to this instance's constructor.
     */
    public ArrayList<ProviderInfo> customers;
    public Activity activity;


    public class CustomerViewHolder extends RecyclerView.ViewHolder {

        public TextView customerName;
        public TextView serviceName;
        public ImageView profileImage;
        public LinearLayout mainLayout;

        /**
         * Generate a new viewholder
         */
        public CustomerViewHolder(Activity activity, View rowView) {
            super(rowView);
            // Sets the outer adapter's activity to the one passed in, which onCreateViewHolder
            // takes from that same field.
            CustomerAdapter.this.activity = activity;

            customerName = (TextView) rowView.findViewById(R.id.customer_name);
            serviceName = (TextView) rowView.findViewById(R.id.service_name);
            TextView tvPrice = (TextView) rowView
                                                  .findViewById(R.id.service_price);

            profileImage = (ImageView) rowView.findViewById(R.id.profile_image);

            // The row's click target; onBindViewHolder gives it the listener that opens the
            // profile.
            mainLayout = rowView.findViewById(R.id.main_layout);
        }
    }

    /**
     * Generate a new adapter with this data
     *
     * @param customerArrayList data to show
     */
    public CustomerAdapter(Activity activity, ArrayList<ProviderInfo> customerArrayList) {
        customers = customerArrayList;
        this.activity = activity;


    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only recycled for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {

        CustomerViewHolder holder = (CustomerViewHolder) genericHolder;
        ProviderInfo customerImage = customers.get(position);

        holder.customerName.setText(customers.get(position).phone);
        holder.serviceName.setText(customers.get(position).email);

        // Glide shows the placeholder drawable until the load finishes and, with
        // DiskCacheStrategy.ALL, keeps both the original and the transformed image on disk; the
        // load source is the item's providerName value.
        Glide.with(activity)
                .load(customers.get(position).providerName)
                .placeholder(R.drawable.picaso_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.profileImage);

        // A new listener per bind captures this position; the customer is looked up from the list
        // only when the row is tapped.
        holder.mainLayout.setOnClickListener(new UserProfileClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        double screenDiagonal =  ScreenMetrics.getScreenDiagonal(activity);
        // Diagonal above 6.5 and below 9 inflates the large row via PopupHelper.inflate; 9 or more
        // inflates the same large layout with LayoutInflater; 6.5 or less uses the regular row.
        // For example 8.0 takes the first path and 12.2 the second.
        if (screenDiagonal > 6.5 && screenDiagonal < 9) {
            View view = PopupHelper.inflate(
                    parent,
                    R.layout.customer_list_item_large,
                    parent, false);
            holder = new CustomerViewHolder(activity, view);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (screenDiagonal >= 9) {
                View view = inflater.inflate(R.layout.customer_list_item_large, parent, false);
                holder = new CustomerViewHolder(activity, view);
        } else {
            View view = inflater.inflate(R.layout.customer_list_item, parent, false);
                holder = new CustomerViewHolder(activity, view);
            }

        }
        return holder;
    }

}
