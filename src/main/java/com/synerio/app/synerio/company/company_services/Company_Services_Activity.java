/*
 * Shows a user's services and prices in a RecyclerView, taken either from a JSON response cached
 * in LocalDataPrefs or from a POST to ApiUrls.userServicesUrl. onCreate picks a layout by screen
 * diagonal, wires the views and listener classes, and then calls refreshServices, which chooses
 * between the cache, the network and the offline views. ServicesLoadTask and ServicesFetchTask
 * send the same form body off the main thread. Both store a successful reply when the "storage"
 * preference is "1", but only the load task passes the reply to parseServices. Picking a service
 * through ServiceSelectListener opens AddCardActivity for payment, and onActivityResult reports
 * the outcome in a toast.
 */
package com.synerio.app.synerio.company.company_services;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import app.resources2.util.NetworkUtils;
import com.google.gson.Gson;

import app.adapter.ServiceListAdapter;
import app.config.ApiUrls;
import app.ui.dialog.LoadingDialog;
import app.http.JsonPostClient;
import app.listener.ServiceSelectListener;
import app.metrics.ScreenMetrics;
import app.model.KeyValue;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.services.listeners.ServicesDialogConfirmClickListener;
import app.services.listeners.ServicesDialogDismissListener;
import app.services.listeners.ServicesDismissClickListener;
import app.services.listeners.ServicesNotificationClickListener;
import app.services.listeners.ServicesRefreshListener;
import app.services.listeners.ServicesRetryClickListener;
import app.services.listeners.ServicesScrollListener;
import app.services.listeners.ServicesToggleClickListener;

