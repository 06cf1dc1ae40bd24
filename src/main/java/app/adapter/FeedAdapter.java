/*
 * Binds a list of ServiceCategory rows into a RecyclerView as feed cards, and renders a null entry
 * as a progress footer. onCreateViewHolder picks one of three card layouts by screen diagonal and
 * creates the prefs and thumbnail builder that binding depends on. onBindViewHolder fills the card
 * from items at that position and stores the row on the holder's feedItem, which the holder's
 * click listeners read at tap time. A card shows a name, a location, a profile picture, follow
 * state, a call action and up to six photo tiles, each with a rating and a tag. A follow tap flips
 * the row's status at once, disables the button and runs FollowTask, which posts a form body and
 * then sets the final label or restores the earlier one.
 */
package app.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;
import com.synerio.app.synerio.map.Map_Activity;
import com.synerio.app.synerio.profile.Login_Activity;
import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;

import java.util.ArrayList;

import org.json.JSONObject;

import app.model.ServiceCategory;
import app.model.ServiceGroup;
import app.sps.prefs.GcmSettingPrefs;
import app.metrics.ScreenMetrics;
import app.config.ApiUrls;
import app.http.JsonPostClient;
import app.resources2.util.NetworkUtils;
import c.m.a.a.urls.ImageUrlBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.core.content.ContextCompat;

