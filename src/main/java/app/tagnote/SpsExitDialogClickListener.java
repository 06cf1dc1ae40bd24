package app.tagnote;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.synerio.app.synerio.R;

/**
 * Builds and shows a save confirmation dialog for an SpsDialogFragment on click. Each click
 * inflates exit_from_sps and creates a new AlertDialog, which is stored in owner.dialog. The
 * dialog is then styled, and its question text and title font are filled in. The yes and no views
 * are wired before show() is called.
 */
public class SpsExitDialogClickListener implements View.OnClickListener {

    public final SpsDialogFragment owner;

    public SpsExitDialogClickListener(final SpsDialogFragment owner) {
        this.owner = owner;
    }

    /**
     * Confirms saving the SPS. Yes opens the category screen; no is handled by
     * DismissEditDialogListener.
     */
    @Override
    public void onClick(View view) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(owner.getActivity());

        View dialogView = owner.getActivity().getLayoutInflater().inflate(R.layout.exit_from_sps, null);

        dialogBuilder.setView(dialogView);

        // Replaced on every click, so owner.dialog holds the dialog most recently built.
        owner.dialog = dialogBuilder.create();

        // A tap outside the dialog cancels it without running either the yes or the no listener.
        owner.dialog.setCanceledOnTouchOutside(true);

        // Set on the window attributes before show() so that the dialog's appearance uses this
        // animation style.
        owner.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // The font is loaded from the app's assets again on every click and is used only for the
        // title.
        Typeface face = Typeface.createFromAsset(owner.getActivity().getAssets(), "QTDoghausLight Regular.ttf");

        TextView exitText = (TextView)dialogView.findViewById(R.id.exit_text);

        exitText.setText("Are you sure you want to\nsave this SPS?");

        TextView yesText = (TextView)dialogView.findViewById(R.id.yes_txt);

        TextView noText = (TextView)dialogView.findViewById(R.id.no_txt);

        TextView title = (TextView)dialogView.findViewById(R.id.title);

        title.setTypeface(face, Typeface.BOLD);

        yesText.setOnClickListener(new CategoryOpenClickListener(owner));

        noText.setOnClickListener(new DismissEditDialogListener(owner));

        owner.dialog.show();
    }
}
