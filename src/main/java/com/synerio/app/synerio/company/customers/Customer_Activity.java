/*
 * Shows the customer list for the user id passed in the intent, preferring a locally cached
 * response stored per user. loadCustomers picks one of four paths based on connectivity and
 * whether the cache under userId+"cust" is empty: fetch with a loading dialog, show the cache and
 * refresh it in the background, show the no-connection layout, or show the cache with the offline
 * banner. CustomerListTask both caches and displays a fresh response, while CustomerRefreshTask
 * only updates the cache, so its data appears on a later load. Both tasks POST the same form body
 * and report failures through the static showErrorDialog.
 */
package com.synerio.app.synerio.company.customers;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.resources2.util.NetworkUtils;
import app.adapter.CustomerAdapter;
import app.sps.prefs.LocalDataPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.ui.dialog.LoadingDialog;
import app.config.ApiUrls;
import app.http.JsonPostClient;
import app.metrics.ScreenMetrics;
import app.model.ProviderInfo;
import app.ui.customers.CustomerDialogClickListener;
import app.ui.customers.CustomerDismissListener;
import app.ui.customers.CustomerScrollListener;
import app.ui.customers.CustomerRefreshListener;
import app.ui.customers.CustomerBannerHideListener;
import app.ui.customers.CustomerRetryListener;
import app.ui.customers.CustomerReloadListener;
import app.ui.customers.CustomerNotificationListener;
import app.helper.PopupHelper;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Customer_Activity extends AppCompatActivity {


    /**
     * trendingLayout holds the list content; noConnectionLayout replaces it when the device is
     * offline and nothing is cached.
     */
    public RelativeLayout trendingLayout,noConnectionLayout;
    /**
     * Filled by parseCustomers, which appends without clearing, so each call adds its rows after
     * any already present.
     */
    public ArrayList<ProviderInfo> customers = new ArrayList<>();


    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    public TextView headerTitle;

    public LocalDataPrefs cacheHelper;

    public LoadingDialog loadingHelper;
    /**
     * Holds the form body sent with the POST. For example, userId "12" and customerId "40" give
     * "user_id=12&customer_id=40".
     */
    public String requestUrl;

    public LinearLayout offlineLayout, closeOfflineButton;
    public Animation fabAnimation;

    public fontview backButton, notificationButton;

    public CustomerListTask listTask;
    public CustomerRefreshTask refreshTask;
    public GcmSettingPrefs session;
    public String userId, customerId;
    public CustomerAdapter customerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        double screenInches = ScreenMetrics.getScreenDiagonal(this);

        // Uses the same diagonal thresholds as the layout choice elsewhere: 6.5 up to 9 inches
        // gets large, 9 and above xlarge, smaller the default, all in portrait.
        if (screenInches >= 6.5 && screenInches < 9)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.customer_activity_large);
        }
        else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (screenInches >= 9)
            {
                setContentView(R.layout.customer_activity_xlarge);
            }
            else
            {
                setContentView(R.layout.customer_activity);
            }
        }
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        AnimationUtils.loadAnimation(this, R.anim.pulse);

        session = new GcmSettingPrefs(this);

        loadingHelper = new LoadingDialog(this);
        cacheHelper = new LocalDataPrefs(this);

        // customerId is the session's "user_id" preference, while userId below is the "user_id"
        // intent extra. Both go into the request body, and only userId keys the cache. A missing
        // extra leaves userId null, which string concatenation turns into "null".
        customerId = session.prefs.getString("user_id","");

        try
        {
            userId = getIntent().getStringExtra("user_id");
        }
        catch (Exception e)
        {}

        headerTitle = (TextView) findViewById(R.id.header_title);
        backButton = (fontview) findViewById(R.id.back_img);
        notificationButton = (fontview) findViewById(R.id.notification_img);

        final Typeface typeface = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");

        headerTitle.setTypeface(typeface, Typeface.BOLD);
        backButton.setOnClickListener(new CustomerReloadListener(this));
        notificationButton.setOnClickListener(new CustomerNotificationListener(this));

        fabAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);


        trendingLayout = (RelativeLayout)findViewById(R.id.trending_main_layout);
        noConnectionLayout = (RelativeLayout)findViewById(R.id.no_connection_main);
        // Both status views start hidden; loadCustomers reveals one of them depending on
        // connectivity and the cache.
        noConnectionLayout.setVisibility(View.GONE);

        offlineLayout = (LinearLayout)findViewById(R.id.offline_mode_layout);
        offlineLayout.setVisibility(View.INVISIBLE);
        closeOfflineButton = (LinearLayout)findViewById(R.id.close_offline);
        TextView retry = (TextView)findViewById(R.id.retry);

        closeOfflineButton.setOnClickListener(new CustomerBannerHideListener(this));
        retry.setOnClickListener(new CustomerRetryListener(this));


        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

        // use a linear layout manager
        recyclerView.isInEditMode();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setOnScrollListener(new CustomerScrollListener(this));

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(new CustomerRefreshListener(this));
        swipeRefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_blue_bright, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        loadCustomers();

    }

    /**
     * Chooses a path from connectivity and the cache under userId+"cust"; for example, with userId
     * "12" the key is "12cust".
     */
    public final void loadCustomers() {

        boolean hasInternetConnection = NetworkUtils.isNetworkAvailable(this);
        String cachedOffers = cacheHelper.getPref(userId+"cust","");
        if(hasInternetConnection)
        {
            if(cachedOffers.equals(""))
            {
                // Shows the loading dialog, which CustomerListTask dismisses when it finishes.
                loadingHelper.show();

                if (NetworkUtils.isNetworkAvailable(this)) {
                    requestUrl = "user_id="+userId+"&customer_id="+customerId;
                    listTask = new CustomerListTask(ApiUrls.customersUrl, requestUrl) ;
                    listTask.execute();
                }
            }
            else
            {
                try
                {
                    // With a cache present while online, the cached rows are displayed at once and
                    // a background refresh rewrites the cache without touching the list. A
                    // malformed cache throws before the refresh starts, so no refresh runs.
                    JSONObject jsonResponse = new JSONObject(cachedOffers);
                    parseCustomers(jsonResponse);
                    refreshCustomers();
                }
                catch (Exception e)
                {}
            }
        }
        else
        {
            if(cachedOffers.equals(""))
            {
                // When offline with nothing cached, the list area is swapped for the no-connection
                // layout.
                trendingLayout.setVisibility(View.INVISIBLE);
                noConnectionLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                try
                {
                    // The offline banner is shown before parsing, so it appears even if the cached
                    // JSON fails to parse.
                    offlineLayout.setVisibility(View.VISIBLE);
                    JSONObject jsonResponse = new JSONObject(cachedOffers);
                    parseCustomers(jsonResponse);
                }
                catch (Exception e)
                {
                }
            }
        }
    }

    /**
     * Reads the "cutomers" array and maps each element's "user_id", "user_name", "user_profile"
     * and "service_name" into providerId, phone, providerName and email on a ProviderInfo. A
     * missing key aborts the loop and the exception is dropped, which keeps the rows added before
     * it and skips the adapter update.
     */
    public final void parseCustomers(JSONObject jsonResponse) {
        try {

            JSONArray jsonArray = jsonResponse.getJSONArray("cutomers");

            for (int i = 0; i < jsonArray.length(); i++) {
                ProviderInfo spServices = new ProviderInfo();
                JSONObject jsonObjectSpec = jsonArray.getJSONObject(i);
                spServices.providerId = jsonObjectSpec.getString("user_id");
                spServices.phone = jsonObjectSpec.getString("user_name");
                spServices.providerName = jsonObjectSpec.getString("user_profile");
                spServices.email = jsonObjectSpec.getString("service_name");
                customers.add(spServices);
            }
            // Call the Adapter to setup each row
            customerAdapter = new CustomerAdapter(Customer_Activity.this, customers);
            recyclerView.setAdapter(customerAdapter);
        } catch (Exception e) {}
    }

    public final void refreshCustomers() {

        if (NetworkUtils.isNetworkAvailable(this)) {
            requestUrl = "user_id="+userId+"&customer_id="+customerId;
            refreshTask = new CustomerRefreshTask(ApiUrls.customersUrl, requestUrl) ;
            refreshTask.execute();
        }
    }

    /**
     * Initial fetch: POSTs postData to url as a form body and passes the raw text to
     * onPostExecute, or null when sending failed.
     */
    public class CustomerListTask extends AsyncTask<Void,Void,String>
    {
        public String url;
        public String postData;

        public CustomerListTask(String url,String postData)
        {
            this.url = url;
            this.postData = postData;
        }
        @Override
        public String doInBackground(Void... params) {
            String response = null;
            try {
                JsonPostClient httpClient = new JsonPostClient(url,postData);
                // The header fields are set on the client before send so the request carries the
                // form content type.
                httpClient.headerName = "content-type";
                httpClient.headerValue = "application/x-www-form-urlencoded";

                try
                {
                    response = httpClient.send();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return  response;
        }

        @Override
        public void onPostExecute(String result) {
            String response = result;
            super.onPostExecute(response);
            loadingHelper.dialog.dismiss();
            // A null result, or one containing "DOCTYPE" such as an HTML page, shows the generic
            // error message instead of being parsed.
            if(response == null || response.contains("DOCTYPE"))
            {
                showErrorDialog(Customer_Activity.this,getResources().getString(R.string.something_went));

            }
            else
            {
                JSONObject jo=null;
                try {
                    jo=new JSONObject(response);
                    jo.toString();
                    String success=jo.getString("success");
                    // On "1", the response is cached only when the "storage" preference is "1",
                    // and it is displayed either way. Any other value shows the no-customers
                    // message, and a missing "success" key throws into the silent catch.
                    if(success.equals("1"))
                    {
                        String isStored = cacheHelper.getPref("storage", "");
                        if(isStored.equals("1"))
                        {
                            cacheHelper.savePref(userId+"cust",response);
                        }
                        parseCustomers(jo);
                    }
                    else
                    {
                        showErrorDialog(Customer_Activity.this,"No customers available!");
                    }
                }
                catch (Exception e)
                {}
            }
        }
    }

    /**
     * Background refresh used after cached data is shown. It sends the same request as
     * CustomerListTask, but a successful response only updates the cache under the same storage
     * rule, leaving the visible list unchanged. Failures still raise the error dialog.
     */
    public class CustomerRefreshTask extends AsyncTask<Void,Void,String>
    {
        public String url;
        public String postData;

        public CustomerRefreshTask(String url,String postData)
        {
            this.url = url;
            this.postData = postData;
        }
        @Override
        public String doInBackground(Void... params) {
            String response = null;
            try {
                JsonPostClient httpClient = new JsonPostClient(url,postData);
                httpClient.headerName = "content-type";
                httpClient.headerValue = "application/x-www-form-urlencoded";

                try
                {
                    response = httpClient.send();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return  response;
        }

        @Override
        public void onPostExecute(String result) {
            String response = result;
            super.onPostExecute(response);
            loadingHelper.dialog.dismiss();
            if(response == null || response.contains("DOCTYPE"))
            {
                showErrorDialog(Customer_Activity.this,getResources().getString(R.string.something_went));

            }
            else
            {
                JSONObject jo=null;
                try {
                    jo=new JSONObject(response);
                    jo.toString();
                    String success=jo.getString("success");
                    if(success.equals("1"))
                    {
                        String isStored = cacheHelper.getPref("storage", "");
                        if(isStored.equals("1"))
                        {
                            cacheHelper.savePref(userId+"cust",response);
                        }
                    }
                }
                catch (Exception e)
                {}
            }
        }
    }

    /**
     * Shows the message in a bottom-anchored, full-window dialog dimmed to 75%. The OK button and
     * the dismiss event are handled by CustomerDialogClickListener and CustomerDismissListener;
     * both receive the activity and the dialog, and the click listener also receives the message.
     */
    public static void showErrorDialog(final Customer_Activity instance, final String message)
    {
        LayoutInflater factory = LayoutInflater.from(instance);

        final Dialog dialog = new Dialog(instance,android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams wlp = PopupHelper.setWindowLayout(dialog,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,  Gravity.BOTTOM);

        wlp.windowAnimations = R.anim.slide_up;

        dialog.getWindow().getAttributes().dimAmount = (float) 0.75;

        PopupHelper.setWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DIM_BEHIND, 1);

        TextView ok;

        ok=(TextView) PopupHelper.inflateLayout(factory, R.layout.snakbar_bottom, null, dialog, R.id.got_it);

        TextView title=(TextView)dialog.findViewById(R.id.title);

        String sometext = message;

        title.setText(sometext);


        ok.setOnClickListener(new CustomerDialogClickListener(instance, message,dialog));

        dialog.setOnDismissListener(new CustomerDismissListener(instance, dialog));

        // BadTokenException, raised when the activity's window is no longer valid, is ignored;
        // other failures are logged.
        try
        {
            dialog.show();
        }
        catch (WindowManager.BadTokenException e) {}
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the exit animation pair, the reverse of the one set in onCreate.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    public int scrollPosition;
    public int totalItemCount;
    public int previousTotal;
    public int visibleItemCount;
    public String statusText;

    public boolean canLoadMore=true;

}
