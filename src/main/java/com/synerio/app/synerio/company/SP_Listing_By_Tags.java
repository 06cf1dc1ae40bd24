/*
 * Shows a paged list of provider feed items for the tag passed in the launching intent. onCreate
 * picks a layout by screen size, wires the views and listeners, then calls loadListings. That
 * method uses JSON cached under the tag name, a network fetch through ListingLoadTask, or a
 * no-connection view. When both a cache and a network exist, it shows the cached data first and
 * runs CacheRefreshTask, which only rewrites the cache. Parsed results go through parseResponse to
 * appendListings, which rebuilds the adapter. The fields are public, and the listener classes are
 * built with this activity.
 */
package com.synerio.app.synerio.company;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.util.NetworkUtils;
import app.adapter.CompanyFeedAdapter;
import app.model.AlbumItem;
import app.model.FeedItem;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.company.clicks.StopRefreshListener;
import app.company.clicks.TagsHideAnimationClickListener;
import app.company.clicks.ShowListingLoadingClickListener;
import app.company.clicks.RetryTagsClickListener;
import app.company.clicks.TagsScrollListener;
import app.config.ApiUrls;
import app.http.JsonPostClient;
import app.metrics.ScreenMetrics;
import app.ui.dialog.LoadingDialog;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SP_Listing_By_Tags extends AppCompatActivity
{
    /*## Global variables   ##*/
    public TextView headerTitle;
    public TextView noNotificationText;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout trendingLayout;
    public RelativeLayout noConnectionLayout;
    public ScreenMetrics screenHelper;
    /**
     * Adapter position that appendListings scrolls back to, with zero offset, after it replaces
     * the adapter; it starts at 0.
     */
    public int scrollPosition;
    /**
     * Form body most recently built by refreshCache or fetchListings; each call overwrites it.
     */
    public String requestParams;
    public String lastTag;
    /**
     * Tag from the intent extra "tag". It is sent as tag_name in every request and is also the key
     * for cached responses.
     */
    public String tagName;
    public CompanyFeedAdapter listingAdapter;
    /**
     * Only pageNumber has an initializer, so the other three start at 0. pageNumber is sent as
     * counter. A value of 1 also controls the loading dialog and response caching; above 1 it
     * triggers removal of the last list element.
     */
    public int visibleCount,totalCount,firstVisible,pageNumber = 1;
    public RecyclerView recyclerView;
    /**
     * Starts true and is set back to true after every successful append in appendListings.
     */
    public boolean isLoading = true;
    public ListingLoadTask listingLoadTask;
    public CacheRefreshTask cacheTask;
    public LocalDataPrefs cacheManager;
    public GcmSettingPrefs prefs;
    /**
     * Backing list shared with the adapter; each page is appended to its end.
     */
    public ArrayList<FeedItem> feedItems;
    public fontview backImage;
    public LoadingDialog loadingDialog;
    public LinearLayout offlineModeLayout;
    public LinearLayout closeOfflineLayout;
    public Animation scaleDownAnimation;
    /*## Global variables   ##*/

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        /*## Screen helper#*/
        screenHelper = new ScreenMetrics(this);
        // Diagonal size of the screen; it selects one of three layouts below.
        Double screenSize = ScreenMetrics.getScreenDiagonal(this);

        // Diagonals from 6.5 up to, but not including, 9.0 get the large layout. For example, 7.0
        // goes here, 9.0 goes to the xlarge layout, and 5.5 goes to the default layout.
        if(screenSize >= 6.5 && screenSize <9.0)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.notification_activity_large);
        }else
        {
            // Every branch locks the screen to portrait; only the content layout differs.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (screenSize >= 9.0)
            {
                setContentView(R.layout.notification_activity_xlarge);
            }else
            {
                setContentView(R.layout.notification_activity);
            }
        }
        /*## Screen helper  ##*/

        /*## Transition Animation  ##*/
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        /*## Transition Animation  ##*/

        /*## Animation  ##*/
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.pulse);
        /*## Animation ##*/

        /*## Initialization  ##*/
        loadingDialog = new LoadingDialog(SP_Listing_By_Tags.this);
        cacheManager = new LocalDataPrefs(this);
        prefs = new GcmSettingPrefs(this);
        // Stores the flag tag_visit = "1" in the settings prefs; commit writes it synchronously
        // before the screen continues.
        prefs.editor.putString("tag_visit", "1");
        prefs.editor.commit();
        feedItems = new ArrayList<FeedItem>();
        /*## Initialization  ##*/

        /*## Header title Bar ##*/
        headerTitle  = (TextView) findViewById(R.id.header_title);
        backImage = (fontview) findViewById(R.id.back_img);
        Typeface object = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        // The title starts empty; only its typeface is set here.
        headerTitle.setText("");
        headerTitle.setTypeface(object, Typeface.BOLD);

        // The back icon is wired to RetryTagsClickListener, which is given this activity.
        backImage.setOnClickListener(new RetryTagsClickListener(SP_Listing_By_Tags.this));
        /*## Header title Bar ##*/

        /*# Global Initialization  ##*/
        ImageView noitfication = (ImageView) findViewById(R.id.noti_back);
         noNotificationText = (TextView) findViewById(R.id.no_notification_txt);
        // INVISIBLE hides the text but keeps its space in the layout.
        noNotificationText.setVisibility(View.INVISIBLE);

         scaleDownAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);
         trendingLayout = (RelativeLayout) findViewById(R.id.trending_main_layout);
         noConnectionLayout = (RelativeLayout) findViewById(R.id.no_connection_main);
         offlineModeLayout = (LinearLayout) findViewById(R.id.offline_mode_layout);
        // The offline banner and the no-connection panel both start hidden; loadListings reveals
        // the one that fits the network and cache state.
        offlineModeLayout.setVisibility(View.INVISIBLE);
        closeOfflineLayout = (LinearLayout) findViewById(R.id.close_offline);
        noConnectionLayout.setVisibility(View.GONE);
        TextView clickRetry = (TextView) findViewById(R.id.retry);

        closeOfflineLayout.setOnClickListener(new TagsHideAnimationClickListener(this));
        // The retry text on the no-connection panel gets its own listener, which is also given
        // this activity.
        clickRetry.setOnClickListener(new ShowListingLoadingClickListener(SP_Listing_By_Tags.this));
        /*# Global Initialization  ##*/

        /*## get tag name ##*/
        try
        {
            // If the extra is absent, getStringExtra returns null and tagName stays null.
            Intent fetchIntent = getIntent();
            tagName = fetchIntent.getStringExtra("tag");
        }catch (Exception e)
        {

        }
        /*## get tag name  ##*/

        /*# Recycler view Initialization  ##*/
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        /*# Recycler view Initialization  ##*/

        recyclerView.isInEditMode();

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        // 1 is LinearLayoutManager.VERTICAL, the same orientation passed to the constructor.
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);

        layoutManager.setSmoothScrollbarEnabled(true);
        // Paging on scroll is handled by TagsScrollListener, which receives this activity to reach
        // its public fields.
        recyclerView.setOnScrollListener(new TagsScrollListener(SP_Listing_By_Tags.this));
        // refresh layout
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        // Pull-to-refresh is handed to StopRefreshListener; the four colours cycle in the spinner.
        swipeRefreshLayout.setOnRefreshListener(new StopRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        /*## Initial Load  ##*/
        loadListings();
        /*## Initial Load  ##*/
    }

    /*## Async Task to refresh cache  ##*/
    public class CacheRefreshTask extends AsyncTask
    {
        /**
         * Endpoint and form body are fixed at construction, so each refresh needs a new task
         * instance.
         */
        public String url;
        public String postData;

        public CacheRefreshTask(String url, String postData)
        {
            this.url = url;
            this.postData = postData;
        }

        @Override
        public Object doInBackground(Object[] params)
        {
            // Stays null if building the client or sending the request throws; onPostExecute
            // receives that null.
            String result1 = null;
            try
            {
                JsonPostClient HttpClient = new JsonPostClient(url, postData);
                /*## Request Headers   ##*/
                HttpClient.headerName = "content-type";
                // The body is sent as URL-encoded form fields, matching the key=value&... string
                // built by refreshCache.
                HttpClient.headerValue = "application/x-www-form-urlencoded";
                try {
                    result1 = HttpClient.send();
                } catch(Exception e) {
                    e.printStackTrace();
                }
                /*## Request Headers ##*/
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result1;
        }
        /**
         * Runs on the main thread after the background request. A null response makes the contains
         * call throw; the empty catch absorbs it, so no toast appears and the dialog is not
         * dismissed.
         */
        @Override
        public void onPostExecute(Object response)
        {
            super.onPostExecute((String)response);
            try
            {
                /*## If response success   ##*/
                if(((String)response).contains("DOCTYPE")) {
                    Toast.makeText(SP_Listing_By_Tags.this,getResources().getString(R.string.something_went),Toast.LENGTH_SHORT).show();
                }else {
                    loadingDialog.dialog.dismiss();
                    final JSONObject obj = new JSONObject((String) response);
                    // The response is saved only when success is "1", this is page 1, and the
                    // "storage" pref is "1". It is never parsed, so the list on screen stays the
                    // cached copy until the next load.
                    if (obj.getString("success").equals("1")) {
                        String getStorage = cacheManager.prefs.getString("storage", "");
                        if (pageNumber == 1 && getStorage.equals("1")) {
                            cacheManager.savePref(tagName, (String) response);
                        }
                    }
                }
             }catch (Exception e)
            {

            }
        }
    }
    /*## Async Task to refresh cache  ##*/


    /*## Async Task to load listings  ##*/
    public class ListingLoadTask extends AsyncTask
    {
        public String url;
        public String postData;
        /**
         * Same shape as CacheRefreshTask; this task's result is displayed as well as cached.
         */
        public ListingLoadTask(String url, String postData)
        {
            this.url = url;
            this.postData = postData;
        }

        @Override
        public Object doInBackground(Object[] params)
        {
            String result1 = null;
            try
            {
                JsonPostClient HttpClient = new JsonPostClient(url, postData);
                /*## Request Headers   ##*/
                HttpClient.headerName = "content-type";
                HttpClient.headerValue = "application/x-www-form-urlencoded";
                try {
                    result1 = HttpClient.send();
                } catch(Exception e) {
                    e.printStackTrace();
                }
                /*## Request Headers ##*/
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            return result1;
        }

        /**
         * Runs on the main thread. Every outcome, whether success, server failure or error page,
         * passes through the dismiss below first.
         */
        @Override
        public void onPostExecute(Object response)
        {
            super.onPostExecute((String)response);
            try
            {
                // Dismissing before the checks means the dialog shown by loadListings for page 1
                // closes even when the response is rejected.
                loadingDialog.dialog.dismiss();
                /*## If response success   ##*/
                if(response == null || ((String)response).contains("DOCTYPE")) {
                    Toast.makeText(SP_Listing_By_Tags.this,getResources().getString(R.string.something_went),Toast.LENGTH_SHORT).show();
                }else {
                    final JSONObject obj = new JSONObject((String) response);
                    if (obj.getString("success").equals("1")) {
                        String getStorage = cacheManager.prefs.getString("storage", "");
                        // On page 1 with the storage pref set to "1", the raw response replaces
                        // the cached copy for this tag before it is shown.
                        if (pageNumber == 1 && getStorage.equals("1")) {
                            cacheManager.savePref(tagName, (String) response);
                        }
                        parseResponse(obj);

                    }else
                    {
                        /*## If reponse failed   ##*/
                        if(pageNumber>1) {
                            feedItems.remove(feedItems.size() - 1);

                            listingAdapter.notifyItemRemoved(feedItems.size());
                        }
                    }
                }
            }catch (Exception e)
            {

            }
        }
    }
    /*## Async Task to load listings  ##*/

    /*## Append feed list to adapter    ##*/
    public final void appendListings(ArrayList<FeedItem> items)
    {
        int itemCount = items.size();
        // Size before the append. Since each item goes to index i + previousSize, the new items
        // are simply added to the end in order.
        int previousSize = feedItems.size();

        for(int i = 0; i < items.size(); i++)
        {
            FeedItem tempItem = items.get(i);
            feedItems.add(i + previousSize, tempItem);
        }

        try
        {
            // A new adapter is created over the same list on every append, and the view is
            // scrolled back to scrollPosition so the user keeps their place.
            listingAdapter = new CompanyFeedAdapter(this, feedItems);
            recyclerView.setAdapter(listingAdapter);
            layoutManager.scrollToPositionWithOffset(scrollPosition,0);
            listingAdapter.notifyDataSetChanged();
            isLoading = true;
            // On later pages the element that was last before this append, at index previousSize -
            // 1, is removed. For example, 11 old items plus 10 new ones leave 20 after index 10 is
            // dropped.
            if(pageNumber > 1)
            {
                feedItems.remove(previousSize - 1);
                listingAdapter.notifyItemRemoved(previousSize);
            }
        } catch(Exception e)
        {

        }
    }
    /*## Append feed list to adapter    ##*/

    /*## Response Parser       ##*/
    public final void parseResponse(JSONObject myObj)
    {
        // Built up fully before appendListings is called. Any missing key or wrong type throws
        // JSONException, which drops the whole page and appends nothing.
        ArrayList<FeedItem> feedArray = new ArrayList<FeedItem>();
        try
        {
            feedArray = new ArrayList<FeedItem>();
            // Each entry of user_detail becomes one FeedItem; every listed field is read with
            // getString, so each one must be present.
            JSONArray jsonArray = myObj.getJSONArray("user_detail");
            for(int i = 0; i < jsonArray.length(); i++)
            {
                FeedItem tempFeedItem = new FeedItem();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String jsonObjectText = "" + jsonObject;
                tempFeedItem.userId = jsonObject.getString("sp_user_id");
                tempFeedItem.userName = jsonObject.getString("user_name");
                tempFeedItem.companyName = jsonObject.getString("company_name");
                tempFeedItem.userAddress = jsonObject.getString("user_address");
                tempFeedItem.contact = jsonObject.getString("contact");
                tempFeedItem.profileImage = jsonObject.getString("profile_image");
                tempFeedItem.serviceName = jsonObject.getString("service_name");
                tempFeedItem.servicePrice = jsonObject.getString("service_price");
                tempFeedItem.totalReviews = jsonObject.getString("total_reviews");
                tempFeedItem.totalRate = jsonObject.getString("total_rate");
                tempFeedItem.followStatus = jsonObject.getString("follow_status");
                tempFeedItem.userType = jsonObject.getString("user_type");
                String userType = jsonObject.getString("user_type");
                ArrayList<AlbumItem> albumArray = new ArrayList<AlbumItem>();

                /*## for album items   ##*/
                JSONArray arrayOfAlbumItems = jsonObject.getJSONArray("albums");
                String albumArrayText = "" + arrayOfAlbumItems;
                for(int j = 0; j < arrayOfAlbumItems.length(); j++)
                {
                    JSONObject albumObject = arrayOfAlbumItems.getJSONObject(j);
                    String albumObjectText = "" + albumObject;
                    AlbumItem albumItem = new AlbumItem();
                    albumItem.userId = albumObject.getString("user_id");
                    albumItem.albumId = albumObject.getString("album_id");
                    albumItem.albumImage = albumObject.getString("album_image");
                    albumItem.userName = albumObject.getString("user_name");
                    albumItem.rates = albumObject.getString("rates");
                    albumItem.userType = albumObject.getString("user_type");
                    albumItem.tagStatus = albumObject.getString("tag_status");
                    albumArray.add(albumItem);
                }
                /*## For album items   ##*/
                tempFeedItem.albums = albumArray;
                feedArray.add(tempFeedItem);
            }
            // Reached only when every entry and album parsed without error.
            appendListings(feedArray);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
    /*## Response Parser       ##*/

    /*## Listing Loader   ##*/
    public final void loadListings()
    {
        /*## Verify network    ##*/
        boolean isConnected = NetworkUtils.isConnected(this);
        // The empty string default means nothing is cached for this tag, which decides the
        // branches below.
        String getCachedData = cacheManager.getPref(tagName, "");
        /*## Verify network    ##*/

        if(isConnected) {
            /*## On network   ##*/
            if (getCachedData.equals("")) {
                /*## Load page counter   ##*/
                if (pageNumber == 1) {
                    // The blocking dialog is shown only for the first page; later pages load
                    // without it.
                    loadingDialog.show();
                }
                /*## Load page counter   ##*/
                /*## Service call        ##*/
                fetchListings();
                /*## Service call        ##*/
            } else
            {
                // With a network and a cache, the cached JSON is shown at once, then a background
                // request refreshes only the stored copy.
                try {
                    /* ## Refresh Cache  ##*/
                    JSONObject oldObject = new JSONObject(getCachedData);
                    parseResponse(oldObject);
                    refreshCache();
                    /*# Refresh Cache   ##*/

                } catch (Exception e) {

                }
            }
        } else
            {
            /*## Load from cache   ##*/
            if(getCachedData.equals("")) {
                // Offline with nothing cached: the list area is hidden and the no-connection panel
                // with its retry control is shown.
                trendingLayout.setVisibility(View.INVISIBLE);
                noConnectionLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    // Offline with a cache: the offline banner is shown and the stored JSON is
                    // parsed as if it were a fresh response.
                    offlineModeLayout.setVisibility(View.VISIBLE);
                    JSONObject oldObject = new JSONObject(getCachedData);
                    parseResponse(oldObject);
                } catch (Exception e) {

                }
            }
            /*## Load from cache   ##*/
        }
    }
    /*## Listing Loader   ##*/

    /*## Refresh Cache  ##*/
    public final void refreshCache()
    {
        /*## Verify network    ##*/
        boolean isConnected = NetworkUtils.isConnected(this);
        /*## Verify network    ##*/

        if(isConnected) {
            /*## A sync Task  ##*/
            requestParams = "user_id=" + prefs.preferences.getString("user_id", "")
                    + "&tag_name=" + tagName
                    + "&counter=" + pageNumber;
            // Uses the same endpoint and parameters as fetchListings, but the result goes to
            // CacheRefreshTask, which stores it without displaying it. If there is no network,
            // nothing happens.
            cacheTask = new CacheRefreshTask(ApiUrls.onTagListingUrl, requestParams);
            cacheTask.execute();
            /*## A sync Task  ##*/
        }
    }
    /*# Refresh Cache   ##*/

    /*## Fetch Current listings  ##*/
    public final void fetchListings()
    {
        /*## Verify network    ##*/
        boolean isConnected = NetworkUtils.isConnected(this);
        /*## Verify network    ##*/

        if(isConnected) {
            /*## A sync Task  ##*/
            requestParams = "user_id=" + prefs.preferences.getString("user_id", "")
                    + "&tag_name=" + tagName
                    + "&counter=" + pageNumber;
            // Connectivity is checked again here, so a call while offline starts no request and
            // leaves the list unchanged.
            listingLoadTask = new ListingLoadTask(ApiUrls.onTagListingUrl, requestParams);
            listingLoadTask.execute();
            /*## A sync Task  ##*/
        }
    }
    /*## Fetch Current listings  ##*/

    /*## Exit transition  ##*/
    @Override
    public void onPause()
    {

        super.onPause();
        // Sets the exit animations that pair with the open transition set in onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
    /*## Exit transition  ##*/
}
