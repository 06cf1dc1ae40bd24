/*
 * Shows the user's customers in a paged RecyclerView, filled from a locally cached page-1 JSON
 * string or from the server. onCreateView wires the views and listeners and calls loadCustomers,
 * which chooses between the cache, a network fetch and the no-connection screen. CustomerPageTask
 * fetches the page held in pageNumber and passes the JSON through parseCustomers into
 * appendCustomers. Before each further page, CustomerScrollListener adds a null placeholder row
 * and raises pageNumber. CustomerRefreshTask re-fetches page 1 only to update the cache. The
 * paging state lives in public fields that the listeners read and write directly.
 */
package app.trending;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiClient;
import app.adapter.FeedAdapter;
import app.config.ApiUrls;
import app.helper.PopupHelper;
import app.metrics.ScreenMetrics;
import app.model.ServiceCategory;
import app.model.ServiceGroup;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.ui.dialog.LoadingDialog;
import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCustomerFragment extends Fragment{

      public View rootView;
      public GcmSettingPrefs preferences;
      public LocalDataPrefs cacheStore;
      /**
       * Page the next CustomerPageTask requests; page 1 is the only page cached and the only one
       * whose empty result shows the no-customers dialog.
       */
      public int pageNumber = 1;
      public RecyclerView recyclerView;
      public FeedAdapter customerAdapter;
      public ArrayList<ServiceCategory> customers;
      public TextView noDataText;
     public LoadingDialog progressDialog;
      public SwipeRefreshLayout swipeRefresh;
     public ApiClient apiClient;
     public Handler uiHandler;
     public String userType, userId;
     public LinearLayoutManager layoutManager;
     public int visibleItemCount;
     public int firstVisibleItem;
     /**
      * Paging gate: CustomerScrollListener clears it before a request and only appendCustomers
      * sets it again, so a page that fails, fails to parse or returns no success leaves paging
      * stopped.
      */
     public boolean canLoadMore = true;
     public int totalItemCount;
     /**
      * Shared by both tasks and overwritten only when a response has a "success" key, so a
      * response without it is judged by the previous response's value (or fails while this is
      * still null).
      */
     public String successFlag;
     /**
      * Becomes 1 after the first fetch with an empty cache; later calls to loadCustomers then
      * fetch without showing the progress dialog again.
      */
     public int retryCount = 0;
     /**
      * Child count saved by CustomerScrollListener on each scroll; appendCustomers uses it as the
      * position to scroll to.
      */
     public int savedItemCount;
     public ScreenMetrics helper;
     public CustomerPageTask loadTask;
     public CustomerRefreshTask refreshTask;

     public RelativeLayout trendingLayout;
     public LinearLayout offlineModeLayout;
     /**
      * Holds "true" or "false"; offlineChecker hides the banner when it sees "true" and resets the
      * flag.
      */
     public String offlineHidden = "false";
     public Animation scaleDownAnimation;
     public RelativeLayout noConnectionLayout;
     public LinearLayout closeOfflineLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Activity activity2 = getActivity();
        helper = new ScreenMetrics(activity2);
        double screenSize = ScreenMetrics.getScreenDiagonal(activity2);

        if (screenSize >= 6.5) {

            int res = Double.compare(screenSize, 9.0);
        }
       // Sets the orientation on the host activity, so it applies to the whole activity and not
       // only to this fragment.
       activity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);



        rootView = inflater.inflate(R.layout.mycustomer_fragment, null);
        apiClient = new ApiClient();
        preferences = new GcmSettingPrefs(activity2);
        // Both ids default to "" when not stored, and both are sent with every customer request.
        userId = preferences.prefs.getString("user_id", "");
        userType = preferences.prefs.getString("userType", "");
        progressDialog = new LoadingDialog(getActivity());
        cacheStore = new LocalDataPrefs(getActivity());
        // Created on the thread running onCreateView, the main thread, so offlineChecker runs
        // there and may touch views.
        uiHandler = new Handler();


        customers = new ArrayList<>();
         noDataText = (TextView) rootView.findViewById(R.id.no_data);
        noDataText.setVisibility(View.INVISIBLE);

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(new SearchRefreshListener(this));
        swipeRefresh.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        scaleDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_scale_down);
        trendingLayout = (RelativeLayout) rootView.findViewById(R.id.trending_main_layout);

        noConnectionLayout = (RelativeLayout) rootView.findViewById(R.id.no_connection_main);
        offlineModeLayout = (LinearLayout) rootView.findViewById(R.id.offline_mode_layout);
        // Starts INVISIBLE rather than GONE; offlineChecker only acts while the banner is VISIBLE,
        // which loadCustomers sets in offline mode.
        offlineModeLayout.setVisibility(View.INVISIBLE);
        closeOfflineLayout = (LinearLayout) rootView.findViewById(R.id.close_offline);
        noConnectionLayout.setVisibility(View.GONE);
        TextView retry = (TextView) rootView.findViewById(R.id.retry);
        closeOfflineLayout.setOnClickListener(new SearchCloseOfflineListener(this));
        retry.setOnClickListener(new SearchRetryListener(this));
        recyclerView = rootView.findViewById(R.id.my_recycler_view);

        recyclerView.isInEditMode();
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Rows are stacked from the bottom, so a short list sits at the bottom of the view.
        layoutManager.setStackFromEnd(true);
        recyclerView.setOnScrollListener(new CustomerScrollListener(this));

        //Initial load
        loadCustomers();
        return rootView;
    }

     /**
      * Picks a start path from network state and the cached "my_customer" JSON. Online with no
      * cache, it fetches page 1. Online with a cache, it shows the cache at once and runs
      * CustomerRefreshTask. Offline with no cache, it shows the no-connection screen. Offline with
      * a cache, it shows the cache under the offline banner and starts offlineChecker.
      */
     public final void loadCustomers() {
        boolean connection = NetworkUtils.isNetworkAvailable(getActivity());
        String response = cacheStore.prefs.getString("my_customer", "");

        if (connection) {
            if (response.equals("")) {

                if (retryCount == 0) {
                    progressDialog.show();
                    retryCount++;
                }
                loadPage();
            } else {
                try {
                    // If the cached string is not valid JSON, the catch below swallows the error:
                    // nothing is shown and no refresh starts.
                    JSONObject object = new JSONObject(response);
                    parseCustomers(object);
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        // This refresh only rewrites the cache and thumbnail setting; the list on
                        // screen stays the cached one.
                        refreshTask = new CustomerRefreshTask();
                        refreshTask.execute("");
                    }
                } catch (Exception e) {
                }
            }
        } else {

            if (response.equals("")) {
                trendingLayout.setVisibility(View.INVISIBLE);
                noConnectionLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    offlineModeLayout.setVisibility(View.VISIBLE);
                    // Starts the 100 ms loop before parsing; only onDestroy removes it.
                    offlineChecker.run();
                    JSONObject object = new JSONObject(response);
                    parseCustomers(object);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Appends the parsed rows, builds a new FeedAdapter over the same list, scrolls to
     * savedItemCount and re-enables paging.
     */
    public final void appendCustomers( ArrayList<ServiceCategory> list) {
        int currentSize = list.size();
        int oldSize = customers.size();

        for (int i = 0; i < list.size(); i++) {
            ServiceCategory serviceCategory = list.get(i);
            // i + oldSize is always the current end, so the rows are appended in order.
            customers.add(i + oldSize, serviceCategory);
        }
        try {
            customerAdapter = new FeedAdapter(getActivity(), customers);
            recyclerView.setAdapter(customerAdapter);
            layoutManager.scrollToPositionWithOffset(savedItemCount, 0);
            customerAdapter.notifyDataSetChanged();
            canLoadMore = true;
            // On later pages the last row before appending is the placeholder. Example: 10 rows
            // plus the placeholder gives oldSize 11; ten new rows take indexes 11 to 20, index 10
            // is removed, and 20 rows remain.
            if (pageNumber > 1) {
                // Drop the loading placeholder row added when paging started
                customers.remove(oldSize - 1);
                customerAdapter.notifyItemRemoved(oldSize);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each "mycustomers" entry fills ServiceCategory fields whose names differ from the JSON
     * keys. For example, user_id goes to createdDate. A missing key throws JSONException, and
     * then nothing from the response is appended.
     */
    public final void parseCustomers(JSONObject json) {
        try {
            ArrayList<ServiceCategory> list = new ArrayList<>();
            JSONArray jsonArrayFeed = json.getJSONArray("mycustomers");

            for (int i = 0; i < jsonArrayFeed.length(); i++) {

                ServiceCategory feed = new ServiceCategory();

                JSONObject feedObj = jsonArrayFeed.getJSONObject(i);
                String serviceCustomers = "" + feedObj;
                feed.createdDate = feedObj.getString("user_id");
                feed.categoryId = feedObj.getString("user_name");
                feed.categoryName = feedObj.getString("user_address");
                feed.categoryImage = feedObj.getString("profile_image");
                feed.parentId = feedObj.getString("user_contact");
                feed.status = feedObj.getString("follow_status");


                ArrayList<ServiceGroup> arrayList = new ArrayList<>();
                // Each entry needs an "albums" array, which may be empty. Each album becomes a
                // ServiceGroup with the same kind of renamed fields; for example, rates goes to
                // imageUrl.
                JSONArray subCategories = feedObj.getJSONArray("albums");
                String subCategory = "" + subCategories;
                for (int subCategoriesCount = 0; subCategoriesCount < subCategories.length(); subCategoriesCount++) {
                    JSONObject subCategory1 = subCategories.getJSONObject(subCategoriesCount);
                    String s1 = "" + subCategory1;
                    ServiceGroup subCategory2 = new ServiceGroup();
                    subCategory2.title = subCategory1.getString("album_id");
                    subCategory2.subtitle = subCategory1.getString("album_image");
                    subCategory2.imageUrl = subCategory1.getString("rates");
                    subCategory2.description = subCategory1.getString("tag_status");
                    arrayList.add(subCategory2);
                }
                feed.subCategories = arrayList;
                list.add(feed);
            }
            // Reached only after every entry has parsed. If parsing stops on page 2 or later, the
            // placeholder row stays and canLoadMore stays false.
            appendCustomers(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when offline; loadCustomers and CustomerScrollListener already check the
     * network before calling it.
     */
    public final void loadPage() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadTask = new CustomerPageTask();
            loadTask.execute("");
        }
    }

    /**
     * Shows the message in a full-screen translucent dialog placed at the bottom and dimmed to
     * 0.75. A tap outside the dialog or on its button closes it.
     */
    public static void showMessageDialog(MyCustomerFragment fragment, String message) {
        LayoutInflater li = LayoutInflater.from(fragment.getActivity());
        Dialog noDialog = new Dialog(fragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        noDialog.setCanceledOnTouchOutside(true);
        noDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        noDialog.getWindow().setGravity(Gravity.BOTTOM);
        noDialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
        noDialog.getWindow().getAttributes().dimAmount = 0.75f;
        PopupHelper.setup(noDialog, 2, 1);
        TextView errorBox = (TextView) PopupHelper.inflate(li, R.layout.snakbar_bottom, null, noDialog, R.id.got_it);

        ((TextView) noDialog.findViewById(R.id.title)).setText(message);
        // The view returned by PopupHelper.inflate closes the dialog through
        // CustomerDialogClickListener.
        errorBox.setOnClickListener(new CustomerDialogClickListener(fragment, message, noDialog));
        try {
            // Android throws BadTokenException when the window token is no longer valid, such as
            // after the activity finishes; that case is ignored without logging, while other
            // exceptions are printed.
            noDialog.show();
        } catch (WindowManager.BadTokenException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

     /**
      * Fetches one page off the main thread, using pageNumber as it stands when doInBackground
      * runs, and applies the result in onPostExecute on the main thread.
      */
     public class CustomerPageTask extends AsyncTask {
        public String response;

        public CustomerPageTask() {
            response = "";
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {
            response = apiClient.fetchByTypeAndCounter(ApiUrls.myCustomerUrl, userId, userType, pageNumber);
            return response;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute((String) o);

            // The progress dialog and swipe spinner are cleared first, whatever the outcome.
            if (progressDialog.isShowing()) {
                progressDialog.dialog.dismiss();
            }
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            String response = (String) o;
            // A body containing "DOCTYPE" is treated as an HTML error page, not JSON. The last
            // row, normally the placeholder, is dropped; on an empty list the resulting exception
            // is swallowed.
            if (response.contains("DOCTYPE")) {
                Toast.makeText(getActivity(), getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
                try {
                    customers.remove(customers.size() - 1);
                    customerAdapter.notifyItemRemoved(customers.size());
                } catch (Exception e) {

                }
            } else {
                try {
                    JSONObject result = new JSONObject(response);
                    if (result.has("success")) {
                        successFlag = result.getString("success");

                    }
                    if ("1".equals(successFlag)) {
                        // thumbnail_image is required; if it is missing, the JSONException skips
                        // both caching and parsing for this page.
                        String thumbnailImage = result.getString("thumbnail_image");
                        preferences.editor.putString("timthumb", thumbnailImage);
                        preferences.editor.commit();
                        String storageEnable = cacheStore.prefs.getString("storage", "");
                        // Only page 1 is cached, and only when the "storage" setting is "1";
                        // loadCustomers reads that cache on the next start.
                        if (pageNumber == 1 && storageEnable.equals("1")) {
                            cacheStore.savePref("my_customer", response);
                        }
                        parseCustomers(result);

                    } else {
                        // No success on page 1 means the user has no customers. On a later page it
                        // removes the placeholder and leaves canLoadMore false, which ends paging.
                        if (pageNumber == 1) {

                            String message = "You don't have any customers";
                            showMessageDialog(MyCustomerFragment.this, message);
                        } else {
                            customers.remove(customers.size() - 1);
                            customerAdapter.notifyItemRemoved(customers.size());
                        }
                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        }
    }

     /**
      * Re-fetches page 1 in the background, only to update the cache and the thumbnail setting. It
      * never changes the list on screen and does not stop the swipe spinner.
      */
     public class CustomerRefreshTask extends AsyncTask {
        public String response;

        public CustomerRefreshTask() {
            response = "";
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {
            response = apiClient.fetchByTypeAndCounter(ApiUrls.myCustomerUrl, userId, userType, 1);
            return response;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute((String) o);
            String response = (String) o;
            if (response.contains("DOCTYPE")) {
                // getActivity() returns null once the fragment is detached, which can happen
                // before the result arrives.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            } else {
                try {

                    JSONObject result = new JSONObject(response);
                    if (result.has("success")) {
                        successFlag = result.getString("success");
                    }
                    if ("1".equals(successFlag)) {
                        String thumbnailImage = result.getString("thumbnail_image");
                        preferences.editor.putString("timthumb", thumbnailImage);
                        preferences.editor.commit();
                        String storageEnable = cacheStore.prefs.getString("storage", "");

                        // The page here is always 1, so only the storage setting decides whether
                        // to cache.
                        if (storageEnable.equals("1")) {
                            cacheStore.savePref("my_customer", response);
                        }
                    } else {
                        // A response without success only reveals the no-data text; rows already
                        // shown from the cache stay.
                        noDataText.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Re-posts itself every 100 ms to keep the offline banner in sync with connectivity
    public final Runnable offlineChecker = new Runnable() {
        @Override
        public void run() {
            // Posted before the checks, so the next tick is scheduled on every pass and only
            // removeCallbacks in onDestroy ends the loop.
            uiHandler.postDelayed(offlineChecker, 100);
            boolean connection = NetworkUtils.isNetworkAvailable(getActivity());
            // A "true" flag hides the banner once and is then reset, so one tick consumes it.
            if (offlineHidden.equals("true")) {
                offlineModeLayout.setVisibility(View.GONE);
                offlineHidden = "false";
            } else if (offlineModeLayout.getVisibility() == View.VISIBLE) {
                // While the banner is visible, a restored connection hides it within about 100 ms.
                if (connection) {
                    if (offlineModeLayout.getVisibility() == View.VISIBLE) {
                        offlineModeLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (offlineModeLayout.getVisibility() == View.GONE) {
                        offlineModeLayout.setVisibility(View.VISIBLE);


                    }
                }
            }
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (loadTask != null) {
                // cancel(true) lets AsyncTask interrupt the thread running the page fetch.
                loadTask.cancel(true);
            }
            // Without this, the loop would keep posting every 100 ms and touching this fragment's
            // views after it is destroyed.
            uiHandler.removeCallbacks(offlineChecker);
        } catch (Exception e) {

        }

    }


}
