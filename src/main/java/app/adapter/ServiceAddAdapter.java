/*
 * Shows CategoryItem entries as rows with a title, a checkbox reflecting each item's checked flag,
 * a tag area and a delete icon. onCreateViewHolder picks a layout by screen diagonal, and
 * onBindViewHolder fills the row and attaches fresh listeners that receive this adapter, plus the
 * row position for the checkbox listener.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.metrics.ScreenMetrics;
import app.ui.category.CategoryItem;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

/**
 * Adapter for a checkable list of CategoryItem rows. Each adapter reads the list given to its own
 * constructor.
 */
public class ServiceAddAdapter extends RecyclerView.Adapter {

	public ArrayList<CategoryItem> services;
	public Activity activity;
	/**
	 * The most recently created holder, not a chosen row; onCreateViewHolder overwrites it each
	 * time.
	 */
	public ServiceAddViewHolder selectedHolder;
	public ScreenMetrics screenHelper;

	public ServiceAddAdapter(Activity a, ArrayList<CategoryItem> services) {
		new ArrayList<>();
		this.services = services;
		activity = a;
		boolean[] itemChecked = new boolean[services.size()];
	}

	/**
	 * Position doubles as view type, so each row gets its own holder and a holder is never rebound
	 * at another position.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		return services.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		ServiceAddViewHolder holder = (ServiceAddViewHolder) viewHolder;
		holder.titleText.setText(services.get(position).name);
		// The checkbox carries its CategoryItem as a tag, and new listeners replace the old ones
		// on each bind, so the position they hold matches the row being bound.
		holder.checkBox.setChecked(services.get(position).checked);
		holder.checkBox.setTag(services.get(position));
		holder.checkBox.setOnClickListener(new CheckBoxClickListener(ServiceAddAdapter.this, position));
		holder.tagLayout.setOnClickListener(new SubmitTagsClickListener(ServiceAddAdapter.this));
		holder.deleteIcon.setOnClickListener(new DeleteTagClickListener(ServiceAddAdapter.this));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v;
		screenHelper = new ScreenMetrics(activity);
		// Above 6.5 and below 9.0 inches gives the large layout, 9.0 or more the xlarge one, else
		// the default; a 5.0-inch screen gets service_add_item.
		double sizeInches = ScreenMetrics.getScreenDiagonal(activity);
		if (sizeInches > 6.5 && sizeInches < 9.0) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_add_item_large, parent, false);
			selectedHolder = new ServiceAddViewHolder(activity, v);
		} else {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			if (sizeInches >= 9.0) {
				v = inflater.inflate(R.layout.service_add_item_xlarge, parent, false);
				selectedHolder = new ServiceAddViewHolder(activity, v);
			} else {
				v = inflater.inflate(R.layout.service_add_item, parent, false);
				selectedHolder = new ServiceAddViewHolder(activity, v);
			}
		}
		return selectedHolder;
	}

	public class ServiceAddViewHolder extends RecyclerView.ViewHolder {

		public TextView titleText;
		public CheckBox checkBox;
		public LinearLayout tagLayout;
		public fontview deleteIcon;

		/**
		 * Also sets the adapter's activity field to the activity passed in.
		 */
		public ServiceAddViewHolder(Activity activity, View itemView) {
			super(itemView);
			ServiceAddAdapter.this.activity = activity;
			checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_item);
			titleText = (TextView) itemView.findViewById(R.id.service_text);
			tagLayout = (LinearLayout) itemView.findViewById(R.id.tag_layout);
			deleteIcon = (fontview) itemView.findViewById(R.id.delete_icon);
		}
	}
}
