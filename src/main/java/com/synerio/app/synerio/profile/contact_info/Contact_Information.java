/*
 * Shows one user's contact details and lets the user act on them. onCreate picks a layout by
 * screen size, binds the views and click listeners, then calls loadContactInfo. loadContactInfo
 * chooses between the cached JSON and a network fetch. ContactInfoTask posts the user id to the
 * contact-info endpoint. On success it may cache the reply, then hands it to showContactInfo,
 * which fills the texts and hides empty rows. The user* fields it sets are later read by the
 * website, e-mail and call handlers, so those act on whatever showContactInfo last stored.
 */
package com.synerio.app.synerio.profile.contact_info;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources2.util.NetworkUtils;

import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.ui.dialog.LoadingDialog;
import app.config.ApiUrls;
import app.metrics.ScreenMetrics;
import app.http.JsonPostClient;
import app.profile.contactinfo.listeners.ContactInformationActionClick;
import app.profile.contactinfo.listeners.ContactInformationCallClick;
import app.profile.contactinfo.listeners.ContactInformationChatClick;
import app.profile.contactinfo.listeners.ContactInformationHideBannerClick;
import app.profile.contactinfo.listeners.ContactInformationMapClick;
import app.profile.contactinfo.listeners.ContactInformationRetryClick;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import org.json.JSONObject;
import com.bumptech.glide.Glide;

/**
 * Activity that shows one user's address, phone, email and website. The data comes from the cached
 * "contact_info" JSON kept under that user's id or from the contact-info endpoint.
 */
public class Contact_Information extends AppCompatActivity{

    /**
     * Form-encoded request body built in fetchContactInfo, e.g. "user_id=42" for userId "42".
     */
    public String queryParams;
    public String userNameArg="";
    /**
     * Only CALL_PHONE, the permission that Intent.ACTION_CALL in onRequestPermissionsResult needs.
     */
    public String[] permissions= new String[]{
            Manifest.permission.CALL_PHONE
    };
    public GcmSettingPrefs session;
    /**
     * userName through userContactNo stay null until showContactInfo succeeds; storedUserId is the
     * signed-in user's id from GcmSettingPrefs.
     */
    public String storedUserId,userName,userAddress,userWeb,userEmail,userContactNo;
    /**
     * Id of the profile being shown, taken from the "user_id" extra. It also prefixes the cache
     * key, e.g. "42" gives "42contact_info". A missing extra leaves it null, and string
     * concatenation then yields "nullcontact_info".
     */
    public String userId;
    public TextView addressText;
    public TextView phoneText;
    public TextView emailText;
    public TextView websiteText;
    public ImageView backgroundImage;
    public LinearLayout callLayout,emailLayout,websiteLayout,addressLayout,chatLayout,contactMainLayout,mainLayout;
    public LoadingDialog loader;
    public ContactInfoTask contactTask;
    public String contactText;
    public Animation scaleDownAnimation;
    public RelativeLayout noConnectionLayout;
    public LinearLayout closeOfflineLayout, offlineModeLayout;
    public LocalDataPrefs prefs;

    public TextView headerTitle;
    public fontview backButton;
    @Override
            public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout follows the screen diagonal: 7.0 falls in [6.5, 9) and gets the large layout,
        // 10 gets xlarge, and 5.5 gets the default. Every branch locks portrait orientation.
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(this);
        int contactLayoutId;
        if(screenDiagonal>=6.5 &&screenDiagonal<9){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            contactLayoutId = R.layout.contact_information_large;
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            if(screenDiagonal>=9) {
                contactLayoutId = R.layout.contact_information_xlarge;
            }else{
                contactLayoutId = R.layout.contact_information;
            }
        }

        setContentView(contactLayoutId);
        overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
        session = new GcmSettingPrefs(this);
        storedUserId = session.prefs.getString("user_id", "");
        AnimationUtils.loadAnimation(this,R.anim.pulse);
        prefs = new LocalDataPrefs(this);
        loader = new LoadingDialog(this);

        try {
            // getStringExtra returns null for an absent extra. A null userNameArg then makes the
            // equals call at the header throw, and the catch keeps the layout's own title.
            userId = getIntent().getStringExtra("user_id");
            userNameArg = getIntent().getStringExtra("user_name");

        } catch (Exception e) {
        }
        mainLayout  = (LinearLayout)findViewById(R.id.main_layout_contact);
        // Stays invisible until showContactInfo runs. onPostExecute later reads this visibility to
        // tell whether anything was ever shown.
        mainLayout.setVisibility(View.INVISIBLE);
        chatLayout = findViewById(R.id.chat_layout);
        addressLayout  =(LinearLayout)findViewById(R.id.address_layout);
        websiteLayout  = (LinearLayout)findViewById(R.id.website_layout);
        callLayout =(LinearLayout)findViewById(R.id.call_layout);
        emailLayout =(LinearLayout)findViewById(R.id.email_layout);
        chatLayout.setOnClickListener(new ContactInformationChatClick(this));

