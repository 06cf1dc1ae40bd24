/*
 * Binds a list of Product records to RecyclerView rows. onCreateViewHolder inflates the feed row
 * layout into a FeedViewHolder, and onBindViewHolder fills it from the product at that position:
 * image, name, sale price, MRP and heart colour. Each bind also reloads the default shared
 * preferences and stores the "userid" string in the adapter's userId field, which the heart
 * listener reads later. The holder keeps the bound Product in its item field so that its click
 * listeners act on the row currently shown. Tapping a whole row opens Image_Large_Activity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Image_Large_Activity;

import java.util.ArrayList;

import app.model.Product;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FeedAdapter2  extends RecyclerView.Adapter  {

    /**
     * Assigned by the constructor; each adapter and its holders' click listeners read their own list.
     */
    public ArrayList<Product> feedItems;



    /**
     * Assigned on every bind rather than once, and read again straight after assignment for the
     * "userid" lookup.
     */
    public SharedPreferences preferences;
    public	Activity mContext;

    public FeedAdapter2(Activity fragmentActivity, ArrayList<Product> feedItems) {
        new ArrayList<>();
        this.feedItems = feedItems;
        this.mContext = fragmentActivity;
    }

    @Override
    public int getItemCount() {
        return feedItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only ever
        // reused for the same position; onCreateViewHolder does not look at the type.
        return position;
    }

    /**
     * Refreshed from the "userid" preference on each bind, and an empty string when that key is
     * absent; shared by all holders.
     */
    public String userId;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        final FeedViewHolder holder = (FeedViewHolder) viewHolder;

        Product view = feedItems.get(position);


        try {
            preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            preferences.edit();
        } catch (Exception e) {
            e.printStackTrace();
        }


        userId = preferences.getString("userid", "");

        System.out.println( "sinupuserid"+userId );


        // Tags the row view with its Product so code that only has the view can reach the record.
        holder.itemView.setTag(view);

        // Shows the placeholder drawable until the product image loads; DiskCacheStrategy.ALL
        // caches both the original and the resized data on disk.
        Glide.with(holder.image.getContext())
                .load(feedItems.get(position).image)
                .placeholder(R.drawable.picaso_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.image);

        holder.titleText.setText(feedItems.get(position).productName);
        holder.sellingPrice.setText(feedItems.get(position).salePrice);



        // If MRP is not given
        // then should not appear

        String price = feedItems.get(position).mrp;
        String userIdTag = feedItems.get(position).id;
        // The MRP is hidden only when it equals "0" exactly, so "0.00" would still show. Both the
        // amount and the rupee symbol are hidden so that no bare currency sign is left behind.
        if(  price.equals("0") ) {
            holder.mrpPrice.setVisibility(View.GONE);
            holder.rupeeText.setVisibility(View.GONE);
        } else {
            holder.mrpPrice.setText(feedItems.get(position).mrp);
        }


        // Check "user liked the item or not"
        // and set the color accordingly
        if( feedItems.get(position).isFavorite.equals("1")) {
            // Only an isFavorite value of exactly "1" gives a red heart; every other value gives
            // black.
            holder.heartButton.setTextColor( Color.RED );
        } else {
            holder.heartButton.setTextColor( Color.BLACK );
        }




        // The click listeners read this field rather than the position, so it must be set on every
        // bind.
        holder.item = feedItems.get(position);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflate
        final View v =LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feed_custome_layout,viewGroup,false);

        // Create ViewHolder
        final FeedViewHolder viewHolder = new FeedViewHolder(mContext, v);


        return viewHolder;

    }
    /**
     * An inner class, so its listeners can read the adapter's feedItems and userId directly.
     */
    public class FeedViewHolder extends RecyclerView.ViewHolder  {
        public ImageView image;
        public fontview heartButton;
        public TextView titleText,mrpPrice,sellingPrice;
        public fontview rupeeText;
        public Product item;
        public Activity context;
        public String userIdTag;
        public FeedViewHolder(final Activity context,final View v) {
            super(v);

            this.context = context;


            image = (ImageView) v.findViewById(R.id.material_com_card_view_image);
            titleText = (TextView) v.findViewById(R.id.product_title);
            mrpPrice =  (TextView) v.findViewById(R.id.mrp_price);
            sellingPrice =  (TextView) v.findViewById(R.id.selling_price);

            // Kept as a field because onBindViewHolder hides it together with the MRP; the second
            // rupee view stays local.
            rupeeText =  (fontview) v.findViewById(R.id.rupee_txt);
            fontview rupeeText2 =  (fontview) v.findViewById(R.id.rupee_txt_second);

            // Heart Button
            heartButton = ((fontview) v.findViewById(R.id.heartImg));
            heartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // getPosition() returns the holder's current adapter position. Any
                        // exception in this handler, for example from get() when the holder has no
                        // position, is caught and ignored by the empty catch.
                        final Product lItem = feedItems.get(getPosition());



                        // Reads the bound item rather than lItem, and copies its id into the
                        // holder's userIdTag field.
                        userIdTag = item.id;
                        String clicked = item.isFavorite;

                        // The login state is read but nothing is done with it
                        userId.equals("");

                    } catch ( Exception e ) {
                    }
                }
            });


            // Click listener
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String serialNo = item.productName;
                    // Starts the large image screen from the holder's activity with an intent that
                    // carries no extras.
                    Intent intent = new Intent(context, Image_Large_Activity.class);
                    context.startActivity(intent);
                }
            });



        }

    }


}