import com.braintree.AddCardActivity;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Company_Services_Activity extends AppCompatActivity implements ServiceSelectListener {

    public RelativeLayout mainLayout;
    public RelativeLayout noConnectionLayout;
    public LocalDataPrefs localStorage;
    public LoadingDialog loadingDialog;
    public fontview btBack, btnotificatior;
    /**
     * Backing list handed to ServiceListAdapter. parseServices only appends to it and never clears
     * it.
     */
    public ArrayList<KeyValue> services_list = new ArrayList<KeyValue>();
    public TextView title;
    public ServicesLoadTask loadTask;
    public ServicesFetchTask fetchTask;
    public String requestUrl;
    public ServiceListAdapter adapter;
    public LinearLayout offlineModeLayout;
    public LinearLayout close_offline;
    public Animation scaleAnimation;
    public int pageNumber;
    public boolean firstLoad = true;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayoutManager mLayoutManager;
    public int previousTotal;
    public int visibleItemCount, visibleThreshold;
    public String user_id;
    public String user_Name = "";
    public String label;

    /**
     * Builds a full-screen translucent dialog anchored to the bottom, with a slide-up animation
     * and 75% dimming behind it, and puts message in the title view of snakbar_bottom. Confirm and
     * dismiss handling is delegated to listener classes that receive both the activity and the
     * dialog.
     */
    public static void showPopup(final Company_Services_Activity activity, final String message) {

        LayoutInflater layoutInflater = LayoutInflater
                .from(activity);
        final Dialog popup = new Dialog(activity,
                android.R.style.Theme_Translucent_NoTitleBar);

        popup.setCanceledOnTouchOutside(true);
        Window window = popup.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams windowAttributes = window.getAttributes();

        windowAttributes.windowAnimations = R.anim.slide_up;
        popup.getWindow().getAttributes().dimAmount = 0.75f;
        popup.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Android requires window features to be requested before setContentView adds content, so
        // this call has to stay above the inflate.
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup.setContentView(layoutInflater.inflate(R.layout.snakbar_bottom, null));
        final TextView got_it = (TextView) popup.findViewById(R.id.got_it);

        ((TextView) popup.findViewById(R.id.title)).setText(message);

        got_it.setOnClickListener(new ServicesDialogConfirmClickListener(activity, message, popup));
        popup.setOnDismissListener(new ServicesDialogDismissListener(activity, popup));

        // show throws BadTokenException once the activity's window is no longer valid, for example
        // when a task finishes after the screen has closed. That case is swallowed silently, while
        // any other exception is printed.
        try {
            popup.show();
        } catch (WindowManager.BadTokenException e) {
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Four outcomes, chosen by isConnected and whether a cached copy exists. With isConnected true and no cache,
     * the loading dialog is shown and the load task both stores and lists the result. With isConnected
     * true and a cache, the cache is listed now and the fetch task only rewrites the cache, so
     * fresh data appears on a later parse. With isConnected false, the no-connection layout is shown, or
     * the offline banner over the cached list. Unparseable cache text is ignored and the screen is
     * left as it was.
     */
    public final void refreshServices() {

        boolean internetStatus = NetworkUtils.isConnected(this)
                ? true : false;

        // The cache key is per user, so user_id "42" reads the preference "42CompanyServices". The
        // empty default means nothing has been cached.
        String serviceTable = user_id + "CompanyServices";
        String local = localStorage.getPref(serviceTable, "");
        if (internetStatus) {

            if (local.equals("")) {

                loadingDialog.show();

                if (NetworkUtils.isConnected(this) == true) {
                    // Form-encoded body, so user_id "42" gives "user_id=42". A null user_id is
                    // appended by StringBuilder as the text "null".
                    requestUrl = new StringBuilder()
                            .append("user_id=")
                            .append(user_id)
                            .toString();
                    loadTask = new ServicesLoadTask(ApiUrls.userServicesUrl, requestUrl);
                    loadTask.execute();
                }

            } else {
                JSONObject localData = null;

                try {
                    localData = new JSONObject(local);

                    parseServices(localData);

                    fetchServices();
                } catch (Exception e) {
                }
            }
        } else {
            if (local.equals("")) {
                // INVISIBLE keeps the main layout's space while the retry screen covers it.
                mainLayout.setVisibility(View.INVISIBLE);
                noConnectionLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    offlineModeLayout.setVisibility(View.VISIBLE);
                    JSONObject localData = new JSONObject(local);
                    parseServices(localData);

                } catch (Exception e) {
                }
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        final double size = ScreenMetrics.getScreenDiagonal(Company_Services_Activity.this);

        // The diagonal from ScreenMetrics picks the layout: from 6.5 up to but not including 9
        // uses the large layout, 9 or more uses xlarge, and anything smaller uses the default. For
        // example, 7.0 gives large, 10.1 gives xlarge and 5.5 gives the default. Every branch
        // locks the screen to portrait.
        if (size >= 6.5 && size < 9) {

            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.company_services_activity_large);

        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (size >= 9) {
                setContentView(R.layout.company_services_activity_xlarge);


            } else {
                setContentView(R.layout.company_services_activity);
            }
        }

        Animation pulse = AnimationUtils.loadAnimation(this, R.anim.pulse);
        localStorage = new LocalDataPrefs(this);
        GcmSettingPrefs defaultStorage = new GcmSettingPrefs(
                this);
        loadingDialog = new LoadingDialog(this);

        // When the extras are absent, user_id and user_Name are left null. The title check below
        // covers a null name.
        try {
            user_id = getIntent().getStringExtra("user_id");
            user_Name = getIntent().getStringExtra("user_name");
        } catch (Exception e) {
        }


        title = findViewById(R.id.header_title);

        // A name of "Acme" gives the title "Acme's " followed by the service string. A null or
        // empty name shows the service string alone.
        if (user_Name == null || user_Name.equals("")) {
            title.setText(getResources().getString(R.string.service));
        } else {
            title.setText(user_Name + "'s " + getResources().getString(R.string.service));
        }

        btBack = (fontview) findViewById(R.id.back_img);
        btnotificatior = (fontview) findViewById(R.id.notification_img);

        Typeface babas_font = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");

        title.setTypeface(babas_font, Typeface.BOLD);


        btBack.setOnClickListener(new ServicesDismissClickListener(this));

        btnotificatior.setOnClickListener(new ServicesNotificationClickListener(this));


        // FETCH ANIMATIONS

        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);

        mainLayout = (RelativeLayout) findViewById(R.id.trending_main_layout);
        noConnectionLayout = (RelativeLayout) findViewById(R.id.no_connection_main);
        offlineModeLayout = findViewById(R.id.offline_mode_layout);
        // The offline banner and the no-connection screen both start hidden, and refreshServices
        // reveals one of them depending on connectivity and cache.
        offlineModeLayout.setVisibility(View.INVISIBLE);
        close_offline = findViewById(R.id.close_offline);
        noConnectionLayout.setVisibility(View.GONE);
        TextView btRefresh = (TextView) findViewById(R.id.retry);

        close_offline.setOnClickListener(new ServicesToggleClickListener(this));
        btRefresh.setOnClickListener(new ServicesRetryClickListener(this));

        recyclerView = findViewById(R.id.my_recycler_view);

        recyclerView.isInEditMode();

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(mLayoutManager);

        mLayoutManager.setSmoothScrollbarEnabled(true);

        // Scroll, pull-to-refresh, retry and banner-close handling all live in listener classes
        // that are given this activity.
        recyclerView.setOnScrollListener(new ServicesScrollListener(this));

        swipeRefreshLayout = findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new ServicesRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Must run last, because refreshServices and parseServices use localStorage,
        // loadingDialog, the layouts and recyclerView, all assigned above.
        refreshServices();
    }

    /**
     * Posts the same body as the load path but never shows the loading dialog, and does nothing
     * when offline. Each call replaces the reference held in fetchTask.
     */
    public final void fetchServices() {

        if (NetworkUtils.isConnected(this) == true) {
            requestUrl = new StringBuilder()
                    .append("user_id=")
                    .append(user_id)
                    .toString();

            fetchTask = new ServicesFetchTask(ApiUrls.userServicesUrl, requestUrl);
            fetchTask.execute();
        }
    }

    /**
     * Reads the "services" array, mapping service_Name to key and service_Price to value for each
     * entry, then attaches a new adapter over the whole list. If an entry lacks a field, the loop
     * stops there: earlier rows stay in the list and no new adapter is set.
     */
    public final void parseServices(final JSONObject statusData) {

        try {
            JSONArray servicesArray = statusData.getJSONArray("services");

            for (int i = 0; i < servicesArray.length(); i++) {
                KeyValue _k = new KeyValue();
                JSONObject obj = servicesArray.getJSONObject(i);
                _k.key = obj.getString("service_Name");
                _k.value = obj.getString("service_Price");

                services_list.add(_k);
            }
            adapter = new ServiceListAdapter(this, services_list, this);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
        }

    }

    /**
     * Ignores its argument and opens AddCardActivity with a DropInRequest under the checkout extra
     * key, using request code 1000, which onActivityResult matches.
     */
    @Override
    public <T> void startPayment(T t) {

        DropInRequest request = new DropInRequest();
        request.tokenizationKey("YOUR_TOKENIZATION_KEY");
        startActivityForResult(new Intent(Company_Services_Activity.this,
                AddCardActivity.class)
                .putExtra("com.braintreepayments.api.EXTRA_CHECKOUT_REQUEST", request), 1000);

    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK toasts the drop-in result serialised to JSON by Gson and also prints it to
        // stdout. Cancel toasts a fixed message. Any other code prints the error extra and returns
        // without a toast.
        if (requestCode == 1000) {
            String msg;
            if (resultCode == RESULT_OK) {
                DropInResult result = data.getParcelableExtra("com.braintree.EXTRA_DROP_IN_RESULT");
                System.out.println(new Gson().toJson(result));
                msg = new Gson().toJson(result);


            } else if (resultCode == RESULT_CANCELED) {
                msg = "Payment Cancelled";
            } else {
                Exception error = (Exception) data.getSerializableExtra("com.braintree.EXTRA_ERROR");
                error.printStackTrace();
                return;
            }

            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Background refresh used when a cached copy exists. It stores a successful reply when allowed
     * and reports failures through showPopup, but never touches the displayed list.
     */
    public class ServicesFetchTask extends AsyncTask<Void, Void, String> {

        public String url;
        public String postData;

        public ServicesFetchTask(String url, String postData) {
            super();
            this.url = url;
            this.postData = postData;
        }

        @Override
        public String doInBackground(Void... arg0) {
            // Stays null when the client cannot be built or send throws, and onPostExecute treats
            // null as a failure.
            String serverResponse = null;
            JsonPostClient client;
            try {
                client = new JsonPostClient(url, postData);
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";
                try {
                    serverResponse = client.send();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return serverResponse;
        }

        @Override
        public void onPostExecute(String fetchResult) {

            super.onPostExecute(fetchResult);

            // Dismissed on every result, even though this task starts without the dialog being
            // shown by fetchServices.
            loadingDialog.dialog.dismiss();

            // A reply containing "DOCTYPE" is taken as an HTML page rather than JSON and is
            // reported as a failure.
            if (fetchResult == null || fetchResult.contains("DOCTYPE")) {

                showPopup(Company_Services_Activity.this, "Something went wrong!");

            } else {
                try {
                    JSONObject localData = new JSONObject(fetchResult);

                    String status = localData.toString();

                    // Only a "success" value of "1" counts as success, and other values show the
                    // no-services popup. A missing field throws, and the exception is swallowed
                    // with no message shown.
                    if (localData.getString("success").equals("1")) {

                        String storageValue = "";
                        storageValue = localStorage.prefs.getString("storage",
                                "");

                        // The raw response text is cached only when the "storage" preference is
                        // "1". refreshServices parses that saved text on a later visit.
                        if (storageValue.equals("1")) {

                            String serviceTable = user_id + "CompanyServices";
                            localStorage.savePref(serviceTable, fetchResult);

                        }

                    } else {

                        showPopup(Company_Services_Activity.this, "No services available!");

                    }
                } catch (Exception e) {

                }
            }

        }

    }

    /**
     * First-load path that runs behind the loading dialog. It makes the same request and checks as
     * ServicesFetchTask, but it also parses a successful reply into the list.
     */
    public class ServicesLoadTask extends AsyncTask<Void, Void, String> {

        public String url;
        public String postData;

        public ServicesLoadTask(String url, String postData) {
            super();
            this.url = url;
            this.postData = postData;
        }

        @Override
        public String doInBackground(Void... arg0) {
            String serverResponse = null;
            JsonPostClient client;
            try {
                client = new JsonPostClient(url, postData);
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";
                try {
                    serverResponse = client.send();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return serverResponse;
        }

        @Override
        public void onPostExecute(String fetchResult) {

            super.onPostExecute(fetchResult);

            loadingDialog.dialog.dismiss();

            if (fetchResult == null || fetchResult.contains("DOCTYPE")) {
                showPopup(Company_Services_Activity.this, "Something went wrong!");
            } else {
                try {

                    JSONObject localData = new JSONObject(fetchResult);

                    String status = localData.toString();

                    if (localData.getString("success").equals("1")) {

                        String storageValue = "";
                        storageValue = localStorage.prefs.getString("storage",
                                "");

                        if (storageValue.equals("1")) {

                            String serviceTable = user_id + "CompanyServices";
                            localStorage.savePref(serviceTable, fetchResult);

                        }

                        // Parsing comes after caching, so the stored copy is kept even if parsing
                        // fails partway through.
                        parseServices(localData);

                    } else {

                        showPopup(Company_Services_Activity.this, "No services available!");


                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Sets the closing transition, which pairs with the opening transition set in onCreate.
     */
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
