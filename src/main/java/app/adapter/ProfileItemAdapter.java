/*
 * Binds Album records to RecyclerView rows and picks the row layout from the screen diagonal.
 * onCreateViewHolder measures the screen, creates the ImageUrlBuilder and GcmSettingPrefs that
 * binding and the click listener rely on, and inflates one of three layouts. onBindViewHolder
 * fills the user name, the rating star and text, and the tag icon, and it loads the image from a
 * URL built from the "timthumb" preference and the album's postImage. Tapping the image opens
 * Customer_Reviews when the stored "user_id" matches the album owner, and
 * Customer_Set_Pic_View_Activity otherwise.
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

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

import java.util.ArrayList;

import app.model.Album;
import app.metrics.ScreenMetrics;
import app.sps.prefs.GcmSettingPrefs;
import c.m.a.a.urls.ImageUrlBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ProfileItemAdapter extends RecyclerView.Adapter {

	public ArrayList<Album> items=new ArrayList<Album>();
	public Activity activity;
	/**
	 * Null until the first onCreateViewHolder, then replaced on each holder creation; every
	 * holder's click listener reads whichever instance is current.
	 */
	public GcmSettingPrefs profileService;
	/**
	 * Created in onCreateViewHolder, which RecyclerView always calls before binding, so it is set
	 * when onBindViewHolder uses it.
	 */
	public ImageUrlBuilder reviewService;
	/**
	 * Holds the URL built by the most recent bind; it is overwritten for every row that has an
	 * image.
	 */
	public String urlString;

	public ProfileItemAdapter(Activity activity,ArrayList<Album> lst) {
		new ArrayList<>();
		this.items = lst;
		this.activity = activity;

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
		final ProfileViewHolder holder = (ProfileViewHolder) viewHolder;


		// Get resizing parameters
		String tag = profileService.prefs.getString("timthumb", "");


		// Get the image name
		String name = items.get(i).postImage;
		String ratingNum = items.get(i).avgRating;
		String titleString = items.get(i).userName;

		// An empty userName hides the title; a null one would throw on equals.
		if( titleString.equals("") ) {
			holder.titleText.setVisibility( View.GONE );
		} else {
			holder.titleText.setText( titleString );
		}

		// Rating
		if( ratingNum.equals("") || ratingNum.equals("0")) {
			// INVISIBLE keeps the layout's space. The star glyph and rating text below are still
			// set even when the layout is hidden.
			holder.ratingLayout.setVisibility( View.INVISIBLE );
		}


		// Only the exact string "5.0" gets the filled star; "5", "4.5" and the rest get the half
		// star.
		if( ratingNum.equals("5.0") ) {
			holder.starOne.setText( activity.getResources().getString(
					R.string.fill_start) );
		} else {
			holder.starOne.setText( activity.getResources().getString(
					R.string.half_star) );
		}

		holder.ratingText.setText( ratingNum );

		// A tagStatus of "0" hides the tag icon but keeps its space.
		if( items.get(i).tagStatus.equals("0")) {
			holder.tagOne.setVisibility( View.INVISIBLE );
		}

		// The image is loaded only when postImage is non-empty; otherwise imageFirst keeps the
		// visibility set in the layout.
		if( !name.equals("") ) {

			holder.imageFirst.setVisibility( View.VISIBLE );
			holder.imageFirst.setVisibility( View.VISIBLE );


			// The resize parameter and the image name are combined into the full URL by
			// ImageUrlBuilder.
			urlString = reviewService.buildImageUrl(tag,name);

			// Loading through the activity ties the request to that activity's lifecycle.
			Glide.with(activity)
					.load(urlString)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(holder.imageFirst);


		}

		// Imageview click
		holder.item = items.get(i);

	}

	/**
	 * viewType equals the position, because getItemViewType returns it, and it plays no part in
	 * the choice of layout.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {

		// Get the screen resolution diagonally
		double inches = ScreenMetrics.getScreenDiagonal(activity);

		reviewService = new ImageUrlBuilder(activity);


		// Diagonals between 6.5 and 9 inches, both ends excluded, use the large layout; 9 or more
		// use xlarge; anything else uses the default. For example, 7.0 gives large, 9.0 gives
		// xlarge, and exactly 6.5 falls through to the default layout.
		if( inches > 6.5 && inches < 9 ) {

			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sp_profile_recycler_item_large,parent,false);
			profileService = new GcmSettingPrefs(activity);

			return  new ProfileViewHolder( activity, v );

		} else {

			final LayoutInflater	layoutInflater	=	LayoutInflater.from(parent.getContext());
			final View inflatedView;

			if( inches >= 9 ) {
				inflatedView	=	layoutInflater.inflate(
						R.layout.sp_profile_recycler_item_xlarge,
						parent,	false
				);

				profileService = new GcmSettingPrefs(activity);

				return  new ProfileViewHolder( activity, inflatedView );

			} else {
				inflatedView	=	layoutInflater.inflate(
						R.layout.sp_profile_recycler_item,
						parent,	false
				);

				profileService = new GcmSettingPrefs(activity);

				return  new ProfileViewHolder( activity, inflatedView );
			}
		}

	}


	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// One view type per position, so a holder is never reused for another position.
		return position;
	}



	public class ProfileViewHolder extends RecyclerView.ViewHolder {

		public ImageView imageFirst;
		public TextView titleText;

		public TextView ratingText;
		public fontview tagOne;
		public fontview starOne;
		public LinearLayout ratingLayout;


		// Album
		public Album item;

		public ProfileViewHolder( final Activity activity, View itemView ) {
			super(itemView);

			// Writes the given activity back into the adapter's field; onCreateViewHolder always
			// passes that same field, so the value does not change.
			ProfileItemAdapter.this.activity = activity;



			imageFirst = (ImageView) itemView.findViewById(R.id.image_first);
			// FIT_XY stretches the image to fill the view and ignores its aspect ratio.
			imageFirst.setScaleType(ImageView.ScaleType.FIT_XY);
			titleText = (TextView) itemView.findViewById(R.id.image_first_title);

			// Star rating instances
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

			// Set Click
			imageFirst.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Intent intent;

					// The login check reads the preferences of the adapter's current
					// profileService. For example, with a stored id of "12", an album owned by
					// "12" opens Customer_Reviews, and an album owned by "34" opens the picture
					// view with the same two extras.
					if( profileService.prefs.getString("user_id","").equals("") ) {
						// User is logged out

						intent = new Intent(activity, Customer_Set_Pic_View_Activity.class);
						intent.putExtra("album_id",item.albumId);
						intent.putExtra("user_id",item.userId);


					} else if( profileService.prefs.getString("user_id","").equals( item.userId ) ) {
						// User Logged in and it is their profile

						intent = new Intent(activity, Customer_Reviews.class);
						intent.putExtra("album_id",item.albumId);
						intent.putExtra("user_id",item.userId);


					} else {
						// User Logged in and it is Not their profile

						intent = new Intent(activity, Customer_Set_Pic_View_Activity.class);
						intent.putExtra("album_id",item.albumId);
						intent.putExtra("user_id",item.userId);

					}


					// All three branches assign intent, so it is always set here.
					activity.startActivity(intent);

				}
			});
		}

	}
}
