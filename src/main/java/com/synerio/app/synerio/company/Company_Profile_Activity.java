/*
 * Loads a paged list of products from a POST endpoint and shows them in a three-column vertical
 * grid with pull-to-refresh. onCreate wires the views and listeners, then, if a connection exists,
 * calls loadProfiles, which starts a ProfileFetchTask. doInBackground posts the static pageNo and
 * returns the raw body; onPostExecute parses it as JSON and, when "Success" is "1", passes the
 * parsed page to showProfiles. showProfiles appends that page to allProfiles, rebuilds the adapter
 * over the whole list, restores scrollPosition and stops the refresh spinner.
 */
package com.synerio.app.synerio.company;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.FeedAdapter2;
import app.api.ApiClient;
import app.company.clicks.CompanyProfileActionClickListener;
import app.company.clicks.CompanyProfileRefreshListener;
import app.company.clicks.CompanyProfileScrollListener;
import app.company.clicks.RetryCompanyProfileClickListener;
import app.config.ApiUrls;
import app.model.Product;
import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Company_Profile_Activity extends AppCompatActivity {
    /**
     * Starts true and is set true again after a page is shown or a response fails to parse.
     */
    public boolean loaded = true;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public String successCode;
    public TextView titleView;
    public fontview backButton;
    public fontview notificationButton;
    public ApiClient profileParser;
    public ArrayList<Product> profiles;
    public ArrayList<Product> allProfiles;
    public ProfileFetchTask fetchTask;
    public GridLayoutManager layoutManager;
    public int scrollPosition;
    public int visibleCount;
    public int pageCount;
    public int totalPages;
    /**
     * Static, so the value lasts across instances of this activity; each fetch reads it when it
     * builds the request.
     */
    public static int pageNo = 1;
    public FeedAdapter2 adapter;

    /**
     * A null activity throws NullPointerException through throw null. Any exception while
     * rebuilding the adapter is swallowed, which leaves loaded and the spinner as they were.
     */
    public static void showProfiles(Company_Profile_Activity activity, ArrayList<Product> profiles){
        if (activity == null)
            throw null;
        int initialSize = profiles.size();
        int index = activity.allProfiles.size();
        for (int i = 0; i < profiles.size(); i++) {
            Product temp = profiles.get(i);
            String productName = temp.productName;
            // index is fixed before the loop, so i + index is always the list's current size and
            // each item is appended: with 6 items held and 3 new ones, they land at 6, 7 and 8.
            activity.allProfiles.add(i + index, profiles.get(i));
        }
        try {
            activity.adapter = new FeedAdapter2(activity, activity.allProfiles);
            activity.recyclerView.setAdapter(activity.adapter);
            // The adapter is replaced on every page, so this jump to the saved scrollPosition
            // keeps the grid from resetting to the top.
            activity.layoutManager.scrollToPositionWithOffset(activity.scrollPosition, 0);
            activity.adapter.notifyDataSetChanged();
            activity.loaded = true;
            activity.refreshLayout.setRefreshing(false);
        } catch (Exception e) {
        }
    }

    /**
     * The lists and layoutManager must exist before any fetch finishes, because showProfiles
     * appends to allProfiles and scrolls layoutManager.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_profile_activity);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        this.profileParser = new ApiClient();
        this.profiles = new ArrayList();
        this.allProfiles = new ArrayList();
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        this.refreshLayout.setOnRefreshListener(new CompanyProfileRefreshListener(this));
        this.refreshLayout.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        this.titleView = (TextView) findViewById(R.id.header_title);
        this.backButton = (fontview) findViewById(R.id.back_img);
        this.notificationButton = (fontview) findViewById(R.id.notification_img);
        Typeface tfb = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        this.titleView.setTypeface(tfb, 1);
        this.backButton.setOnClickListener(new RetryCompanyProfileClickListener(this));
        this.notificationButton.setOnClickListener(new CompanyProfileActionClickListener(this));
        this.recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        this.recyclerView.isInEditMode();
        this.layoutManager = new GridLayoutManager(this, 3);
        // 1 is RecyclerView.VERTICAL, so the three columns scroll downward.
        this.layoutManager.setOrientation(1);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.layoutManager.setSmoothScrollbarEnabled(true);
        this.recyclerView.setOnScrollListener(new CompanyProfileScrollListener(this));
        // With no connection only a toast appears; no fetch starts and the grid stays empty until
        // loadProfiles is called again.
        if (NetworkUtils.isConnected(this)) {
            loadProfiles();
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    public final void loadProfiles() {
        // A new task is created on each call because an AsyncTask instance can be executed only
        // once; doInBackground ignores the "" argument.
        this.fetchTask = new ProfileFetchTask();
        this.fetchTask.execute(new String[]{""});
    }

    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    public class ProfileFetchTask extends AsyncTask<String, String, String> {
        public String result;

        private ProfileFetchTask() {
            this.result = "";
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        // Posts the page request and reads the whole response body as one string
        public String doInBackground(String... params) {
            String response = "";
            DefaultHttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(ApiUrls.mostPopularUrl);
            try {
                ArrayList<BasicNameValuePair> nameValuePairs = new ArrayList<>(10);
                // The page number goes out as text built from the static pageNo.
                nameValuePairs.add(new BasicNameValuePair("PageNo", "" + pageNo));
                nameValuePairs.add(new BasicNameValuePair("UID", "2"));
                nameValuePairs.add(new BasicNameValuePair("Token", "YOUR_API_TOKEN"));
                try {
                    post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                InputStream content = client.execute(post).getEntity().getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(content, StandardCharsets.UTF_8));
                response = "";
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined with no separator, which keeps a JSON body intact.
                    response = response + line;
                }
                reader.close();
                response.equalsIgnoreCase("");
            } catch (ClientProtocolException e) {
            } catch (IOException e) {
                e.getMessage();
            } finally {
                // Runs on success and failure alike, so the client's connections are released
                // either way.
                client.getConnectionManager().shutdown();
            }
            this.result = response;
            return response;
        }

        /**
         * Runs on the main thread. An empty or non-JSON body makes the JSONObject constructor
         * throw; the exception is printed, loading ends and a toast is shown.
         */
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                s.contains("JSONException");
            } catch (Exception e) {
            }
            try {
                JSONObject jObj = new JSONObject(s);
                jObj.toString();
                // successCode is a field that is overwritten only when "Success" is present, so a
                // reply without it is judged by the previous reply's code.
                if (jObj.has("Success")) {
                    Company_Profile_Activity.this.successCode = jObj.getString("Success");
                }
                // Any code other than "1" does nothing here: loaded and the spinner are left
                // untouched.
                if ("1".equals(Company_Profile_Activity.this.successCode)) {
                    // profiles holds only this page; allProfiles is where pages accumulate.
                    Company_Profile_Activity.this.profiles = Company_Profile_Activity.this.profileParser.parseMostPopular(jObj);
                    Company_Profile_Activity.showProfiles(Company_Profile_Activity.this, Company_Profile_Activity.this.profiles);
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
                Company_Profile_Activity.this.loaded = true;
                Company_Profile_Activity.this.refreshLayout.setRefreshing(false);
                Toast.makeText(Company_Profile_Activity.this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
