/*
 * Shows a list of AlbumItem entries as provider cards, each with a thumbnail, user name, star
 * rating and tag marker. onCreateViewHolder picks one of three layouts by screen diagonal and also
 * sets the shared helper and thumbUrlBuilder that onBindViewHolder uses to build thumbnail URLs,
 * so binding depends on creation having run first. Each holder keeps the item it was last bound
 * to, and its click listeners read that item to open an album view or a profile.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.m.a.a.urls.ImageUrlBuilder;
import app.metrics.ScreenMetrics;
import app.model.AlbumItem;
import app.sps.prefs.GcmSettingPrefs;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

import java.util.ArrayList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ProviderListAdapter extends RecyclerView.Adapter {

	/**
	 * Replaced in the constructor by the caller's list itself, so binding and getItemCount read
	 * that same list.
	 */
	public ArrayList<AlbumItem> items = new ArrayList<>();
	public Activity activity;
	/**
	 * Thumbnail URL last built in onBindViewHolder; overwritten on every bind that has an image
	 * path.
	 */
	public String thumbUrl;
	public ImageUrlBuilder thumbUrlBuilder;
	public GcmSettingPrefs helper;

	public ProviderListAdapter(Activity a, ArrayList<AlbumItem> items2) {
		new ArrayList<>();
		items = items2;
		activity = a;
	}

	public class ProviderViewHolder extends RecyclerView.ViewHolder {

		public TextView titleText, ratingText;
		public ImageView thumbImage;
		public AlbumItem item;
		public LinearLayout ratingLayout;
		public fontview starOne,  tagOne;

		/**
		 * Besides finding the views, sets the adapter's activity field to a, which the click
		 * listeners use to start activities.
		 */
		public ProviderViewHolder(Activity a, View itemView) {
			super(itemView);
			activity = a;
			thumbImage = (ImageView) itemView.findViewById(R.id.image_first);
			thumbImage.setScaleType(ImageView.ScaleType.FIT_XY);
			titleText = (TextView) itemView.findViewById(R.id.image_first_title);
			ratingText = (TextView) itemView.findViewById(R.id.first_rating_txt);

			tagOne = (fontview) itemView.findViewById(R.id.tag_one);
			fontview tagTwo = (fontview) itemView.findViewById(R.id.tag_two);
			fontview tagThree = (fontview) itemView.findViewById(R.id.tag_three);
			fontview tagFour = (fontview) itemView.findViewById(R.id.tag_four);
			fontview tagFive = (fontview) itemView.findViewById(R.id.tag_five);
			fontview tagSix = (fontview) itemView.findViewById(R.id.tag_six);

			starOne = (fontview) itemView.findViewById(R.id.star_one);
			fontview starTwo = (fontview) itemView.findViewById(R.id.star_two);
			fontview starThree = (fontview) itemView.findViewById(R.id.star_three);
			fontview starFour = (fontview) itemView.findViewById(R.id.star_four);
			fontview starFive = (fontview) itemView.findViewById(R.id.star_five);
			fontview starSix = (fontview) itemView.findViewById(R.id.star_six);
			ratingLayout = (LinearLayout) itemView.findViewById(R.id.rating_layout_one);

			// Reads item, set at the end of onBindViewHolder, to pass the bound album's albumId
			// and userId to the album view.
			thumbImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, Customer_Set_Pic_View_Activity.class);
					intent.putExtra("album_id", item.albumId);
					intent.putExtra("user_id", item.userId);
					activity.startActivity(intent);
				}
			});
			titleText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// A userType of "1" opens the company profile; any other value, including an
					// empty one, opens the individual profile.
					if (item.userType.equals("1")) {
						Intent i = new Intent(activity, Comapny_Profile_Without_Login.class);
						i.putExtra("user_id", item.userId);
						activity.startActivity(i);

					} else {
						Intent i = new Intent(activity, Indivisual_Profile_Without_Login.class);
						i.putExtra("user_id", item.userId);
						activity.startActivity(i);
					}
				}
			});
		}
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
	}

	/**
	 * Returning the position makes each row its own view type, so a holder is only reused at the
	 * same position and onCreateViewHolder runs once per distinct position.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
		thumbUrlBuilder = new ImageUrlBuilder(activity);
		View v;
		// The diagonal in inches picks the layout: above 6.5 and below 9.0 gives the large layout,
		// 9.0 or more the xlarge one, anything else the default; for example 7.0 gives large, 10.1
		// gives xlarge and exactly 6.5 gives the default.
		double sizeInches = ScreenMetrics.getScreenDiagonal(activity);
		if (sizeInches > 6.5 && sizeInches < 9.0) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sp_profile_recycler_item_large, parent, false);
			helper = new GcmSettingPrefs(activity);
			return new ProviderViewHolder(activity, v);
		} else {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			if (sizeInches >= 9.0) {
				v = inflater.inflate(R.layout.sp_profile_recycler_item_xlarge,
						parent, false);
				helper = new GcmSettingPrefs(activity);
				return new ProviderViewHolder(activity, v);
			} else {
				v = inflater.inflate(R.layout.sp_profile_recycler_item,
						parent, false);
				helper = new GcmSettingPrefs(activity);
				return new ProviderViewHolder(activity, v);
			}
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		String url = items.get(position).albumImage;
		String title = items.get(position).userName;
		String rate = items.get(position).rates;
		((ProviderViewHolder) holder).titleText.setText(title);


		// An empty, "0" or "0.0" rating hides the whole rating row.
		if (rate.equals("") || rate.equals("0") || rate.equals("0.0")) {
			((ProviderViewHolder) holder).ratingLayout.setVisibility(View.INVISIBLE);
		}
		// Only "5" or "5.0" gets the full-star glyph; every other rating, such as "4.5" or "3",
		// shows the half-star glyph.
		if (rate.equals("5.0") || rate.equals("5")) {
			((ProviderViewHolder) holder).starOne.setText(activity.getResources().getString(R.string.fill_start));
		} else {
			((ProviderViewHolder) holder).starOne.setText(activity.getResources().getString(R.string.half_star));
		}

		((ProviderViewHolder) holder).ratingText.setText(rate);

		// A tagStatus of "0" hides the tag marker.
		if (items.get(position).tagStatus.equals("0")) {
			((ProviderViewHolder) holder).tagOne.setVisibility(View.INVISIBLE);
		}

		// The base URL comes from the "timthumb" preference, defaulting to an empty string, and
		// the builder combines it with the album image path; an empty image path skips the Glide
		// load entirely.
		if (!url.equals("")) {
			((ProviderViewHolder) holder).thumbImage.setVisibility(View.VISIBLE);
			String baseUrlTwo = helper.prefs.getString("timthumb", "");
			thumbUrl = thumbUrlBuilder.buildImageUrl(baseUrlTwo, url);
			Glide.with(activity)
					.load(thumbUrl)
					.placeholder(R.drawable.picaso_placeholder)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(((ProviderViewHolder) holder).thumbImage);
		}

		((ProviderViewHolder) holder).item = items.get(position);

	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}
}
