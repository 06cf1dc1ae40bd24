/*
 * Binds search results, a list of NotificationItem entries, into a RecyclerView. Each non-null
 * entry becomes a row with a name, an address and a profile image, and each null entry becomes a
 * progress footer. Tapping a row opens a profile screen chosen by the item's userType and by
 * whether its userId matches the user_id stored in GcmSettingPrefs. The session used for that
 * check is created in onCreateViewHolder for item rows, and the holder reads the item stored on it
 * during onBindViewHolder, so both steps come before any tap.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helper.PopupHelper;
import app.metrics.ScreenMetrics;
import app.model.NotificationItem;
import app.sps.prefs.GcmSettingPrefs;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;
import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;

import java.util.ArrayList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public View footerView;
    public Activity activity;
    public GcmSettingPrefs session;
    /**
     * Each instance reads the list passed to its own constructor.
     */
    public ArrayList<NotificationItem> items;

    public class ItemViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText,addressText;
        public ImageView imageView;
        public NotificationItem item;
        public ItemViewHolder(Activity activity,View view){
            super(view);

            // Overwrites the adapter's activity with the one passed in; the click handler below
            // uses this constructor parameter, which shadows the field.
            SearchAdapter.this.activity = activity;

            nameText = (TextView)view.findViewById(R.id.user_txt);

            addressText = (TextView)view.findViewById(R.id.user_address);

            imageView = (ImageView)view.findViewById(R.id.user_image);

            view.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){

                    Intent intent;
                    // A userType of "1" leads to the company screens and any other value to the
                    // individual ones; within each pair, a match with the stored user_id picks the
                    // own-profile screen. For example, userType "1" with a userId equal to the
                    // saved id opens Company_Profile_New.
                    if(item.userType.equals("1")){

                        // A missing user_id reads as "", so it matches only an item whose userId
                        // is also empty.
                        if(session.prefs.getString("user_id","").equals(item.userId)){

                            intent = new Intent(activity, Company_Profile_New.class);
                            intent.putExtra("user_id", item.userId);
                            activity.startActivity(intent);
                        }else {

                            intent = new Intent(activity, Comapny_Profile_Without_Login.class);
                            intent.putExtra("user_id", item.userId);
                            activity.startActivity(intent);
                        }
                    }else {

                        if(session.prefs.getString("user_id","").equals(item.userId)){

                            intent = new Intent(activity,User_Profile_Feed.class);
                            intent.putExtra("user_id",item.userId);
                            activity.startActivity(intent);
                        }else {

                            intent = new Intent(activity,Indivisual_Profile_Without_Login.class);
                            intent.putExtra("user_id",item.userId);
                            activity.startActivity(intent);
                        }

                    }

                }
            });

        }
    }


    public class FooterViewHolder extends RecyclerView.ViewHolder{
        public ProgressBar progressBar;
        public FooterViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
        }
    }

    public SearchAdapter(Activity activity,ArrayList<NotificationItem> i){
        items = i;
        this.activity = activity;
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry marks the footer slot: type 1 is a result row and type 0 is the progress
        // footer.
        return items.get(position) != null ? 1 : 0;
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if(viewType == 1){

            // layout is chosen by the screen diagonal in inches
            double screenInches = ScreenMetrics.getScreenDiagonal(activity);

            // Both the 6.5-to-9 range and 9 or more inflate search_item_large; only a diagonal of
            // 6.5 inches or less uses search_item.
            if(screenInches > 6.5 && screenInches < 9) {
                View view = PopupHelper.inflate(viewGroup, R.layout.search_item_large, viewGroup, false);

                ItemViewHolder itemViewHolder = new ItemViewHolder(activity,view);

                // The session is created here and not in the constructor, so it exists only once
                // the first item row has been created; the row click handler reads it.
                session = new GcmSettingPrefs(activity);


                return itemViewHolder;
            }
            else if(screenInches >= 9 ){

                View view = PopupHelper.inflate(viewGroup,R.layout.search_item_large,viewGroup,false);

                ItemViewHolder itemViewHolder = new ItemViewHolder(activity,view);

                session = new GcmSettingPrefs(activity);

                return itemViewHolder;
            }
            else {
                View view = PopupHelper.inflate(viewGroup,R.layout.search_item,viewGroup,false);

                ItemViewHolder itemViewHolder = new ItemViewHolder(activity,view);

                session = new GcmSettingPrefs(activity);

                return itemViewHolder;

            }


        }

        // footerView keeps only the most recently created footer.
        footerView = PopupHelper.inflate(viewGroup,R.layout.progress_footer,viewGroup,false);

        return new FooterViewHolder(footerView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder){
            NotificationItem item = items.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
            itemViewHolder.nameText.setText(items.get(position).userName);
            itemViewHolder.addressText.setText(items.get(position).address);

            // load the image with a placeholder and disk caching
            Glide.with(activity).load(items.get(position).userProfile)
                    .placeholder(R.drawable.picaso_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(itemViewHolder.imageView);


            // Stores the bound item on the holder, so a tap opens the profile of the row as it is
            // currently bound and not the one it showed before recycling.
            itemViewHolder.item = items.get(position);

        }
        else if(holder instanceof FooterViewHolder){

            ((FooterViewHolder)holder).progressBar.setIndeterminate(true);
        }
    }
}
