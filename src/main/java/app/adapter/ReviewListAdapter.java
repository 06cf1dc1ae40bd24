/*
 * Shows reviews as a grid of album thumbnails with review, tag and rating markers, plus a progress
 * footer for each null entry. getItemViewType sorts entries into review rows and footers,
 * onCreateViewHolder inflates the matching layout, and for review rows it also sets the shared
 * helper and thumbUrlBuilder that binding and clicks rely on. Each review holder keeps its bound
 * Album2, which its click listener uses to choose which screen to open.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.m.a.a.urls.ImageUrlBuilder;
import app.metrics.ScreenMetrics;
import app.model.Album2;
import app.sps.prefs.GcmSettingPrefs;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

import java.util.ArrayList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Review grid with a loading footer. The reviews list uses null entries for footer rows; each
 * instance reads its own list.
 */
public class ReviewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public ArrayList<Album2> reviews;

	public Activity activity;
	/**
	 * Thumbnail URL last built in onBindViewHolder, overwritten on each bind that has an image
	 * path.
	 */
	public String thumbUrl;
	public ImageUrlBuilder thumbUrlBuilder;
	/**
	 * Footer view most recently inflated; each footer holder gets its own view and this field
	 * keeps only the latest.
	 */
	public View footerView;
	public GcmSettingPrefs helper;

	public ReviewListAdapter(Activity a, ArrayList<Album2> reviews2) {
		new ArrayList<>();
		reviews = reviews2;
		activity = a;
	}

	public class ReviewViewHolder extends RecyclerView.ViewHolder {

		public fontview reviewIcon, tagIcon, rateIcon;
		public ImageView thumbImage;
		public TextView dateText, rateText;
		public LinearLayout dateLayout;
		public Album2 item;

		/**
		 * Also sets the adapter's activity field to a.
		 */
		public ReviewViewHolder(Activity a, View itemView) {
			super(itemView);
			activity = a;
			reviewIcon = (fontview) itemView.findViewById(R.id.review_icon);
			tagIcon = (fontview) itemView.findViewById(R.id.tag_icon);
			rateIcon = (fontview) itemView.findViewById(R.id.rate_icon);
			dateText = (TextView) itemView.findViewById(R.id.date_txt);
			rateText = (TextView) itemView.findViewById(R.id.rate_txt);
			dateLayout = (LinearLayout) itemView.findViewById(R.id.date_layout);
			thumbImage = (ImageView) itemView.findViewById(R.id.image_first);
			thumbImage.setScaleType(ImageView.ScaleType.FIT_XY);

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The stored "user_id" preference picks the target: empty opens the album
					// view, a match with the item's customerId opens Customer_Reviews, any other
					// id opens the album view; all three pass the item's userId and albumId.
					// helper is set before any review holder is created, so it is present here.
					if (helper.prefs.getString("user_id", "").equals("")) {
						Intent intent = new Intent(activity, Customer_Set_Pic_View_Activity.class);
						intent.putExtra("user_id", item.userId);
						intent.putExtra("album_id", item.albumId);
						activity.startActivity(intent);
					} else if ((helper.prefs.getString("user_id", "").equals(item.customerId))) {
						Intent intent = new Intent(activity, Customer_Reviews.class);
						intent.putExtra("user_id", item.userId);
						intent.putExtra("album_id", item.albumId);
						activity.startActivity(intent);
					} else {
						Intent intent = new Intent(activity, Customer_Set_Pic_View_Activity.class);
						intent.putExtra("user_id", item.userId);
						intent.putExtra("album_id", item.albumId);
						activity.startActivity(intent);
					}
				}
			});

		}
	}

	// 1 for a review item, 0 for the loading footer
	@Override
	public int getItemViewType(int position) {
		return (reviews.get(position) != null) ? 1 : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
		RecyclerView.ViewHolder holder;
		// Only non-null entries take this branch; the diagonal then picks the layout, above 6.5
		// and below 9.0 for large, 9.0 or more for xlarge, else the default, so exactly 6.5 gets
		// the default layout.
		if (viewType == 1) {
			thumbUrlBuilder = new ImageUrlBuilder(activity);
			View v;
			double sizeInches = ScreenMetrics.getScreenDiagonal(activity);
			if (sizeInches > 6.5 && sizeInches < 9.0) {
				v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_all_item_large, parent, false);
				helper = new GcmSettingPrefs(activity);
				holder = new ReviewViewHolder(activity, v);
			} else {
				if (sizeInches >= 9.0) {
					v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_all_item_xlarge, parent, false);
					helper = new GcmSettingPrefs(activity);
					holder = new ReviewViewHolder(activity, v);
				} else {
					v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_all_item, parent, false);
					helper = new GcmSettingPrefs(activity);
					holder = new ReviewViewHolder(activity, v);
				}
			}
			return holder;
		} else {
			// Any view type other than 1, which here means a null entry, gets the footer layout.
			footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_grid, parent, false);
			return new FooterViewHolder(footerView);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ReviewViewHolder) {

			// Fields are read from a non-null entry; a footer position never reaches here because
			// its holder is a FooterViewHolder.
			String url = reviews.get(position).albumImage;
			String date = reviews.get(position).date;
			String tag = reviews.get(position).tagStatus;
			String rate = reviews.get(position).rates;

			// reviewed "1" hides the review icon. Any other value shows it.
			if (reviews.get(position).reviewed.equals("1")) {
				((ReviewViewHolder) holder).reviewIcon.setVisibility(View.INVISIBLE);
			} else {
				((ReviewViewHolder) holder).reviewIcon.setVisibility(View.VISIBLE);
			}

			if (tag.equals("0")) {
				((ReviewViewHolder) holder).tagIcon.setVisibility(View.INVISIBLE);
			} else {
				((ReviewViewHolder) holder).tagIcon.setVisibility(View.VISIBLE);
			}

			// An empty date hides the date row, otherwise the row is shown and filled, so a reused
			// holder is reset either way.
			if (date.equals("")) {
				((ReviewViewHolder) holder).dateLayout.setVisibility(View.INVISIBLE);
			} else {
				((ReviewViewHolder) holder).dateLayout.setVisibility(View.VISIBLE);
				((ReviewViewHolder) holder).dateText.setText(date);
			}

			// An empty or "0" rating hides the icon; only the exact text "5.0" gets the full-star
			// glyph, so "5" or "4.5" both get the half-star glyph.
			if (rate.equals("0") || rate.equals("")) {
				((ReviewViewHolder) holder).rateIcon.setVisibility(View.INVISIBLE);
				((ReviewViewHolder) holder).rateIcon.setText(activity.getResources().getString(R.string.full_start));
			} else if (rate.equals("5.0")) {
				((ReviewViewHolder) holder).rateIcon.setVisibility(View.VISIBLE);
				((ReviewViewHolder) holder).rateIcon.setText(activity.getResources().getString(R.string.fill_start));
			} else {
				((ReviewViewHolder) holder).rateIcon.setVisibility(View.VISIBLE);
				((ReviewViewHolder) holder).rateIcon.setText(activity.getResources().getString(R.string.half_star));
			}

			((ReviewViewHolder) holder).rateText.setText(rate);

			// With an image path, the URL is built from the "timthumb" preference base and that
			// path; without one, any pending Glide load on the reused view is cleared and the
			// placeholder set, so a previous row's picture does not linger.
			if (!url.equals("")) {
				String baseUrlTwo = helper.prefs.getString("timthumb", "");
				thumbUrl = thumbUrlBuilder.buildImageUrl(baseUrlTwo, url);
				Glide.with(activity)
						.load(thumbUrl)
						.placeholder(R.drawable.picaso_placeholder)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(((ReviewViewHolder) holder).thumbImage);
			} else {
				Glide.with(activity).clear(((ReviewViewHolder) holder).thumbImage);
				((ReviewViewHolder) holder).thumbImage.setImageResource(R.drawable.picaso_placeholder);
			}

			((ReviewViewHolder) holder).item = reviews.get(position);
		} else if (holder instanceof FooterViewHolder) {
			((FooterViewHolder) holder).progressBar.setIndeterminate(true);
		}
	}

	@Override
	public int getItemCount() {
		// Counts footer entries too, since they are null items in the same list.
		return this.reviews.size();
	}

	public class FooterViewHolder extends RecyclerView.ViewHolder {
		public ProgressBar progressBar;

		public FooterViewHolder(View v) {
			super(v);
			progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
		}
	}
}
