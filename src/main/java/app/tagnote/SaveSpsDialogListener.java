/*
 * Builds and shows the "save this SPS?" confirmation dialog for SpsViewFragment. The dialog is
 * kept in the fragment's dialog field, where DismissSaveDialogListener closes it when "No" is
 * tapped. "Yes" opens the category screen through OpenCategoryFromDialogListener.
 */
package app.tagnote;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.synerio.app.synerio.R;

public class SaveSpsDialogListener implements View.OnClickListener {
    public final SpsViewFragment owner;

    public SaveSpsDialogListener(SpsViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SpsViewFragment f = owner;
        AlertDialog.Builder builder = new AlertDialog.Builder(f.getActivity());
        LayoutInflater inflater = f.getActivity().getLayoutInflater();
        View v2 = inflater.inflate(R.layout.exit_from_sps, null);
        builder.setView(v2);
        // The dialog is stored on the fragment, not locally, because the No listener reaches it
        // through owner.dialog. Each click replaces the dialog held before.
        f.dialog = builder.create();
        // Tapping outside the dialog also closes it, as well as "No".
        f.dialog.setCanceledOnTouchOutside(true);
        // The animation style is set on the window attributes before show().
        f.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        String path = "QTDoghausLight Regular.ttf";
        // The font is loaded from the app's assets on every click, and only the title gets it, in
        // bold.
        Typeface fontTitle = Typeface.createFromAsset(f.getActivity().getAssets(), path);
        TextView textExit = ((TextView) v2.findViewById(R.id.exit_text));
        textExit.setText("Are you sure you want to\nsave this SPS?");
        TextView yesDialog = ((TextView) v2.findViewById(R.id.yes_txt));
        TextView noDialog = ((TextView) v2.findViewById(R.id.no_txt));
        TextView sure = ((TextView) v2.findViewById(R.id.title));

        sure.setTypeface(fontTitle, Typeface.BOLD);

        // Both listeners hold the fragment, so they reach the dialog through it and not through
        // this builder.
        yesDialog.setOnClickListener(new OpenCategoryFromDialogListener(f));
        noDialog.setOnClickListener(new DismissSaveDialogListener(f));
        f.dialog.show();
    }
}
