package app.camera.listeners;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.synerio.app.synerio.R;

/** Asks whether to save the picture if captured files exist in the MyCameraApp directory. */
public class SavePromptClickListener implements View.OnClickListener {

    private final CameraFragment fragment;

    public SavePromptClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The prompt appears only when the store path contains MyCameraApp and storage holds at
        // least one file. Every other case falls through to the toast.
        if (fragment.fileStore.findCameraAppFolder().contains("MyCameraApp")) {
            fragment.capturedFiles = fragment.fileStorage.collectCameraFiles();
            if (fragment.capturedFiles.size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                View dialogView = fragment.getActivity().getLayoutInflater().inflate(R.layout.exit_from_sps, null);
                builder.setView(dialogView);
                // The dialog is stored on the fragment. Touching outside the dialog cancels it.
                fragment.dialog = builder.create();
                fragment.dialog.setCanceledOnTouchOutside(true);
                // Window attributes are set before show(), so the animation style is in place when
                // the dialog opens.
                fragment.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                // The typeface is loaded from assets on every tap and is applied only to the
                // title.
                Typeface typeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "QTDoghausLight Regular.ttf");
                TextView messageText = (TextView) dialogView.findViewById(R.id.exit_text);
                TextView yesText = (TextView) dialogView.findViewById(R.id.yes_txt);
                TextView noText = (TextView) dialogView.findViewById(R.id.no_txt);
                messageText.setText("Do you want to save this picture?");
                ((TextView) dialogView.findViewById(R.id.title)).setTypeface(typeface, Typeface.BOLD);
                yesText.setOnClickListener(new SaveAndDismissListener(fragment));
                noText.setOnClickListener(new DismissPopupListener(fragment));
                fragment.dialog.show();
                // This return skips the "Please take a picture." toast.
                return;
            }
        }
        Toast.makeText(fragment.getActivity(), "Please take a picture.", Toast.LENGTH_SHORT).show();
    }
}
