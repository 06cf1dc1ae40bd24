/*
 * Click handler that asks before leaving the capture screen when pictures exist. It checks the
 * camera folder path from the activity's fileHelper for "MyCameraApp"; if found it builds an
 * AlertDialog from a layout chosen by screen diagonal, keeps the view and dialog on the activity,
 * and wires the yes and no text views to CategoryClickListener and DismissPopupListener. Otherwise
 * it shows a short toast asking for pictures.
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
import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class ExitDialogListener2 implements View.OnClickListener {

    public final Main_Camera_Preview_Activity previewActivity;

    public ExitDialogListener2(Main_Camera_Preview_Activity previewActivity) {
        this.previewActivity = previewActivity;
    }

    @Override
    public void onClick(View v) {
        // The test is a substring match on the returned path, so any path containing "MyCameraApp"
        // passes.
        if (previewActivity.fileHelper.findCameraAppFolder()
                .contains("MyCameraApp")) {
            // open the exit dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(previewActivity);
            LayoutInflater inflater = previewActivity.getLayoutInflater();
            previewActivity.screenSizeHelper = new ScreenMetrics(previewActivity);
            double screenInches = ScreenMetrics.getScreenDiagonal(previewActivity);
            // larger layout for bigger screens
            View dialogView;
            // Together the two clauses accept every diagonal above 6.5 inches: 7.0 and 10.1 get
            // the large layout, 6.5 itself gets the regular one.
            if (screenInches > 6.5 && screenInches < 9.0 || screenInches >= 9.0) {
                dialogView = inflater.inflate(R.layout.exit_from_sps_large, null);
            } else {
                dialogView = inflater.inflate(R.layout.exit_from_sps, null);
            }
            // The text view lookups below go through this activity field, so it must be set first.
            previewActivity.exitDialogView = dialogView;
            builder.setView(dialogView);
            previewActivity.exitDialog = builder.create();
            // A touch outside the dialog cancels it without either text view's listener running.
            previewActivity.exitDialog.setCanceledOnTouchOutside(true);
            previewActivity.exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // A bundled font asset is loaded on each click and applied in bold only to the title.
            Typeface typeface = Typeface.createFromAsset(previewActivity.getAssets(), "QTDoghausLight Regular.ttf");
            TextView exitText = previewActivity.exitDialogView.findViewById(R.id.exit_text);
            TextView yesText = previewActivity.exitDialogView.findViewById(R.id.yes_txt);
            TextView noText = previewActivity.exitDialogView.findViewById(R.id.no_txt);
            ((TextView) previewActivity.exitDialogView.findViewById(R.id.title)).setTypeface(typeface, Typeface.BOLD);
            exitText.setText(previewActivity.getResources().getString(R.string.save_sps));
            // Both listeners receive the activity, which holds exitDialog and exitDialogView.
            yesText.setOnClickListener(new CategoryClickListener(previewActivity));
            noText.setOnClickListener(new DismissPopupListener(previewActivity));
            previewActivity.exitDialog.show();
        } else {
            Toast.makeText(previewActivity, "Please take some pictures.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
