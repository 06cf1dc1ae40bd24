/*
 * Shows a list of UserProfile entries as tappable rows, each with two or three text fields and an
 * optional image loaded with Glide. onCreateViewHolder picks a row layout from the screen
 * diagonal, and it recreates the shared prefs object that the row click listeners later read.
 * onBindViewHolder copies the row's profile into the holder. The holder's listener, set once in
 * its constructor, reads that profile when tapped. It then opens one of two screens, chosen by the
 * stored "userType" preference, passes the profile fields as extras and finishes the host
 * activity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.metrics.ScreenMetrics;
import app.model.UserProfile;
import app.sps.prefs.GcmSettingPrefs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

import java.util.ArrayList;

public class PendingPostsAdapter extends RecyclerView.Adapter {
    /**
     * Each instance reads the list passed to its own constructor.
     */
    public ArrayList<UserProfile> items;
    /**
     * Also reassigned by every PendingPostHolder constructor, which passes in this same activity
     * from onCreateViewHolder.
     */
    public Activity activity;
    /**
     * Null until the first holder is created; replaced with a new instance on every
     * onCreateViewHolder and read only inside row click handlers.
     */
    public GcmSettingPrefs prefs;

    public PendingPostsAdapter(Activity context, ArrayList<UserProfile> posts) {

        this.items = posts;

        this.activity = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every branch below assigns it, so the method never returns null.
        RecyclerView.ViewHolder viewHolder = null;

        //Define a variable
        double screenSizeInches = ScreenMetrics.getScreenDiagonal(activity);

        //Find the screen size
        if(screenSizeInches > 6.5 && screenSizeInches < 9)
        {
            // Diagonals strictly between 6.5 and 9 inches take this branch; for example, a 7.0
            // inch screen gets the large row layout.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.pending_posts_item_large, parent, false);
            viewHolder = new PendingPostHolder(activity,view);
            prefs = new GcmSettingPrefs(activity);
        }
        else
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            // Screens of 9 inches or more also get pending_posts_item_large. Only diagonals of 6.5
            // or less, such as 5.5, or exactly 6.5, get the compact pending_posts_item.
            if(screenSizeInches >= 9)
            {
                View view = inflater.inflate(R.layout.pending_posts_item_large, parent, false);
                viewHolder = new PendingPostHolder(activity,view);
                prefs = new GcmSettingPrefs(activity);


            }else
            {
                View view= inflater.inflate(R.layout.pending_posts_item, parent, false);

                viewHolder = new PendingPostHolder(activity,view);
                prefs = new GcmSettingPrefs(activity);
            }
        }



        return viewHolder;
    }

    @SuppressWarnings("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        PendingPostHolder pendingPostHolder = (PendingPostHolder) holder;
        UserProfile items1 = items.get(position);


        // Visibility is only ever switched on here. A row whose bio is empty keeps whatever
        // visibility the layout gives companyName.
        if(!items.get(position).bio.equals(""))

        {
            pendingPostHolder.companyName.setVisibility(View.VISIBLE);
            pendingPostHolder.companyName.setText(items.get(position).bio);
        }

        pendingPostHolder.albumNote.setText(items.get(position).userType);
        pendingPostHolder.albumCaption.setText(items.get(position).avatarUrl);


        // The image URL comes from the fullName field. When it is empty, no Glide request is made,
        // and the ImageView keeps its layout default.
        if (!items.get(position).fullName.equals("")) {
            RequestManager glide = Glide.with(activity);
            glide.load(items.get(position).fullName)
            .placeholder(R.drawable.picaso_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(pendingPostHolder.profileImage);
        }

        // The click listener is created once per holder and reads this field at tap time, so it
        // must hold the profile of the row currently bound.
        pendingPostHolder.post = items.get(position);

    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView never reuses a
        // holder for a different position; onCreateViewHolder ignores the value.
        return position;
    }

    public class PendingPostHolder extends RecyclerView.ViewHolder {

        public UserProfile post;
        public TextView companyName,albumNote,albumCaption;
        public ImageView profileImage ;

        public PendingPostHolder(final Activity activity, final View itemView) {
            super(itemView);

            PendingPostsAdapter.this.activity = activity;
            companyName = itemView.findViewById(R.id.Company_Name);
            albumNote = itemView.findViewById(R.id.Album_Note);
            albumCaption = itemView.findViewById(R.id.Album_Caption);
            profileImage =(ImageView)itemView.findViewById(R.id.profile_image);
            // One listener per holder; it reads post and prefs only when tapped, after binding has
            // filled post and onCreateViewHolder has created prefs.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent;
                    // Only the exact value "0" opens Customer_Reviews. Any other value, including
                    // a missing key that defaults to "", opens Customer_Set_Pic_View_Activity.
                    if(prefs.prefs.getString("userType","").equals("0"))
                    {
                         intent = new Intent(activity,Customer_Reviews.class);
                    }else {
                         intent = new Intent(activity,Customer_Set_Pic_View_Activity.class);

                    }
                    // The album id is taken from userId and the sp_id from location; the constant
                    // "pp" extra is passed unchanged to either target screen.
                    intent.putExtra("album_id",post.userId);
                    intent.putExtra("company_name",post.bio);
                    intent.putExtra("note",post.userType);
                    intent.putExtra("user_id",prefs.prefs.getString("user_id",""));
                    intent.putExtra("sp_id",post.location);
                    intent.putExtra("pp","pp");
                    activity.startActivity(intent);
                    // Finishing the host activity means back navigation from the opened screen
                    // does not return to this list.
                    activity.finish();

                }
            });

        }
    }
}
