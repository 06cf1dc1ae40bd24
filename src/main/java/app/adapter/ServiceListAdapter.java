/*
 * Shows each KeyValue in services as a row with its key as the name and its value as the price,
 * and hands a tapped row's item to itemListener.startPayment. The row layout is chosen by screen
 * diagonal: above 6.5 and below 9 gives the large item, 9 or more the extra-large one, and
 * anything else the regular item.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ServiceSelectListener;
import app.metrics.ScreenMetrics;
import app.model.KeyValue;

import com.synerio.app.synerio.R;

import java.util.ArrayList;

public class ServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * The empty list is only a starting value; the constructor replaces it with the caller's list.
     */
    public ArrayList<KeyValue> services = new ArrayList<>();
    public Activity activity;
    public ServiceSelectListener itemListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ServiceViewHolder viewHolder = (ServiceViewHolder) holder;

        KeyValue mr = services.get(position);
        viewHolder.nameText.setText(services.get(position).key);
        viewHolder.priceText.setText(services.get(position).value);

        // The listener is set again on every bind and captures this bind's item, so a reused row
        // always reports the item it currently shows.
        viewHolder.itemView.setOnClickListener((View v) -> {
             itemListener.startPayment(mr);
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View v;


        // the item layout depends on the screen diagonal
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(activity);
        // Worked ranges: a diagonal of 8 takes services_list_item_large, 9 or 10 takes
        // services_list_item_xlarge, and 6.5 or 5 takes services_list_item.
        if (screenDiagonal > 6.5 && screenDiagonal < 9) {

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.services_list_item_large, parent, false);

            viewHolder = new ServiceViewHolder(activity, v);
        } else {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            if (screenDiagonal >= 9) {

                v = inflater.inflate(R.layout.services_list_item_xlarge, parent, false);

                viewHolder = new ServiceViewHolder(activity, v);
            } else {

                v = inflater.inflate(R.layout.services_list_item, parent, false);

                viewHolder = new ServiceViewHolder(activity, v);


            }
        }
        return viewHolder;
    }

    public ServiceListAdapter(Activity activity, ArrayList<KeyValue> services, ServiceSelectListener itemListener) {

        this.services = services;
        this.activity = activity;
        this.itemListener = itemListener;
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText,priceText;


        public ServiceViewHolder(Activity activity, View v) {
            super(v);
            ServiceListAdapter.this.activity = activity;

            nameText = v.findViewById(R.id.service_name);
            priceText = v.findViewById(R.id.service_price);
        }
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are created per position and never shared
        // between rows.
        return position;
    }
}
