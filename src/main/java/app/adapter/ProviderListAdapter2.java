/*
 * Binds a list of BookingInfo records into rows that show two names, a rating, a date line and a
 * remote image, and routes taps on those rows to other screens. onCreateViewHolder picks an item
 * layout by screen diagonal and rebuilds the session preferences before each holder is built,
 * because the holder's constructor reads the stored user_id from it. onBindViewHolder fills the
 * row and stores the record in the holder's provider field, which every click listener reads at
 * tap time. The listeners compare the stored user id with the record's bookingStatus to choose
 * between the logged-in and guest variants of each target screen.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.BookingInfo;
import app.sps.prefs.GcmSettingPrefs;
import app.metrics.ScreenMetrics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.profile.Login_Activity;
import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;
import com.synerio.app.synerio.profile.contact_info.Contact_Info_Without_Login;
import com.synerio.app.synerio.profile.contact_info.Contact_Information;

import java.util.ArrayList;

public class ProviderListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each adapter's own list. getItemCount and onBindViewHolder index this list directly.
     */
    public ArrayList<BookingInfo> providers;
    /**
     * Context for fonts, resources, Glide and the launched intents; the holder constructor writes
     * the same activity back into it.
     */
    public Activity activity;

    /**
     * Replaced with a new GcmSettingPrefs in every onCreateViewHolder branch; it must be assigned
     * before ProviderViewHolder is constructed, since that constructor dereferences session.prefs
     * and would fail on a null session.
     */
    public GcmSettingPrefs session;


    /**
     * Both typefaces are loaded from assets on every bind. Field mapping: bookingId fills
     * userName, customerName fills companyName, timeSlot fills the rating text and icon, notes
     * fills dateText and serviceDate is the Glide image source.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ProviderViewHolder viewHolder = (ProviderViewHolder) holder;
        final BookingInfo mr = providers.get(position);
        Typeface custom_font = Typeface.createFromAsset(activity.getAssets(), "QTDoghausLight Regular.ttf");
        Typeface custom_font2 = Typeface.createFromAsset(activity.getAssets(), "OpenSans-Regular.ttf");
        viewHolder.userName.setTypeface(custom_font, Typeface.BOLD);
        viewHolder.dateText.setTypeface(custom_font, Typeface.BOLD);
        viewHolder.companyName.setTypeface(custom_font, Typeface.BOLD);
        viewHolder.contactInfoText.setTypeface(custom_font2, Typeface.BOLD);
        viewHolder.chatText.setTypeface(custom_font2, Typeface.BOLD);
        viewHolder.userName.setText(providers.get(position).bookingId);
        viewHolder.companyName.setText((providers.get(position).customerName));

        String rating = providers.get(position).timeSlot;

        viewHolder.ratingText.setText(rating);
        // An empty timeSlot hides the rating icon, but INVISIBLE keeps its space in the layout so
        // rows stay aligned; the icon text below is still set.
        if (providers.get(position).timeSlot.equals("")) {
            viewHolder.ratingView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ratingView.setVisibility(View.VISIBLE);
        }
        // Exact string comparison, so only "0" and "5.0" get their own icon strings; for example
        // "4.5", "5" or "" all fall through to half_star.
        if (rating.equals("0")) {
            viewHolder.ratingView.setText(activity.getResources().getString(R.string.full_start));
        } else if (rating.equals("5.0")) {
            viewHolder.ratingView.setText(activity.getResources().getString(R.string.fill_start));
        } else {
            viewHolder.ratingView.setText(activity.getResources().getString(R.string.half_star));
        }
        viewHolder.dateText.setText(providers.get(position).notes);
        // Glide loads serviceDate into profileImage and caches both the source and the resized
        // result on disk.
        Glide.with(activity).load(providers.get(position).serviceDate).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.profileImage);
        // Stored so the click listeners created in the constructor act on the record currently
        // bound, not the one the holder was first built for.
        viewHolder.provider = providers.get(position);

    }

    /**
     * A diagonal above 6.5 and below 9 uses the large layout, and above 9 also uses it; for
     * instance 7.0 and 10.1 both get service_providers_item_large, while 5.5 gets
     * service_providers_item.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View v;

        // the item layout depends on the screen diagonal
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(activity);
        if (screenDiagonal > 6.5 && screenDiagonal < 9) {

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_providers_item_large, parent, false);
            session = new GcmSettingPrefs(activity);
            viewHolder = new ProviderViewHolder(activity, v);

        } else {


            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            if (screenDiagonal > 9) {
                v = inflater.inflate(R.layout.service_providers_item_large, parent, false);
                session = new GcmSettingPrefs(activity);
                viewHolder = new ProviderViewHolder(activity, v);
            } else {

                v = inflater.inflate(R.layout.service_providers_item, parent, false);
                session = new GcmSettingPrefs(activity);
                viewHolder = new ProviderViewHolder(activity, v);

            }
        }
        return viewHolder;
    }


    public ProviderListAdapter2(Activity activity, ArrayList<BookingInfo> providers) {

        this.providers = providers;
        this.activity = activity;

    }

    /**
     * Caches the row's views and wires four click targets once per holder; each target reads
     * provider, which is only set after the first bind.
     */
    public class ProviderViewHolder extends RecyclerView.ViewHolder {
        public TextView userName, companyName, dateText, contactInfoText, chatText, ratingText;
        public fontview ratingView;
        public ImageView profileImage, contactInfoImage, chatImage;
        public BookingInfo provider;

        public ProviderViewHolder(Activity activity, View view) {
            super(view);
            ProviderListAdapter2.this.activity = activity;
            ratingView = view.findViewById(R.id.rating);
            profileImage = view.findViewById(R.id.profile_image);
            contactInfoImage = view.findViewById(R.id.contact_info_image);
            chatImage = view.findViewById(R.id.chat_image);
            userName = view.findViewById(R.id.user_name);
            companyName = view.findViewById(R.id.company_name);
            dateText = view.findViewById(R.id.date_txt);
            contactInfoText = view.findViewById(R.id.contact_info_txt);
            chatText = view.findViewById(R.id.chat_txt);
            ratingText = view.findViewById(R.id.rating_txt);

            // Read once when the holder is created, with an empty default when no user_id is
            // saved; a login or logout afterwards is not seen by this holder's listeners.
            final String currentUserId = session.prefs.getString("user_id","");
            chatImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // No stored user id sends the tap to the login screen; otherwise the chat
                    // screen gets the record's bookingId as user_name and bookingStatus as
                    // user_id.
                    if (currentUserId.equals("")) {
                        intent = new Intent(ProviderListAdapter2.this.activity, Login_Activity.class);
                    } else {
                        intent = new Intent(ProviderListAdapter2.this.activity, Chat_Window_Activity.class);

                        intent.putExtra("user_name", provider.bookingId);
                        intent.putExtra("user_id", provider.bookingStatus);
                    }
                    ProviderListAdapter2.this.activity.startActivity(intent);
                }
            });
            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // When the stored user id matches the record's bookingStatus the logged-in
                    // profile screen opens, else the guest one; both receive bookingStatus as
                    // user_id.
                    if (currentUserId.equals(provider.bookingStatus)) {

                        intent = new Intent(ProviderListAdapter2.this.activity, Company_Profile_New.class);
                        intent.putExtra("user_id", provider.bookingStatus);
                    }else {
                        intent = new Intent(ProviderListAdapter2.this.activity, Comapny_Profile_Without_Login.class);
                        intent.putExtra("user_id", provider.bookingStatus);

                    }
                    ProviderListAdapter2.this.activity.startActivity(intent);
                }
            });
            userName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Same choice and extras as the profile image tap, so the name and the picture
                    // lead to the same screen.
                    if (currentUserId.equals(provider.bookingStatus)) {
                        intent = new Intent(ProviderListAdapter2.this.activity, Company_Profile_New.class);
                        intent.putExtra("user_id", provider.bookingStatus);
                    }else {
                        intent = new Intent(ProviderListAdapter2.this.activity, Comapny_Profile_Without_Login.class);
                        intent.putExtra("user_id", provider.bookingStatus);

                    }

                    ProviderListAdapter2.this.activity.startActivity(intent);
                }
            });
            contactInfoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Same id comparison as the profile taps; either contact screen gets user_id
                    // from bookingStatus and user_name from bookingId.
                    if (currentUserId.equals(provider.bookingStatus)) {
                        intent = new Intent(ProviderListAdapter2.this.activity, Contact_Information.class);
                        intent.putExtra("user_id", provider.bookingStatus);
                        intent.putExtra("user_name", provider.bookingId);
                    }else {
                        intent = new Intent(ProviderListAdapter2.this.activity, Contact_Info_Without_Login.class);
                        intent.putExtra("user_id", provider.bookingStatus);
                        intent.putExtra("user_name", provider.bookingId);

                    }

                    ProviderListAdapter2.this.activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position and runs onCreateViewHolder, with its layout pick and
        // new session, for each position first shown.
        return position;
    }
}
