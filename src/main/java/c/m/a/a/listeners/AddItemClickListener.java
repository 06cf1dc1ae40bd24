/*
 * Click handler that puts the value last picked on the wheel (pendingNote) into pendingServices,
 * rebuilds the service list from it through a new adapter, and closes the popup.
 */
package c.m.a.a.listeners;

import android.view.View;

import app.adapter.ServiceAddAdapter;
import app.ui.category.CategoryItem;

import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Info_By_Consumer;

public class AddItemClickListener implements View.OnClickListener {
	public final SP_Info_By_Consumer consumer;

	public AddItemClickListener(SP_Info_By_Consumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public void onClick(View v) {
		// The insert index is two below dateFormatMode. For example, mode 3 inserts at index 1,
		// which List.add allows only if pendingServices already holds at least one entry.
		int book = consumer.dateFormatMode - 2;
		consumer.pendingServices.add(book, consumer.pendingNote);
		consumer.pendingServices.size();
		consumer.serviceItems.clear();
		// Appends the first dateFormatMode - 1 entries, which for mode 3 are indices 0 and 1,
		// without clearing pendingItems first.
		for (int i = 0; i < consumer.dateFormatMode - 1; i++) {
			consumer.pendingItems.add(consumer.pendingServices.get(i));
		}
		for (int j = 0; j < consumer.pendingItems.size(); j++) {
			CategoryItem categoryItem = new CategoryItem(consumer.pendingServices.get(j), "id", false);
			consumer.serviceItems.add(categoryItem);
		}
		// Detaching the old adapter and attaching a new one over the rebuilt serviceItems makes
		// the list redraw every row.
		consumer.servicesList.setAdapter(null);
		consumer.serviceStore = new ServiceAddAdapter(consumer, consumer.serviceItems);
		consumer.servicesList.setAdapter(consumer.serviceStore);
		consumer.popupDialog.dismiss();
	}
}