        websiteLayout.setOnClickListener(new ContactInformationWebsiteClick(this));

        addressLayout.setOnClickListener(new ContactInformationMapClick(this));

        callLayout.setOnClickListener(new ContactInformationCallClick(this));
        emailLayout.setOnClickListener(new ContactInformationEmailClick(this));

        headerTitle = (TextView) findViewById(R.id.header_title);
        try {
            // An empty name gives just the contact_information string; "Ana" gives "Ana's "
            // followed by that string.
            headerTitle.setText(userNameArg.equals("") ? getResources().getString(R.string.contact_information) : userNameArg + "'s "+ getResources().getString(R.string.contact_information));
        } catch (Exception e) {

        }
        backButton = (fontview) findViewById(R.id.back_img);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(typeface, Typeface.BOLD);
        backButton.setOnClickListener(new ContactInformationActionClick(this));

        addressText=findViewById(R.id.address_text);
        phoneText=findViewById(R.id.phone_number);
        emailText=findViewById(R.id.email_address);
        websiteText=findViewById(R.id.website);
        backgroundImage=findViewById(R.id.information_layout);
        Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.login_bg)).into(backgroundImage);


        scaleDownAnimation=AnimationUtils.loadAnimation(this,R.anim.fab_scale_down);
        contactMainLayout=findViewById(R.id.contact_main_layout);
        offlineModeLayout=findViewById(R.id.offline_mode_layout);
        // The offline banner appears only when cached data is shown without a connection.
        offlineModeLayout.setVisibility(View.INVISIBLE);
        closeOfflineLayout=findViewById(R.id.close_offline);
        noConnectionLayout=findViewById(R.id.no_connection_main);
        // The no-connection layout appears only when there is nothing at all to show.
        noConnectionLayout.setVisibility(View.GONE);
        TextView retry =(TextView)findViewById(R.id.retry);
        closeOfflineLayout.setOnClickListener(new ContactInformationHideBannerClick(this));

        retry.setOnClickListener(new ContactInformationRetryClick(this));

        // Runs last because loadContactInfo and showContactInfo touch every view bound above.
        loadContactInfo();


    }


    // Shows the cached info first and refreshes it from the server when online.
    public final void loadContactInfo() {

        // There are four outcomes. Online with no cache shows the loader and fetches. Online with
        // a cache shows the cache, then refreshes. Offline with no cache shows the no-connection
        // layout. Offline with a cache shows the banner plus the cache.
        boolean isOnline = NetworkUtils.isConnected(this);
        String cachedData = prefs.prefs.getString(userId + "contact_info", "");
        if (isOnline) {
            if (cachedData.equals("")) {
                // This is the only place the loader is shown; onPostExecute dismisses it after
                // every fetch.
                loader.show();
                fetchContactInfo();
            } else {

                try {
                    // If the cached text fails to parse, control jumps to the catch, so
                    // fetchContactInfo is skipped as well.
                    JSONObject result = new JSONObject(cachedData);
                    showContactInfo(result);
                    fetchContactInfo();
                } catch (Exception e) {
                }
            }
        }
        else  {

            if (cachedData.equals("")) {
                noConnectionLayout.setVisibility(View.VISIBLE);
                contactMainLayout.setVisibility(View.GONE);
            }else{
                try {
                    offlineModeLayout.setVisibility(View.VISIBLE);

                    JSONObject result = new JSONObject(cachedData);
                    showContactInfo(result);
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * Reads five keys; note "userAddress" differs in style from the "user_*" keys. A missing key
     * throws at its getString, so the later fields and rows keep their earlier values, while
     * mainLayout is already visible.
     */
    public final void showContactInfo(JSONObject result) {
        try {
            mainLayout.setVisibility(View.VISIBLE);
            userName = result.getString("user_name");
            userAddress=result.getString("userAddress");
            userWeb=result.getString("user_web");
            userEmail=result.getString("user_email");
            userContactNo=result.getString("user_contactno");
            String str=userWeb.replace("http://","");
            addressText.setText(userAddress);
            phoneText.setText(userContactNo);
            emailText.setText(userEmail);
            websiteText.setText(str);
            // Empty website and phone rows become INVISIBLE and keep their space, while an empty
            // address row becomes GONE. Invisible rows also receive no clicks.
            if(userWeb.equals(""))
                websiteLayout.setVisibility(View.INVISIBLE);
            else
                websiteLayout.setVisibility(View.VISIBLE);
            if(userContactNo.equals(""))
                callLayout.setVisibility(View.INVISIBLE);
            else
                callLayout.setVisibility(View.VISIBLE);
            if(userAddress.equals(""))
                addressLayout.setVisibility(View.GONE);
            else
                addressLayout.setVisibility(View.VISIBLE);
            if(!userAddress.equals(""))
                addressText.setText(userAddress);
        } catch (Exception e) {

        }
    }

    public final void fetchContactInfo() {
        // Makes the content visible again in case an earlier failure had set it to GONE.
        contactMainLayout.setVisibility(View.VISIBLE);
        queryParams =  "user_id=" + userId;
        contactTask = new ContactInfoTask(ApiUrls.contactInfoUrl, queryParams);
        // The request runs off the main thread; its reply reaches onPostExecute on the main
        // thread.
        contactTask.execute();

    }
    public class ContactInfoTask extends AsyncTask{

        public String url;

        public String params;

        public ContactInfoTask(String url,String queryParams) {
            this.url=url;
            this.params = queryParams;
        }



        @Override
        public Object doInBackground(Object[] params) {
            // Returns null when either the client setup or send fails; exceptions are printed and
            // never rethrown.
            JsonPostClient client2=null;
            String webContent=null;
            try {

                client2= new JsonPostClient(url,this.params);
                client2.headerName = "content-type";
                // The body is sent as a form-encoded string rather than JSON.
                client2.headerValue = "application/x-www-form-urlencoded";
                try {
                    webContent= client2.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }




            } catch (Exception e) {
                e.printStackTrace();
            }
            return webContent;
        }

        @Override
        public void onPostExecute(Object o) {
            // The cast is needed because the task uses the raw AsyncTask type.
            String response = (String) o;
            super.onPostExecute(response);
            loader.dialog.dismiss();

            try{
                // A null or non-JSON response throws here and is swallowed; whatever is on screen
                // stays, and with nothing shown yet the no-connection layout follows.
                JSONObject result = new JSONObject(response);
                result.toString();
                // Only the string "1" counts as success; any other value leaves the screen
                // unchanged.
                String success = result.getString("success");

                if (success.equals("1")) {
                    // The raw reply is cached under the per-user key only when the "storage"
                    // preference is "1".
                    if (prefs.prefs.getString("storage", "").equals("1")) {
                        LocalDataPrefs localDataPrefs = prefs;
                        localDataPrefs.editor.putString(userId + "contact_info", response);
                        localDataPrefs.editor.commit();
                    }
                    showContactInfo(result);
                }

            }catch(Exception e){

            }
            // Runs after every reply. If neither the cache nor this reply made mainLayout visible
            // (a null reply, bad JSON or success not "1"), the no-connection layout replaces the
            // content.
            if (mainLayout.getVisibility() != View.VISIBLE) {
                noConnectionLayout.setVisibility(View.VISIBLE);
                contactMainLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Plays the closing transition when the screen is left.
        overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 1 is handled; any other code does nothing.
        switch (requestCode) {
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted: place the call.

                    String number = "tel:" + userContactNo;
                    // Builds a "tel:" URI, e.g. "tel:5551234", and dials it straight away, since
                    // the permission was just granted.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(number));
                    startActivity(intent);


                }
                return;
            }


        }
    }

    /** Website row: opens the website in a browser. */
    public static class ContactInformationWebsiteClick implements View.OnClickListener {
        public final Contact_Information information;

        public ContactInformationWebsiteClick(Contact_Information information) {
            this.information = information;
        }

        @Override
        public void onClick(View v) {
            // userWeb is null before any data arrives, so a click then does nothing.
            if (information.userWeb == null) {
                return;
            }
            // The stored address passes through
            // Contact_Info_Without_Login.WebsiteClickListener.webAddress before it is parsed into
            // the browser URI.
            information.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(Contact_Info_Without_Login.WebsiteClickListener.webAddress(information.userWeb))));
        }
    }

    /** E-mail row: opens a new mail to the shown address, e.g. "mailto:a@b.com". */
    public static class ContactInformationEmailClick implements View.OnClickListener {
        public final Contact_Information information;

        public ContactInformationEmailClick(Contact_Information information) {
            this.information = information;
        }

        @Override
        public void onClick(View v) {
            // ACTION_SENDTO with a mailto URI lets the system offer only apps that send mail.
            information.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + information.userEmail)));
        }
    }
}
