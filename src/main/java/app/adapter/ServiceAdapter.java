/*
 * Lists service rows backed by static lists that every ServiceAdapter instance shares: services,
 * prices and tags, along with a static context, searchQuery and selectedTag. The constructor
 * replaces all three lists with empty ones and stores its context, so creating another adapter
 * clears the data of any earlier one. Rows are added through addNewItem, and getItemCount follows
 * the services list. Binding attaches listener objects for the tag, price and checkbox views, each
 * given the adapter, the position and the holder; a tap on the whole row goes to the
 * ServiceItemListener in the listener field. showExitDialog builds a message dialog with a single
 * OK button.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceAdapter extends	RecyclerView.Adapter {

	public LayoutInflater inflater;
	/**
	 * Static, so the lists are shared across instances, and each constructor call swaps them for
	 * new empty ones.
	 */
	public static List<String> services;
	public static List<String> prices;
	public static List<String> tags;
	public AlertDialog dialog,exitDialog,ratingDialog;
	/**
	 * Static, so it holds the context of the most recently created adapter; showExitDialog and
	 * onBindViewHolder both build their dialogs from it.
	 */
	public static Context context;
	public static String searchQuery = "";

	public ArrayList<String> pendingItems;
	public static String selectedTag = "";
	/**
	 * A static nested class, so it receives its adapter explicitly in order to reach the listener.
	 */
	public static class ServiceViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
		public LinearLayout tagLayout,dollarLayout;

		public TextView serviceText,priceText;
		public CheckBox checkBox;
		public ServiceAdapter mAdapter;

		public ServiceViewHolder(View itemView, ServiceAdapter adapter) {
			super(itemView);
			itemView.setOnClickListener( this );
			mAdapter = adapter;
			tagLayout = (LinearLayout) itemView.findViewById(R.id.tag_layout);
			dollarLayout = (LinearLayout) itemView.findViewById(R.id.doller_layout);
			EditText tagsEdit = (EditText) itemView.findViewById(R.id.tags_edt);
			serviceText = (TextView) itemView.findViewById(R.id.service_text);
			priceText = (TextView) itemView.findViewById(R.id.service_price_text);
			checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_item);
		}
		@Override
		public void onClick(View v) {
			// The listener is read at tap time, so one set after the holders exist still takes
			// effect; when it is null the tap is ignored. getAdapterPosition can be NO_POSITION
			// (-1) for a row that is being removed.
			final ServiceItemListener listener =  mAdapter.listener;
			if( listener != null ) {
				listener.onItemClick( this, getAdapterPosition() );
			}
		}
	}
	public int selectedIndex;
	public String dialogText;

	public ServiceAdapter(Context ctx){
		new ArrayList<>();
		inflater = LayoutInflater.from(ctx);

		prices = new ArrayList<String>();
		tags = new ArrayList<String>();
		services = new ArrayList<String>();
		ServiceAdapter.context = ctx;

	}

	/**
	 * Static, and relies on the static context; the dialog it builds is stored in the given
	 * adapter's exitDialog field before it is shown.
	 */
	public static void showExitDialog(ServiceAdapter adapter, String titleText) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogView = inflater.inflate(R.layout.exit_from_sps, null);
		builder.setView(dialogView);

		adapter.exitDialog = builder.create();
		adapter.exitDialog.setCanceledOnTouchOutside(true);

		// getWindow() returns the dialog window once create() has run, so the enter and exit
		// animation style can be set before show().
		adapter.exitDialog.getWindow().getAttributes().windowAnimations =
                R.style.DialogAnimation;


		// The font is loaded from assets on every call; createFromAsset throws if that asset is
		// absent.
		Typeface regularFont = Typeface.createFromAsset( context.getAssets(),
				"QTDoghausLight Regular.ttf"
		);



		LinearLayout layoutNo = (LinearLayout) dialogView.findViewById(R.id.no_layout);

		TextView viewYes = (TextView) dialogView.findViewById(R.id.yes_txt);
		TextView viewNo = (TextView) dialogView.findViewById(R.id.no_txt);

		// Hiding the "no" layout leaves OK as the only visible button; viewNo still receives a
		// listener.
		layoutNo.setVisibility(View.GONE);
		viewYes.setText(context.getResources().getString(R.string.OK));

		TextView exitText = (TextView) dialogView.findViewById(R.id.exit_text);
		exitText.setText(titleText);

		// Set the title
		TextView titleTextView = (TextView) dialogView.findViewById(R.id.title);

		// Set Regular font
		titleTextView.setTypeface(regularFont, Typeface.BOLD);


		// Set onClick listeners
		viewYes.setOnClickListener(new DismissClickListener(adapter));
		viewNo.setOnClickListener(new CancelClickListener(adapter));

		adapter.exitDialog.show();

	}



	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		View	view =	inflater.inflate(R.layout.service_add_item,	parent, false);

		// Create ViewHolder
		final ServiceViewHolder viewHolder = new ServiceViewHolder(view, this);



		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

		// Cast Holder
		final ServiceViewHolder holder = (ServiceViewHolder) viewHolder;

		final CharSequence	item	=	services.get(i);

		// Each row shows the fixed labels "Service" and "Price", not values from the lists.
		holder.serviceText.setText( "Service" );
		holder.priceText.setText( "Price" );


		// Tag Layout Touch
		holder.tagLayout.setOnClickListener( new TagPopupClickListener(this, i, holder) );


		// A single builder per bind is shared by the add-price and edit-price listeners.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);

		holder.dollarLayout.setOnClickListener( new PriceTagAddListener(this, builder, i, holder) );

		holder.priceText.setOnClickListener( new PriceTagEditListener( this, builder, i, holder ) );

		holder.checkBox.setOnClickListener( new ServiceCheckListener(this, i, holder) );


	}


	/** Inserts a row with the given service text at position and shows it. */
	public void addNewItem(int position, String service) {
		// The position must be between 0 and the current size, or add throws
		// IndexOutOfBoundsException. Notifying after the insert keeps the RecyclerView's count in
		// step with services.
		services.add(position, service);
		notifyItemInserted(position);
	}

	@Override
	public int getItemCount() {
		return services.size()	;
	}


	// click listener
	public ServiceItemListener listener;
	/**
	 * Implemented outside the adapter and assigned to the listener field to receive the holder and
	 * adapter position of a tapped row.
	 */
	public interface ServiceItemListener {
		public void onItemClick( ServiceViewHolder holder, int pos );
	}


}
