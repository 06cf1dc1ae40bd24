/*
 * Binds a list of feed entries into RecyclerView rows, where each non-null entry becomes a company
 * or user card and a null entry becomes a spinning loading footer. onCreateViewHolder picks one of
 * three card layouts from the screen diagonal and also loads the two typefaces and the preferences
 * object that onBindViewHolder and the row listeners later read, so a card must be created before
 * any card is bound. onBindViewHolder fills text, visibility, rating, image and a nested
 * three-column photo grid, and wires the call, review, chat and map taps. Each FeedViewHolder
 * wires its profile and follow taps once, and a follow tap starts a FollowTask that posts the new
 * state and redraws the button when the reply arrives.
 */
package app.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.http.JsonPostClient;
import app.metrics.ScreenMetrics;
import app.model.AlbumItem;
import app.model.FeedItem;
import app.resources2.util.NetworkUtils;
import app.sps.prefs.GcmSettingPrefs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.company.reviews.Review_Activity;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;
import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;
import com.synerio.app.synerio.map.Map_Activity;
import com.synerio.app.synerio.profile.Login_Activity;
import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;

import java.util.ArrayList;

import org.json.JSONObject;

public class CompanyFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for resources, assets, intents and Glide; each FeedViewHolder constructor writes its
     * own activity argument back into this field, so it always holds the activity passed most
     * recently.
     */
    public Activity activity;
    /**
     * View type for the loading footer; onCreateViewHolder treats any type other than TYPE_ITEM as
     * a footer.
     */
    private static final int TYPE_PROGRESS = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Overwritten on every bind with the current row's album list and a new grid adapter, so both
     * refer only to the most recently bound row.
     */
    public ArrayList<AlbumItem> galleryItems = new ArrayList<>();
    public ProviderListAdapter photoAdapter;
    /**
     * Requested at runtime before the call tap may dial.
     */
    public String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
    /**
     * Written by the follow tap and the follow reply, and shared by all rows: the ids of the last
     * request sent and the last state the server confirmed, "0" for not followed and "1" for
     * followed.
     */
    public String currentUserId, target_User_Id, feedState;
    /**
     * Created again for each card in onCreateViewHolder; onBindViewHolder and every listener read
     * the stored user id and the image prefix through it.
     */
    public GcmSettingPrefs preferences;
    public Typeface bodyFont, titleFont;
    public View progressFooter;
    /**
     * Set to 1 after a follow reply whose success is "1"; nothing here sets it back.
     */
    public int feedSuccess;

    /**
     * Each instance reads the list handed to its own constructor.
     */
    public CompanyFeedAdapter(Activity activity, ArrayList<FeedItem> feedItems) {
        this.feedItems = new ArrayList<>();
        this.feedItems = feedItems;
        this.activity = activity;
    }

    /**
     * Backing list: its size is the row count, and a null entry at a position marks the loading
     * footer.
     */
    public ArrayList<FeedItem> feedItems;


    @Override
    public int getItemCount() {
        // Null footer entries are counted too, since each one takes up a row.
        return feedItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The typefaces are reloaded from assets on every card creation and shared through fields,
        // so every bind uses whichever pair was loaded last.
        if (viewType == TYPE_ITEM) {
            titleFont = Typeface.createFromAsset(activity.getAssets(), "QTDoghausLight Regular.ttf");
            bodyFont = Typeface.createFromAsset(activity.getAssets(), "Lato-Light.ttf");
            double diagonal_of_screen = ScreenMetrics.getScreenDiagonal(activity);
            // Above 6.5 and below 9.0 picks the large layout, 9.0 and above the extra-large one,
            // and anything up to 6.5 the default. For example 7.0 gives the large card, while
            // exactly 6.5 falls through to the default.
            if (diagonal_of_screen > 6.5 && diagonal_of_screen < 9.0) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.feed_custome_layout_company_large, parent, false);
                preferences = new GcmSettingPrefs(activity);
                return new FeedViewHolder(activity, view);
            } else if (diagonal_of_screen >= 9.0) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.feed_custome_layout_company_xlarge, parent, false);
                preferences = new GcmSettingPrefs(activity);
                return new FeedViewHolder(activity, view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.feed_custome_layout_company, parent, false);
                preferences = new GcmSettingPrefs(activity);
                return new FeedViewHolder(activity, view);
            }
        } else {
            // The footer view is also kept in progressFooter, which is replaced each time a footer
            // is created.
            progressFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_footer, parent, false);
            return new ProgressViewHolder(progressFooter);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry stands for the loading footer
        if (feedItems.get(position) != null) {
            return TYPE_ITEM;
        } else {
            return TYPE_PROGRESS;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Row values come from feedItems at this position. The review and chat listeners below
        // capture the same position, so they read whichever entry sits there at tap time.
        if (holder instanceof FeedViewHolder) {
            ((FeedViewHolder) holder).userNameText.setTypeface(titleFont, Typeface.BOLD);
            ((FeedViewHolder) holder).locationText.setTypeface(bodyFont, Typeface.BOLD);
            ((FeedViewHolder) holder).companyNameText.setTypeface(bodyFont, Typeface.BOLD);

            // followStatus "0" shows the follow label and icon, and any other value shows
            // unfollow. followStatus, companyName, rating, contact, serviceName, userAddress and
            // profileImage are each compared with equals, so each must be non-null.
            if (feedItems.get(position).followStatus.equals("0")) {
                ((FeedViewHolder) holder).followLabel.setText(activity.getResources().getString(R.string.follow));
                ((FeedViewHolder) holder).followIcon.setBackgroundResource(R.drawable.follow_icon);
            } else {
                ((FeedViewHolder) holder).followLabel.setText(activity.getResources().getString(R.string.unfollow));
                ((FeedViewHolder) holder).followIcon.setBackgroundResource(R.drawable.unfollow);
            }

            // Prefix put in front of every profile image path; it is empty when the preference is
            // missing.
            String timthumbUrl = preferences.prefs.getString("timthumb", "");

            final String name = feedItems.get(position).userName;
            String profileUrl = feedItems.get(position).profileImage;
            final String location = feedItems.get(position).userAddress;
            String companyName = feedItems.get(position).companyName;
            final String serviceName = feedItems.get(position).serviceName;
            String servicePrice = feedItems.get(position).servicePrice;
            String reviewCount = feedItems.get(position).totalReviews;
            String rating = feedItems.get(position).totalRate;
            final String phoneNumber = feedItems.get(position).contact;

            ((FeedViewHolder) holder).userNameText.setText(name);
            // An empty company name removes the name view and hides the rating and review row and
            // the divider while keeping their space.
            if (companyName.equals("")) {
                ((FeedViewHolder) holder).companyNameText.setVisibility(View.GONE);
                ((FeedViewHolder) holder).rateReviewLayout.setVisibility(View.INVISIBLE);
                ((FeedViewHolder) holder).lineLayout.setVisibility(View.INVISIBLE);
            } else if (!companyName.equals("")) {
                ((FeedViewHolder) holder).companyNameText.setText(companyName);
                ((FeedViewHolder) holder).companyNameText.setVisibility(View.VISIBLE);
                ((FeedViewHolder) holder).rateReviewLayout.setVisibility(View.VISIBLE);
                ((FeedViewHolder) holder).lineLayout.setVisibility(View.VISIBLE);
            }
            ((FeedViewHolder) holder).reviewCountText.setText(reviewCount);

            // Matches exact strings only: "0" picks full_start, "5" or "5.0" picks fill_start, and
            // anything else, such as "3.5" or "4", picks half_star. The numeric text is shown
            // beside it unchanged.
            if (rating.equals("0")) {
                ((FeedViewHolder) holder).ratingView.setText(activity.getResources().getString(R.string.full_start));
            } else if (rating.equals("5.0") || rating.equals("5")) {
                ((FeedViewHolder) holder).ratingView.setText(activity.getResources().getString(R.string.fill_start));
            } else {
                ((FeedViewHolder) holder).ratingView.setText(activity.getResources().getString(R.string.half_star));
            }
            ((FeedViewHolder) holder).ratingText.setText(rating);
            // An empty contact hides the call button but keeps its space; the listener below is
            // still attached.
            if (phoneNumber.equals(""))
                ((FeedViewHolder) holder).callLayout.setVisibility(View.INVISIBLE);
            else
                ((FeedViewHolder) holder).callLayout.setVisibility(View.VISIBLE);
            ((FeedViewHolder) holder).callLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without CALL_PHONE this tap only asks for it with request code 1 and places
                    // no call, so a later tap dials once the permission is granted. ACTION_CALL
                    // starts the call directly instead of opening the dialer.
                    if (!NetworkUtils.hasPermissions(activity, permissions)) {
                        ActivityCompat.requestPermissions(activity, permissions, 1);
                    } else {
                        String uri = "tel:" + phoneNumber;
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
                        activity.startActivity(intent);
                    }
                }
            });
            if (serviceName.equals("")) {
                ((FeedViewHolder) holder).serviceLayout.setVisibility(View.INVISIBLE);
            } else {
                ((FeedViewHolder) holder).serviceLayout.setVisibility(View.VISIBLE);
                ((FeedViewHolder) holder).serviceNameText.setText(serviceName);
                ((FeedViewHolder) holder).servicePriceText.setText(servicePrice);
            }
            if (location.equals("")) {
                ((FeedViewHolder) holder).locationLayout.setVisibility(View.INVISIBLE);
            } else {
                ((FeedViewHolder) holder).locationLayout.setVisibility(View.VISIBLE);
                ((FeedViewHolder) holder).locationText.setText(location);
            }
            // With an empty path the layout's placeholder image is shown instead.
            if (!profileUrl.equals("")) {
                // The prefix and path are joined with no separator, so a prefix P and a path
                // "a.jpg" load P + "a.jpg". DiskCacheStrategy.ALL keeps both the source and the
                // transformed image on disk.
                String profileImageURL = timthumbUrl + profileUrl;
                Glide.with(activity).load(profileImageURL).placeholder(R.drawable.place_holder).diskCacheStrategy(DiskCacheStrategy.ALL).into(((FeedViewHolder) holder).profileImage);
            } else {
                // Clearing first stops a load still pending for this recycled view's previous
                // entry from later replacing the placeholder set next.
                Glide.with(activity).clear(((FeedViewHolder) holder).profileImage);
                ((FeedViewHolder) holder).profileImage.setImageResource(R.drawable.picaso_placeholder);
            }

            // A new three-column grid manager and photo adapter are built on every bind, from the
            // albums of this row's entry.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
            ((FeedViewHolder) holder).childRecycler.setLayoutManager(gridLayoutManager);
            galleryItems = feedItems.get(position).albums;
            photoAdapter = new ProviderListAdapter(activity, galleryItems);
            ((FeedViewHolder) holder).childRecycler.setAdapter(photoAdapter);

            ((FeedViewHolder) holder).serviceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ((FeedViewHolder) holder).reviewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, Review_Activity.class);
                    intent.putExtra("user_id", feedItems.get(position).userId);
                    intent.putExtra("user_name", feedItems.get(position).userName);
                    activity.startActivity(intent);
                }
            });

            ((FeedViewHolder) holder).chatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it;
                    // An empty stored user id means nobody is signed in, so the tap opens login
                    // instead of the chat window.
                    if (preferences.prefs.getString("user_id", "").equals(""))
                        it = new Intent(activity, Login_Activity.class);
                    else {
                        it = new Intent(activity, Chat_Window_Activity.class);
                        it.putExtra("user_name", feedItems.get(position).userName);
                        it.putExtra("user_id", feedItems.get(position).userId);
                    }
                    activity.startActivity(it);
                }
            });
            ((FeedViewHolder) holder).locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, Map_Activity.class);
                    // The map screen receives the address text exactly as shown in the row.
                    intent.putExtra("clicked_address", location);
                    activity.startActivity(intent);
                }
            });
            ((FeedViewHolder) holder).feedItem = feedItems.get(position);
        } else
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
    }

    /**
     * Holds one card's views and the entry last bound to it. The profile, name and follow
     * listeners are set once here and read feedItem at tap time, so they follow whichever entry
     * the row shows after recycling.
     */
    public class FeedViewHolder extends RecyclerView.ViewHolder {
        public ImageView profileImage, followIcon;
        public TextView userNameText, companyNameText, locationText, followLabel, reviewCountText, ratingText, serviceNameText, servicePriceText;
        public FeedItem feedItem;
        public fontview ratingView;
        public LinearLayout serviceLayout, reviewLayout, chatLayout, locationLayout, callLayout, followLayout, rateReviewLayout, lineLayout;
        public RecyclerView childRecycler;

        public FeedViewHolder(final Activity activity, View itemView) {
            super(itemView);
            // Writes the activity passed in into the adapter's shared field, replacing whatever
            // was there.
            CompanyFeedAdapter.this.activity = activity;
            childRecycler = (RecyclerView) itemView.findViewById(R.id.childRecyclerView);
            // The photo grid does not scroll by itself, so the outer list handles scrolling.
            childRecycler.setNestedScrollingEnabled(false);
            ratingView = (fontview) itemView.findViewById(R.id.ratings);
            profileImage = (ImageView) itemView.findViewById(R.id.profile_image);
            followIcon = (ImageView) itemView.findViewById(R.id.follow_image);
            userNameText = (TextView) itemView.findViewById(R.id.user_name);
            companyNameText = (TextView) itemView.findViewById(R.id.company_name);
            locationText = (TextView) itemView.findViewById(R.id.location_name);
            followLabel = (TextView) itemView.findViewById(R.id.follow_txt);
            reviewCountText = (TextView) itemView.findViewById(R.id.review_txt);
            ratingText = (TextView) itemView.findViewById(R.id.rating_txt);
            TextView chatText = (TextView) itemView.findViewById(R.id.chat_txt);
            serviceNameText = (TextView) itemView.findViewById(R.id.servece_name);
            servicePriceText = (TextView) itemView.findViewById(R.id.service_price);
            serviceLayout = (LinearLayout) itemView.findViewById(R.id.service_layout);
            reviewLayout = (LinearLayout) itemView.findViewById(R.id.review_layout);
            LinearLayout ratingLayout = (LinearLayout) itemView.findViewById(R.id.rating_layout);
            chatLayout = (LinearLayout) itemView.findViewById(R.id.chat_layout);
            locationLayout = (LinearLayout) itemView.findViewById(R.id.location_layout);
            callLayout = (LinearLayout) itemView.findViewById(R.id.call_layout);
            followLayout = (LinearLayout) itemView.findViewById(R.id.follow_layout);
            rateReviewLayout = (LinearLayout) itemView.findViewById(R.id.rate_review_layout);
            lineLayout = (LinearLayout) itemView.findViewById(R.id.line_layout);
            // Routes by userType and ownership. Type "1" opens a company screen and any other type
            // an individual one. When the stored user id equals the entry's id, the signed-in
            // user's own profile screen opens, otherwise the view-only one. Each screen gets the
            // entry's user_id.
            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    if (feedItem.userType.equals("1")) {
                        if (preferences.prefs.getString("user_id", "").equals(feedItem.userId))
                            intent = new Intent(activity, Company_Profile_New.class);
                        else
                            intent = new Intent(activity, Comapny_Profile_Without_Login.class);
                    } else {
                        if (preferences.prefs.getString("user_id", "").equals(feedItem.userId))
                            intent = new Intent(activity, User_Profile_Feed.class);
                        else
                            intent = new Intent(activity, Indivisual_Profile_Without_Login.class);
                    }
                    intent.putExtra("user_id", feedItem.userId);
                    activity.startActivity(intent);
                }
            });
            // Same routing as the profile image tap, so either view opens the same screen.
            userNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    if (feedItem.userType.equals("1")) {
                        if (preferences.prefs.getString("user_id", "").equals(feedItem.userId))
                            intent = new Intent(activity, Company_Profile_New.class);
                        else
                            intent = new Intent(activity, Comapny_Profile_Without_Login.class);
                    } else {
                        if (preferences.prefs.getString("user_id", "").equals(feedItem.userId))
                            intent = new Intent(activity, User_Profile_Feed.class);
                        else
                            intent = new Intent(activity, Indivisual_Profile_Without_Login.class);
                    }
                    intent.putExtra("user_id", feedItem.userId);
                    activity.startActivity(intent);
                }
            });
            followLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A signed-out user is sent to login and no request is made.
                    if (preferences.prefs.getString("user_id", "").equals("")) {
                        Intent intent = new Intent(activity, Login_Activity.class);
                        activity.startActivity(intent);
                    } else {
                        if (NetworkUtils.isNetworkAvailable(activity)) {
                            // toggle the follow state before sending it
                            if (followLabel.getText().equals("Follow")) {
                                // The new state is the opposite of what the label shows: a
                                // "Follow" label sends "1", anything else sends "0". The entry is
                                // changed before the reply arrives so that restoreFollow can flip
                                // it back.
                                feedItem.followStatus = "1";
                            } else {
                                feedItem.followStatus = "0";
                            }
                            followStatus = feedItem.followStatus;
                            // The button stays disabled until the response arrives; a failed
                            // request restores the previous follow state.
                            followLabel.setText("Wait.");
                            followLayout.setEnabled(false);
                            target_User_Id = feedItem.userId;
                            currentUserId = preferences.prefs.getString("user_id", "");
                            // Form-encoded body, for example
                            // from_user_id=12&to_user_id=34&follow_status=1. The new task is
                            // stored in followTask, so only the latest task from any row stays
                            // referenced.
                            followQuery = "from_user_id=" + currentUserId + "&to_user_id="
                                    + target_User_Id + "&follow_status=" + followStatus;
                            followTask = new FollowTask(ApiUrls.followUrl, followQuery);
                            followTask.execute();
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }


        /**
         * Posts one follow change off the main thread and applies the reply on the main thread.
         * item captures the holder's entry when the task is created, so a rollback reaches the
         * entry that was tapped even if the row is rebound meanwhile, though label and icon
         * changes still go to this holder's views.
         */
        public class FollowTask extends AsyncTask<Void, Void, String> {
            public String url;
            public String payload;
            private FeedItem item = feedItem;

            public FollowTask(String url, String payloadData) {
                this.url = url;
                this.payload = payloadData;
            }

            @Override
            public String doInBackground(Void... params) {
                try {
                    // The content-type header marks the body as form-encoded, matching the query
                    // string built by the follow tap.
                    JsonPostClient postClient = new JsonPostClient(url, payload);
                    postClient.headerName = "content-type";
                    postClient.headerValue = "application/x-www-form-urlencoded";
                    String response = null;
                    // A send failure is printed and yields null, which onPostExecute handles as a
                    // failed request.
                    try {
                        response = postClient.send();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return response;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(String result) {
                super.onPostExecute(result);
                try {
                    // A null or non-JSON result, or a reply without "success", ends in the catch
                    // below with the previous follow state restored.
                    JSONObject jsonObject = new JSONObject(result);
                    String data = jsonObject.toString();
                    String success = jsonObject.getString("success");
                    if (success.equals("1")) {
                        feedSuccess = 1;
                        followLayout.setEnabled(true);
                        // The button follows the server's message text: any message containing
                        // "unfollowed" shows follow, and any other message shows unfollow.
                        // item.followStatus keeps the value set before sending.
                        if (jsonObject.getString("message").contains("unfollowed")) {
                            feedState = "0";
                            followLabel.setText(activity.getResources().getString(R.string.follow));
                            followIcon.setBackgroundResource(R.drawable.follow_icon);
                        } else {
                            feedState = "1";
                            followLabel.setText(activity.getResources().getString(R.string.unfollow));
                            followIcon.setBackgroundResource(R.drawable.unfollow);
                        }
                    } else {
                        restoreFollow();
                    }
                } catch (Exception e) {
                    // missing or malformed response restores the previous state
                    restoreFollow();
                }
            }

            /**
             * Flips item.followStatus back to its value from before the tap, re-enables the button
             * and redraws it. For example, a request sent with "1" returns the entry to "0" and
             * shows follow.
             */
            private void restoreFollow() {
                item.followStatus = item.followStatus.equals("1") ? "0" : "1";
                followLayout.setEnabled(true);
                if (item.followStatus.equals("0")) {
                    followLabel.setText(activity.getResources().getString(R.string.follow));
                    followIcon.setBackgroundResource(R.drawable.follow_icon);
                } else {
                    followLabel.setText(activity.getResources().getString(R.string.unfollow));
                    followIcon.setBackgroundResource(R.drawable.unfollow);
                }
            }
        }
    }


    /**
     * The status, task and body of the last follow request, shared by all rows and overwritten by
     * each follow tap.
     */
    public String followStatus;
    public FeedViewHolder.FollowTask followTask;
    public String followQuery;

    /**
     * Footer row holding only the progress bar, which onBindViewHolder sets to indeterminate.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }
}