/**
 * Adapter that mixes two view types: 1 for a feed card and 0 for a footer. The fields below are
 * shared by every holder it creates, so a value written while one row binds or is tapped is
 * visible to the others.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced on each bind with the bound row's subCategories, so outside onBindViewHolder it
     * holds the photo list of whichever row bound last.
     */
    public ArrayList<ServiceGroup> photos = new ArrayList<>();
    /**
     * The caller's list, held by reference. A null entry is a footer position (see
     * getItemViewType). Non-null entries need non-null status, parentId, categoryName,
     * categoryImage and subCategories, because bind calls equals or size on them.
     */
    public ArrayList<ServiceCategory> items ;
    /**
     * Also written by each FeedViewHolder constructor. The adapter passes its own activity there,
     * so the value stays the same.
     */
    public Activity activity;
    /**
     * Rebuilt on every onCreateViewHolder call. Bind uses it to turn an image path into a
     * thumbnail URL. RecyclerView creates a holder before binding it, so this is set before its
     * first use.
     */
    public ImageUrlBuilder thumbnails;
    /**
     * Set to 1 by FollowTask whenever the server answers with success "1".
     */
    public int followState;
    /**
     * Despite its name, this holds a form-encoded request body, not a URL. The follow click builds
     * it and passes it to FollowTask as the body.
     */
    public String followUrl;
    /**
     * The task started by the most recent follow tap on any card. A new tap replaces the reference
     * but does not stop an earlier task.
     */
    public FeedViewHolder.FollowTask followTask;
    /**
     * Written by the follow click just before a request. followStatus is the value sent ("1" to
     * follow, "0" to unfollow). A FollowTask copies followStatus when it is created, so a later
     * tap on another card does not change what a running task restores.
     */
    public String followStatus,followedUserId,currentUserId;
    /**
     * Created only when a card holder is made, not for the footer. Bind reads "timthumb" from it,
     * and the follow click reads "user_id".
     */
    public GcmSettingPrefs prefs;



    /**
     * Each FeedAdapter instance reads its own items. The caller's list is held, not copied.
     */
    public FeedAdapter(Activity activity,ArrayList<ServiceCategory> serviceArraylist) {
        // Because the list is not copied, later changes to it by the caller become visible only
        // after the adapter is told through RecyclerView's notify methods.
        items = serviceArraylist;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Counts footer entries too, since a null element still takes a position.
        return items.size();
    }

    /**
     * Applies one visibility value to every view passed. Bind uses it to reset a recycled card's
     * slots before applying the per-photo rules. A null view in the arguments would throw
     * NullPointerException.
     */
    private static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        // The diagonal chooses the card layout by the thresholds below. For example, 7.0 gives the
        // large layout, 10.1 the extra-large one, and 5.5 or exactly 6.5 the default one.
        double diagonal = ScreenMetrics.getScreenDiagonal(activity);

        // A new builder per created holder. The latest one is stored in the shared field and used
        // by bind for every row.
        thumbnails = new ImageUrlBuilder(activity);

        // 1 comes from getItemViewType for a non-null item. Any other type gets the footer layout.
        if (viewType == 1)
        {

            // Both bounds are strict. 6.5 falls to the default layout, and 9.0 fails this test but
            // matches the next one.
            if (diagonal > 6.5 & diagonal < 9.0)
            {
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_custome_layout_large , parent, false);
                // All three layouts feed the same holder class, so each must contain every id that
                // the FeedViewHolder constructor looks up. A missing id makes findViewById return
                // null, and the constructor's setVisibility calls would then throw.
                viewHolder = new FeedViewHolder(activity,v1);
                // prefs is reset here on each card creation. The follow listeners and bind read it
                // through the adapter field, not through a per-holder copy.
                prefs = new GcmSettingPrefs(activity);

            }

            else if (diagonal >= 9.0)
            {
                // Extra-large card for diagonals of 9.0 and above. It gets the same holder and
                // prefs setup as the other two branches.
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_custome_layout_xlarge , parent, false);
                viewHolder = new FeedViewHolder(activity,v1);
                prefs = new GcmSettingPrefs(activity);

            }

            else

            {
                // Default card, used for diagonals of 6.5 and below.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_custome_layout , parent, false);

                viewHolder = new FeedViewHolder(activity,v);
                prefs = new GcmSettingPrefs(activity);

            }
        }
        else
        {

            // Footer for null entries. It does not create prefs, so a list made only of footers
            // never sets that field.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_footer, parent, false);

            viewHolder = new ProgressViewHolder(v);
        }

        // The returned holder's class decides which branch onBindViewHolder takes.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Card holders get the full bind below. Any other holder is the footer, and only its
        // progress bar is set to indeterminate.
        if (viewHolder instanceof FeedViewHolder)
        {

            Typeface typeface1,typeface2;
            // Both font files are read from assets again on every card bind, and the typefaces are
            // applied bold to the name and location labels.
            typeface1 = Typeface.createFromAsset(activity.getAssets(), "QTDoghausLight Regular.ttf");
            typeface2 = Typeface.createFromAsset(activity.getAssets(), "Lato-Light.ttf");


            /** Set Custom Fonts for texts*/

            /**
             *  Set custom fonts for user name and category locations
             */
            ((FeedViewHolder) viewHolder).userName.setTypeface(typeface1,Typeface.BOLD);
            ((FeedViewHolder) viewHolder).locationName.setTypeface(typeface2,Typeface.BOLD);


            // Only the exact string "0" shows the follow label and icon. Any other value, such as
            // "1", shows unfollow. The follow click writes "0" or "1" here before its request, so
            // rebinding while a request is pending shows the new state.
            if (items.get(position).status.equals("0"))
            {

                ((FeedViewHolder) viewHolder).followText.setText(activity.getResources().getString(R.string.follow));

                ((FeedViewHolder) viewHolder).followIcon.setBackgroundResource(R.drawable.follow_icon);

            }

            else

            {

                ((FeedViewHolder) viewHolder).followText.setText(activity.getResources().getString(R.string.unfollow));
                ((FeedViewHolder) viewHolder).followIcon.setBackgroundResource(R.drawable.unfollow);

            }



            // Kept so it can be stored on the holder's feedItem at the end of the card bind, where
            // the click listeners read it.
            ServiceCategory item = items.get(position);
            // Holds an empty string when the preference is absent. It is passed as the first
            // argument to every thumbnail URL built for this card.
            final String timtumbUrl = prefs.prefs.getString("timthumb", "");

            /**
             * Get the category_id,category_name,category_image,category_social_id, for set the values in the view
             *
             */

            String categoryUserId = items.get(position).categoryId;
            // Loaded into the profile image when non-empty. An empty value clears the image to the
            // placeholder.
            String categoryImages = items.get(position).categoryImage;
            // final because the location click listener below captures it and sends it to the map
            // screen.
            final String categoryName = items.get(position).categoryName;

            // Used as the phone number for the call action. An empty value hides the call layout,
            // and a null value would throw on equals.
            final String socialId = items.get(position).parentId;

            // INVISIBLE rather than GONE, so the call area keeps its space in the card and the
            // layout does not shift between rows.
            if (socialId.equals(""))
            {

                ((FeedViewHolder) viewHolder).callLayout.setVisibility(View.INVISIBLE);
            }
            else
            {
                ((FeedViewHolder) viewHolder).callLayout.setVisibility(View.VISIBLE);
            }


            /**
             * onclick event for the call layout
             */

            ((FeedViewHolder) viewHolder).callLayout.setOnClickListener(new View.OnClickListener()
            {


                // A new listener is set on each bind, so a tap dials the number of the row
                // currently shown.
                @Override
                public void onClick(View v)
                {


                    // Example: a parentId of "5551234" gives the URI "tel:5551234".
                    String url = "tel:" + socialId;
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                    // ACTION_CALL dials directly and requires CALL_PHONE. The intent is started
                    // only when that permission is already granted; otherwise the tap has no
                    // effect.
                    int permissionCheck = ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.CALL_PHONE);
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    }

                    else
                    {
                        activity.startActivity(intent);
                    }

                }
            });

            /**
             * If the location is empty then set the layout invisible and
             * otherwise set it visible
             *
             */

            if (categoryName.equals(""))
            {


                ((FeedViewHolder) viewHolder).locationLayout.setVisibility(View.INVISIBLE);

            }

            else

            {


                ((FeedViewHolder) viewHolder).locationLayout.setVisibility(View.VISIBLE);

            }


            /**
             * set the profile picture to the ImageView with help of the image loading library
             *
             */

            if (!categoryImages.equals(""))
                {
                    // Glide request for the profile picture, with a placeholder while loading and
                    // disk caching of both source and resized images.
                    RequestBuilder<Drawable> profileRequest = Glide.with(activity).asDrawable();
                    // model to load
                    profileRequest.load(categoryImages);
                    // into() on a recycled ImageView replaces that view's earlier Glide request,
                    // so an older row's picture does not arrive over this one.
                    profileRequest.placeholder(R.drawable.picaso_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(((FeedViewHolder) viewHolder).profileImage);



                }
            else
                {
                    // Clearing cancels any pending load still aimed at this recycled view, so the
                    // placeholder set next is not later overwritten by a previous row's picture.
                    Glide.with(activity).clear(((FeedViewHolder) viewHolder).profileImage);
                    ((FeedViewHolder) viewHolder).profileImage.setImageResource(R.drawable.picaso_placeholder);
                }

            /**
             * set the category id and category name to the textviews
             */

            ((FeedViewHolder) viewHolder).userName.setText(categoryUserId);
            ((FeedViewHolder) viewHolder).locationName.setText(categoryName);


            /**
             * Get the photos of the item and set the visibility of the photo rows based on the count.
             * If there are no photos both rows are gone
             *
             */
            // A recycled holder keeps the slot state of its previous row, so every slot starts
            // hidden and every rating and tag starts shown before the rules below apply.
            FeedViewHolder feedHolder = (FeedViewHolder) viewHolder;
            setVisibility(View.VISIBLE, feedHolder.ratingLayoutOne, feedHolder.ratingLayoutTwo, feedHolder.ratingLayoutThree,
                    feedHolder.ratingLayoutFour, feedHolder.ratingLayoutFive, feedHolder.ratingLayoutSix,
                    feedHolder.tagOne, feedHolder.tagTwo, feedHolder.tagThree, feedHolder.tagFour, feedHolder.tagFive, feedHolder.tagSix);
            // After this reset, a slot becomes visible again only when its photo has a non-empty
            // image path, and a rating row or tag is hidden again only by the rules below.
            setVisibility(View.INVISIBLE, feedHolder.imageLayoutOne, feedHolder.imageLayoutTwo, feedHolder.imageLayoutThree,
                    feedHolder.imageLayoutFour, feedHolder.imageLayoutFive, feedHolder.imageLayoutSix,
                    feedHolder.imageFirst, feedHolder.imageSecond, feedHolder.imageThird,
                    feedHolder.imageFourth, feedHolder.imageFifth, feedHolder.imageSixth);

            // A null subCategories would throw at the size check. Each entry's subtitle is used as
            // the image path, imageUrl as the rating text, and description as the tag flag.
            photos = items.get(position).subCategories;

            final int photoCount = photos.size();


            // One to three photos show only the first row and remove the second with GONE. More
            // than three photos show both rows. Zero photos reach the final else, which removes
            // both rows. Example: 2 photos fill slots one and two, and slot three stays hidden
            // from the reset.
            if (photos.size() > 0  && photos.size() < 4 )
                {
                    ((FeedViewHolder) viewHolder).layoutFirst.setVisibility(View.VISIBLE);
                    ((FeedViewHolder) viewHolder).layoutSecond.setVisibility(View.GONE);

                    // The index picks the slot by position. Slots are filled in list order, so
                    // photo k goes to slot k+1.
                    for (int index = 0; index < photos.size(); index++)
                    {


                        // Slot one. The five branches that follow apply the same rules to slots
                        // two to six.
                        if (index == 0) {

                            // The image path, later combined with the timthumb prefix to build the
                            // thumbnail URL.
                            String image_url = photos.get(index).subtitle;
                            // Treated as display text for the rating, not as a URL.
                            final String imageRating = photos.get(index).imageUrl;

                            // An empty rating or the exact string "0" hides the rating row. Other
                            // text, such as "0.0", is shown unchanged.
                            if (imageRating.equals("") || imageRating.equals("0"))
                            {

                                ((FeedViewHolder) viewHolder).ratingLayoutOne.setVisibility(View.INVISIBLE);
                            }

                            // Only the exact text "5.0" gets the filled star. "5", "4.5" or an
                            // empty rating all get the half star.
                            if (imageRating.equals("5.0"))
                            {
                                ((FeedViewHolder) viewHolder).starOne.setText(activity.getResources().getString(R.string.fill_start));

                            }

                            else
                             {

                                ((FeedViewHolder) viewHolder).starOne.setText(activity.getResources().getString(R.string.half_star));

                            }

                            // Only the exact description "0" hides the tag. Any other value leaves
                            // it visible from the reset above.
                            if (photos.get(index).description.equals("0"))
                            {

                                ((FeedViewHolder) viewHolder).tagOne.setVisibility(View.INVISIBLE);

                            }

                            ((FeedViewHolder) viewHolder).firstRatingText.setText(imageRating);


                            // Built even for an empty path, but used only when the path is
                            // non-empty.
                            final String thumbImageNail1 = thumbnails.buildImageUrl(timtumbUrl,image_url);

                            // A non-empty path makes both the slot layout and its image visible,
                            // and loads the thumbnail with the placeholder shown until it arrives.
                            if (!image_url.equals("")) {

                                ((FeedViewHolder) viewHolder).imageLayoutOne.setVisibility(View.VISIBLE);
                                ((FeedViewHolder) viewHolder).imageFirst.setVisibility(View.VISIBLE);

                                // The context comes from imageFirst for every slot. All six image
                                // views sit in the same card, so they share that context.
                                Glide.with(((FeedViewHolder) viewHolder).imageFirst.getContext()).load(thumbImageNail1)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.picaso_placeholder)
                                        .into(((FeedViewHolder) viewHolder).imageFirst);


                            }

                        }

                        else if (index == 1) {

                            // Slot two follows the slot-one rules and writes to the second slot's
                            // views.
                            String image_url = photos.get(index).subtitle;
                            final String imageRating = photos.get(index).imageUrl;

                            // Hides the second rating row for an empty or "0" rating.
                            if (imageRating.equals("") || imageRating.equals("0"))
                            {

                                ((FeedViewHolder) viewHolder).ratingLayoutTwo.setVisibility(View.INVISIBLE);
                            }

                            // Filled star only for exactly "5.0".
                            if (imageRating.equals("5.0"))
                            {

                                ((FeedViewHolder) viewHolder).starTwo.setText(activity.getResources().getString(R.string.fill_start));

                            }

                            else
                            {

                                ((FeedViewHolder) viewHolder).starTwo.setText(activity.getResources().getString(R.string.half_star));
                            }
                            // A description of "0" hides the second tag.
                            if (photos.get(index).description.equals("0"))
                            {

                                ((FeedViewHolder) viewHolder).tagTwo.setVisibility(View.INVISIBLE);

                            }

                            ((FeedViewHolder) viewHolder).secondRatingText.setText(imageRating);

                            // Thumbnail URL for slot two, loaded below only if the path is
                            // non-empty.
                            final String thumbImageNail1 = thumbnails.buildImageUrl(timtumbUrl, image_url);

                            // Reveals slot two only when there is an image path.
                            if (!image_url.equals(""))
                            {

                                ((FeedViewHolder) viewHolder).imageLayoutTwo.setVisibility(View.VISIBLE);
                                ((FeedViewHolder) viewHolder).imageSecond.setVisibility(View.VISIBLE);

                                // Loads into imageSecond, using the card's shared context.
                                Glide.with(((FeedViewHolder) viewHolder).imageFirst.getContext()).load(thumbImageNail1)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.picaso_placeholder)
                                        .into(((FeedViewHolder) viewHolder).imageSecond);

                            }

                        }


                        else if (index == 2){

                            // Slot three, same rules as slot one.
                            String image_url = photos.get(index).subtitle;
                            final String imageRating = photos.get(index).imageUrl;

                            // Hides the third rating row for an empty or "0" rating.
                            if (imageRating.equals("") || imageRating.equals("0"))
                            {

                                ((FeedViewHolder) viewHolder).ratingLayoutThree.setVisibility(View.INVISIBLE);
                            }

                            // Filled star only for exactly "5.0".
                            if (imageRating.equals("5.0"))
                            {

                                ((FeedViewHolder) viewHolder).starThree.setText(activity.getResources().getString(R.string.fill_start));

                            }

                            else
                            {

                                ((FeedViewHolder) viewHolder).starThree.setText(activity.getResources().getString(R.string.half_star));
                            }
                            // A description of "0" hides the third tag.
                            if (photos.get(index).description.equals("0"))
                            {

                                ((FeedViewHolder) viewHolder).tagThree.setVisibility(View.INVISIBLE);

                            }

                            ((FeedViewHolder) viewHolder).thirdRatingText.setText(imageRating);

                            // Thumbnail URL for slot three.
                            final String thumbImageNail1 = thumbnails.buildImageUrl(timtumbUrl, image_url);

                            // Reveals slot three only when there is an image path.
                            if (!image_url.equals(""))
                            {

                                ((FeedViewHolder) viewHolder).imageLayoutThree.setVisibility(View.VISIBLE);
                                ((FeedViewHolder) viewHolder).imageThird.setVisibility(View.VISIBLE);

                                // Loads into imageThird.
                                Glide.with(((FeedViewHolder) viewHolder).imageFirst.getContext()).load(thumbImageNail1)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.picaso_placeholder)
                                        .into(((FeedViewHolder) viewHolder).imageThird);

                            }

                        }

                        else if (index == 3){

                            // Slot four. Its layout lives in the second row, which this size
                            // branch has just removed with GONE.
                            String image_url = photos.get(index).subtitle;
                            final String imageRating = photos.get(index).imageUrl;

                            // Hides the fourth rating row for an empty or "0" rating.
                            if (imageRating.equals("") || imageRating.equals("0"))
                            {

                                ((FeedViewHolder) viewHolder).ratingLayoutFour.setVisibility(View.INVISIBLE);
                            }

                            // Filled star only for exactly "5.0".
                            if (imageRating.equals("5.0"))
                            {

                                ((FeedViewHolder) viewHolder).starFour.setText(activity.getResources().getString(R.string.fill_start));

                            }

                            else
                            {

                                ((FeedViewHolder) viewHolder).starFour.setText(activity.getResources().getString(R.string.half_star));
                            }
                            // A description of "0" hides the fourth tag.
                            if (photos.get(index).description.equals("0"))
                            {

                                ((FeedViewHolder) viewHolder).tagFour.setVisibility(View.INVISIBLE);

                            }

                            ((FeedViewHolder) viewHolder).fourthRatingText.setText(imageRating);

                            // Thumbnail URL for slot four.
                            final String thumbImageNail1 = thumbnails.buildImageUrl(timtumbUrl, image_url);

                            // Reveals slot four only when there is an image path.
                            if (!image_url.equals(""))
                            {

                                ((FeedViewHolder) viewHolder).imageLayoutFour.setVisibility(View.VISIBLE);
                                ((FeedViewHolder) viewHolder).imageFourth.setVisibility(View.VISIBLE);

                                // Loads into imageFourth.
                                Glide.with(((FeedViewHolder) viewHolder).imageFirst.getContext()).load(thumbImageNail1)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.picaso_placeholder)
                                        .into(((FeedViewHolder) viewHolder).imageFourth);

                            }

                        }

                        else if (index == 4){

                            // Slot five, same rules as slot one.
                            String image_url = photos.get(index).subtitle;
                            final String imageRating = photos.get(index).imageUrl;

                            // Hides the fifth rating row for an empty or "0" rating.
                            if (imageRating.equals("") || imageRating.equals("0"))
                            {

                                ((FeedViewHolder) viewHolder).ratingLayoutFive.setVisibility(View.INVISIBLE);
                            }

                            // Filled star only for exactly "5.0".
                            if (imageRating.equals("5.0"))
                            {

                                ((FeedViewHolder) viewHolder).starFive.setText(activity.getResources().getString(R.string.fill_start));

                            }

                            else
                            {

                                ((FeedViewHolder) viewHolder).starFive.setText(activity.getResources().getString(R.string.half_star));
                            }
                            // A description of "0" hides the fifth tag.
                            if (photos.get(index).description.equals("0"))
                            {

                                ((FeedViewHolder) viewHolder).tagFive.setVisibility(View.INVISIBLE);

                            }

                            ((FeedViewHolder) viewHolder).fifthRatingText.setText(imageRating);

                            // Thumbnail URL for slot five.
                            final String thumbImageNail1 = thumbnails.buildImageUrl(timtumbUrl, image_url);

                            // Reveals slot five only when there is an image path.
                            if (!image_url.equals(""))
                            {

                                ((FeedViewHolder) viewHolder).imageLayoutFive.setVisibility(View.VISIBLE);
                                ((FeedViewHolder) viewHolder).imageFifth.setVisibility(View.VISIBLE);

                                // Loads into imageFifth.
                                Glide.with(((FeedViewHolder) viewHolder).imageFirst.getContext()).load(thumbImageNail1)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.picaso_placeholder)
                                        .into(((FeedViewHolder) viewHolder).imageFifth);

                            }

                        }

                        else if (index == 5)
                        {

                            // Slot six, same rules as slot one.
                            String image_url = photos.get(index).subtitle;
                            final String imageRating = photos.get(index).imageUrl;

                            // Hides the sixth rating row for an empty or "0" rating.
                            if (imageRating.equals("") || imageRating.equals("0"))
                            {

                                ((FeedViewHolder) viewHolder).ratingLayoutSix.setVisibility(View.INVISIBLE);
                            }

                            // Filled star only for exactly "5.0".
                            if (imageRating.equals("5.0"))
                            {

                                ((FeedViewHolder) viewHolder).starSix.setText(activity.getResources().getString(R.string.fill_start));

                            }

                            else
                            {

                                ((FeedViewHolder) viewHolder).starSix.setText(activity.getResources().getString(R.string.half_star));
                            }
                            // A description of "0" hides the sixth tag.
                            if (photos.get(index).description.equals("0"))
                            {

                                ((FeedViewHolder) viewHolder).tagSix.setVisibility(View.INVISIBLE);

                            }

                            ((FeedViewHolder) viewHolder).sixthRatingText.setText(imageRating);

                            // Thumbnail URL for slot six.
                            final String thumbImageNail1 = thumbnails.buildImageUrl(timtumbUrl, image_url);

                            // Reveals slot six only when there is an image path.
                            if (!image_url.equals(""))
                            {

                                ((FeedViewHolder) viewHolder).imageLayoutSix.setVisibility(View.VISIBLE);
                                ((FeedViewHolder) viewHolder).imageSixth.setVisibility(View.VISIBLE);

                                // Loads into imageSixth.
                                Glide.with(((FeedViewHolder) viewHolder).imageFirst.getContext()).load(thumbImageNail1)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.picaso_placeholder)
                                        .into(((FeedViewHolder) viewHolder).imageSixth);

                            }

                        }
                    }


                }

            else if (photos.size()>3)
            {
                ((FeedViewHolder) viewHolder).layoutFirst.setVisibility(View.VISIBLE);
                ((FeedViewHolder) viewHolder).layoutSecond.setVisibility(View.VISIBLE);

                // With more than three photos, both rows are shown. Only indexes 0 to 5 have a
                // branch, so a seventh photo onward is skipped. Example: 8 photos fill slots one
                // to six, and photos seven and eight are not shown.
                for (int index = 0; index < photos.size(); index++)
                {


                    // Slot one in the two-row case. The rules match the one-row branch above.
                    if (index == 0) {

                        // The image path for slot one.
                        String image_url = photos.get(index).subtitle;
                        final String imageRating = photos.get(index).imageUrl;

                        // Hides the first rating row for an empty or "0" rating.
                        if (imageRating.equals("") || imageRating.equals("0"))
                        {

                            ((FeedViewHolder) viewHolder).ratingLayoutOne.setVisibility(View.INVISIBLE);
                        }

                        // Filled star only for exactly "5.0". "4.0" gets the half star.
                        if (imageRating.equals("5.0"))
                        {
                            ((FeedViewHolder) viewHolder).starOne.setText(activity.getResources().getString(R.string.fill_start));

                        }

                        else
                        {

                            ((FeedViewHolder) viewHolder).starOne.setText(activity.getResources().getString(R.string.half_star));

                        }

                        // A description of "0" hides the first tag.
                        if (photos.get(index).description.equals("0"))
                        {

                            ((FeedViewHolder) viewHolder).tagOne.setVisibility(View.INVISIBLE);

                        }

                        ((FeedViewHolder) viewHolder).firstRatingText.setText(imageRating);


                        // Thumbnail URL for slot one.
                        final String thumbImageNail1 = thumbnails.buildImageUrl(timtumbUrl,image_url);

                        // Reveals slot one only when there is an image path.
                        if (!image_url.equals("")) {

                            ((FeedViewHolder) viewHolder).imageLayoutOne.setVisibility(View.VISIBLE);
                            ((FeedViewHolder) viewHolder).imageFirst.setVisibility(View.VISIBLE);

                            // Loads into imageFirst.
                            Glide.with(((FeedViewHolder) viewHolder).imageFirst.getContext()).load(thumbImageNail1)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.picaso_placeholder)
                                    .into(((FeedViewHolder) viewHolder).imageFirst);


                        }

                    }

                    else if (index == 1) {

                        // Slot two in the two-row case.
                        String image_url = photos.get(index).subtitle;
                        final String imageRating = photos.get(index).imageUrl;

                        // Hides the second rating row for an empty or "0" rating.
                        if (imageRating.equals("") || imageRating.equals("0"))
                        {

                            ((FeedViewHolder) viewHolder).ratingLayoutTwo.setVisibility(View.INVISIBLE);
                        }

                        // Filled star only for exactly "5.0".
                        if (imageRating.equals("5.0"))
                        {

                            ((FeedViewHolder) viewHolder).starTwo.setText(activity.getResources().getString(R.string.fill_start));

                        }

                        else
                        {

                            ((FeedViewHolder) viewHolder).starTwo.setText(activity.getResources().getString(R.string.half_star));
                        }
                        // A description of "0" hides the second tag.
                        if (photos.get(index).description.equals("0"))
                        {

                            ((FeedViewHolder) viewHolder).tagTwo.setVisibility(View.INVISIBLE);

                        }

                        ((FeedViewHolder) viewHolder).secondRatingText.setText(imageRating);

                        // Thumbnail URL for slot two.
                        final String thumbImageNail1 = thumbnails.buildImageUrl(timtumbUrl, image_url);

                        // Reveals slot two only when there is an image path.
                        if (!image_url.equals(""))
                        {

                            ((FeedViewHolder) viewHolder).imageLayoutTwo.setVisibility(View.VISIBLE);
                            ((FeedViewHolder) viewHolder).imageSecond.setVisibility(View.VISIBLE);

                            // Loads into imageSecond.
                            Glide.with(((FeedViewHolder) viewHolder).imageFirst.getContext()).load(thumbImageNail1)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.picaso_placeholder)
                                    .into(((FeedViewHolder) viewHolder).imageSecond);

                        }

                    }


                    else if (index == 2){

                        // Slot three in the two-row case.
                        String image_url = photos.get(index).subtitle;
                        final String imageRating = photos.get(index).imageUrl;

                        // Hides the third rating row for an empty or "0" rating.
                        if (imageRating.equals("") || imageRating.equals("0"))
                        {

                            ((FeedViewHolder) viewHolder).ratingLayoutThree.setVisibility(View.INVISIBLE);
                        }

                        // Filled star only for exactly "5.0".
                        if (imageRating.equals("5.0"))
                        {

                            ((FeedViewHolder) viewHolder).starThree.setText(activity.getResources().getString(R.string.fill_start));

                        }

                        else
                        {

                            ((FeedViewHolder) viewHolder).starThree.setText(activity.getResources().getString(R.string.half_star));
                        }
                        // A description of "0" hides the third tag.
                        if (photos.get(index).description.equals("0"))
                        {

                            ((FeedViewHolder) viewHolder).tagThree.setVisibility(View.INVISIBLE);

                        }

                        ((FeedViewHolder) viewHolder).thirdRatingText.setText(imageRating);

                        // Thumbnail URL for slot three.
                        final String thumbImageNail1 = thumbnails.buildImageUrl(timtumbUrl, image_url);

                        // Reveals slot three only when there is an image path.
                        if (!image_url.equals(""))
                        {

                            ((FeedViewHolder) viewHolder).imageLayoutThree.setVisibility(View.VISIBLE);
                            ((FeedViewHolder) viewHolder).imageThird.setVisibility(View.VISIBLE);

                            // Loads into imageThird.
                            Glide.with(((FeedViewHolder) viewHolder).imageFirst.getContext()).load(thumbImageNail1)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.picaso_placeholder)
                                    .into(((FeedViewHolder) viewHolder).imageThird);

                        }

                    }

                    else if (index == 3){

                        // Slot four, the first slot of the second row, which is visible in this
                        // branch.
                        String image_url = photos.get(index).subtitle;
                        final String imageRating = photos.get(index).imageUrl;

                        // Hides the fourth rating row for an empty or "0" rating.
                        if (imageRating.equals("") || imageRating.equals("0"))
                        {

                            ((FeedViewHolder) viewHolder).ratingLayoutFour.setVisibility(View.INVISIBLE);
                        }

                        // Filled star only for exactly "5.0".
                        if (imageRating.equals("5.0"))
                        {

                            ((FeedViewHolder) viewHolder).starFour.setText(activity.getResources().getString(R.string.fill_start));

                        }

                        else
                        {

                            ((FeedViewHolder) viewHolder).starFour.setText(activity.getResources().getString(R.string.half_star));
                        }
                        // A description of "0" hides the fourth tag.
                        if (photos.get(index).description.equals("0"))
                        {

                            ((FeedViewHolder) viewHolder).tagFour.setVisibility(View.INVISIBLE);

                        }

                        ((FeedViewHolder) viewHolder).fourthRatingText.setText(imageRating);

                        // Thumbnail URL for slot four.
                        final String thumbImageNail1 = thumbnails.buildImageUrl(timtumbUrl, image_url);

                        // Reveals slot four only when there is an image path.
                        if (!image_url.equals(""))
                        {

                            ((FeedViewHolder) viewHolder).imageLayoutFour.setVisibility(View.VISIBLE);
                            ((FeedViewHolder) viewHolder).imageFourth.setVisibility(View.VISIBLE);

                            // Loads into imageFourth.
                            Glide.with(((FeedViewHolder) viewHolder).imageFirst.getContext()).load(thumbImageNail1)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.picaso_placeholder)
                                    .into(((FeedViewHolder) viewHolder).imageFourth);

                        }

                    }

                    else if (index == 4){

                        // Slot five, reached only when the list has at least five photos.
                        String image_url = photos.get(index).subtitle;
                        final String imageRating = photos.get(index).imageUrl;

                        // Hides the fifth rating row for an empty or "0" rating.
                        if (imageRating.equals("") || imageRating.equals("0"))
                        {

                            ((FeedViewHolder) viewHolder).ratingLayoutFive.setVisibility(View.INVISIBLE);
                        }

                        // Filled star only for exactly "5.0".
                        if (imageRating.equals("5.0"))
                        {

                            ((FeedViewHolder) viewHolder).starFive.setText(activity.getResources().getString(R.string.fill_start));

                        }

                        else
                        {

                            ((FeedViewHolder) viewHolder).starFive.setText(activity.getResources().getString(R.string.half_star));
                        }
                        // A description of "0" hides the fifth tag.
                        if (photos.get(index).description.equals("0"))
                        {

                            ((FeedViewHolder) viewHolder).tagFive.setVisibility(View.INVISIBLE);

                        }

                        ((FeedViewHolder) viewHolder).fifthRatingText.setText(imageRating);

                        // Thumbnail URL for slot five.
                        final String thumbImageNail1 = thumbnails.buildImageUrl(timtumbUrl, image_url);

                        // Reveals slot five only when there is an image path. With exactly four
                        // photos, slots five and six stay hidden from the reset.
                        if (!image_url.equals(""))
                        {

                            ((FeedViewHolder) viewHolder).imageLayoutFive.setVisibility(View.VISIBLE);
                            ((FeedViewHolder) viewHolder).imageFifth.setVisibility(View.VISIBLE);

                            // Loads into imageFifth.
                            Glide.with(((FeedViewHolder) viewHolder).imageFirst.getContext()).load(thumbImageNail1)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.picaso_placeholder)
                                    .into(((FeedViewHolder) viewHolder).imageFifth);

                        }

                    }

                    else if (index == 5)
                    {

                        // Slot six, the last slot with a branch.
                        String image_url = photos.get(index).subtitle;
                        final String imageRating = photos.get(index).imageUrl;

                        // Hides the sixth rating row for an empty or "0" rating.
                        if (imageRating.equals("") || imageRating.equals("0"))
                        {

                            ((FeedViewHolder) viewHolder).ratingLayoutSix.setVisibility(View.INVISIBLE);
                        }

                        // Filled star only for exactly "5.0".
                        if (imageRating.equals("5.0"))
                        {

                            ((FeedViewHolder) viewHolder).starSix.setText(activity.getResources().getString(R.string.fill_start));

                        }

                        else
                        {

                            ((FeedViewHolder) viewHolder).starSix.setText(activity.getResources().getString(R.string.half_star));
                        }
                        // A description of "0" hides the sixth tag.
                        if (photos.get(index).description.equals("0"))
                        {

                            ((FeedViewHolder) viewHolder).tagSix.setVisibility(View.INVISIBLE);

                        }

                        ((FeedViewHolder) viewHolder).sixthRatingText.setText(imageRating);

                        // Thumbnail URL for slot six.
                        final String thumbImageNail1 = thumbnails.buildImageUrl(timtumbUrl, image_url);

                        // Reveals slot six only when there is an image path.
                        if (!image_url.equals(""))
                        {

                            ((FeedViewHolder) viewHolder).imageLayoutSix.setVisibility(View.VISIBLE);
                            ((FeedViewHolder) viewHolder).imageSixth.setVisibility(View.VISIBLE);

                            // Loads into imageSixth.
                            Glide.with(((FeedViewHolder) viewHolder).imageFirst.getContext()).load(thumbImageNail1)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.picaso_placeholder)
                                    .into(((FeedViewHolder) viewHolder).imageSixth);

                        }

                    }
                }

            }

            else

            {

                ((FeedViewHolder) viewHolder).layoutFirst.setVisibility(View.GONE);
                ((FeedViewHolder) viewHolder).layoutSecond.setVisibility(View.GONE);

            }



            ((FeedViewHolder) viewHolder).locationName.setOnClickListener(new View.OnClickListener() {
                // Set again on each bind, so it captures this row's categoryName.
                @Override
                public void onClick(View v) {


                    // Opens the map screen and passes the shown location text under
                    // "clicked_address". An empty name still opens it, although the location
                    // layout is then invisible.
                    Intent intent = new Intent(activity , Map_Activity.class);
                    intent.putExtra("clicked_address",categoryName);
                    activity.startActivity(intent);

                }
            });

            ((FeedViewHolder) viewHolder).feedItem = item;


        }
    else
    {
        ((ProgressViewHolder) viewHolder).progressBar.setIndeterminate(true);
    }




    }


    /**
     * A null entry gives type 0, the footer, and any other entry gives type 1, a card.
     * onCreateViewHolder and onBindViewHolder branch on these values.
     */
    @Override
    public int getItemViewType(int position) {
        // Example: for a list of three items followed by null, positions 0 to 2 are cards and
        // position 3 is the footer.
        if (items.get(position) != null)
            return 1;

            return 0;

    }


    /**
     * Holds one card's views. Its click listeners are installed once here and read feedItem when
     * tapped, so after recycling they act on whatever row was bound last. feedItem is null until
     * the first bind, so a tap before binding would throw.
     */
    public class FeedViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout chatLayout;
        public ImageView profileImage,imageFirst,imageSecond,imageThird,imageFourth,imageFifth,imageSixth,followIcon;
        public fontview tagOne,tagTwo,tagThree,tagFour,tagFive,tagSix,starOne,starTwo,starThree,starFour,starFive,starSix;
        public TextView userName,locationName,firstRatingText,secondRatingText,thirdRatingText;
        public TextView fourthRatingText,fifthRatingText,sixthRatingText;
        public TextView followText;
        public LinearLayout followLayout;
        public ServiceCategory feedItem;
        public RelativeLayout callLayout;
        public LinearLayout layoutFirst,layoutSecond;
        public LinearLayout locationLayout,ratingLayoutOne,ratingLayoutTwo,ratingLayoutThree,ratingLayoutFour,ratingLayoutFive,ratingLayoutSix;
        public RelativeLayout imageLayoutOne,imageLayoutTwo,imageLayoutThree,imageLayoutFour,imageLayoutFive,imageLayoutSix;



        /**
         * Receives the activity so the listeners can start screens. The same value is written into
         * the adapter's shared field.
         */
        public FeedViewHolder(final Activity activity,final View itemView) {
            super(itemView);

            // Writes the outer adapter's field, not a holder field. The listeners below read
            // activity from the constructor parameter.
            FeedAdapter.this.activity = activity;


            // Every lookup must find its id in the inflated layout. Missing views leave null
            // fields, and the calls below would throw.
            chatLayout = (LinearLayout) itemView.findViewById(R.id.chat_layout);
            profileImage = (ImageView) itemView.findViewById(R.id.profile_image);
            imageFirst = (ImageView) itemView.findViewById(R.id.image_first);
            imageSecond = (ImageView) itemView.findViewById(R.id.image_second);
            imageThird = (ImageView) itemView.findViewById(R.id.image_third);
            imageFourth = (ImageView) itemView.findViewById(R.id.image_fourth);
            imageFifth = (ImageView) itemView.findViewById(R.id.image_fifth);
            imageSixth = (ImageView) itemView.findViewById(R.id.image_sixth);
            followIcon = (ImageView) itemView.findViewById(R.id.follow_image) ;
            userName = (TextView) itemView.findViewById(R.id.user_name);
            locationName = (TextView) itemView.findViewById(R.id.location_name);
            firstRatingText = (TextView) itemView.findViewById(R.id.first_rating_txt);
            secondRatingText = (TextView) itemView.findViewById(R.id.second_rating_txt);
            thirdRatingText = (TextView) itemView.findViewById(R.id.third_rating_txt);
            fourthRatingText = (TextView) itemView.findViewById(R.id.fourth_rating_txt);
            fifthRatingText = (TextView) itemView.findViewById(R.id.fifth_rating_txt);
            sixthRatingText = (TextView) itemView.findViewById(R.id.sixth_rating_txt);
            followText = (TextView) itemView.findViewById(R.id.follow_txt);
            followLayout = (LinearLayout) itemView.findViewById(R.id.follow_layout);
            tagOne = (fontview) itemView.findViewById(R.id.tag_one);
            tagTwo = (fontview) itemView.findViewById(R.id.tag_two);
            tagThree = (fontview) itemView.findViewById(R.id.tag_three);
            tagFour = (fontview) itemView.findViewById(R.id.tag_four);
            tagFive = (fontview) itemView.findViewById(R.id.tag_five);
            tagSix = (fontview) itemView.findViewById(R.id.tag_six);
            starOne = (fontview) itemView.findViewById(R.id.star_one);
            starTwo = (fontview) itemView.findViewById(R.id.star_two);
            starThree = (fontview) itemView.findViewById(R.id.star_three);
            starFour = (fontview) itemView.findViewById(R.id.star_four);
            starFive = (fontview) itemView.findViewById(R.id.star_five);
            starSix = (fontview) itemView.findViewById(R.id.star_six);
            callLayout = (RelativeLayout) itemView.findViewById(R.id.call_layout);
            layoutFirst = (LinearLayout) itemView.findViewById(R.id.layout_first);
            layoutSecond = (LinearLayout) itemView.findViewById(R.id.layout_second);
            locationLayout = (LinearLayout) itemView.findViewById(R.id.location_layout);
            ratingLayoutOne = (LinearLayout) itemView.findViewById(R.id.rating_layout_one);
            ratingLayoutTwo = (LinearLayout) itemView.findViewById(R.id.rating_layout_two);
            ratingLayoutThree = (LinearLayout) itemView.findViewById(R.id.rating_layout_three);
            ratingLayoutFour = (LinearLayout) itemView.findViewById(R.id.rating_layout_four);
            ratingLayoutFive = (LinearLayout) itemView.findViewById(R.id.rating_layout_five);
            ratingLayoutSix = (LinearLayout) itemView.findViewById(R.id.rating_layout_sixth);
            imageLayoutOne = (RelativeLayout) itemView.findViewById(R.id.first_image_layout);
            imageLayoutTwo = (RelativeLayout) itemView.findViewById(R.id.second_image_layout);
            imageLayoutThree = (RelativeLayout) itemView.findViewById(R.id.third_image_layout);
            imageLayoutFour = (RelativeLayout) itemView.findViewById(R.id.fourth_image_layout);
            imageLayoutFive = (RelativeLayout) itemView.findViewById(R.id.fifth_image_layout);
            imageLayoutSix = (RelativeLayout) itemView.findViewById(R.id.sixth_image_layout);

            // Slots start hidden, and bind reveals only those with an image path.
            imageLayoutOne.setVisibility(View.INVISIBLE);
            imageLayoutTwo.setVisibility(View.INVISIBLE);
            imageLayoutThree.setVisibility(View.INVISIBLE);
            imageLayoutFour.setVisibility(View.INVISIBLE);
            imageLayoutFive.setVisibility(View.INVISIBLE);
            imageLayoutSix.setVisibility(View.INVISIBLE);

            // Both rows start removed with GONE until bind applies the photo count.
            layoutFirst.setVisibility(View.GONE);
            layoutSecond.setVisibility(View.GONE);

            // FIT_XY stretches each photo to fill its tile without keeping its aspect ratio.
            imageFirst.setScaleType(ImageView.ScaleType.FIT_XY);
            imageSecond.setScaleType(ImageView.ScaleType.FIT_XY);
            imageThird.setScaleType(ImageView.ScaleType.FIT_XY);
            imageFourth.setScaleType(ImageView.ScaleType.FIT_XY);
            imageFifth.setScaleType(ImageView.ScaleType.FIT_XY);
            imageSixth.setScaleType(ImageView.ScaleType.FIT_XY);

            // The image views start hidden together with their slot layouts, and bind shows them
            // only with a loaded thumbnail.
            imageFirst.setVisibility(View.INVISIBLE);
            imageSecond.setVisibility(View.INVISIBLE);
            imageThird.setVisibility(View.INVISIBLE);
            imageFourth.setVisibility(View.INVISIBLE);
            imageFifth.setVisibility(View.INVISIBLE);
            imageSixth.setVisibility(View.INVISIBLE);

            // Slot one's tap opens the picture view for the first photo's album.
            imageFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    ArrayList<ServiceGroup> subButtons = new ArrayList<>();

                    // The current row's photos. This image is visible only when the first photo
                    // has a path, so index 0 exists when the tap comes from a bound card.
                    subButtons = feedItem.subCategories;

                    // Passes the photo's title as "album_id" and the row's createdDate as
                    // "user_id". The other photo listeners use the same extras.
                    Intent intent = new Intent(activity, Customer_Set_Pic_View_Activity.class);
                    intent.putExtra("album_id", subButtons.get(0).title);
                    intent.putExtra("user_id", feedItem.createdDate);
                    activity.startActivity(intent);


                }
            });


            // Opens the album of the second photo.
            imageSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    ArrayList<ServiceGroup> subButtons = new ArrayList<>();

                    subButtons = feedItem.subCategories;


                    Intent intent = new Intent(activity, Customer_Set_Pic_View_Activity.class);
                    // Index 1 matches slot two. Each photo listener reads the index equal to its
                    // slot number minus one.
                    intent.putExtra("album_id", subButtons.get(1).title);
                    intent.putExtra("user_id", feedItem.createdDate);
                    activity.startActivity(intent);

                }
            });

            // Opens the album of the third photo.
            imageThird.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    ArrayList<ServiceGroup> subButtons = new ArrayList<>();

                    subButtons = feedItem.subCategories;

                    Intent intent = new Intent(activity, Customer_Set_Pic_View_Activity.class);
                    // Index 2 matches slot three.
                    intent.putExtra("album_id", subButtons.get(2).title);
                    intent.putExtra("user_id", feedItem.createdDate);
                    activity.startActivity(intent);

                }
            });

            // Opens the album of the fourth photo.
            imageFourth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    ArrayList<ServiceGroup> subButtons = new ArrayList<>();

                    subButtons = feedItem.subCategories;

                    Intent intent = new Intent(activity, Customer_Set_Pic_View_Activity.class);
                    // Index 3 matches slot four.
                    intent.putExtra("album_id", subButtons.get(3).title);
                    intent.putExtra("user_id", feedItem.createdDate);
                    activity.startActivity(intent);

                }
            });

            // Opens the album of the fifth photo.
            imageFifth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ArrayList<ServiceGroup> subButtons = new ArrayList<>();

                    subButtons = feedItem.subCategories;

                    Intent intent = new Intent(activity, Customer_Set_Pic_View_Activity.class);
                    // Index 4 matches slot five.
                    intent.putExtra("album_id", subButtons.get(4).title);
                    intent.putExtra("user_id", feedItem.createdDate);
                    activity.startActivity(intent);

                }
            });

            // Opens the album of the sixth photo.
            imageSixth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    ArrayList<ServiceGroup> subButtons = new ArrayList<>();

                    subButtons = feedItem.subCategories;

                    Intent intent = new Intent(activity, Customer_Set_Pic_View_Activity.class);
                    // Index 5 matches slot six.
                    intent.putExtra("album_id", subButtons.get(5).title);
                    intent.putExtra("user_id", feedItem.createdDate);
                    activity.startActivity(intent);

                }
            });

            // A tap on the name opens the profile screen for the row's createdDate, passed as
            // "user_id".
            userName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(activity, Indivisual_Profile_Without_Login.class);
                    intent.putExtra("user_id",feedItem.createdDate);
                    activity.startActivity(intent);

                }
            });

            /**
             * Give click event for the profile image
             */

            profileImage.setOnClickListener(new View.OnClickListener() {
                // The profile picture opens the same profile screen as the name, with the same
                // "user_id" extra.
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(activity, Indivisual_Profile_Without_Login.class);
                    intent.putExtra("user_id",feedItem.createdDate);
                    activity.startActivity(intent);


                }
            });

            /**
            * When click the chat_icon go to the chat window activity;
            *
             */

            chatLayout.setOnClickListener(new View.OnClickListener() {
                // Opens chat with the row. categoryId, the value shown as the user name, is passed
                // as "user_name", and createdDate as "user_id".
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(activity , Chat_Window_Activity.class);
                    intent.putExtra("user_name",feedItem.categoryId);
                    intent.putExtra("user_id",feedItem.createdDate);
                    activity.startActivity(intent);

                }
            });

            // Follow or unfollow the row's user. The branches below check login first, then
            // network, before any request is made.
            followLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // No stored user id, or an empty one, sends the user to login and makes no
                    // request.
                    if (prefs.prefs.getString("user_id","").equals(""))
                    {

                        Intent intent = new Intent(activity,Login_Activity.class);
                        activity.startActivity(intent);

                    }

                    else if (NetworkUtils.isNetworkAvailable(activity))
                    {
                        // The direction comes from the label's current text. Exactly "Follow"
                        // sends a follow; anything else, including "Unfollow", sends an unfollow.
                        if (followText.getText().equals("Follow"))
                        {
                            // The row's status changes before the server answers, so a rebind
                            // while waiting shows the new state. restoreFollow undoes it on
                            // failure.
                            feedItem.status = "1";
                            followStatus = "1";

                        }


                        else

                        {

                            // The unfollow direction: status "0" is both sent and stored on the
                            // row.
                            feedItem.status = "0";
                            followStatus = "0";

                        }
                        // The layout is disabled and the label shows "Wait.." so a second tap
                        // cannot start another request. A response with success "1", or a failed
                        // request, enables it again.
                        followText.setText("Wait..");



                        followLayout.setEnabled(false);
                        // createdDate is used as the id of the user being followed.
                        followedUserId = feedItem.createdDate;
                        currentUserId = prefs.prefs.getString("user_id", "");
                        // Example: user "12" following user "34" gives the body
                        // from_user_id=12&to_user_id=34&follow_status=1.
                        followUrl = "from_user_id=" + currentUserId + "&to_user_id=" + followedUserId + "&follow_status=" + followStatus;

                        // Created after followStatus and feedItem are final for this tap, because
                        // the task's field initializers copy them at construction.
                        followTask = new FollowTask(ApiUrls.followUrl, followUrl);
                        // On platforms where AsyncTask runs tasks serially by default, follow
                        // requests from several cards run one after another.
                        followTask.execute();

                    }

                    else
                    {

                        // Offline taps leave the label, status and enabled state unchanged.
                        Toast.makeText(activity,"No internet connection",Toast.LENGTH_SHORT).show();

                    }

                }
            });

        }

        /**
         * Inner class of the holder, so its result updates this holder's label, icon and follow
         * layout, whichever row the holder shows when the response arrives.
         */
        public class FollowTask extends AsyncTask<Void, Void, String> {
            public String url,body;
            /**
             * Field initializers run when the task is constructed, so this is the row that was
             * tapped.
             */
            public ServiceCategory item = feedItem;
            /**
             * Copies the status being sent. restoreFollow uses it to pick the state to return to.
             */
            public String sentStatus = followStatus;

            public FollowTask( String url,String body)
            {
                this.url = url;
                this.body = body;
            }

            @Override
            public String doInBackground(Void... params) {
                // Stays null when sending fails. onPostExecute then cannot parse it and restores
                // the earlier state.
                String jsonString = null;
                try {


                    // Posts the form body to the follow endpoint. The header fields are set before
                    // send reads them.
                    JsonPostClient jsonPostClient = new JsonPostClient(url,body);
                    jsonPostClient.headerName = "content-type";
                    jsonPostClient.headerValue = "application/x-www-form-urlencoded";
                    try {
                        // Runs off the main thread, so the network call does not block the UI.
                        // Failures are only printed.
                        jsonString = jsonPostClient.send();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Delivered to onPostExecute on the main thread.
                return jsonString;
            }


            @Override
            public void onPostExecute(String result) {
                // Runs on the main thread, so the view updates below are allowed.
                super.onPostExecute(result);
                try {


                    // Throws here on a null or non-JSON result, or on a missing "success" or
                    // "message" key, and lands in the catch. In that case the earlier label, icon
                    // and status are restored and the layout is enabled again.
                    JSONObject jsonObj = new JSONObject(result);
                    jsonObj.toString();

                    // A success of "1" re-enables the follow layout and sets the final label; any
                    // other success restores the earlier state. followState becomes 1 on every
                    // success.
                    if (jsonObj.getString("success").equals("1"))
                    {
                        // Re-enabled only here on success. The other paths re-enable the layout
                        // through restoreFollow.
                        followState = 1;
                        followLayout.setEnabled(true);

                        // A message containing "unfollowed" shows the follow label; any other
                        // message shows unfollow. The item's status was already set at tap time
                        // and is not changed here.
                        if (jsonObj.getString("message").contains("unfollowed"))
                        {

                            followText.setText("Follow");
                            followIcon.setBackgroundResource(R.drawable.follow_icon);

                        }

                        else

                        {

                            followText.setText("Unfollow");
                            followIcon.setBackgroundResource(R.drawable.unfollow);

                        }

                    }

                    else
                    {
                        // The server answered but with a success value other than "1", so the tap
                        // is undone.
                        restoreFollow();
                    }

                } catch (final Exception e) {
                    // Reached for a null result, invalid JSON or a missing key.
                    restoreFollow();
                }
            }

            /**
             * sentStatus "1" means a follow was attempted, so the row goes back to status "0" with
             * the follow label and icon. Otherwise it goes back to "1" with unfollow. The layout
             * is enabled again in both cases.
             */
            public void restoreFollow() {
                boolean followed = "1".equals(sentStatus);
                item.status = followed ? "0" : "1";
                followText.setText(followed ? "Follow" : "Unfollow");
                followIcon.setBackgroundResource(followed ? R.drawable.follow_icon : R.drawable.unfollow);
                followLayout.setEnabled(true);
            }
        }


    }


    /**
     * Holder for the footer row shown at null positions.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            // The footer layout must contain progressBar, since bind sets it to indeterminate
            // without a null check.
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        }
    }
}
