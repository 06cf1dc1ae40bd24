/*
 * Asks the user to confirm saving the SPS. Each click inflates the exit_from_sps layout into a new
 * AlertDialog, stores it in the owner's dialog field and shows it. The confirming text gets
 * TagCategoryClickListener and the other gets DismissPopupClick, both built with the same owner.
 */
package app.tagnote;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.synerio.app.synerio.R;

public class SaveConfirmClickListener implements View.OnClickListener {
    private final TagNoteFragment4 owner;

    public SaveConfirmClickListener(TagNoteFragment4 tagNoteFragment4) {
        this.owner = tagNoteFragment4;
    }


    public void onClick(View v) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this.owner.getActivity());
        View viewInflated = owner.getActivity().getLayoutInflater().inflate(R.layout.exit_from_sps, null);
        builder1.setView(viewInflated);
        // The dialog is kept on the owner and replaces any earlier one.
        this.owner.dialog = builder1.create();
        this.owner.dialog.setCanceledOnTouchOutside(true);
        // Set before show() so the animation style takes effect when the dialog appears.
        this.owner.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The font is loaded from assets on every click, and createFromAsset throws if no asset
        // has this name.
        Typeface custom_font = Typeface.createFromAsset(this.owner.getActivity().getAssets(), "QTDoghausLight Regular.ttf");
        ((TextView) viewInflated.findViewById(R.id.exit_text)).setText("Are you sure you want to\nsave this SPS?");
        // yes_txt is held as no_create and gets the confirming listener; no_txt is held as cancel.
        TextView no_create = (TextView) viewInflated.findViewById(R.id.yes_txt);
        TextView cancel = (TextView) viewInflated.findViewById(R.id.no_txt);
        ((TextView) viewInflated.findViewById(R.id.title)).setTypeface(custom_font, 1);
        no_create.setOnClickListener(new TagCategoryClickListener(this.owner));
        cancel.setOnClickListener(new DismissPopupClick(this.owner));
        this.owner.dialog.show();
    }
}
