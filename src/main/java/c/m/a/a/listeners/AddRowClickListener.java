/*
 * Click handler for adding a blank service row. The row goes into two static lists at the same
 * index, then the adapter is notified. A row is added only while every selected tag has a price.
 * The first row is gated by selectedCount; later rows are gated by the tag count reaching
 * serviceCount. Each failed check shows the fill_required_fields toast.
 */
package c.m.a.a.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import app.adapter.ServiceAddAdapter3;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Info_By_Consumer;

import java.util.List;

public class AddRowClickListener implements View.OnClickListener {
	public final SP_Info_By_Consumer consumer;

	public AddRowClickListener(SP_Info_By_Consumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public void onClick(View v) {
		List<String> listOfServices = ServiceAddAdapter3.selectedTags;
		List<String> serviceCharges = ServiceAddAdapter3.selectedPrices;
		// Equal sizes mean each tag has a price. A mismatch falls through to the toast at the
		// bottom.
		if (listOfServices.size() == serviceCharges.size()) {
			// This is the first-row path, taken while selectedCount is zero or below. The counter
			// is raised at the end of the path, so every later click goes to the serviceCount
			// check.
			if (consumer.selectedCount <= 0) {
				consumer.scrollPosition = consumer.servicesList.getLayoutManager().getHeight();
				float density = consumer.getResources().getDisplayMetrics().density;
				// The item count is the index just past the last shown row, so the new row is
				// appended at the end.
				int position = consumer.layoutManager.getItemCount();
				// selectedServiceNames and serviceNames stay index-aligned with the adapter. Both
				// inserts must use the same position before notifyItemInserted.
				SP_Info_By_Consumer.selectedServiceNames.add(position, "0");
				ServiceAddAdapter3.serviceNames.add(position, "");
				consumer.servicesAdapter.notifyItemInserted(position);
				// At a density of exactly 3.5, the list is pinned to 40dp, converted and rounded:
				// 40 * 3.5 + 0.5 = 140.5, which the cast makes 140 px. Every other density lets
				// the list wrap its rows.
				if (density == 3.5) {
					consumer.servicesList
							.setLayoutParams(new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									(int) (40 * density + 0.5f)));
				} else {
					consumer.servicesList
							.setLayoutParams(new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT));
				}
				// Scrolling the outer ScrollView to the bottom brings the new row into view.
				consumer.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
				consumer.selectedCount++;
				return;
			} else if (listOfServices.size() >= 1) {
				int serviceCount = consumer.serviceCount;
				// A further row needs the tag count to have reached serviceCount. For example,
				// with serviceCount 2 and one tag, the toast shows and no row is added.
				if (listOfServices.size() >= consumer.serviceCount) {
					consumer.scrollPosition = consumer.servicesList.getLayoutManager().getHeight();
					float density = consumer.getResources().getDisplayMetrics().density;
					consumer.servicesList
							.setLayoutParams(new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT));
					int position = consumer.layoutManager.getItemCount();
					SP_Info_By_Consumer.selectedServiceNames.add(position, "0");
					ServiceAddAdapter3.serviceNames.add(position, "");
					consumer.servicesAdapter.notifyItemInserted(position);
					consumer.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
					// serviceCount grows with each row, so each next row needs one more selected
					// tag.
					consumer.serviceCount++;
					return;
				} else {
					Toast.makeText(consumer,
							consumer.getResources().getString(R.string.fill_required_fields),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(consumer,
						consumer.getResources().getString(R.string.fill_required_fields),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(consumer,
					consumer.getResources().getString(R.string.fill_required_fields),
					Toast.LENGTH_SHORT).show();
		}
	}
}
