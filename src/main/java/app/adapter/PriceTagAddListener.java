/*
 * Opens a price dialog for one service row. A wheel offers 10 to 100 in steps of 10, and a text
 * field takes a custom value. On submit, the chosen price goes into the row's price text and into
 * the static ServiceAdapter.tags list at this row's position: it is appended when position equals
 * the list size and replaces the entry there otherwise. Typed text wins over the wheel pick, and
 * the wheel pick wins over the default first item "10".
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.calender.WheelView;

import java.util.ArrayList;

public class PriceTagAddListener implements View.OnClickListener {
	public final ServiceAdapter owner;
	public final AlertDialog.Builder dialogBuilder;
	public final int position;
	public final ServiceAdapter.ServiceViewHolder itemHolder;

	public PriceTagAddListener(ServiceAdapter owner, AlertDialog.Builder dialogBuilder, int position, ServiceAdapter.ServiceViewHolder itemHolder) {
		this.owner = owner;
		this.dialogBuilder = dialogBuilder;
		this.position = position;
		this.itemHolder = itemHolder;
	}

	@Override
	public void onClick(View v) {

		// A new list on every click; the submit handler uses pendingItems.get(0) as the default
		// price, so it must be filled before the dialog is shown.
		owner.pendingItems = new ArrayList<String>();
		owner.pendingItems.add("10");
		owner.pendingItems.add("20");
		owner.pendingItems.add("30");
		owner.pendingItems.add("40");
		owner.pendingItems.add("50");
		owner.pendingItems.add("60");
		owner.pendingItems.add("70");
		owner.pendingItems.add("80");
		owner.pendingItems.add("90");
		owner.pendingItems.add("100");

		View dialogView = owner.inflater.inflate(R.layout.tags_price_popup_layout, null);

		dialogBuilder.setView(dialogView);
		// Stored on the owner so the submit handler can dismiss this exact dialog.
		owner.dialog = dialogBuilder.create();
		TextView tvSubmit = (TextView) dialogView.findViewById(R.id.button);
		EditText et = (EditText) dialogView.findViewById(R.id.price_edt);
		tvSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				owner.dialog.dismiss();

				// position equal to the size means the row has no stored price yet, so the value
				// is inserted at the end; a smaller position replaces the entry by removing it and
				// adding at the same index.
				if (position == ServiceAdapter.tags.size()) {

					// An empty field falls back to the wheel pick, and a wheel that never reported
					// a pick (selectedTag still empty) falls back to "10".
					if (PopupHelper.textEquals(et, "")) {
						if (!ServiceAdapter.selectedTag.equals("")) {

							itemHolder.priceText.setText(ServiceAdapter.selectedTag);
							ServiceAdapter.tags.add(position, ServiceAdapter.selectedTag);

						} else {


							itemHolder.priceText.setText(owner.pendingItems.get(0));
							ServiceAdapter.tags.add(position, owner.pendingItems.get(0));
						}
					} else {
						itemHolder.priceText.setText(et.getText().toString());
						ServiceAdapter.tags.add(position, et.getText().toString());
					}
				} else {

					if (PopupHelper.textEquals(et, "")) {
						// Removed first so the add below puts the new price at the same index and
						// the list length stays the same.
						ServiceAdapter.tags.remove(position);
						if (!ServiceAdapter.selectedTag.equals("")) {

							itemHolder.priceText.setText(ServiceAdapter.selectedTag);
							ServiceAdapter.tags.add(position, ServiceAdapter.selectedTag);

						} else {
							itemHolder.priceText.setText(owner.pendingItems.get(0));
							ServiceAdapter.tags.add(position, owner.pendingItems.get(0));

						}
					} else {
						ServiceAdapter.tags.remove(position);
						itemHolder.priceText.setText(et.getText().toString());
						ServiceAdapter.tags.add(position, et.getText().toString());
					}
				}
			}
		});
		WheelView myView = (WheelView) dialogView.findViewById(R.id.tags_spinner);

		myView.setOffset(1);
		myView.init();
		myView.setItems(owner.pendingItems);

		myView.setOnWheelViewListener(new WheelView.WheelSelectionListener() {

			@Override
			public void onSelected(int selectedIndex, String item) {

				// selectedTag is static, so it is cleared below each time a dialog opens.
				ServiceAdapter.selectedTag = item;
			}
		});

		// Cleared before showing so a pick left over from an earlier dialog is not submitted; the
		// wheel listener sets it again once a selection is reported.
		ServiceAdapter.selectedTag = "";

		owner.dialog.show();
	}
}
