/*
 * Shows a paged list of followed companies, each with its album images, and keeps the last first
 * page in local preferences for offline use. onCreateView picks a layout by screen size, wires the
 * views and listeners, then calls loadFollowing, which reads from cache, from the server, or both.
 * Server text from FollowingLoadTask or cached JSON goes through parseFollowing into FeedItems,
 * which addItems appends to followingList before rebuilding the adapter. The page, successCode,
 * canLoadMore and scrollPosition fields are shared with the two tasks and the listener classes.
 * offlineChecker and the load task are stopped in onPause.
 */
package app.trending;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CompanyFeedAdapter;
import app.api.ApiClient;
import app.config.ApiUrls;
import app.metrics.ScreenMetrics;
import app.model.AlbumItem;
import app.model.FeedItem;
import app.resources2.util.NetworkUtils;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.ui.dialog.LoadingDialog;

import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"ConstantConditions", "StatementWithEmptyBody"})
public class GalleryFragment extends Fragment
{
    // Polls connectivity every 100 ms and toggles the offline banner
    public final Runnable offlineChecker = new Runnable()
    {
        @Override
        public void run()
        {
            // Reschedules itself before doing anything else, so one call keeps the check running
            // every 100 ms until onPause removes it from the handler.
            handler.postDelayed(offlineChecker, 100);
            final boolean hasNetwork = NetworkUtils.isNetworkAvailable(getActivity());

            // A "true" flag forces the banner away once and resets it, so the next tick goes back
            // to the normal check.
            if (hideOfflineFlag.equals("true"))
            {
                offlineModeLayout.setVisibility(View.GONE);
                hideOfflineFlag = "false";
            }
            else
            {
                // Acts only while the banner is showing; once it is hidden or still INVISIBLE from
                // onCreateView, each tick returns here.
                if (offlineModeLayout.getVisibility() != View.VISIBLE)
                {
                    return;
                }

                if (hasNetwork)
                {
                    if (offlineModeLayout.getVisibility() == View.VISIBLE)
                    {
                        offlineModeLayout.setVisibility(View.GONE);
                    }
                }
                else
                {
                    if (offlineModeLayout.getVisibility() == View.GONE)
                    {
                        offlineModeLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };
    // Read from GcmSettingPrefs in onCreateView and sent with every list request.
    public String userId;
    public ApiClient apiClient;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public ArrayList<FeedItem> followingList;
    public CompanyFeedAdapter adapter;

    public String successCode;
    // page is the server page sent by both tasks; page 1 means a fresh list and the only page
    // stored in cache, and values above 1 trigger placeholder removal in addItems.
    public int page = 1, visibleItemCount, totalItemCount, pastVisibleItems, scrollPosition;
    public boolean canLoadMore = true;

    public SwipeRefreshLayout swipeRefreshLayout;
    public ScreenMetrics displayHelper;
    public LoadingDialog loadingDialog;
    public View rootView;
    public TextView noDataText;
    // Background refresh that only rewrites the cached JSON and never changes the visible list.
    public CacheSyncTask cacheSyncTask;
    public Animation scaleDownAnimation;
    public RelativeLayout mainLayout, noConnectionLayout;
    public LinearLayout offlineModeLayout, closeOfflineLayout;
    public GcmSettingPrefs session;
    public LocalDataPrefs cacheStore;
    public FollowingLoadTask followingLoadTask;
    // hideOfflineFlag is a string that offlineChecker compares to "true"; userType keeps the type
    // of the last user parsed.
    public String hideOfflineFlag = "false", userType;
    // Counts the blocking dialogs shown, so only the first load with an empty cache shows the
    // dialog.
    public int initialFetchCount = 0;
    // Created in onCreateView; onPause uses it, so a pause before the view exists ends in the
    // swallowed exception.
    public Handler handler;

    // Stops the running load and the offline polling
    @Override
    public void onPause()
    {
        super.onPause();

        // Both steps share one try, so if cancelling throws, the offline poll is not removed.
        try
        {
            if (followingLoadTask != null)
            {
                followingLoadTask.cancel(true);
            }

            handler.removeCallbacks(offlineChecker);
        }
        catch (Exception ignored)
        {

        }
    }

    // Chooses the data source from two facts: whether a network exists and whether a cached
    // "following" string is stored.
    public final void loadFollowing()
    {
        boolean hasNetwork  = NetworkUtils.isNetworkAvailable(getActivity());
        final String following     = cacheStore.prefs.getString("following", "");

        if (hasNetwork)
        {
            // Online with no cache: the list can only come from the server.
            if (following.equals(""))
            {
                if (initialFetchCount == 0)
                {
                    loadingDialog.show();
                    initialFetchCount++;
                }

                fetchFromServer();
            }
            else
            {
                // Online with a cache: the cached page is shown at once, and CacheSyncTask then
                // refreshes the stored copy for the next load without redrawing the list.
                try {
                    JSONObject response = new JSONObject(following);
                    parseFollowing(response);

                    if (NetworkUtils.isNetworkAvailable(getActivity()))
                    {
                        cacheSyncTask = new CacheSyncTask();
                        cacheSyncTask.execute(new String[]{""});
                    }

                }
                catch (Exception ignored) {}
            }
        }
        else
        {
            // Offline with no cache hides the list and shows the retry screen.
            if (following.equals(""))
            {
                mainLayout.setVisibility(View.INVISIBLE);
                noConnectionLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                try {
                    // The banner must be visible before offlineChecker runs, otherwise its first
                    // tick returns at once; that call also starts the 100 ms loop.
                    offlineModeLayout.setVisibility(View.VISIBLE);
                    offlineChecker.run();
                    JSONObject response = new JSONObject(following);
                    parseFollowing(response);
                }
                catch (Exception ignored) {}
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final Activity activity = getActivity();
        displayHelper = new ScreenMetrics(activity);
        double inches = displayHelper.getScreenDiagonal(activity);
        
        // Picks the layout by diagonal in inches, for example 7.0 gives the large layout, 10.1 the
        // xlarge one and 5.5 the default; every branch locks the activity to portrait.
        if (inches >= 6.5 && inches < 9.0)
        {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            rootView = inflater.inflate(R.layout.trending_fragment_large, null);
        }
        else
        {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            if (inches >= 9.0)
            {
                rootView = inflater.inflate(R.layout.trending_fragment_xlarge, null);
            }
            else
            {
                rootView = inflater.inflate(R.layout.trending_fragment, null);
            }
        }

        apiClient = new ApiClient();
        session = new GcmSettingPrefs(getActivity());
        userId = session.prefs.getString("user_id", "");
        session.prefs.getString("userType", "");

        loadingDialog = new LoadingDialog(getActivity());
        cacheStore = new LocalDataPrefs(getActivity());

        followingList = new ArrayList<>();
        handler = new Handler();

        noDataText = rootView.findViewById(R.id.no_data);
        noDataText.setVisibility(View.INVISIBLE);
        scaleDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_scale_down);

        mainLayout = rootView.findViewById(R.id.trending_main_layout);
        noConnectionLayout = rootView.findViewById(R.id.no_connection_main);
        offlineModeLayout = rootView.findViewById(R.id.offline_mode_layout);
        // INVISIBLE rather than GONE, so the banner keeps its space but offlineChecker ignores it
        // until loadFollowing makes it visible.
        offlineModeLayout.setVisibility(View.INVISIBLE);
        closeOfflineLayout = rootView.findViewById(R.id.close_offline);
        noConnectionLayout.setVisibility(View.GONE);
        TextView retryBtn = rootView.findViewById(R.id.retry);

        closeOfflineLayout.setOnClickListener(new OfflineClickListener(this));
        retryBtn.setOnClickListener(new RetryOfflineClickListener(this));

        swipeRefreshLayout = rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new TrendingRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        final TextView loading = rootView.findViewById(R.id.loading_txt);
        recyclerView = rootView.findViewById(R.id.my_recycler_view);
        recyclerView.isInEditMode();

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Pagination and refresh live in helper listeners that receive this fragment and work
        // through its public fields.
        recyclerView.setOnScrollListener(new PaginationScrollListener(this));
        // Runs after all views and prefs are set up, since every branch of loadFollowing uses
        // them.
        loadFollowing();

        return rootView;
    }

    // Appends a parsed batch, rebuilds the adapter on the whole list and returns to
    // scrollPosition.
    public final void addItems(ArrayList<FeedItem> listofItems)
    {
        listofItems.size();
        int pos = 0;
        final int size = followingList.size();

        for (FeedItem item : listofItems)
        {
            // pos starts at 0 and size is fixed before the loop, so items land at size, size+1 and
            // so on in the order given.
            followingList.add(pos++ + size, item);
        }

        try {
            // A new adapter is made on each call instead of notifying the old one, which resets
            // the view; scrollToPositionWithOffset then restores the place the user had reached.
            adapter = new CompanyFeedAdapter(getActivity(), followingList);
            recyclerView.setAdapter(adapter);
            layoutManager.scrollToPositionWithOffset(scrollPosition, 0);

            adapter.notifyDataSetChanged();
            canLoadMore = true;

            // For later pages the entry that was last before this batch is removed: with 10 old
            // and 5 new items, indexes 10 to 14 are filled and index 9 is dropped, leaving 14.
            if (page > 1)
            {
                followingList.remove(size - 1);
                adapter.notifyItemRemoved(size);
            }
        }
        catch (Exception ignored) {}
    }

    // Turns a response holding a "following" array into FeedItems and hands them all to addItems
    // in one call.
    public final void parseFollowing(JSONObject followingResponse)
    {

        try {
            FeedItem feedItem;
            AlbumItem albumItem;
            ArrayList<FeedItem> itemsList = new ArrayList<>();
            JSONArray followingArray = followingResponse.getJSONArray("following");

            for (int i = 0; i < followingArray.length(); i++)
            {
                feedItem = new FeedItem();
                JSONObject user = followingArray.getJSONObject(i);

                String itemStr = user + "";

                // getString throws when a key is missing, and the catch lies outside the loop, so
                // one incomplete user drops the whole batch and addItems is never reached.
                feedItem.setSpUserId(user.getString("sp_user_id"));
                feedItem.setUserName(user.getString("user_name"));
                feedItem.setCompanyName(user.getString("company_name"));
                feedItem.setUserAddress(user.getString("user_address"));
                feedItem.setContact(user.getString("contact"));
                feedItem.setProfileImage(user.getString("profile_image"));

                feedItem.setServiceName(user.getString("service_name"));
                feedItem.setServicePrice(user.getString("service_price"));
                feedItem.setTotalReviews(user.getString("total_reviews"));
                feedItem.setTotalRate(user.getString("total_rate"));
                feedItem.setFollowStatus(user.getString("follow_status"));
                feedItem.setUserType(user.getString("user_type"));
                // Held in a field so each album of this user gets the same type; the field ends up
                // holding the last user's value.
                userType = user.getString("user_type");

                ArrayList<AlbumItem> albumsList = new ArrayList<>();
                JSONArray albumsArray = user.getJSONArray("albums");
                String arrayString = albumsArray + "";

                if (albumsArray.length() > 0)
                {
                    for (int j = 0; j < albumsArray.length(); j++)
                    {
                        JSONObject item = albumsArray.getJSONObject(j);
                        String objectString = item + "";
                        albumItem = new AlbumItem();
                        albumItem.setUserId(item.getString("user_id"));
                        albumItem.setAlbumId(item.getString("album_id"));
                        albumItem.setAlbumImage(item.getString("album_image"));
                        albumItem.setUserName(item.getString("user_name"));
                        albumItem.setRates(item.getString("rates"));
                        albumItem.setUserType(userType);
                        albumItem.setTagStatus(item.getString("tag_status"));

                        // Albums whose image is an empty string are parsed but left out of the
                        // list.
                        if (!item.getString("album_image").equals(""))
                        {
                            albumsList.add(albumItem);
                        }
                    }
                }

                feedItem.setAlbums(albumsList);
                String num = itemsList.size() + "";
                itemsList.add(feedItem);
            }
            addItems(itemsList);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    // Does nothing when offline, so no task starts and any dialog already shown stays up.
    public final void fetchFromServer()
    {
        if (NetworkUtils.isNetworkAvailable(getActivity()))
        {
            followingLoadTask = new FollowingLoadTask();
            followingLoadTask.execute(new String[]{""});
        }
    }

    // Fetches the current page with type "1" and, if it succeeds, stores it as the cached copy for
    // later offline or fast loads.
    public class CacheSyncTask extends AsyncTask
    {
        public String response = "";

        public CacheSyncTask()
        {

        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();

        }

        @Override
        public Object doInBackground(Object[] objects)
        {
            String[] string = (String[]) objects;
            response = apiClient.fetchByType(ApiUrls.followingUrl, userId, "1", page);

            return response;
        }

        @Override
        public void onPostExecute(Object object)
        {
            String response = (String) object;
            super.onPostExecute(response);

            // A body containing "DOCTYPE" is taken to be an HTML page rather than JSON and gets
            // only a toast; the activity check avoids a toast after the fragment has detached.
            if (response.contains("DOCTYPE"))
            {
                if (getActivity() != null)
                {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                try {
                    JSONObject feedResponse = new JSONObject(response);

                    // successCode is shared with FollowingLoadTask; a response without "success"
                    // keeps whichever value was set last.
                    if (feedResponse.has("success"))
                    {
                        successCode = feedResponse.getString("success");
                    }

                    if ("1".equals(successCode))
                    {
                        String storageEnabled   = cacheStore.prefs.getString("storage", "");

                        // Caching happens only when the "storage" pref is "1", so with any other
                        // value the cache stays as it was.
                        if (storageEnabled.equals("1"))
                        {
                            cacheStore.editor.putString("following", response);
                            cacheStore.editor.commit();
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    // Fetches the current page with an empty type string and feeds the result to the list; it is
    // the only path that adds server data to the screen.
    public class FollowingLoadTask extends AsyncTask
    {
        public String response = "";

        public FollowingLoadTask()
        {

        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects)
        {
            String[] string = (String[]) objects;
            response = apiClient.fetchByType(ApiUrls.followingUrl, userId, "", page);

            return response;
        }

        @Override
        public void onPostExecute(Object object)
        {
            String response = (String) object;
            super.onPostExecute(response);

            // Both loading indicators are cleared before the response is checked, so they stop on
            // errors too.
            if (loadingDialog.isShowing())
            {
                loadingDialog.dialog.dismiss();
            }
            if (swipeRefreshLayout.isRefreshing())
            {
                swipeRefreshLayout.setRefreshing(false);
            }

            // Bodies containing "JSONException" or "DOCTYPE" count as server errors and leave the
            // list unchanged.
            if (response.contains("JSONException") || response.contains("DOCTYPE"))
            {
                Toast.makeText(getActivity(), getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
            }
            else
            {
                try {
                    JSONObject feedResponse = new JSONObject(response);

                    if (feedResponse.has("success"))
                    {
                        successCode = feedResponse.getString("success");
                    }

                    if ("1".equals(successCode))
                    {
                        String storageEnabled   = cacheStore.prefs.getString("storage", "");

                        // Only the first page is written to cache, so an offline start shows just
                        // that page.
                        if (page == 1)
                        {
                            if (storageEnabled.equals("1"))
                            {
                                cacheStore.editor.putString("following", response);
                                cacheStore.editor.commit();
                            }
                        }

                        parseFollowing(feedResponse);
                    }
                    else
                    {
                        // A failed first page means an empty list; on later pages the last entry
                        // is removed instead, keeping what is already shown.
                        if (page == 1)
                        {
                            noDataText.setText("No data Available");
                            noDataText.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            followingList.remove(followingList.size() - 1);
                            adapter.notifyItemRemoved(followingList.size());
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
