/*
 * Opens a price dialog for one ServiceAddAdapter2 row and, on save, writes the chosen price both
 * into that row's priceText and into the owner's serviceCategories list at the row's index.
 * onClick rebuilds the owner's shared selectedTags list of ten fixed price strings, inflates the
 * popup through the owner's inflater and keeps the created dialog in owner.dialog. The wheel
 * reports picks into the static tagSubtitle field. The save handler reads that field, the typed
 * text and selectedTags when the button is pressed.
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
 * Price picker for one row. The chosen string goes into the adapter's serviceCategories list at
 * this row's position.
 */
public class PriceOptionDialogListener implements View.OnClickListener {


    public final int position;
    public final ServiceAddAdapter2.ServiceAddHolder holder;
    public final ServiceAddAdapter2 owner;
    public final AlertDialog.Builder dialogBuilder;

    public PriceOptionDialogListener(ServiceAddAdapter2 owner, AlertDialog.Builder builder, int position, ServiceAddAdapter2.ServiceAddHolder holder) {

        this.owner = owner;
        this.dialogBuilder = builder;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        List<String> serviceCategories = owner.serviceCategories;

        // selectedTags is replaced on every open, so the wheel and the save fallback both read
        // this fresh list, whose first entry is "10".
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
        // owner.dialog is overwritten on every open; the save handler dismisses through that
        // field, so it closes the dialog most recently created on the owner.
        owner.dialog = dialogBuilder.create();


        TextView saveButton = (TextView) dialogView.findViewById(R.id.button);
        EditText edtRate = (EditText) dialogView.findViewById(R.id.price_edt);

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                owner.dialog.dismiss();

                // A position equal to the list size appends a new entry; any smaller index
                // replaces the existing entry by remove then add at the same index. For example,
                // with four entries position 4 appends and position 1 replaces index 1; a position
                // past the size makes remove throw IndexOutOfBoundsException.
                if (position != serviceCategories.size()) {
                    serviceCategories.remove(position);
                    // Typed text wins; when PopupHelper.textEquals finds the field matching "",
                    // the wheel pick in tagSubtitle is used, and with no pick either the first tag
                    // "10" is stored.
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
        // The wheel shows the same selectedTags list the save handler falls back on.
        spinner.setItems(owner.selectedTags);
        tagSubtitle = "";
        spinner.setOnWheelViewListener(new WheelView.WheelSelectionListener() {

            @Override
            public void onSelected(int i, String item) {
                // Static; cleared when the dialog opens, so a pick from an earlier dialog or row
                // does not carry over when the wheel is not moved.
                tagSubtitle = item;
            }
        });

        owner.dialog.show();
    }
}
