/*
 * Binds service search results, a list of ServiceDetails, into a RecyclerView in which non-null
 * entries are rows and null entries are a progress footer. Each row shows serviceName and location
 * and loads providerName as its image URL. It keeps its ServiceDetails so that a tap can open the
 * album view, a company profile or an individual profile for serviceId. The choice of screen reads
 * only the item and no stored session.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helper.PopupHelper;
import app.metrics.ScreenMetrics;
import app.model.ServiceDetails;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

import java.util.ArrayList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class UserSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public View footerView;
    public Activity activity;
    /**
     * Each instance reads the list passed to its own constructor.
     */
    public ArrayList<ServiceDetails> items;

    public class ItemViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText,addressText;
        public ImageView imageView;
        public ServiceDetails item;
        public ItemViewHolder(Activity activity, View view){
            super(view);

            // Sets the adapter's activity; the handler below uses this parameter, which shadows
            // that field.
            UserSearchAdapter.this.activity = activity;

            nameText = (TextView)view.findViewById(R.id.user_txt);

            addressText = (TextView)view.findViewById(R.id.user_address);

            imageView = (ImageView)view.findViewById(R.id.user_image);

            view.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){

                    Intent intent;

                    // An empty user type (kept in rating) opens the album view with user_id and album_id. "1" opens
                    // a company profile, and any other value opens an individual profile.
                    if(item.rating.equals("")){

                        intent = new Intent(activity, Customer_Set_Pic_View_Activity.class);
                        // serviceId is sent as user_id and price as album_id, so for this kind of
                        // row these fields carry ids.
                        intent.putExtra("user_id",item.serviceId);
                        intent.putExtra("album_id",item.price);
                    }
                    else if(item.rating.equals("1")){

                        intent = new Intent(activity, Comapny_Profile_Without_Login.class);
                        intent.putExtra("user_id",item.serviceId);
                    }
                    else {
                        intent = new Intent(activity, Indivisual_Profile_Without_Login.class);
                        intent.putExtra("user_id",item.serviceId);
                    }
                    // One startActivity call serves all three branches, since each of them assigns
                    // intent.
                    activity.startActivity(intent);
                }
            });

        }
    }


    /**
     * Holds only the progress bar, which onBindViewHolder sets to indeterminate.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder{
        public ProgressBar progressBar;
        public FooterViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here once the adapter is
     * notified.
     */
    public UserSearchAdapter(Activity activity, ArrayList<ServiceDetails> i){
        items = i;
        this.activity = activity;
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry is the footer slot: 1 means a result row and 0 the progress footer, and
        // onCreateViewHolder branches on this value.
        return items.get(position) != null ? 1 : 0;
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if(viewType == 1){

            double screenInches = ScreenMetrics.getScreenDiagonal(activity);


            // Every item row uses search_item, whatever the screen diagonal is.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_item,viewGroup,false);

            ItemViewHolder itemViewHolder = new ItemViewHolder(activity, view);

            return itemViewHolder;

        }

        // footerView keeps only the most recently created footer.
        footerView = PopupHelper.inflate(viewGroup,R.layout.progress_footer,viewGroup,false);

        return new FooterViewHolder(footerView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder){

            ServiceDetails item = items.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
            itemViewHolder.nameText.setText(items.get(position).serviceName);
            itemViewHolder.addressText.setText(items.get(position).location);
            // An empty imageUrl starts no load and shows the placeholder.
            if(!items.get(position).providerName.equals("")){

                // load the image with a placeholder and disk caching
                Glide.with(activity).load(items.get(position).providerName)
                        .placeholder(R.drawable.picaso_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(itemViewHolder.imageView);

            }
            else {
                // clear cancels any load still pending for this recycled view, so an image for a
                // row it showed earlier cannot arrive after the placeholder is set.
                Glide.with(activity).clear(itemViewHolder.imageView);
                itemViewHolder.imageView.setImageResource(R.drawable.picaso_placeholder);
            }


            // The click handler reads this item, so a tap acts on the row as it was last bound.
            itemViewHolder.item = items.get(position);

        }
        else if(holder instanceof FooterViewHolder){

            ((FooterViewHolder)holder).progressBar.setIndeterminate(true);
        }
    }
}
