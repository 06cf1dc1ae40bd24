/*
 * Shows Album entries as profile cards with an image, a user name, an average rating and tag
 * markers. onCreateViewHolder picks a layout by screen diagonal. It also sets up the session, the
 * default SharedPreferences editor and the ImageUrlBuilder that binding and clicks rely on, so a
 * row is bound only after at least one holder exists. onBindViewHolder fills the card and stores
 * the Album on the holder. Tapping the image opens the picture view for that album, and tapping
 * the title opens the individual profile of its user.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helper.PopupHelper;
import app.metrics.ScreenMetrics;
import app.model.Album;
import app.sps.prefs.GcmSettingPrefs;
import c.m.a.a.urls.ImageUrlBuilder;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

import java.util.ArrayList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SpProfileAdapter extends RecyclerView.Adapter {

    /**
     * The empty list is replaced by the constructor's argument, so items ends up being whatever
     * list the caller passes in.
     */
    public ArrayList<Album> items = new ArrayList<>();
    public Activity activity;
    public GcmSettingPrefs session;
    public ImageUrlBuilder imageHelper;
    public String imageUrl;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public class ProfileViewHolder extends RecyclerView.ViewHolder {

        public TextView ratingText, titleText;

        public fontview tagOne;

        public fontview starOne;

        public ImageView imageView;

        public Album item;

        public LinearLayout ratingLayout;


        public ProfileViewHolder(Activity activity, View view) {
            super(view);

            // Sets the adapter's activity; the click handlers below use this constructor
            // parameter, which shadows the field.
            SpProfileAdapter.this.activity = activity;

            imageView = (ImageView) view.findViewById(R.id.image_first);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            titleText = (TextView) view.findViewById(R.id.image_first_title);

            ratingText = (TextView) view.findViewById(R.id.first_rating_txt);

            tagOne = (fontview) view.findViewById(R.id.tag_one);

            fontview tagTwo = (fontview) view.findViewById(R.id.tag_two);

            fontview tagThree = (fontview) view.findViewById(R.id.tag_three);

            fontview tagFour = (fontview) view.findViewById(R.id.tag_four);

            fontview tagFive = (fontview) view.findViewById(R.id.tag_five);

            fontview tagSix = (fontview) view.findViewById(R.id.tag_six);

            starOne = (fontview) view.findViewById(R.id.star_one);

            fontview starTwo = (fontview) view.findViewById(R.id.star_two);

            fontview starThree = (fontview) view.findViewById(R.id.star_three);

            fontview starFour = (fontview) view.findViewById(R.id.star_four);

            fontview starFive = (fontview) view.findViewById(R.id.star_five);

            fontview starSix = (fontview) view.findViewById(R.id.star_six);

            ratingLayout = (LinearLayout) view.findViewById(R.id.rating_layout_one);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(activity, Customer_Set_Pic_View_Activity.class);
                    intent.putExtra("album_id", item.albumId);
                    intent.putExtra("user_id", item.userId);
                    // Saves the logged-in user_id under login_id_sp in the default preferences;
                    // commit writes synchronously, so the value is stored before the picture
                    // screen starts.
                    editor.putString("login_id_sp",session.prefs.getString("user_id",""));
                    editor.commit();
                    activity.startActivity(intent);
                }
            });

            titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, Indivisual_Profile_Without_Login.class);
                    intent.putExtra("user_id", item.userId);
                    activity.startActivity(intent);
                }
            });
        }
    }


    public SpProfileAdapter(Activity activity, ArrayList<Album> i) {
        items = i;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // layout is chosen by the screen diagonal in inches
        double diagonalInches = ScreenMetrics.getScreenDiagonal(activity);

        // Rebuilt each time a holder is created; onBindViewHolder uses it to turn the timthumb
        // prefix and a post image into a URL.
        imageHelper = new ImageUrlBuilder(activity);

        // Example: 7.0 inches takes the large layout through PopupHelper, 10.0 takes the xlarge
        // layout, and 6.5 or less takes the default one.
        if (diagonalInches > 6.5 && diagonalInches < 9) {

            View view = PopupHelper.inflate(viewGroup, R.layout.sp_profile_recycler_item_large, viewGroup, false);

            // session, prefs and editor are set in each branch because binding and the image click
            // both need them.
            session = new GcmSettingPrefs(activity);

            prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            editor = prefs.edit();

            return new ProfileViewHolder(activity, view);


        } else if (diagonalInches >= 9) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sp_profile_recycler_item_xlarge, viewGroup, false);

            session = new GcmSettingPrefs(activity);

            prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            editor = prefs.edit();

            return new ProfileViewHolder(activity, view);

        } else {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sp_profile_recycler_item, viewGroup, false);


            session = new GcmSettingPrefs(activity);

            prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            editor = prefs.edit();

            return new ProfileViewHolder(activity, view);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView reuses a holder
        // only for the same position and calls onCreateViewHolder for each new position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfileViewHolder viewHolder = (ProfileViewHolder) holder;

        // A missing timthumb value reads as "" and is passed to buildImageUrl unchanged.
        String timThumb = session.prefs.getString("timthumb", "");

        String image_first = items.get(position).postImage;

        String title_first = items.get(position).userName;

        String rating_first = items.get(position).avgRating;

        viewHolder.titleText.setText(title_first);

        // An empty or "0" rating hides the rating block while keeping its space, and nothing in
        // this method makes it visible again.
        if (rating_first.equals("") || rating_first.equals("0")) {

            viewHolder.ratingLayout.setVisibility(View.INVISIBLE);
        }

        // Only the exact string "5.0" gets a full star; "5" and "4.5" both show a half star.
        if (rating_first.equals("5.0")) {

            viewHolder.starOne.setText(activity.getResources().getString(R.string.fill_start));
        } else {

            viewHolder.starOne.setText(activity.getResources().getString(R.string.half_star));
        }


        viewHolder.ratingText.setText(rating_first);

        // A tagStatus of "0" hides the first tag marker.
        if (items.get(position).tagStatus.equals("0")) {

            viewHolder.tagOne.setVisibility(View.INVISIBLE);
        }

        // An empty postImage starts no load, so the image view keeps whatever it showed before.
        if (!image_first.equals("")) {
            viewHolder.imageView.setVisibility(View.VISIBLE);
             imageUrl = imageHelper.buildImageUrl(timThumb, image_first);

            // load the image with a placeholder and disk caching
            Glide.with(viewHolder.imageView.getContext()).load(imageUrl)
                    .placeholder(R.drawable.picaso_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.imageView);
        }


        // Both click handlers read this item, so a tap acts on the row as it was last bound.
        viewHolder.item = items.get(position);

    }
}
