/*
 * Shows Review records in a RecyclerView and treats a null entry as a loading footer.
 * getItemViewType returns 1 for a review and 0 for null, and onCreateViewHolder inflates
 * review_item into a ReviewViewHolder or progress_footer into a ProgressViewHolder to match.
 * Binding a review fills the name, review text and rating star, and loads two images whose URLs
 * are the "timthumb" preference followed by the image name. The profileService created with each
 * review holder supplies both that prefix and the stored "user_id" that the click listeners
 * compare with the review's author. Each holder keeps its bound Review so that the listeners open
 * the right company profile or album screen.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

import java.util.ArrayList;

import app.model.Review;
import app.metrics.ScreenMetrics;
import app.sps.prefs.GcmSettingPrefs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public	Activity	activity;
    /**
     * The list given to this adapter's constructor.
     */
    public ArrayList<Review> reviewItems;

    /**
     * The id given to the constructor. It is sent as the "user_id" extra when the album image is
     * tapped, in place of the review's own userId.
     */
    public String userId;

    public ReviewAdapter(Activity fragmentActivity, ArrayList<Review> feedItems, String userId){
        new ArrayList<>();
        this.reviewItems = feedItems;

        this.activity = fragmentActivity;

        this.userId = userId;
    }

    @Override
    public int getItemCount() {
        return reviewItems.size();
    }



    /**
     * Holds the most recently inflated footer row.
     */
    public View footerView;
    /**
     * Created whenever a review holder is created, so it is set before any review row is bound;
     * footer rows never read it.
     */
    public GcmSettingPrefs profileService;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class, which matches the view type chosen in getItemViewType.
        if( holder instanceof ReviewViewHolder ) {
            final Review view = reviewItems.get(position);

            // Get resizing parameters
            String tag = profileService.prefs.getString("timthumb", "");

            String profileImage = view.profileImage;
            String name = view.userName;
            String rating = view.userRate;
            String reviewText = view.userReviews;
            String reviewImage = view.albumImage;

            ReviewViewHolder cHolder = (ReviewViewHolder) holder;


            cHolder.userNameText.setText( name );

            // Set the review text
            cHolder.reviewText.setText( reviewText );

            // Set the star
            if( rating.equals("0") ) {
                // A rating of "0" and the exact string "5.0" each get their own glyph resource,
                // and any other value, such as "3.5", gets the half star.
                cHolder.reviewStarIcon.setText( activity.getResources().getString(
                        R.string.full_start) );
            } else if(
                    rating.equals("5.0")
                    ) {
                cHolder.reviewStarIcon.setText( activity.getResources().getString(
                        R.string.fill_start) );
            } else {
                cHolder.reviewStarIcon.setText( activity.getResources().getString(
                        R.string.half_star) );
            }

            // Runs after the glyph is set, so an empty rating receives the half star and is then
            // hidden, keeping its space.
            if( rating.equals("") ) {
                cHolder.reviewStarIcon.setVisibility( View.INVISIBLE );
            }


            cHolder.ratingText.setText( rating );

            // Set the image
            String url = tag + profileImage;


            // The URL is the prefix and the image name joined with no separator, so the preference
            // must end in whatever the path needs.
            Glide.with(activity).
                    load(url)
                    .placeholder(R.drawable.picaso_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into( cHolder.profileImage );

            String url2 = tag + reviewImage;

            Glide.with(activity).
                    load(url2)
                    .placeholder(R.drawable.picaso_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(	cHolder.profileImage2 );

            // Allow for click
            cHolder.review = reviewItems.get(position);

        } else if( holder instanceof ProgressViewHolder ) {
            ProgressViewHolder pHolder = (ProgressViewHolder) holder;

            // The footer's progress bar is put into indeterminate mode on each bind.
            pHolder.progressBar.setIndeterminate(true);

        }

    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public ProgressViewHolder(  View itemView ) {
            super(itemView);

            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {

        RecyclerView.ViewHolder viewHolder;
        // Type 1 means a non-null review; type 0, the null entry, becomes the footer.
        if( viewType == 1 ){

            double inches = ScreenMetrics.getScreenDiagonal( activity );

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_item, parent, false);
            profileService = new GcmSettingPrefs( activity );

            viewHolder = new ReviewViewHolder( activity, v );

        } else {
            // Footer


            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_footer,parent,false);

            // Keeps a reference to the footer row that was just inflated.
            footerView = v;
            viewHolder = new ProgressViewHolder(v);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount includes a null entry, so a null in reviewItems shows up as one footer row.
        return reviewItems.get(position) != null ? 1 : 0;
    }

    public class ReviewViewHolder extends RecyclerView.ViewHolder {


        public ImageView profileImage, profileImage2;
        public LinearLayout nameLayout;
        public TextView userNameText, ratingText, reviewText;
        public fontview  reviewStarIcon;

        public Review review;

        public ReviewViewHolder( final Activity activity, View itemView ) {
            super( itemView );


            // Writes the activity back into the adapter's field; onCreateViewHolder always passes
            // that same field.
            ReviewAdapter.this.activity = activity;

            profileImage = (ImageView) itemView.findViewById(R.id.profile_image);
            profileImage2 = (ImageView) itemView.findViewById(R.id.profile_image2);

            nameLayout = (LinearLayout) itemView.findViewById(R.id.name_layout);

            // User
            userNameText = (TextView) itemView.findViewById(R.id.user_name_txt);
            ratingText = (TextView) itemView.findViewById(R.id.rating_txt);
            reviewText = (TextView) itemView.findViewById(R.id.review_txt);
            reviewStarIcon = (fontview) itemView.findViewById(R.id.review_star_icon);


            profileImage.setScaleType(ImageView.ScaleType.FIT_XY);
            profileImage2.setScaleType(ImageView.ScaleType.FIT_XY);


            // Set Click Listeners
            userNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent;

                    // The logged-in id is read at tap time. For example, a stored "7" on a review
                    // by "7" opens Company_Profile_New; an empty stored id, or any other id, opens
                    // Comapny_Profile_Without_Login. Both screens receive the review's userId.
                    if( profileService.prefs.getString("user_id","").equals(review.userId) ) {
                        intent = new Intent(activity, Company_Profile_New.class);
                        intent.putExtra("user_id", review.userId);
                    } else {
                        intent = new Intent(activity, Comapny_Profile_Without_Login.class);
                        intent.putExtra("user_id",review.userId);
                    }
                    activity.startActivity( intent );
                }
            });

            // Profile image click
            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent;
                    // Uses the same routing as the name click, so taps on the picture and on the
                    // name lead to the same screen.
                    if( profileService.prefs.getString("user_id","").equals(review.userId) ){
                        intent = new Intent(activity, Company_Profile_New.class);
                        intent.putExtra("user_id", review.userId);
                    } else {
                        intent = new Intent(activity, Comapny_Profile_Without_Login.class);
                        intent.putExtra("user_id",review.userId);
                    }
                    activity.startActivity( intent );
                }
            });

            // Click image
            profileImage2.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    // The album screen receives the adapter's userId and the review's albumId.
                    Intent intent = new Intent( activity, Customer_Set_Pic_View_Activity.class );
                    intent.putExtra("user_id", userId);
                    intent.putExtra("album_id", review.albumId);
                    activity.startActivity(intent);
                }
            });

            nameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(activity, Comapny_Profile_Without_Login.class);
                    intent.putExtra("user_id",review.userId);


                }
            });


        }

    }
}
