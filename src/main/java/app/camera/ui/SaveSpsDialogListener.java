/*
 * Click handler that offers to save when the fragment has captured files. It needs both a camera
 * folder path containing "MyCameraApp" from imageHelperB and a non-empty list from
 * imageHelperA.collectCameraFiles; failing either gives the same short toast. On success it builds
 * an AlertDialog whose layout depends on the screen diagonal, keeps the dialog and its view on the
 * fragment, and wires yes to DismissToCategoryListener and no to DismissDialogListener.
 */
package app.camera.ui;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.metrics.ScreenMetrics;

import com.synerio.app.synerio.R;

public class SaveSpsDialogListener implements View.OnClickListener {

    public final CameraFragment4 photoFragment;

    // Constructor to pass the instance of CameraFragment4
    public SaveSpsDialogListener(CameraFragment4 photoFragment) {
        this.photoFragment = photoFragment;
    }

    @Override
    public void onClick(View v) {
        if (photoFragment.imageHelperB.findCameraAppFolder().contains("MyCameraApp")) {
            // pendingFiles is replaced on every click that passes the folder check, even when the
            // list turns out empty and no dialog appears.
            photoFragment.pendingFiles = photoFragment.imageHelperA.collectCameraFiles();

            if (photoFragment.pendingFiles.size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(photoFragment.getActivity());
                LayoutInflater inflater = photoFragment.getActivity().getLayoutInflater();
                photoFragment.deviceHelper = new ScreenMetrics(photoFragment.getActivity());
                double screenInches = ScreenMetrics.getScreenDiagonal(photoFragment.getActivity());
                // larger layout for bigger screens
                View dialogView;
                // Equivalent to a diagonal above 6.5 inches: 8.0 gives the large layout, 6.0 the
                // regular one.
                if (screenInches > 6.5 && screenInches < 9.0 || screenInches >= 9.0) {
                    dialogView = inflater.inflate(R.layout.exit_from_sps_large, null);
                } else {
                    dialogView = inflater.inflate(R.layout.exit_from_sps, null);
                }
                // Must be set before the findViewById calls below, which read dialogView from the
                // fragment.
                photoFragment.dialogView = dialogView;
                builder.setView(dialogView);
                photoFragment.dialog = builder.create();
                // A touch outside the dialog cancels it without running the yes or no listener.
                photoFragment.dialog.setCanceledOnTouchOutside(true);
                photoFragment.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                Typeface typeface = Typeface.createFromAsset(photoFragment.getActivity().getAssets(), "QTDoghausLight Regular.ttf");
                TextView yesText = photoFragment.dialogView.findViewById(R.id.yes_txt);
                TextView noText = photoFragment.dialogView.findViewById(R.id.no_txt);
                ((TextView) photoFragment.dialogView.findViewById(R.id.exit_text)).setText(photoFragment.getResources().getString(R.string.save_sps));
                ((TextView) photoFragment.dialogView.findViewById(R.id.title)).setTypeface(typeface, Typeface.BOLD);
                // Both listeners receive the fragment, which holds dialog and dialogView.
                yesText.setOnClickListener(new DismissToCategoryListener(photoFragment));
                noText.setOnClickListener(new DismissDialogListener(photoFragment));
                photoFragment.dialog.show();
            } else
                Toast.makeText(photoFragment.getActivity(), "Please take some pictures.", Toast.LENGTH_SHORT).show();
        } else // if there is no folder
            Toast.makeText(photoFragment.getActivity(), "Please take some pictures.", Toast.LENGTH_SHORT).show();
    }
}
