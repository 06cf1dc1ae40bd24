/*
 * Shows a user's address, phone, email and website for the user id in the intent, preferring a
 * locally cached copy and refreshing it from the contact info endpoint. loadProfile picks one of
 * four cases from connectivity and whether LocalDataPrefs holds a string under that id.
 * fetchProfileFromServer starts ProfileTask, whose reply is saved to that cache when the "storage"
 * preference is "1" and is then handed to populateProfile. populateProfile copies the reply's
 * top-level keys into fields and views, and WebsiteClickListener later reads userWebsite from
 * those fields.
 */
package com.synerio.app.synerio.profile.contact_info;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources2.util.NetworkUtils;
import app.sps.prefs.LocalDataPrefs;
import app.profile.contactinfo.listeners.LoginHideBannerClick;
import app.profile.contactinfo.listeners.LoginRetryClick;
import app.profile.contactinfo.listeners.LoginChatClick;
import app.profile.contactinfo.listeners.LoginMapClick;
import app.profile.contactinfo.listeners.LoginActionClick;
import app.metrics.ScreenMetrics;
import app.ui.dialog.LoadingDialog;
import app.config.ApiUrls;
import app.http.JsonPostClient;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import org.json.JSONObject;

public class Contact_Info_Without_Login extends AppCompatActivity {

    public String userId;
    /**
     * This default is replaced by the intent value, which is null when "user_name" is absent. The
     * header code then throws inside its try, and the header keeps its layout text.
     */
    public String displayName = "";
    public String cachedData;
    public LinearLayout phoneLayout;
    public LinearLayout mainLayout;
    public TextView headerTitle;
    public fontview backButton;
    public LinearLayout chatLayout;
    public LinearLayout addressLayout;
    public TextView addressText;
    public LinearLayout websiteLayout;
    public TextView phoneText;
    public TextView emailText;
    public TextView websiteText;

    public String requestParams;
    public ProfileTask profileTask;
    public LoadingDialog loadingDialog;
    public LocalDataPrefs cacheStore;
    public String userName;
    public String userAddress;
    public String userWebsite;
    public String userEmail;
    public String userPhone;
    public LinearLayout offlineModeLayout;
    public LinearLayout closeOfflineButton;
    public RelativeLayout noConnectionLayout;
    public LinearLayout contactMainLayout;
    public Animation scaleDownAnimation;

    public ScreenMetrics deviceUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        deviceUtils = new ScreenMetrics(Contact_Info_Without_Login.this);

