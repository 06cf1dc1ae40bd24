/*
 * Shows a paged list of reviews for the user named by the user_id extra. onCreate picks a layout
 * by screen diagonal, hands the header, retry, offline-close, scroll and pull-to-refresh views to
 * listener objects, and then calls loadReviews. loadReviews chooses between the network, the
 * first-page cache in LocalDataPrefs and the no-connection layout. ReviewsFetchTask posts page
 * pageNumber and passes a successful reply to parseReviews, which builds Review objects and hands
 * them to appendReviews; appendReviews grows allReviews and rebuilds the adapter. ReviewCacheTask
 * refetches page 1 only to refresh the cache. pageNumber controls both which page is requested and
 * whether a reply may be cached.
 */
package com.synerio.app.synerio.indivisual_profile;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.util.NetworkUtils;
import app.adapter.ReviewAdapter;
import app.model.Review;
import app.sps.prefs.LocalDataPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.model.Product;
import app.ui.dialog.LoadingDialog;
import app.metrics.ScreenMetrics;
import app.config.ApiUrls;
import app.http.JsonPostClient;
import app.profile.listeners.NotificationClickListener;
import app.profile.listeners.ReviewsDialogClickListener;
import app.profile.listeners.ReviewsDismissListener;
import app.profile.listeners.ReviewsAnimationClickListener;
import app.profile.listeners.ReviewsRetryClickListener;
import app.profile.listeners.ReviewsErrorClickListener;
import app.profile.listeners.ReviewsScrollListener;
import app.profile.listeners.ReviewsRefreshListener;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Customer_Reviews_Activity extends AppCompatActivity {

    public Customer_Reviews_Activity.ReviewsFetchTask reviewsFetchTask;

    /**
     * Holds every review shown so far across pages; appendReviews grows it and rebuilds the
     * adapter over it.
     */
    public ArrayList<Review> allReviews = new ArrayList<Review>();

    public ArrayList<Product> reviewItems;
    public LoadingDialog loadingHelper;
    public GcmSettingPrefs userSession;
    /**
     * Starts at 0 and is raised on the first network fetch, so loadReviews shows the loading
     * dialog only once.
     */
    public int initialLoadCount;
    public LocalDataPrefs localDataPrefs;
    /**
     * userName defaults to "" but is overwritten by the user_name extra, which is null when that
     * extra is absent.
     */
    public String userId, userName = "", reviewerId;
    public RecyclerView reviewsRecycler;
    public String customerId;
    public RelativeLayout mainLayout, noConnectionLayout;
    public LinearLayout offlineLayout, closeOfflineButton;
    public TextView headerTitle;
    public fontview backButton, notificationButton;
    public String requestUrl, pendingStatus;
    public ReviewAdapter reviewsAdapter;
    public LinearLayoutManager layoutManager;
    public SharedPreferences prefs;
    public Animation fabScaleAnimation;
    public ScreenMetrics screenSizeHelper;
    /**
     * Page counter sent as counter. It starts at 1, and page 1 is the only page written to the
     * cache.
     */
    public int pageNumber = 1;
    public int fetchedCount, scrollPosition, totalItemCount, lastVisibleItem;
    public boolean canLoadMore = true;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Holds only the most recent page parsed; parseReviews replaces it on every call.
     */
    public ArrayList<Review> reviewsList = new ArrayList<Review>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenSizeHelper = new ScreenMetrics(this);
        double screenSize = ScreenMetrics.getScreenDiagonal(this);

        if (screenSize >= 6.5 && screenSize < 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.review_activity_large);
        } else if (screenSize >= 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.review_activity_xlarge);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.review_activity);
        }


        //Page Animation
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        Animation animationPulse = AnimationUtils.loadAnimation(Customer_Reviews_Activity.this, R.anim.pulse);

        reviewItems = new ArrayList<Product>();

        loadingHelper = new LoadingDialog(this);

        localDataPrefs = new LocalDataPrefs(this);
        userSession = new GcmSettingPrefs(Customer_Reviews_Activity.this);
        // customerId is the signed-in user from session prefs and is sent as customer_id; userId
        // below is the user whose reviews are shown.
        customerId = userSession.prefs.getString("user_id", "");

        prefs = PreferenceManager.getDefaultSharedPreferences(Customer_Reviews_Activity.this);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        try {
            userId = getIntent().getStringExtra("user_id");
            userName = getIntent().getStringExtra("user_name");
        } catch (Exception e) {

        }


        fabScaleAnimation = AnimationUtils.loadAnimation(Customer_Reviews_Activity.this, R.anim.fab_scale_down);

        //  Connected Layouts
        mainLayout = (RelativeLayout) findViewById(R.id.trending_main_layout);
        noConnectionLayout = (RelativeLayout) findViewById(R.id.no_connection_main);
        offlineLayout = (LinearLayout) findViewById(R.id.offline_mode_layout);
        offlineLayout.setVisibility(View.INVISIBLE);
        closeOfflineButton = (LinearLayout) findViewById(R.id.close_offline);

        noConnectionLayout.setVisibility(View.GONE);

        TextView retry = (TextView) findViewById(R.id.retry);

        closeOfflineButton.setOnClickListener(new ReviewsAnimationClickListener(Customer_Reviews_Activity.this));

        retry.setOnClickListener(new ReviewsRetryClickListener(this));

        // Getting View Components
        headerTitle = (TextView) findViewById(R.id.header_title);
        backButton = (fontview) findViewById(R.id.back_img);
        notificationButton = (fontview) findViewById(R.id.notification_img);

        // Font Inititalization
        Typeface font = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");

        headerTitle.setTypeface(font, Typeface.BOLD);

        try {
            // A missing user_name extra leaves userName null, so equals throws and the catch keeps
            // the header text from the layout. For user_name "X" the header reads "X's " followed
            // by the reviews string.
            if (userName.equals("")) {
                headerTitle.setText(getResources().getString(R.string.reviews));
            } else {
                headerTitle.setText(userName + "'s " + getResources().getString(R.string.reviews));
            }
        } catch (Exception e) {

        }

        backButton.setOnClickListener(new ReviewsErrorClickListener(Customer_Reviews_Activity.this));

        notificationButton.setOnClickListener(new NotificationClickListener(Customer_Reviews_Activity.this));

        //Getting Recycler View Main
        reviewsRecycler = (RecyclerView) findViewById(R.id.my_recycler_view);

        reviewsRecycler.isInEditMode();
        // The manager is vertical and not reversed, so index 0 is the top row. appendReviews
        // scrolls it back to scrollPosition after each rebuild.
        layoutManager = new LinearLayoutManager(Customer_Reviews_Activity.this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reviewsRecycler.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);


        reviewsRecycler.setOnScrollListener(new ReviewsScrollListener(this));

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(new ReviewsRefreshListener(this));
        swipeRefresh.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        loadReviews();

    }

    /**
     * Picks the data source in four cases. Online with no cache, it fetches page pageNumber.
     * Online with a cache, it shows the cache at once and then refetches page 1 to refresh it.
     * Offline with a cache, it shows the cache under the offline banner. Offline with no cache, it
     * swaps in the no-connection layout. A cache that fails to parse is ignored, and nothing is
     * shown.
     */
    public final void loadReviews() {
        if (NetworkUtils.isConnected(this)) {

            String reviewCache = cachedReviewsForUser();

            if (reviewCache.equals("")) {

                // The loading dialog appears only on the first call that reaches the network, so
                // later pages load without it; the fetch task dismisses it.
                if (initialLoadCount == 0) {
                    loadingHelper.show();
                    initialLoadCount++;
                }
                fetchReviewsPage();
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(reviewCache);
                    parseReviews(jsonObject);
                    loadCachedReviews();
                } catch (Exception e) {

                }
            }
        } else {
            String reviewCache = cachedReviewsForUser();
            if (reviewCache.equals("")) {
                mainLayout.setVisibility(View.INVISIBLE);
                noConnectionLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    offlineLayout.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = new JSONObject(reviewCache);
                    parseReviews(jsonObject);
                } catch (Exception e) {

                }
            }
        }

    }

    /**
     * Appends newReviews to allReviews, rebuilds the adapter with reviewerId, restores
     * scrollPosition, stops the refresh spinner and sets canLoadMore to true again. Errors after
     * the append are swallowed.
     */
    public final void appendReviews(ArrayList<Review> newReviews) {

        int count = newReviews.size();

        int start = allReviews.size();


        for (int i = 0; i < newReviews.size(); i++) {

            Review item = newReviews.get(i);

            // Index i + start is always the current end of the list, so each add is an append in
            // order.
            allReviews.add(i + start, item);

        }

        try {

            // A new adapter is set for every page, which resets the list view, so the scroll
            // position is reapplied right after.
            reviewsAdapter = new ReviewAdapter(Customer_Reviews_Activity.this, allReviews, reviewerId);
            reviewsRecycler.setAdapter(reviewsAdapter);

            layoutManager.scrollToPositionWithOffset(scrollPosition, 0);

            reviewsAdapter.notifyDataSetChanged();
            canLoadMore = true;

            swipeRefresh.setRefreshing(false);


            // From the second page on, the item that was last before this page is removed. With 10
            // earlier items and 5 new ones, index 9 goes and the new items shift to 9 through 13.
            // If start is 0 the remove throws and the catch ends the method quietly.
            if (pageNumber > 1) {
                allReviews.remove(start - 1);
                reviewsAdapter.notifyItemRemoved(start);
            }

        } catch (Exception e) {

        }


    }

    /**
     * Does nothing when offline. Otherwise it posts user_id, counter and customer_id as a form
     * body, with the values joined exactly as they stand.
     */
    public final void fetchReviewsPage() {
        if (NetworkUtils.isConnected(this)) {

            requestUrl = "user_id=" + userId + "&counter=" + pageNumber + "&customer_id=" + customerId;
            reviewsFetchTask = new Customer_Reviews_Activity.ReviewsFetchTask(ApiUrls.customerReviewsUrl, requestUrl);
            reviewsFetchTask.execute();

        }

    }

    public class ReviewsFetchTask extends AsyncTask<Void, Void, String> {

        public String requestUrl, requestBody;

        public ReviewsFetchTask(String url, String body) {
            this.requestUrl = url;
            this.requestBody = body;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Stays null when the client cannot be built or send fails; both failures are only
            // logged.
            String response = null;

            try {
                JsonPostClient client = new JsonPostClient(requestUrl, requestBody);
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";
                try {
                    response = client.send();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            loadingHelper.dialog.dismiss();

            // Null and HTML replies both show the generic error text, which here comes from
            // resources.
            if (response == null || response.contains("DOCTYPE")) {
                String explain = getResources().getString(R.string.something_went);
                showMessageDialog(Customer_Reviews_Activity.this, explain);

            } else {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    String test = jsonObject.toString();
                    String success = jsonObject.getString("success");

                    if (success.equals("1")) {

                        // A page-1 reply is cached only when the storage pref is the string "1".
                        // The user id is saved beside it, so cachedReviewsForUser will not serve
                        // that reply for another user.
                        String storeCache = localDataPrefs.prefs.getString("storage", "");
                        if (pageNumber == 1) {
                            if (storeCache.equals("1")) {
                                localDataPrefs.editor.putString("customer_reviews", response);
                                localDataPrefs.editor.putString("customer_reviews_user", userId);
                                localDataPrefs.editor.commit();
                            }
                        }

                        parseReviews(jsonObject);

                    } else {

                        // A non-success reply on page 1 means there are no reviews. On later pages
                        // the last list item is removed instead, for example 12 items become 11
                        // and row 11 is reported removed. An empty list or missing adapter throws,
                        // and the catch swallows it.
                        if (pageNumber == 1) {
                            showMessageDialog(Customer_Reviews_Activity.this, "No Reviews Available !");
                        } else {
                            allReviews.remove(allReviews.size() - 1);
                            reviewsAdapter.notifyItemRemoved(allReviews.size());
                        }
                    }

                } catch (Exception e) {

                }

            }

        }
    }

    /**
     * Reads "reviewer_id" and each "user_rateReviews" entry into Review objects, then hands
     * reviewsList, which holds only this reply's page, to appendReviews. A missing key aborts before appendReviews, so nothing from
     * that reply is shown.
     */
    public final void parseReviews(JSONObject jsonObject) {
        try {

            // reviewerId is kept on the activity, and appendReviews passes it into each new
            // adapter.
            reviewerId = jsonObject.getString("reviewer_id");
            reviewsList = new ArrayList<Review>();
            JSONArray jsonArray = jsonObject.getJSONArray("user_rateReviews");

            for (int i = 0; i < jsonArray.length(); i++) {

                Review item = new Review();

                JSONObject newObject = jsonArray.getJSONObject(i);

                item.userId = newObject.getString("user_id");
                item.userName = newObject.getString("user_name");
                item.profileImage = newObject.getString("profile_image");
                // getString converts non-string JSON values, so a numeric rate such as 4 is stored
                // as "4".
                item.userRate = newObject.getString("user_rate");
                item.userReviews = newObject.getString("user_reviews");
                item.albumId = newObject.getString("album_id");
                item.albumImage = newObject.getString("album_image");

                reviewsList.add(item);
            }

            appendReviews(reviewsList);

        } catch (Exception e) {

        }


    }

    /**
     * Returns the cached first page only when it was stored for userId, otherwise "".
     */
    private String cachedReviewsForUser() {
        String owner = localDataPrefs.prefs.getString("customer_reviews_user", null);
        // A null userId also yields "", because equals(null) is false.
        if (owner == null || !owner.equals(userId)) {
            return "";
        }
        return localDataPrefs.prefs.getString("customer_reviews", "");
    }

    /**
     * Refetches page 1 in the background when online so the cached copy stays current. The body
     * leaves out customer_id and always sends counter 1, whatever pageNumber is.
     */
    public final void loadCachedReviews() {
        if (NetworkUtils.isConnected(Customer_Reviews_Activity.this)) {
            int pageCount = 1;
            requestUrl = "user_id=" + userId + "&counter=" + pageCount;
            new Customer_Reviews_Activity.ReviewCacheTask(ApiUrls.customerReviewsUrl, requestUrl).execute();
        }
    }

    /**
     * Posts like ReviewsFetchTask but only rewrites the cache on success. The reply is not parsed
     * into the list, so the screen keeps showing the cached version.
     */
    public class ReviewCacheTask extends AsyncTask<Void, Void, String> {

        public String requestUrl, requestBody;

        public ReviewCacheTask(String url, String body) {
            this.requestUrl = url;
            this.requestBody = body;
        }

        @Override
        protected String doInBackground(Void... voids) {
            String response = null;

            try {
                JsonPostClient client = new JsonPostClient(requestUrl, requestBody);
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";
                try {
                    response = client.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            loadingHelper.dialog.dismiss();

            if (response == null || response.contains("DOCTYPE")) {

                // This message is fixed English text, unlike the resource text used by
                // ReviewsFetchTask.
                String explain = "Something went wrong!";
                showMessageDialog(Customer_Reviews_Activity.this, explain);



            } else {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    String jsonString = jsonObject.toString();
                    String success = jsonObject.getString("success");

                    if (success.equals("1")) {

                        String storeCache = localDataPrefs.prefs.getString("storage", "");
                        // The cache is written only while pageNumber is 1 at reply time, with the
                        // same storage check and user tag as ReviewsFetchTask.
                        if (pageNumber == 1) {
                            if (storeCache.equals("1")) {
                                localDataPrefs.editor.putString("customer_reviews", response);
                                localDataPrefs.editor.putString("customer_reviews_user", userId);
                                localDataPrefs.editor.commit();
                            }
                        }
                    }

                } catch (Exception e) {

                }

            }

        }
    }

    /**
     * Shows the same bottom-placed, full-screen translucent dialog dimmed to 75 percent. In
     * addition, it attaches a dismiss listener that is given the activity and the dialog.
     * BadTokenException on show is ignored, and other errors are logged.
     */
    public static void showMessageDialog(final Customer_Reviews_Activity context, String message) {

        LayoutInflater inflater = LayoutInflater.from(context);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.windowAnimations = R.anim.slide_up;
        dialog.getWindow().getAttributes().dimAmount = 0.75f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Android requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View snackbarView = inflater.inflate(R.layout.snakbar_bottom, null);
        dialog.setContentView(snackbarView);
        TextView gotItButt = (TextView) dialog.findViewById(R.id.got_it);
        TextView titleTxt = (TextView) dialog.findViewById(R.id.title);
        titleTxt.setText(message);
        gotItButt.setOnClickListener(new ReviewsDialogClickListener(context, message, dialog));
        dialog.setOnDismissListener(new ReviewsDismissListener(context, dialog));

        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        // Sets the transition played while this screen is being left.
        super.onPause();
        //Pause animation
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
