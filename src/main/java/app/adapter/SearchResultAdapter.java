/*
 * Lists search results from NotificationItem entries, each row showing a user name, address and
 * profile picture. onCreateViewHolder inflates the same search_item layout for every row,
 * onBindViewHolder fills it and stores the entry in the holder, and a tap on the row opens a chat
 * window for that entry's user.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.metrics.ScreenMetrics;
import app.model.NotificationItem;
import app.sps.prefs.GcmSettingPrefs;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;

import java.util.ArrayList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SearchResultAdapter extends RecyclerView.Adapter {

	/**
	 * Holds the caller's list itself; binding and getItemCount read it directly.
	 */
	public ArrayList<NotificationItem> services;
	public Activity activity;

	public SearchResultAdapter(Activity a, ArrayList<NotificationItem> services2) {
		new ArrayList<>();
		services = services2;
		activity = a;
	}

	public class SearchResultViewHolder extends RecyclerView.ViewHolder {

		public TextView nameText, addressText;
		public ImageView thumbImage;
		public NotificationItem item;

		/**
		 * Sets the adapter's activity field to a, then wires a row click that passes the bound
		 * item's userName and userId to Chat_Window_Activity.
		 */
		public SearchResultViewHolder(Activity a, View itemView) {
			super(itemView);
			activity = a;
			nameText = (TextView) itemView.findViewById(R.id.user_txt);
			addressText = (TextView) itemView.findViewById(R.id.user_address);
			thumbImage = (ImageView) itemView.findViewById(R.id.user_image);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(activity, Chat_Window_Activity.class);
					i.putExtra("user_name", item.userName);
					i.putExtra("user_id", item.userId);
					activity.startActivity(i);
				}
			});
		}
	}

	/**
	 * Each position is its own view type, so holders are only reused at the same position.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
		// The layout here does not vary with screen size.
		View v;
		ScreenMetrics.getScreenDiagonal(activity);
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
				v = inflater.inflate(R.layout.search_item, parent, false);
		SearchResultViewHolder holder = new SearchResultViewHolder(activity, v);
		new GcmSettingPrefs(activity);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		NotificationItem item = services.get(position);
		((SearchResultViewHolder) holder).nameText.setText(services.get(position).userName);
		((SearchResultViewHolder) holder).addressText.setText(services.get(position).address);
		// userProfile is loaded exactly as given, without the thumbnail URL builder and without a
		// placeholder image.
		Glide.with(activity)
				.load(services.get(position).userProfile)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(((SearchResultViewHolder) holder).thumbImage);

		((SearchResultViewHolder) holder).item = services.get(position);
	}

	@Override
	public int getItemCount() {
		return services.size();
	}

}