        double diagonal = ScreenMetrics.getScreenDiagonal(this);
        if (diagonal >= 6.5 && diagonal < 9) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.setContentView(R.layout.contact_info_without_login_large);
        } else if (diagonal >= 9) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.setContentView(R.layout.contact_info_without_login_xlarge);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.setContentView(R.layout.contact_info_without_login);
        }

        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        Animation bounceAnim = AnimationUtils.loadAnimation(this, R.anim.pulse);

        loadingDialog = new LoadingDialog(this);

        cacheStore = new LocalDataPrefs(this);

        try {
            userId = getIntent().getStringExtra("user_id");
            displayName = getIntent().getStringExtra("user_name");
        } catch (Exception e) {
        }

        phoneLayout = (LinearLayout) this.findViewById(R.id.phone_layout);

        phoneLayout.setVisibility(View.INVISIBLE);

        mainLayout = (LinearLayout) this.findViewById(R.id.main_layout_contact);
        // The phone row and main layout stay invisible, keeping their space, until populateProfile
        // shows mainLayout and decides on the phone row.
        mainLayout.setVisibility(View.INVISIBLE);

        chatLayout = (LinearLayout) this.findViewById(R.id.chat_layout);
        addressLayout = (LinearLayout) this.findViewById(R.id.address_layout);
        websiteLayout = (LinearLayout) this.findViewById(R.id.website_layout);

        chatLayout.setOnClickListener(new LoginChatClick(this));
        websiteLayout.setOnClickListener(new WebsiteClickListener(this));
        addressLayout.setOnClickListener(new LoginMapClick(this));

        //set header tiltle
        headerTitle = (TextView) this.findViewById(R.id.header_title);
        try {
            // An empty name gives the plain title; otherwise the name comes first with "'s ". For
            // example, Ana gives "Ana's " followed by the title.
            if (displayName.equals(""))
                headerTitle.setText(getResources().getString(R.string.contact_information));
            else
                headerTitle.setText(displayName + "'s " + getResources().getString(R.string.contact_information));

        } catch (Exception e) {

        }

        backButton = (fontview) this.findViewById(R.id.back_img);

        //set header font type
        Typeface type = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(type, Typeface.BOLD);

        backButton.setOnClickListener(new LoginActionClick(this));

        addressText = (TextView) this.findViewById(R.id.address_text);
        phoneText = (TextView) this.findViewById(R.id.phone_number);
        emailText = (TextView) this.findViewById(R.id.email_address);
        websiteText = (TextView) this.findViewById(R.id.website);

        scaleDownAnimation = AnimationUtils.loadAnimation(Contact_Info_Without_Login.this, R.anim.fab_scale_down);

        contactMainLayout = (LinearLayout) this.findViewById(R.id.contact_main_layout);

        offlineModeLayout = (LinearLayout) this.findViewById(R.id.offline_mode_layout);
        offlineModeLayout.setVisibility(View.INVISIBLE);
        closeOfflineButton = (LinearLayout) this.findViewById(R.id.close_offline);
        noConnectionLayout = (RelativeLayout) this.findViewById(R.id.no_connection_main);

        noConnectionLayout.setVisibility(View.GONE);

        TextView retryButton = (TextView) this.findViewById(R.id.retry);

        closeOfflineButton.setOnClickListener(new LoginHideBannerClick(Contact_Info_Without_Login.this));
        retryButton.setOnClickListener(new LoginRetryClick(Contact_Info_Without_Login.this));

        loadProfile();
    }

    /**
     * Reads user_name, userAddress, user_web, user_email and user_contactno from the top level,
     * which both the cached string and the live reply provide. getString throws on any missing
     * key, and the catch stops filling at that point, with mainLayout already visible.
     */
    public final void populateProfile(JSONObject data) {
        try {
            mainLayout.setVisibility(View.VISIBLE);
            userName = data.getString("user_name");
            userAddress = data.getString("userAddress");
            userWebsite = data.getString("user_web");
            userEmail = data.getString("user_email");
            userPhone = data.getString("user_contactno");

            String nonProtocolUrl = userWebsite.replace("http://", "");

            // An empty phone hides the row but keeps its space, an empty address removes its row
            // from the layout, and an empty website hides its row the same way as the phone.
            if (userPhone.equals("")) {
                phoneLayout.setVisibility(View.INVISIBLE);
            } else {
                phoneLayout.setVisibility(View.VISIBLE);
            }

            if (userAddress.equals("")) {
                addressLayout.setVisibility(View.GONE);
            } else {
                addressText.setText(userAddress);
            }
            phoneText.setText(userPhone);
            emailText.setText(userEmail);
            websiteText.setText(nonProtocolUrl);

            if (userWebsite.equals("")) {
                websiteLayout.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
        }
    }

    public final void fetchProfileFromServer() {
        contactMainLayout.setVisibility(View.VISIBLE);
        // The id goes into the body as it is, so a null userId is sent as the text "null".
        requestParams = "user_id=" + userId;
        profileTask = new ProfileTask(ApiUrls.contactInfoUrl, requestParams);
        profileTask.execute();
    }

    public final void loadProfile() {

        // Online without a cache, it shows the loading dialog and fetches. Online with a cache, it
        // shows the cache at once and then refreshes. Offline without a cache, it shows the
        // no-connection panel. Offline with a cache, it shows the offline banner over the cached
        // data.
        boolean connected = NetworkUtils.isConnected(Contact_Info_Without_Login.this);

        String cachedData = cacheStore.getPref(userId, "");
        if (connected) {
            if (cachedData.equals("")) {
                loadingDialog.show();
                fetchProfileFromServer();
            } else {
                // The refresh runs only if the cached text parses, so a cached string that is not
                // JSON skips both the display and the fetch.
                try {
                    JSONObject data = new JSONObject(cachedData);
                    populateProfile(data);
                    fetchProfileFromServer();
                } catch (Exception e) {

                }
            }
        } else {
            if (cachedData.equals("")) {
                noConnectionLayout.setVisibility(View.VISIBLE);
                contactMainLayout.setVisibility(View.GONE);
            } else {
                try {
                    offlineModeLayout.setVisibility(View.VISIBLE);
                    JSONObject data = new JSONObject(cachedData);
                    populateProfile(data);
                } catch (Exception e) {

                }
            }
        }
    }

    public class ProfileTask extends AsyncTask<Void, Void, String> {

        public String url;
        public String params;

        public ProfileTask(String url, String params) {
            this.url = url;
            this.params = params;
        }

        @Override
        public String doInBackground(Void... voids) {
            String response = null;
            try {
                JsonPostClient client = new JsonPostClient(url, params);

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
        public void onPostExecute(String response) {
            super.onPostExecute(response);
            // Dismissed on every reply, including a refresh that started without showing the
            // dialog.
            loadingDialog.dialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(response);
                jsonObject.toString();

                String success = jsonObject.getString("success");

                // A reply whose success is not "1" changes nothing on screen apart from the
                // dismissed dialog.
                if (success.equals("1")) {

                    // The reply is saved only when the "storage" preference is exactly "1".
                    // Otherwise the fresh data is shown but not saved, and a later offline visit
                    // finds no cache.
                    String worldCases = cacheStore.prefs.getString("storage", "");
                    if (worldCases.equals("1")) {
                        cacheStore.savePref(userId, response);
                    }

                    // The whole reply is passed in, so the contact keys are read from its top
                    // level.
                    populateProfile(jsonObject);

                }


            } catch (Exception e) {
                // When a cached copy is already shown, a failed refresh leaves it in place.
                // Without one, the no-connection panel replaces the contact layout.
                if (cacheStore.getPref(userId, "").equals("")) {
                    noConnectionLayout.setVisibility(View.VISIBLE);
                    contactMainLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the transitions from onCreate, so leaving animates the other way.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    /** Website row: opens the website in a browser. */
    public static class WebsiteClickListener implements View.OnClickListener {
        public final Contact_Info_Without_Login login;

        public WebsiteClickListener(Contact_Info_Without_Login login) {
            this.login = login;
        }

        @Override
        public void onClick(View v) {
            // userWebsite stays null until populateProfile has read it, so a tap before then does
            // nothing.
            if (login.userWebsite == null) {
                return;
            }
            login.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webAddress(login.userWebsite))));
        }

        /** The stored address, with "http://" in front when it names no scheme (it is shown without one). */
        public static String webAddress(String website) {
            return website.contains("://") ? website : "http://" + website;
        }
    }
}
