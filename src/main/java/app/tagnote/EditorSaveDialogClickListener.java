/*
 * Asks for confirmation before saving from an ImageTagFragment2. On click it inflates the
 * exit_from_sps layout into a new AlertDialog, stores that dialog in the fragment's dialog field,
 * styles it and sets its question text. It then wires the dialog's two text buttons: yes goes to
 * EditorCategoryClickListener, which opens Category_Activity, and no goes to
 * EditorDialogDismissClickListener, which closes the dialog through that same field.
 */
package app.tagnote;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.synerio.app.synerio.R;

public class EditorSaveDialogClickListener implements View.OnClickListener {
    public final ImageTagFragment2 fragment;

    /**
     * Editor Save Dialog listener
     * @param fragment The fragment that shows the dialog
     */
    public EditorSaveDialogClickListener(ImageTagFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        View dialogLayout = fragment.getActivity().getLayoutInflater().inflate(R.layout.exit_from_sps, null);
        builder.setView(dialogLayout);
        // Kept on the fragment rather than in a local because the no button's listener reaches the
        // dialog through fragment.dialog; every click replaces the previous dialog there.
        fragment.dialog = builder.create();
        fragment.dialog.setCanceledOnTouchOutside(true);
        // Set before show() so the window animation applies when the dialog first appears.
        fragment.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Typeface face=Typeface.createFromAsset(fragment.getActivity().getAssets(),"QTDoghausLight Regular.ttf");
        ((TextView) dialogLayout.findViewById(R.id.exit_text)).setText("Are you sure you want to\nsave this SPS?");
        TextView yesText = (TextView) dialogLayout.findViewById(R.id.yes_txt);
        TextView noText = (TextView) dialogLayout.findViewById(R.id.no_txt);
        ((TextView) dialogLayout.findViewById(R.id.title)).setTypeface(face,Typeface.BOLD);

        // Yes only starts the category screen, while no only closes the dialog.
        yesText.setOnClickListener(new EditorCategoryClickListener(fragment));
        noText.setOnClickListener(new EditorDialogDismissClickListener(fragment));
        fragment.dialog.show();
    }
}
