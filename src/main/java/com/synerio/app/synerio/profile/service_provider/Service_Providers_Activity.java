/*
 * Shows the service providers linked to a user whose id and name arrive as intent extras. onCreate
 * picks a layout by screen size, wires views and listeners, then calls loadProviders. A cached
 * JSON response stored under userId+"sp" is shown at once, and a background UserProvidersSyncTask
 * then only rewrites that cache. With no cache and a connection, ServiceProvidersLoadTask fetches,
 * caches when the "storage" pref is "1", and populates. Offline with no cache shows the
 * no-connection layout, and request failures are reported through showMessageDialog.
 */
package com.synerio.app.synerio.profile.service_provider;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import app.adapter.ProviderListAdapter2;
import app.model.BookingInfo;
import app.sps.prefs.LocalDataPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.ui.dialog.LoadingDialog;
import app.config.ApiUrls;
import app.metrics.ScreenMetrics;
import app.http.JsonPostClient;
import app.profile.serviceprovider.listeners.ServiceProvidersHideBannerClick;
import app.profile.serviceprovider.listeners.ServiceProvidersActionClick;
import app.profile.serviceprovider.listeners.ServiceProvidersDialogClick;
import app.profile.serviceprovider.listeners.ServiceProvidersNotificationClick;
import app.profile.serviceprovider.listeners.ServiceProvidersRetryClick;
import app.profile.serviceprovider.listeners.ServiceProvidersScrollListener;
import app.profile.serviceprovider.listeners.ServiceProvidersRefreshListener;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.Helpers.fontview;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Service_Providers_Activity extends AppCompatActivity {
	
	public LinearLayoutManager layoutManager;
	
	public fontview backButton, notificationButton;
	public TextView headerTitle;
	
	public RecyclerView recyclerView;
	public ProviderListAdapter2 adapter;
	
	public Animation fabScaleDown;
	
	public RelativeLayout trendingLayout, noConnectionLayout;
	public int pageIndex, visiblePages, lastVisibleItem;
    public boolean firstLoad = true;
	/**
	 * Backing list handed to the adapter; populateProviders adds to it rather than replacing it,
	 * so its contents persist across calls.
	 */
	public ArrayList<BookingInfo> bookings = new ArrayList<BookingInfo>();
	
		public SwipeRefreshLayout swipeRefreshLayout;
		public int totalPages;
		public LoadingDialog progress;
		public ServiceProvidersLoadTask loadTask;
		public ScreenMetrics screenSizer;
		public GcmSettingPrefs session;
		/**
		 * userName starts as "", but getStringExtra returns null when the extra is absent, which
		 * replaces that default.
		 */
		public String userId, loggedInUserId, pendingQuery, requestUrl, userName = "";
		public LinearLayout offlineLayout, closeOfflineLayout;
		public LocalDataPrefs cache;

		@Override
        public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);		
			screenSizer = new ScreenMetrics(this);
			// Diagonal thresholds choose the layout: 5.5 keeps the default, 7.0 falls in [6.5, 9)
			// for the large layout, and 10 gets the xlarge one; every branch locks portrait.
			double screenSize = ScreenMetrics.getScreenDiagonal(this);
			int layout = 	R.layout.service_providers_activity;

			if (screenSize >= 6.5 && screenSize < 9) {
				layout =	R.layout.service_providers_activity_large;
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			else if (screenSize >= 9) {
				layout =	R.layout.service_providers_activity_xlarge;
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} 
			else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
            setContentView(layout);
		
			this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
			
			AnimationUtils.loadAnimation(this, R.anim.pulse);
			
			session = new GcmSettingPrefs(this);
			progress = new LoadingDialog(this);
			cache = new LocalDataPrefs(this);
			loggedInUserId = session.prefs.getString("user_id", "");
			try {
				// A missing user_id extra leaves userId null, so the cache key becomes "nullsp"
				// and the request sends "user_id=null".
				userId = this.getIntent().getStringExtra("user_id");
				userName = this.getIntent().getStringExtra("user_name");
			} catch(Exception e) {}
			
			
			headerTitle = (TextView) findViewById(R.id.header_title);
			try {
				// A name N yields the heading "N's " plus the string resource; a null userName
				// throws inside equals, is caught, and leaves the layout's own header text.
				headerTitle.setText(userName.equals("") ? this.getResources().getString(R.string.service_providers_hed) :userName+"'s "+ this.getResources().getString(R.string.service_providers_hed));
			} catch(Exception e) {}
			backButton = (fontview) findViewById(R.id.back_img);
			Typeface typeface1 = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
		    headerTitle.setTypeface(typeface1, Typeface.BOLD);
			
			notificationButton = (fontview) findViewById(R.id.notification_img);
			backButton.setOnClickListener(new ServiceProvidersActionClick(this));
			notificationButton.setOnClickListener(new ServiceProvidersNotificationClick(this));

			fabScaleDown = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);
            
			trendingLayout = (RelativeLayout) findViewById(R.id.trending_main_layout);
			noConnectionLayout = (RelativeLayout) findViewById(R.id.no_connection_main);
			offlineLayout = (LinearLayout) findViewById(R.id.offline_mode_layout);
			offlineLayout.setVisibility(View.INVISIBLE);
			closeOfflineLayout = (LinearLayout) findViewById(R.id.close_offline);
			noConnectionLayout.setVisibility(View.GONE);
			TextView retry = (TextView) findViewById(R.id.retry);
			
			closeOfflineLayout.setOnClickListener(new ServiceProvidersHideBannerClick(this));
			retry.setOnClickListener(new ServiceProvidersRetryClick(this));
			
			recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
		
			recyclerView.isInEditMode();

			layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
			layoutManager.setOrientation(1);
			recyclerView.setLayoutManager(layoutManager);
			layoutManager.setSmoothScrollbarEnabled(true);

			recyclerView.setOnScrollListener(new ServiceProvidersScrollListener(this));
			
			swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
			swipeRefreshLayout.setOnRefreshListener(new ServiceProvidersRefreshListener(this));
			swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_orange_light, android.R.color.holo_red_light);
			
			// Must run after every view and listener above is bound, since loadProviders toggles
			// those layouts and may populate the RecyclerView immediately.
			loadProviders();
		}
		
		/**
		 * Called only after cached data is already on screen; it does nothing offline.
		 */
		public final void refreshProviders() {
			if(NetworkUtils.isConnected(this)) {
				// When the viewer is the profile owner, sp_user_id is sent empty; the field keeps
				// that empty value for every later request.
				loggedInUserId = loggedInUserId.equals(userId) ? "" : loggedInUserId;
				requestUrl = "user_id="+userId+"&sp_user_id="+loggedInUserId;
				// Refresh the cached list in the background
				new UserProvidersSyncTask(ApiUrls.serviceProviderUrl, requestUrl).execute();
			}
		}
		
		/**
		 * Four cases follow: online with no cache fetches under the progress dialog, online with
		 * cache shows it and resyncs, offline with no cache shows the no-connection screen, and
		 * offline with cache shows it plus the offline banner.
		 */
		public final void loadProviders() {
			final boolean isConnected = NetworkUtils.isConnected(this);
			String response = cache.getPref(userId+"sp", "");
			if (isConnected) {
				if(response.equals("")) {
					progress.show();
					if(NetworkUtils.isConnected(this)) {
						loggedInUserId = loggedInUserId.equals(userId) ? "" : loggedInUserId;
						requestUrl = "user_id="+userId+"&sp_user_id="+loggedInUserId;
						loadTask = new ServiceProvidersLoadTask(ApiUrls.serviceProviderUrl, requestUrl);
						loadTask.execute();
			 		}
				}
				else {
					// A cached string that fails to parse is swallowed, so nothing is shown and no
					// refresh starts.
					try {
						JSONObject responseObject = new JSONObject(response);
						populateProviders(responseObject);
						refreshProviders();
					} catch(Exception e) {}
				}
			}
			else {
				if(response.equals("")) {
					trendingLayout.setVisibility(View.INVISIBLE);
					noConnectionLayout.setVisibility(View.VISIBLE);
				}
				else {
					try {
						trendingLayout.setVisibility(View.VISIBLE);
						offlineLayout.setVisibility(View.VISIBLE);
						JSONObject responseObject = new JSONObject(response);
						populateProviders(responseObject);
					} catch(Exception e) {}
				}
			}
		}
		
		/**
		 * Expects a top-level "service_Provider" array; a missing key throws before anything is
		 * added, leaving the adapter unset.
		 */
		public final void populateProviders(JSONObject responseObject) {
			try {
				trendingLayout.setVisibility(View.VISIBLE);
				JSONArray providersArray = responseObject.getJSONArray("service_Provider");
				for(int i=0; i< providersArray.length(); i++) {
					BookingInfo bookingInfo = new BookingInfo();
					JSONObject providerObject = providersArray.getJSONObject(i);
					// The six provider strings are copied into BookingInfo fields by position;
					// getString throws on any missing key, which stops the loop with earlier
					// entries already added to bookings but no adapter attached.
					bookingInfo.bookingId = providerObject.getString("user_name"); 
					bookingInfo.customerName = providerObject.getString("company_name"); 
					bookingInfo.serviceDate = providerObject.getString("user_profile");
					bookingInfo.timeSlot = providerObject.getString("user_rating"); 
					bookingInfo.bookingStatus = providerObject.getString("user_id"); 
					bookingInfo.notes = providerObject.getString("date");
					bookings.add(bookingInfo);
				}
				adapter = new ProviderListAdapter2(this, bookings);
				recyclerView.setAdapter(adapter);
			} catch (Exception e) {
			}
		}

		@Override
    	public void onPause() {
       		super.onPause();
       		// Swaps in the scale/translate pair so leaving the screen plays the reverse of the
       		// opening transition.
       		this.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    	}
		
		 /**
		  * First-load fetch: posts form-encoded data off the main thread and returns the raw body,
		  * or null when the client throws.
		  */
		 public class ServiceProvidersLoadTask extends AsyncTask<Void, Void, String> {
			public String url, postData;
			public ServiceProvidersLoadTask(String url, String postData) {
				this.url = url;
				this.postData = postData;
			}
			@Override
			public String doInBackground(Void... params) {
				String response = null;
				JsonPostClient jPostClient;
				try {
					jPostClient = new JsonPostClient(this.url, this.postData);
					jPostClient.headerName = "content-type";
					jPostClient.headerValue = "application/x-www-form-urlencoded";
					try {
						response = jPostClient.send();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}

			@Override
			public void onPostExecute(String jsonResult) {
				super.onPostExecute(jsonResult);
				// Dismissed before any branch so the spinner never outlives the request, whatever
				// the outcome.
				progress.dialog.dismiss();
				// A null body means the request threw; a body containing "DOCTYPE" is an HTML page
				// rather than JSON, and both count as failure.
				if (jsonResult == null || jsonResult.contains("DOCTYPE")) {
					String message = "Something went wrong !";
					showMessageDialog(Service_Providers_Activity.this, message);
				} else {
					try {
						JSONObject jobj = new JSONObject(jsonResult);
						String response = jobj.toString();
						// A missing "success" key throws and is silently caught, so the user sees
						// neither data nor a message.
						if (jobj.getString("success").equals("1")) {
							String save_storage = cache.prefs.getString("storage", "");

							if (save_storage.equals("1")) {

								// Caching happens only when the "storage" pref is "1"; otherwise
								// each launch fetches again under the progress dialog.
								cache.savePref(userId+"sp", jsonResult);

							}
							populateProviders(jobj);	
						}
						else {
							String message = "No service providers available!";
							showMessageDialog(Service_Providers_Activity.this, message);
						}
					}
					catch (Exception e) {
						
					}
				}
			}
		}
		
		/**
		 * Same request as ServiceProvidersLoadTask, but its success path never repopulates the
		 * list, so new data appears only on a later loadProviders.
		 */
		public class UserProvidersSyncTask extends AsyncTask<Void, Void, String> {
			public String url, postData;
			public UserProvidersSyncTask(String url, String postData) {
				this.url = url;
				this.postData = postData;
			}
			@Override
			public String doInBackground(Void... params) {
				String response = null;
				JsonPostClient jPostClient;
				try {
					jPostClient = new JsonPostClient(this.url, this.postData);
					jPostClient.headerName = "content-type";
					jPostClient.headerValue = "application/x-www-form-urlencoded";
					try {
						response = jPostClient.send();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}

			@Override
			public void onPostExecute(String jsonResult) {
				super.onPostExecute(jsonResult);
				progress.dialog.dismiss();
				// Failure here still shows a dialog even though cached data is already visible.
				if (jsonResult == null || jsonResult.contains("DOCTYPE")) {
					String message = "Something went wrong!";
					showMessageDialog(Service_Providers_Activity.this, message);
				} else {
					try {
						JSONObject jobj = new JSONObject(jsonResult);
						String response = jobj.toString();
						if (jobj.getString("success").equals("1")) {
							String save_storage = cache.prefs.getString("storage", "");
							if (save_storage.equals("1")) {
								// Stored under the key that loadProviders reads.
								cache.savePref(userId+"sp", jsonResult);
							}
						}

					}
					catch (Exception e) {}
				}
			}
		}
		
		/**
		 * Static and passed the activity explicitly, so the inner tasks can call it with
		 * Service_Providers_Activity.this.
		 */
		public static void showMessageDialog(final Service_Providers_Activity referredActivity, String message) {
			
			final Context context =  referredActivity;
			LayoutInflater	inflater = LayoutInflater.from(context);
			
			// The translucent no-title theme plus match-parent size (-1) makes the dialog cover
			// the screen, with its content anchored to the bottom.
			final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
			dialog.setCanceledOnTouchOutside(true);
			Window window = dialog.getWindow();
		    WindowManager.LayoutParams wlp = window.getAttributes();
		    wlp.gravity = Gravity.BOTTOM;
		    wlp.width = -1;
		    wlp.height = -1;
		    window.setAttributes(wlp);
		    wlp.windowAnimations = R.anim.slide_up;
		    wlp.dimAmount=0.75f;
			
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			View layout = inflater.inflate(R.layout.snakbar_bottom, null);
			dialog.setContentView(layout);
			
			TextView okButton = (TextView) layout.findViewById(R.id.got_it);
			// Looked up through the dialog rather than the inflated view; both resolve the same
			// hierarchy once setContentView has run.
			TextView alertHead = (TextView) dialog.findViewById(R.id.title);
			
			alertHead.setText(message);
			okButton.setOnClickListener(new ServiceProvidersDialogClick(referredActivity, message, dialog));
			
			try {
				// BadTokenException is swallowed so a dialog requested after the activity's window
				// is gone, such as a task finishing late, does not crash.
				dialog.show();
		    } catch (WindowManager.BadTokenException e) {
		    	
		    } catch (Exception e) {
		      e.printStackTrace();
		    }
		}
}
