/*
 * Shows a price picker for one row of ServiceAddAdapter2 and stores the result in the row's
 * priceText and in owner.serviceCategories at the row's position. Each click resets the static
 * tagSubtitle, rebuilds owner.selectedTags with ten price strings and inflates the popup with the
 * owner's inflater. It then stores the new dialog in owner.dialog before wiring the save button
 * and the wheel. The save handler runs later and reads the typed text, tagSubtitle and
 * selectedTags at that moment.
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
import java.util.List;

import static app.adapter.ServiceAddAdapter2.tagSubtitle;

/**
 * Opens a price picker for one row and writes the chosen price string into the adapter's
 * serviceCategories list at that row's position.
 */
public class PriceOptionListener implements View.OnClickListener {

    public final ServiceAddAdapter2.ServiceAddHolder holder;
    public final int position;
    public final ServiceAddAdapter2 owner;
    public final AlertDialog.Builder dialogBuilder;

    @Override
    public void onClick(View v) {
        List<String> serviceCategories = owner.serviceCategories;

        // Cleared before anything else, so a value left by another row's dialog cannot be saved
        // for this row.
        tagSubtitle = "";
        // A new list on each open; the wheel displays it, and the save handler uses its first
        // entry, "10", as the fallback.
        owner.selectedTags = new ArrayList<>();
        owner.selectedTags.add("10");
        owner.selectedTags.add("20");
        owner.selectedTags.add("30");
        owner.selectedTags.add("40");
        owner.selectedTags.add("50");
        owner.selectedTags.add("60");
        owner.selectedTags.add("70");
        owner.selectedTags.add("80");
        owner.selectedTags.add("90");
        owner.selectedTags.add("100");


        View dialogView = owner.inflater.inflate(R.layout.tags_price_popup_layout, null);
        dialogBuilder.setView(dialogView);
        // Stored on the owner so the save handler can dismiss it; a later open on any row replaces
        // this reference.
        owner.dialog = dialogBuilder.create();


        TextView saveButton = (TextView) dialogView.findViewById(R.id.button);
        EditText edtRate = (EditText) dialogView.findViewById(R.id.price_edt);

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                owner.dialog.dismiss();

                // Replace or append: when position is below the list size, the old entry is
                // removed and the new one inserted at the same index; when it equals the size, the
                // value is appended. Example: with three entries, position 0 replaces the first
                // and position 3 adds a fourth.
                if (position != serviceCategories.size()) {
                    serviceCategories.remove(position);
                    // Priority of the saved value: typed text that PopupHelper.textEquals does not
                    // match to "", then the wheel pick, then the first tag.
                    if (PopupHelper.textEquals(edtRate, "")) {
                        if (tagSubtitle.equals("")) {
                            String p = owner.selectedTags.get(0);
                            holder.priceText.setText(owner.selectedTags.get(0));
                            serviceCategories.add(position, owner.selectedTags.get(0));
                        } else {
                            holder.priceText.setText(tagSubtitle);
                            serviceCategories.add(position, tagSubtitle);
                        }
                    } else {
                        holder.priceText.setText(edtRate.getText().toString());
                        serviceCategories.add(position, edtRate.getText().toString());
                    }
                } else {
                    if (PopupHelper.textEquals(edtRate, "")) {
                        if (tagSubtitle.equals("")) {
                            String p = owner.selectedTags.get(0);
                            holder.priceText.setText(owner.selectedTags.get(0));
                            serviceCategories.add(position, owner.selectedTags.get(0));
                        } else {
                            holder.priceText.setText(tagSubtitle);
                            serviceCategories.add(position, tagSubtitle);
                        }
                    } else {
                        holder.priceText.setText(edtRate.getText().toString());
                        serviceCategories.add(position, edtRate.getText().toString());
                    }
                }
            }
        });

        final WheelView spinner = (WheelView) dialogView.findViewById(R.id.tags_spinner);
        spinner.setOffset(1);
        spinner.init();
        // The wheel gets owner.selectedTags, the same list whose first entry is the fallback.
        spinner.setItems(owner.selectedTags);
        spinner.setOnWheelViewListener(new WheelView.WheelSelectionListener() {

            @Override
            public void onSelected(int i, String item) {
                // tagSubtitle is static; it is cleared when the popup opens, so an untouched wheel
                // falls back to the first choice.
                tagSubtitle = item;
            }
        });

        owner.dialog.show();
    }

    public PriceOptionListener(ServiceAddAdapter2 owner, AlertDialog.Builder builder, int position, ServiceAddAdapter2.ServiceAddHolder holder) {

        this.owner = owner;
        this.dialogBuilder = builder;
        this.position = position;
        this.holder = holder;
    }
}
