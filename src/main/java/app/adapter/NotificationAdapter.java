/*
 * Shows notification entries in a RecyclerView, where a null entry stands for a loading footer.
 * getItemViewType gives type 1 for a non-null entry and 0 for null, onCreateViewHolder inflates a
 * row or the footer to match, and onBindViewHolder fills in name, address and image. Tapping a row
 * opens a profile screen chosen by whether the entry's userId matches the stored user_id and by
 * its userType, then markAsRead posts the read status in a MarkReadTask. On a successful reply,
 * the returned counter is saved in preferences as noti_count.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.helper.PopupHelper;
import app.http.JsonPostClient;
import app.metrics.ScreenMetrics;
import app.model.NotificationItem;
import app.resources2.util.NetworkUtils;
import app.sps.prefs.GcmSettingPrefs;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;
import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;

import java.util.ArrayList;

import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Used for screen metrics, image loading, starting activities and network checks; each new row
	 * holder overwrites it with its own activity argument.
	 */
	public Activity activity;
	/**
	 * Each instance reads the list passed to its own constructor.
	 */
	public ArrayList<NotificationItem> notifications;
	/**
	 * Holds the most recently inflated footer; each new footer holder overwrites it.
	 */
	public View footerView;
	/**
	 * The last task started by markAsRead; each call replaces it.
	 */
	public MarkReadTask markReadTask;
	/**
	 * Set by a row click right before markAsRead, which copies it into the request body, so the
	 * set must come first.
	 */
	public String notificationId;
	/**
	 * Created in onCreateViewHolder for rows only; the click handler, markAsRead and MarkReadTask
	 * all read it, so it stays null until a type 1 row has been created.
	 */
	public GcmSettingPrefs preferences;
	/**
	 * The form body last built by markAsRead.
	 */
	public String requestBody;


	public NotificationAdapter(Activity activity, ArrayList<NotificationItem> notifications) {
		this.notifications = notifications;
		this.activity = activity;
	}


	@Override
	public int getItemCount() {
		// Null footer entries count as rows too.
		return notifications.size();
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		// viewType 1 comes from getItemViewType for a non-null entry; any other value builds the
		// progress footer.
		if (viewType == 1) {
			ScreenMetrics.getScreenDiagonal(activity);
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
			NotificationViewHolder holder =  new NotificationViewHolder(activity, view);
			// A new preferences object is made for every row holder created, replacing the
			// previous one.
			preferences = new GcmSettingPrefs(activity);
			return holder;

		} else {
			footerView = PopupHelper.inflate(parent, R.layout.progress_footer, parent, false);
			return new ProgressViewHolder(footerView);
		}
	}


	@Override
	public int getItemViewType(int position) {
		// A null entry marks the footer; for example a list [a, b, null] gives types 1, 1, 0.
		return (notifications.get(position) != null? 1 : 0);
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder fragmentViewHolder, int position) {
		// Holders are told apart by class, matching the two kinds built in onCreateViewHolder.
		if (fragmentViewHolder instanceof NotificationViewHolder) {
			NotificationItem notification = notifications.get(position);
			NotificationViewHolder holder = (NotificationViewHolder) fragmentViewHolder;
			holder.userName.setText(notifications.get(position).userName);
			holder.userAddress.setText(notifications.get(position).address);
			Glide.with(activity).load(notifications.get(position).userProfile).placeholder(R.drawable.picaso_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(holder.userImage);
			// Kept on the holder so the click handler acts on the entry bound last, since holders
			// are reused as the list scrolls.
			holder.item = notification;

		} else if (fragmentViewHolder instanceof ProgressViewHolder) {
			((ProgressViewHolder) fragmentViewHolder).progressBar.setIndeterminate(true);
		}
	}


	public class ProgressViewHolder extends RecyclerView.ViewHolder {

		public ProgressBar progressBar;

		public ProgressViewHolder(View v) {
			super(v);
			progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
		}
	}


	public class NotificationViewHolder extends RecyclerView.ViewHolder {

		public TextView userName;
		public TextView userAddress;
		public NotificationItem item;
		public ImageView userImage;


		/**
		 * Writes the passed activity back into the adapter, then looks up the row's views once so
		 * binding only sets their contents.
		 */
		public NotificationViewHolder(final Activity activity, final View convertView) {
			super(convertView);
			NotificationAdapter.this.activity = activity;
			userName  = (TextView) convertView.findViewById(R.id.user_txt);
			userAddress = (TextView) convertView.findViewById(R.id.user_address);
			TextView notificationDate = (TextView) convertView.findViewById(R.id.notification_date);
			userImage = (ImageView) convertView.findViewById(R.id.user_image);

			// One listener per holder; it reads item when tapped, so it follows whatever entry was
			// bound last.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// A match with the stored user_id (empty when unset) opens the logged-in
					// profile screens, otherwise the without-login ones; inside each branch
					// userType "1" picks the company screen and any other value the individual
					// one.
					if (preferences.sharedPreferences.getString("user_id", "").equals(item.userId)) {
						if (item.userType.equals("1")) {

							Intent intent = new Intent(NotificationAdapter.this.activity, Company_Profile_New.class);
							intent.putExtra("user_id", item.userId);
							NotificationAdapter.this.activity.startActivity(intent);
							// notificationId must be set before markAsRead runs, because
							// markAsRead reads it from the adapter rather than taking it as an
							// argument.
							notificationId = item.notificationId;
							NotificationAdapter.markAsRead(NotificationAdapter.this);
						} else {
							Intent intent = new Intent(NotificationAdapter.this.activity, User_Profile_Feed.class);
							intent.putExtra("user_id", item.userId);
							NotificationAdapter.this.activity.startActivity(intent);
							notificationId = item.notificationId;
							NotificationAdapter.markAsRead(NotificationAdapter.this);
						}
					} else {

						if (item.userType.equals("1")) {
							Intent intent = new Intent(NotificationAdapter.this.activity, Comapny_Profile_Without_Login.class);
							intent.putExtra("user_id", item.userId);
							NotificationAdapter.this.activity.startActivity(intent);
							notificationId = item.notificationId;
							NotificationAdapter.markAsRead(NotificationAdapter.this);
						} else {
							Intent intent = new Intent(NotificationAdapter.this.activity, Indivisual_Profile_Without_Login.class);
							intent.putExtra("user_id", item.userId);
							NotificationAdapter.this.activity.startActivity(intent);
							notificationId = item.notificationId;
							NotificationAdapter.markAsRead(NotificationAdapter.this);
						}
					}
				}
			});
		}		
	}

	/**
	 * Does nothing when there is no network. Otherwise it builds the form body from the adapter's
	 * notificationId and the stored user_id and starts a MarkReadTask for the notification status
	 * URL. It needs preferences to be set already.
	 */
	public static void markAsRead(NotificationAdapter adapter) {
		if (NetworkUtils.isConnected(adapter.activity)) {
			// Builds a form-encoded body, e.g. notification_id=42&notify_status=1&user_id=7. The
			// values are appended as they are.
			adapter.requestBody = PopupHelper.newBuilder("notification_id=").append(adapter.notificationId)
			.append("&")
			.append("notify_status=1")
					.append("&")
					.append("user_id=")
					.append(adapter.preferences.sharedPreferences.getString("user_id", ""))
			.toString();
	        // adapter.new is needed because MarkReadTask is an inner class tied to this adapter,
	        // whose preferences it writes when the reply arrives.
	        adapter.markReadTask = adapter.new MarkReadTask(ApiUrls.notificationStatusUrl, adapter.requestBody);
	        adapter.markReadTask.execute();
		}
	}


	public class MarkReadTask extends AsyncTask<Void, Void, String> {

		public String url = null;
		public String postData = null;

		public MarkReadTask(String url, String postData) {
			this.url = url;
			this.postData = postData;
		}

		@Override
		public String doInBackground(Void... params) {

			String response = null;
			try {
				JsonPostClient post = new JsonPostClient(url, postData);
				// This header makes the body go out as form fields, matching the name=value pairs
				// built in markAsRead.
				post.headerName = "content-type";
				post.headerValue = "application/x-www-form-urlencoded";
				
				try {
					response = post.send();
				} catch (final Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return response;
		}

		@Override
		public void onPostExecute(String result) {
			super.onPostExecute(result);

			try {
				// A null or non-JSON result throws here and is swallowed by the catch below, which
				// leaves noti_count unchanged.
				JSONObject resultJson = new JSONObject(result);
				resultJson.toString();
				if (resultJson.getString("success").equals("1"))
				{
					// A counter of "0" is stored as an empty string and any other counter as it
					// is, so "3" stays "3".
					if(resultJson.getString("counter").equals("0"))
					{
						preferences.editor.putString("noti_count", "");
						preferences.editor.commit();
					}
					else
					{
						preferences.editor.putString("noti_count", resultJson.getString("counter"));
						preferences.editor.commit();
					}

				}
			} catch (Exception ignored) {

			}
		}
	}

}
