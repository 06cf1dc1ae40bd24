/*
 * onClick clears the static priceText, refills owner.list with "10" to "100" in steps of ten,
 * inflates the price popup into a dialog stored in owner.dialog and shows it. While the popup is
 * open, the wheel's selection listener copies each picked item into priceText. Pressing the popup
 * button closes the dialog and decides the price from the typed text, the wheel pick or the first
 * list value. The wheel choice therefore relies on static ServiceAddAdapter3 state that is shared
 * across rows.
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.calender.WheelView;

import java.util.ArrayList;

/**
 * Opens a price picker for one service row. The chosen price is written to the row's text and to
 * ServiceAddAdapter3.selectedPrices at this position.
 */
public class TagPricePopupListener implements View.OnClickListener {
    public final ServiceAddAdapter3 owner;
    public final AlertDialog.Builder dialogBuilder;
    public final int position;
    public final ServiceAddAdapter3.ServiceViewHolder holder;

    public TagPricePopupListener(ServiceAddAdapter3 owner, AlertDialog.Builder dialogBuilder, int position, ServiceAddAdapter3.ServiceViewHolder holder) {
        this.owner = owner;
        this.dialogBuilder = dialogBuilder;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ServiceAddAdapter3.priceText = "";
        // The list is rebuilt per click, and its first entry "10" is the fallback price when
        // neither the text field nor the wheel supplies one.
        owner.list = new ArrayList<>();
        owner.list.add("10");
        owner.list.add("20");
        owner.list.add("30");
        owner.list.add("40");
        owner.list.add("50");
        owner.list.add("60");
        owner.list.add("70");
        owner.list.add("80");
        owner.list.add("90");
        owner.list.add("100");

        View layout = owner.inflater.inflate(R.layout.tags_price_popup_layout, null);

        dialogBuilder.setView(layout);
        // Each click stores its own dialog in owner.dialog, which the button handler reads again
        // when pressed in order to dismiss it.
        owner.dialog = dialogBuilder.create();
        TextView findSp = layout.findViewById(R.id.button);
        // Any non-empty text typed here is taken as-is, without a numeric check, and wins over the
        // wheel.
        final EditText priceEdit = layout.findViewById(R.id.price_edt);
        findSp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                owner.dialog.dismiss();
                // typed price first, then the wheel selection, then the first wheel item
                if (position != ServiceAddAdapter3.selectedPrices.size()) {
                    // Replaces or appends: an index below selectedPrices.size() is removed and
                    // refilled at the same place, and an index equal to the size is appended by
                    // the else branch. Worked case: with ["40"], position 0 and typed "75", the
                    // list becomes ["75"]; with ["40"], position 1 and nothing typed or picked, it
                    // becomes ["40","10"]. Position must not exceed the size, or remove and add
                    // throw IndexOutOfBoundsException.
                    ServiceAddAdapter3.selectedPrices.remove(position);
                    if (priceEdit.getText().toString().equals("")) {
                        if (ServiceAddAdapter3.priceText.equals("")) {

                            owner.list.get(0);
                            holder.priceText.setText(owner.list.get(0));

                            ServiceAddAdapter3.selectedPrices.add(position, owner.list.get(0));
                        } else {
                            holder.priceText.setText(ServiceAddAdapter3.priceText);
                            ServiceAddAdapter3.selectedPrices.add(position, ServiceAddAdapter3.priceText);
                        }
                    } else {
                        holder.priceText.setText(priceEdit.getText().toString());
                        ServiceAddAdapter3.selectedPrices.add(position, priceEdit.getText().toString());
                    }
                } else {
                    if (priceEdit.getText().toString().equals("")) {
                        if (ServiceAddAdapter3.priceText.equals("")) {

                            owner.list.get(0);
                            holder.priceText.setText(owner.list.get(0));

                            ServiceAddAdapter3.selectedPrices.add(position, owner.list.get(0));
                        } else {
                            holder.priceText.setText(ServiceAddAdapter3.priceText);
                            ServiceAddAdapter3.selectedPrices.add(position, ServiceAddAdapter3.priceText);
                        }
                    } else {
                        holder.priceText.setText(priceEdit.getText().toString());
                        ServiceAddAdapter3.selectedPrices.add(position, priceEdit.getText().toString());
                    }
                }
            }
        });
        WheelView tagPickerSpinner = layout.findViewById(R.id.tags_spinner);
        // The wheel is filled from the list just rebuilt, so its items match the fallback used
        // above.
        tagPickerSpinner.setOffset(1);
        tagPickerSpinner.setItems(owner.list);
        tagPickerSpinner.setOnWheelViewListener(new WheelView.WheelSelectionListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

                // priceText is static and is cleared when the dialog opens. Only a wheel pick in
                // this dialog wins over "10" when nothing is typed.
                ServiceAddAdapter3.priceText = item;

            }
        });
        owner.dialog.show();
    }
}
