/*
 * Builds and shows a save confirmation dialog for an SpsEditFragment on click. Each click inflates
 * exit_from_sps and creates a new AlertDialog, which is stored in owner.dialog. The dialog is then
 * styled, and its question text and title font are filled in. The yes and no views are wired
 * before show() is called.
 */
package app.tagnote;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.synerio.app.synerio.R;

public class SpsExitDialogAltClickListener implements View.OnClickListener {

    public final SpsEditFragment owner;

    public SpsExitDialogAltClickListener(final SpsEditFragment owner) {
        this.owner = owner;
    }

    /**
     * Asks whether to save the SPS. Yes goes to OpenCategoryListener, no to
     * DismissPopupListener.
     */
    @Override
    public void onClick(View view) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(owner.getActivity());

        View dialogView = owner.getActivity().getLayoutInflater().inflate(R.layout.exit_from_sps, null);

        dialogBuilder.setView(dialogView);

        // Overwritten on every click, so owner.dialog refers to the most recently built dialog.
        owner.dialog = dialogBuilder.create();

        owner.dialog.setCanceledOnTouchOutside(true);

        // The animation style is set on the window attributes before show(), so it applies when
        // the dialog appears.
        owner.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // The typeface is loaded from the app's assets again on every click and is applied only to
        // the title.
        Typeface face = Typeface.createFromAsset(owner.getActivity().getAssets(), "QTDoghausLight Regular.ttf");

        TextView exitText = (TextView)dialogView.findViewById(R.id.exit_text);

        exitText.setText("Are you sure you want to\nsave this SPS?");

        TextView yesText = (TextView)dialogView.findViewById(R.id.yes_txt);

        TextView noText = (TextView)dialogView.findViewById(R.id.no_txt);

        TextView title = (TextView)dialogView.findViewById(R.id.title);

        title.setTypeface(face, Typeface.BOLD);

        // Both listeners receive the owner, through which they can reach owner.dialog.
        yesText.setOnClickListener(new OpenCategoryListener(owner));

        noText.setOnClickListener(new DismissPopupListener(owner));

        owner.dialog.show();
    }
}
