/*
 * Shows a user's rating reviews in a paged, pull-to-refresh list, preferring a locally cached copy
 * of the first page. onCreate picks a layout by screen size, wires listeners and calls
 * loadReviews. loadReviews either parses the cached JSON or starts PageLoadTask, and after showing
 * a cache it runs CacheRefreshTask, which only rewrites the cache. Network results go through
 * parseReviews into the shared pendingReviews list and then appendReviews, which grows reviews and
 * rebuilds the adapter. Both tasks report HTML or empty-result replies through showMessageDialog.
 */
package com.synerio.app.synerio.company.reviews;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.resources2.util.NetworkUtils;
import app.adapter.ReviewsAdapter;
import app.config.ApiUrls;
import app.http.JsonPostClient;
import app.metrics.ScreenMetrics;
import app.model.Review;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.ui.dialog.LoadingDialog;
import app.ui.reviews.ReviewBannerHideListener;
import app.ui.reviews.ReviewDialogClickListener;
import app.ui.reviews.ReviewDismissListener;
import app.ui.reviews.ReviewNotificationListener;
import app.ui.reviews.ReviewRefreshListener;
import app.ui.reviews.ReviewReloadListener;
import app.ui.reviews.ReviewRetryListener;
import app.ui.reviews.ReviewScrollListener;

