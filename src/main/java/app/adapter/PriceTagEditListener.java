/*
 * Opens the price dialog for a service row that already has a price, with the same steps as
 * PriceTagAddListener. The wheel lists 10 to 100 in steps of 10, and the text field takes a custom
 * value. On submit, the row's price text is updated and the static ServiceAdapter.tags list gets
 * the value at this row's position. The wheel listener and the submit handler share state only
 * through the static selectedTag and the owner's dialog and pendingItems.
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

public class PriceTagEditListener implements View.OnClickListener {

    public final ServiceAdapter owner;
    public final AlertDialog.Builder dialogBuilder;
    public final int position;
    public final ServiceAdapter.ServiceViewHolder itemHolder;

    public PriceTagEditListener(ServiceAdapter owner, AlertDialog.Builder dialogBuilder, int position, ServiceAdapter.ServiceViewHolder itemHolder) {
        this.owner = owner;
        this.dialogBuilder = dialogBuilder;
        this.position = position;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onClick(View v) {

        // Rebuilt on every click, replacing the owner's previous list; index 0 ("10") is the
        // fallback price when neither the field nor the wheel gives one.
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

        // Inflated with no parent, so the dialog builder alone decides how the view is attached.
        View dialogView = owner.inflater.inflate(R.layout.tags_price_popup_layout, null);

        dialogBuilder.setView(dialogView);
        // Kept on the owner so the submit handler below dismisses the dialog this click created.
        owner.dialog = dialogBuilder.create();
        TextView tvSubmit = (TextView) dialogView.findViewById(R.id.button);
        EditText et = (EditText) dialogView.findViewById(R.id.price_edt);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed before the values are read; the field and selectedTag
                // still hold what the user entered.
                owner.dialog.dismiss();
                // If the row has no stored price yet, position equals the list size and the value
                // is appended; otherwise the entry at position is replaced.
                if (position == ServiceAdapter.tags.size()) {

                    // Typed text takes priority; an empty field falls back to the wheel pick.
                    if (PopupHelper.textEquals(et, "")) {
                        if (!ServiceAdapter.selectedTag.equals("")) {

                            itemHolder.priceText.setText(ServiceAdapter.selectedTag);
                            ServiceAdapter.tags.add(position, ServiceAdapter.selectedTag);

                        } else {


                            // Reached when the wheel never reported a pick, so the first item,
                            // "10", is used.
                            itemHolder.priceText.setText(owner.pendingItems.get(0));
                            ServiceAdapter.tags.add(position, owner.pendingItems.get(0));
                        }
                    } else {
                        itemHolder.priceText.setText(et.getText().toString());
                        ServiceAdapter.tags.add(position, et.getText().toString());
                    }
                } else {

                    if (PopupHelper.textEquals(et, "")) {
                        // Removing before adding at the same index replaces the old price in
                        // place, e.g. tags ["20","50"] with position 1 and a pick of "70" becomes
                        // ["20","70"].
                        ServiceAdapter.tags.remove(position);
                        if (!ServiceAdapter.selectedTag.equals("")) {

                            itemHolder.priceText.setText(ServiceAdapter.selectedTag);
                            ServiceAdapter.tags.add(position, ServiceAdapter.selectedTag);

                        } else {
                            itemHolder.priceText.setText(owner.pendingItems.get(0));
                            ServiceAdapter.tags.add(position, owner.pendingItems.get(0));

                        }
                    } else {
                        // The typed text replaces the old entry at this row's index.
                        ServiceAdapter.tags.remove(position); itemHolder.priceText.setText(et.getText().toString());
                        ServiceAdapter.tags.add(position, et.getText().toString());
                    }
                }
            }
        });
        WheelView myView = (WheelView) dialogView.findViewById(R.id.tags_spinner);

        // The offset and init calls come before setItems, which hands the wheel the ten prices
        // built above.
        myView.setOffset(1);
        myView.init();
        myView.setItems(owner.pendingItems);

        myView.setOnWheelViewListener(new WheelView.WheelSelectionListener() {

            @Override
            public void onSelected(int selectedIndex, String item) {

                // This is static and shared with PriceTagAddListener; each dialog clears it when
                // it opens.
                ServiceAdapter.selectedTag = item;
            }
        });

        // Reset here so only a pick made in this dialog counts; the submit handler treats an empty
        // value as no pick.
        ServiceAdapter.selectedTag = "";

        owner.dialog.show();
    }


}
