/*
 * Handles a click that asks to leave the capture screen by first making sure pictures exist and
 * then showing a yes/no confirmation dialog. It checks the camera folder path and the collected
 * file list, showing a toast and stopping if either test fails. Otherwise it chooses a layout by
 * screen size, builds the dialog and stores it and its view on the fragment. It then wires the yes
 * and no texts to their own listeners before showing the dialog.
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

public class ExitDialogListener implements View.OnClickListener {
    public final CameraFragment3 cameraFragment;

    public ExitDialogListener(CameraFragment3 cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void onClick(View v) {
        // A folder path without that text means no capture folder exists yet, so the file list is
        // not even collected.
        if (!cameraFragment.thumbnailSaver.findCameraAppFolder().contains("MyCameraApp")) {
            Toast.makeText(cameraFragment.getActivity(), "Please take some pictures.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The list is kept on the fragment rather than locally, so it outlives this click; an
        // empty list stops here with the same toast.
        cameraFragment.pendingFiles = cameraFragment.fileSaver.collectCameraFiles();
        if (!(cameraFragment.pendingFiles.size() > 0)) {
            Toast.makeText(cameraFragment.getActivity(), "Please take some pictures.", Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(cameraFragment.getActivity());
        LayoutInflater inflater = cameraFragment.getActivity().getLayoutInflater();

        cameraFragment.screenHelper = new ScreenMetrics(cameraFragment.getActivity());
        double screenInches = ScreenMetrics.getScreenDiagonal(cameraFragment.getActivity());

        // The two ranges together cover every diagonal above 6.5 inches: 7.0 or 10.1 picks the
        // large layout, while exactly 6.5 picks the regular one.
        if ((screenInches > 6.5 && screenInches < 9.0) || screenInches >= 9.0) {
            cameraFragment.overlayView = inflater.inflate(R.layout.exit_from_sps_large,null);
        } else {
            cameraFragment.overlayView = inflater.inflate(R.layout.exit_from_sps,null);
        }

        builder.setView(cameraFragment.overlayView);
        cameraFragment.alertDialog = builder.create();
        cameraFragment.alertDialog.setCanceledOnTouchOutside(true);
        // The animation style is set before show so the opening transition uses it.
        cameraFragment.alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // The font is loaded from the app's assets on every click and applied in bold only to the
        // title.
        Typeface dgr = Typeface.createFromAsset(cameraFragment.getActivity().getAssets(), "QTDoghausLight Regular.ttf");

        TextView yes = cameraFragment.overlayView.findViewById(R.id.yes_txt);
        TextView no = cameraFragment.overlayView.findViewById(R.id.no_txt);
        TextView exitText = cameraFragment.overlayView.findViewById(R.id.exit_text);
        exitText.setText(cameraFragment.getResources().getString(R.string.save_sps));

        TextView titleSPSPage = cameraFragment.overlayView.findViewById(R.id.title);
        titleSPSPage.setTypeface(dgr,Typeface.BOLD);

        // Yes and no each get a listener built on this fragment, so they act on the alertDialog
        // field set above.
        yes.setOnClickListener(new ExitCameraListener(cameraFragment));
        no.setOnClickListener(new DismissClickListener(cameraFragment));

        cameraFragment.alertDialog.show();
    }
}