import app.model.Product;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Review_Activity extends AppCompatActivity {
	public String statusText;
	public fontview backButton, notificationButton;
	public TextView headerTitle;
	public Animation fabAnimation;
	public LoadingDialog loadingDialog;
	public GcmSettingPrefs sessionStore;
	public LocalDataPrefs reviewCache;
	public SharedPreferences preferences;
	public ReviewsAdapter adapter;
	public RecyclerView recyclerView;
	public SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * The counters here are read and updated by the scroll and refresh listeners rather than in
	 * this class's own methods.
	 */
	public int previousTotal = 0, visibleItemCount, totalItemCount;
	/**
	 * page is sent as the server's counter value, and page 1 is the only page whose reply may be
	 * cached; scrollPosition is where appendReviews scrolls after rebuilding the adapter.
	 */
	public int page = 1, scrollPosition;
	public LinearLayoutManager layoutManager;
	public RelativeLayout mainLayout, noConnectionLayout;
	public boolean canLoadMore = true;
	public ArrayList<Product> loadedItems;
	public String requestUrl;
	public String userId, userName = "";
	/**
	 * Keeps the loading dialog to one showing, the first time loadReviews finds no cache while
	 * online.
	 */
	public int progressShownCount = 0;
	public ArrayList<Review> pendingReviews;
	public PageLoadTask pageLoadTask;
	public LinearLayout offlineModeLayout, closeOfflineLayout;
	public ArrayList<Review> reviews = new ArrayList<>();
	public ScreenMetrics screenHelper;

	/**
	 * Requests the current page as a form-encoded body, e.g. user_id=42&counter=3; when offline it
	 * does nothing, so no task starts and the list is left as it is.
	 */
	public final void fetchPage() {
		boolean hasAccess = NetworkUtils.isConnected(Review_Activity.this);
		if (hasAccess) {
			requestUrl = "user_id=" + userId + "&counter=" + page;
			pageLoadTask = new PageLoadTask(ApiUrls.userReviewsRateUrl, requestUrl);
			pageLoadTask.execute();
		}
	}

	/**
	 * Always asks for counter=1, because only the first page is ever cached.
	 */
	public final void refreshFromServer() {
		boolean hasAccess = NetworkUtils.isConnected(Review_Activity.this);
		if (hasAccess) {
			requestUrl = "user_id=" + userId + "&counter=" + 1;
			// Refresh the cached first page in the background
			new CacheRefreshTask(ApiUrls.userReviewsRateUrl, requestUrl).execute();
		}
	}

	/**
	 * Chooses between four cases: offline with no cache shows the no-connection screen; offline
	 * with a cache shows the offline banner and the cached list; online with no cache shows the
	 * loader and fetches; online with a cache shows it at once and then refreshes the cache.
	 */
	public final void loadReviews() {
		boolean connected = NetworkUtils.isConnected(Review_Activity.this);
		String cachedJson = reviewCache.prefs.getString("reviews", "");
		// Cleared first, because parseReviews adds to this list and a cached parse must not mix
		// with an earlier batch.
		pendingReviews = new ArrayList<>();
		if (!connected) {
			if (cachedJson.equals("")) {
				mainLayout.setVisibility(View.INVISIBLE);
				noConnectionLayout.setVisibility(View.VISIBLE);
				return;
			}
			try {
				offlineModeLayout.setVisibility(View.VISIBLE);
				JSONObject cachedDoc = new JSONObject(cachedJson);
				parseReviews(cachedDoc);
				return;
			} catch (Exception ignored) {
				return;
			}
		}
		if (cachedJson.equals("")) {
			if (progressShownCount == 0) {
				loadingDialog.show();
				progressShownCount++;
			}
			fetchPage();
			return;
		}
		try {
			JSONObject cachedDoc = new JSONObject(cachedJson);
			parseReviews(cachedDoc);
			refreshFromServer();
		} catch (Exception ignored) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		screenHelper = new ScreenMetrics(this);
		double screenInches = ScreenMetrics.getScreenDiagonal(Review_Activity.this);
		// The size is the diagonal in inches: 6.5 up to but not including 9 uses the large layout,
		// 9 and above the extra-large one, and anything smaller the default; every case locks
		// portrait.
		if(screenInches >= 6.5 && screenInches < 9-0) {
			//device is large
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			setContentView(R.layout.review_activity_large);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			if(screenInches >= 9-0) {
				setContentView(R.layout.review_activity_xlarge);
			} else {
				setContentView(R.layout.review_activity);
			}
		}
		overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.pulse);
		loadedItems = new ArrayList<Product>();
		loadingDialog = new LoadingDialog(this);
		sessionStore = new GcmSettingPrefs(this);
		String storedUserId = sessionStore.prefs.getString("user_id", "");
		reviewCache = new LocalDataPrefs(this);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = preferences.edit();
		try {
			// A missing extra leaves userName null, so the equals check below throws, the
			// exception is caught and the header keeps the text set in the layout.
			userId = getIntent().getStringExtra("user_id");
			userName = getIntent().getStringExtra("user_name");
		} catch (Exception e) {
		}
		fabAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);
		mainLayout = (RelativeLayout) findViewById(R.id.trending_main_layout);
		noConnectionLayout = (RelativeLayout) findViewById(R.id.no_connection_main);
		offlineModeLayout = (LinearLayout) findViewById(R.id.offline_mode_layout);
		offlineModeLayout.setVisibility(View.INVISIBLE);
		closeOfflineLayout = (LinearLayout) findViewById(R.id.close_offline);
		noConnectionLayout.setVisibility(View.GONE);
		TextView retryButton = (TextView) findViewById(R.id.retry);
		closeOfflineLayout.setOnClickListener(new ReviewBannerHideListener(this));
		retryButton.setOnClickListener(new ReviewRetryListener(this));

		headerTitle = (TextView) findViewById(R.id.header_title);
		backButton = (fontview) findViewById(R.id.back_img);
		notificationButton = (fontview) findViewById(R.id.notification_img);

		Typeface myFont = Typeface.createFromAsset(this.getAssets(), "QTDoghausLight Regular.ttf");
		headerTitle.setTypeface(myFont, Typeface.BOLD);
		try {
			// An empty name gives the plain title, while e.g. "Ana" gives "Ana's " followed by the
			// reviews string.
			if(userName.equals("")) {
				headerTitle.setText(getResources().getString(R.string.reviews));
			}else {
				headerTitle.setText(userName + "'s " + getResources().getString(R.string.reviews));
			}
		} catch (Exception ignored) {
		}

		backButton.setOnClickListener(new ReviewReloadListener(this));
		notificationButton.setOnClickListener(new ReviewNotificationListener(this));


		recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

		if (recyclerView.isInEditMode()) {
			// For Android Studio preview

		}
		layoutManager = new LinearLayoutManager((Context) this, LinearLayoutManager.VERTICAL, false);
		layoutManager.setOrientation(1);
		recyclerView.setLayoutManager(layoutManager);
		layoutManager.setSmoothScrollbarEnabled(true);
		recyclerView.setOnScrollListener(new ReviewScrollListener(this));
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
		swipeRefreshLayout.setOnRefreshListener(new ReviewRefreshListener(this));
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
				android.R.color.holo_blue_bright,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

		// Runs last because it needs every view, the layout manager and reviewCache in place.
		loadReviews();
	}

	/**
	 * Copies every entry of user_rateReviews into pendingReviews and appends the batch; a missing
	 * key makes getString throw, so the whole batch is dropped and nothing is appended, even the
	 * entries already read.
	 */
	public final void parseReviews(JSONObject result) {
		try {
			JSONArray posts = result.getJSONArray("user_rateReviews");
			for (int i = 0; i < posts.length(); i++) {
				Review reviewModel = new Review();
				JSONObject post = posts.getJSONObject(i);
				reviewModel.userId = post.getString("user_id");
				reviewModel.userName = post.getString("user_name");
				reviewModel.profileImage = post.getString("profile_image");
				reviewModel.userRate = post.getString("user_rate");
				reviewModel.userReviews = post.getString("user_reviews");
				reviewModel.albumId = post.getString("album_id");
				reviewModel.albumImage = post.getString("album_image");
				pendingReviews.add(reviewModel);
			}
			appendReviews(pendingReviews);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Fetches one page for the visible list; its result replaces pendingReviews and is appended
	 * through parseReviews.
	 */
	public class PageLoadTask extends AsyncTask<Void, Void, Object> {
		public String url;
		public String params;

		public PageLoadTask(String url, String params) {
			this.url = url;
			this.params = params;
		}

		@Override
		public Object doInBackground(Void... arg0) {
			// http request
			String resonse = null;
			try {
				JsonPostClient client = new JsonPostClient(url, params);
				client.headerName = "content-type";
				client.headerValue = "application/x-www-form-urlencoded";
				try {
					resonse = client.send();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return resonse;
		}

		@Override
		public void onPostExecute(Object result1) {
			String result = (String) result1;
			super.onPostExecute(result);
			// process response

			loadingDialog.dialog.dismiss();

			try {
				// An HTML reply, spotted by the DOCTYPE marker, is shown as a generic error; a
				// null reply from a failed request throws here and is silently dropped.
				if (result.contains("DOCTYPE")) {
					showMessageDialog(Review_Activity.this, getResources().getString(R.string.something_went));
					return;
				}
			} catch (NullPointerException e) {
				return;
			}
			try {
				JSONObject object = new JSONObject(result);
				object.toString();
				String success = object.getString("success");
				if (success.equals("1")) {
					// A fresh list, so this reply is not appended after batches from earlier
					// pages.
					pendingReviews = new ArrayList<>();
					String shouldStorePages = reviewCache.prefs.getString("storage", "");
					// Only the first page is stored, and only when the storage preference is "1",
					// so later pages never overwrite the cached list.
					if (page == 1 && shouldStorePages.equals("1")) {
						reviewCache.editor.putString("reviews", result);
						reviewCache.editor.commit();
					}
					parseReviews(object);
				} else {
					// A failed first page means the user has no reviews; on later pages the last
					// row of reviews is removed instead.
					if (page == 1) {
						showMessageDialog(Review_Activity.this, getResources().getString(R.string.no_review));
					} else {
						reviews.remove(reviews.size() - 1);
						adapter.notifyItemRemoved(reviews.size());
					}
				}

			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Re-fetches page 1 only to update the cache; it never changes the list already on screen.
	 */
	public class CacheRefreshTask extends AsyncTask<Void, Void, Object> {
		public String url;
		public String params;

		public CacheRefreshTask(String url, String params) {
			this.url = url;
			this.params = params;
		}

		@Override
		public Object doInBackground(Void... arg0) {
			String resonse = null;
			try {
				JsonPostClient client = new JsonPostClient(url, params);
				client.headerName = "content-type";
				client.headerValue = "application/x-www-form-urlencoded";
				try {
					resonse = client.send();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return resonse;
		}

		@Override
		public void onPostExecute(Object result1) {
			String result = (String) result1;
			super.onPostExecute(result);
			loadingDialog.dialog.dismiss();
			// A failed request returns null, so it is checked before the DOCTYPE test.
			if (result == null) {
				return;
			}
			if (result.contains("DOCTYPE")) {
				showMessageDialog(Review_Activity.this, getResources().getString(R.string.something_went));
				return;
			}
			try {
				JSONObject object = new JSONObject(result);
				object.toString();
				String success = object.getString("success");
				if (success.equals("1")) {
					String shouldStorePages = reviewCache.prefs.getString("storage", "");
					// Checks page as it is when the reply arrives, so the cache is written only
					// while the screen is still on page 1.
					if (page == 1 && shouldStorePages.equals("1")) {
						reviewCache.editor.putString("reviews", result);
						reviewCache.editor.commit();
					}
				}

			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Appends the batch at the end of reviews, e.g. 10 existing rows and 5 new ones fill indices
	 * 10 to 14.
	 */
	public final void appendReviews(ArrayList<Review> back) {
		int itemCount = back.size();
		int lastVisiblePosition = reviews.size();
		for (int i = 0; i < back.size(); i++) {
			Review info;
			info = back.get(i);
			reviews.add(lastVisiblePosition + i, info);
		}
		try {
			// A new adapter is built for each batch, so scrollToPositionWithOffset restores
			// scrollPosition after setAdapter resets the list.
			adapter = new ReviewsAdapter(this, reviews);
			recyclerView.setAdapter(adapter);
			layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
			adapter.notifyDataSetChanged();
			// Re-enables paging and ends the swipe spinner, whether the call came from a refresh
			// or a scroll.
			canLoadMore = true;
			swipeRefreshLayout.setRefreshing(false);
			// From page 2 on, the row just before the new batch is removed; in the example above
			// that is index 9, so the new rows move to 9 to 13.
			if (page > 1) {
				reviews.remove(lastVisiblePosition - 1);
				adapter.notifyItemRemoved(lastVisiblePosition);
			}
		} catch (Exception ignored) {
		}
	}


	/**
	 * Builds a full-screen, translucent bottom sheet dimmed to 0.75 that shows the message, with
	 * the got-it button and dismiss handled by their own listeners.
	 */
	public static void showMessageDialog(Review_Activity activity, final String message) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		final Dialog popUpDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		popUpDialog.setCanceledOnTouchOutside(true);
		Window window = popUpDialog.getWindow();
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		window.setGravity(Gravity.BOTTOM);
		window.getAttributes().windowAnimations = R.anim.slide_up;
		WindowManager.LayoutParams windowParams = popUpDialog.getWindow().getAttributes();
		windowParams.dimAmount = 0.75f;
		popUpDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		popUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		final View layout = inflater.inflate(R.layout.snakbar_bottom, null);
		popUpDialog.setContentView(layout);
		TextView title = (TextView) popUpDialog.findViewById(R.id.title);
		title.setText(message);
		TextView btnOne = (TextView) layout.findViewById(R.id.got_it);

		btnOne.setOnClickListener(new ReviewDialogClickListener(activity, message, popUpDialog));

		popUpDialog.setOnDismissListener(new ReviewDismissListener(activity, popUpDialog));

		// A BadTokenException, thrown when the activity's window is no longer valid, is ignored so
		// a late network reply cannot crash the screen.
		try {
			popUpDialog.show();
		} catch (WindowManager.BadTokenException ignored) {
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the exit transition, the reverse of the open animation chosen in onCreate.
	 */
	@Override
	public void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
	}
}
