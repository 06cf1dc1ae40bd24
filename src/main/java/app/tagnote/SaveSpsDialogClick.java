/*
 * Asks for confirmation before saving an SPS, using a custom dialog built from the exit_from_sps
 * layout. The dialog is stored in the host's dialog field, which other listeners built on the same
 * host read. "Yes" opens the category screen through CategoryOpenClick, and "No" is handled by
 * DismissClickListener.
 */
package app.tagnote;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.synerio.app.synerio.R;

public class SaveSpsDialogClick implements View.OnClickListener{
    public final TagNoteFragment3 host;

    public SaveSpsDialogClick(TagNoteFragment3 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialogBuilderWindow = new AlertDialog.Builder(host.getActivity());
        LayoutInflater inflaterWindow = host.getActivity().getLayoutInflater();
        View dialogViewWindow = inflaterWindow.inflate(R.layout.exit_from_sps, null);
        dialogBuilderWindow.setView(dialogViewWindow);
        // Stored on the host rather than locally, so a listener holding only the host can reach
        // and close this dialog later.
        host.dialog = dialogBuilderWindow.create();
        // A tap outside the dialog cancels it, just like choosing No.
        host.dialog.setCanceledOnTouchOutside(true);
        // The window animation is set before show(), so it applies when the dialog opens.
        host.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Typeface fontBold = Typeface.createFromAsset(host.getActivity().getAssets(),
                "QTDoghausLight Regular.ttf");
        TextView tvExitText = dialogViewWindow.findViewById(R.id.exit_text);
        // Fills the exit_text view with the confirmation question in place of the layout's own
        // text.
        tvExitText.setText("Are you sure you want to\nsave this SPS?");
        TextView yesText = dialogViewWindow.findViewById(R.id.yes_txt);
        TextView noText = dialogViewWindow.findViewById(R.id.no_txt);
        TextView title = dialogViewWindow.findViewById(R.id.title);
        title.setTypeface(fontBold, Typeface.BOLD);
        // "Yes" launches the category activity; nothing here saves data itself.
        yesText.setOnClickListener(new CategoryOpenClick(host));
        // Both choices receive only the host, not the dialog.
        noText.setOnClickListener(new DismissClickListener(host));
        host.dialog.show();
    }
}
