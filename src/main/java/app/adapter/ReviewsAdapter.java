/*
 * Shows a list of Review entries in which a null element stands for a loading footer.
 * getItemViewType maps each non-null entry to type 1 and each null to type 0. onCreateViewHolder
 * inflates a review row or a progress footer to match. Creating a review holder also creates
 * prefs, which onBindViewHolder reads for an image URL prefix and the click handlers read for the
 * current user id. Tapping the avatar or the name opens either the user's own feed or another
 * user's profile, depending on whether the review's author matches the stored user; tapping the
 * gallery image opens the album screen.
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

import app.metrics.ScreenMetrics;
import app.model.Review;
import app.sps.prefs.GcmSettingPrefs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;
import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;

import java.util.ArrayList;

public class ReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each instance reads the list passed to its own constructor.
     */
    public ArrayList<Review> reviews;

    /**
     * Reassigned by every ReviewHolder constructor with the activity passed in from
     * onCreateViewHolder.
     */
    public Activity activity;
    /**
     * Holds only the most recently inflated footer; each footer holder creation overwrites it.
     */
    public View footerView;
    /**
     * Created when a review holder is made, so it is set before any ReviewHolder is bound or
     * clicked; it stays null if the list has only footers.
     */
    public GcmSettingPrefs prefs;

    public ReviewsAdapter(Activity activity, ArrayList<Review> posts) {

        this.reviews = posts;

        this.activity = activity;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        if(viewType == 1){

            // The returned diagonal is discarded; the review layout is the same on every screen
            // size.
            ScreenMetrics.getScreenDiagonal(activity);

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.review_item, parent, false);

            viewHolder = new ReviewHolder(activity,view);
            prefs = new GcmSettingPrefs(activity);

        }
        else {
            footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_footer, parent, false);
            viewHolder = new ProgressHolder(footerView);

        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, the list [r1, r2, null] yields types 1, 1, 0, giving two review rows
        // followed by one progress footer.
        return reviews.get(position)!= null ? 1 : 0;
    }

    @SuppressWarnings("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ReviewHolder){

        Review review = reviews.get(position);

            // The "timthumb" preference, defaulting to "", is a prefix joined directly to both
            // image paths below to form the URLs.
            String timthumb = prefs.prefs.getString("timthumb","");
            String profileImage = review.profileImage;
            String userName = review.userName;
            String rating = review.userRate;
            String reviewTxt = review.userReviews;
            String galleryImage = review.albumImage;


            ReviewHolder reviewHolder = (ReviewHolder) holder;


            reviewHolder.userNameText.setText(userName);
            reviewHolder.reviewText.setText(reviewTxt);

            // Ratings are compared as strings. Exactly "0" gets full_start and exactly "5.0" gets
            // fill_start, while anything else, such as "3.5", "5" or "0.0", gets half_star.
            if(rating.equals("0")){
                reviewHolder.reviewStarIcon.setText(activity.getResources().getString(R.string.full_start));
            }else if(rating.equals("5.0")){
                reviewHolder.reviewStarIcon.setText(activity.getResources().getString(R.string.fill_start));
            }else {
                reviewHolder.reviewStarIcon.setText(activity.getResources().getString(R.string.half_star));
            }

            // An empty rating first falls into the half_star branch above and is then hidden here;
            // the rating text view still receives the empty string.
            if(rating.equals(""))
            {
                reviewHolder.reviewStarIcon.setVisibility(View.INVISIBLE);
            }
            reviewHolder.ratingText.setText(rating);

            // For example, prefix "p/" and path "a.jpg" give the URL "p/a.jpg"; if the preference
            // is missing, the raw path is loaded as is.
            String profile = timthumb+profileImage;

            RequestManager glide = Glide.with(activity);
            glide.load(profile)
                    .placeholder(R.drawable.picaso_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(reviewHolder.profileImage);


            String gallery = timthumb+galleryImage;
            glide = Glide.with(activity);
            glide.load(gallery)
                    .placeholder(R.drawable.picaso_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(reviewHolder.profileImage2);

            // The click listeners were attached once in the holder constructor and read this field
            // at tap time, so it must be the review currently shown.
            reviewHolder.review = reviews.get(position);


        }else if (holder instanceof ProgressHolder){

            ProgressHolder progressHolder = (ProgressHolder) holder;
            // Indeterminate mode makes the footer spin without a progress value.
            progressHolder.progressBar.setIndeterminate(true);

        }


    }

    @Override
    public int getItemCount() {

        // The count includes null footer entries, so a footer is shown for each null in the list.
        return reviews.size();
    }

    public class ReviewHolder extends RecyclerView.ViewHolder {

        public Review review;

        public ImageView profileImage,profileImage2 ;
        public TextView userNameText,reviewText,ratingText;
        public fontview reviewStarIcon;
        public LinearLayout nameLayout;

        public ReviewHolder(final Activity activity, final View itemView) {
            super(itemView);

            ReviewsAdapter.this.activity = activity;
            profileImage =(ImageView)itemView.findViewById(R.id.profile_image);
            profileImage2 =(ImageView)itemView.findViewById(R.id.profile_image2);
            nameLayout =(LinearLayout)itemView.findViewById(R.id.name_layout);
            userNameText = (TextView) itemView.findViewById(R.id.user_name_txt);
            ratingText =(TextView)itemView.findViewById(R.id.rating_txt);
            reviewText =(TextView)itemView.findViewById(R.id.review_txt);
            reviewStarIcon =(fontview)itemView.findViewById(R.id.review_star_icon);

            // FIT_XY stretches both images to the view bounds regardless of their aspect ratio.
            profileImage.setScaleType(ImageView.ScaleType.FIT_XY);
            profileImage2.setScaleType(ImageView.ScaleType.FIT_XY);


            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The stored "user_id" (default "") is compared with the review author's id. A
                    // match opens User_Profile_Feed and any other id opens
                    // Indivisual_Profile_Without_Login, both with the author's id as "user_id".
                    if(prefs.prefs.getString("user_id","").equals(review.userId))
                    {
                        Intent intent = new Intent(activity, User_Profile_Feed.class);
                        intent.putExtra("user_id",review.userId);
                        activity.startActivity(intent);

                    }else
                    {
                        Intent intent = new Intent(activity, Indivisual_Profile_Without_Login.class);
                        intent.putExtra("user_id",review.userId);
                        activity.startActivity(intent);


                    }
                }
            });

            profileImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The gallery image always opens the album screen, passing both the author's
                    // id and the review's albumId.
                    Intent intent = new Intent(activity, Customer_Set_Pic_View_Activity.class);
                    intent.putExtra("user_id",review.userId);
                    intent.putExtra("album_id",review.albumId);

                    activity.startActivity(intent);

                }
            });

            // The name area routes exactly as the avatar does, so changes to one handler should be
            // mirrored in the other.
            nameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(prefs.prefs.getString("user_id","").equals(review.userId))
                    {
                        Intent intent = new Intent(activity, User_Profile_Feed.class);
                        intent.putExtra("user_id",review.userId);
                        activity.startActivity(intent);

                    }else
                    {
                        Intent intent = new Intent(activity, Indivisual_Profile_Without_Login.class);
                        intent.putExtra("user_id",review.userId);
                        activity.startActivity(intent);

                    }
                }
            });

        }
    }
    /**
     * Holder for null list entries; it only keeps a reference to the footer's progress bar.
     */
    public class ProgressHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;


        public ProgressHolder(View itemView) {
            super(itemView);

            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);


        }
    }
}
