/*
 * Handles the save icon for CameraFragment. When the camera folder path contains "MyCameraApp" and
 * at least one saved file is collected, it shows a confirmation dialog whose yes option navigates
 * to the category screen and whose no option dismisses the dialog. In every other case it shows a
 * toast asking for pictures.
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

public class SaveDialogClickListener3 implements View.OnClickListener {

    public final CameraFragment fragment;

    public SaveDialogClickListener3(CameraFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {
        if (fragment.fileWriter.findCameraAppFolder().contains("MyCameraApp")) {
            // savedFiles is replaced with a fresh collection on each click, so the dialog reflects
            // the files present right now.
            fragment.savedFiles = fragment.pathResolver.collectCameraFiles();

            if (fragment.savedFiles.size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                LayoutInflater layoutInflater = fragment.getActivity().getLayoutInflater();
                fragment.screenHelper = new ScreenMetrics(fragment.getActivity());
                double screenSize = ScreenMetrics.getScreenDiagonal(fragment.getActivity());
                View dialogView;
                // The condition reduces to screenSize > 6.5, so a diagonal of exactly 6.5 gets the
                // normal layout. For example, 6.5 gives exit_from_sps, while 7.0 and 10.0 give
                // exit_from_sps_large.
                if (screenSize > 6.5 && screenSize < 9.0 || screenSize >= 9.0) {
                    dialogView = layoutInflater.inflate(R.layout.exit_from_sps_large, null);
                } else {
                    dialogView = layoutInflater.inflate(R.layout.exit_from_sps, null);
                }
                fragment.dialogView = dialogView;
                builder.setView(dialogView);
                // The dialog is kept on the fragment so the yes and no listeners can reach it; its
                // window animation is set after create, once the window exists.
                fragment.alertDialog = builder.create();
                fragment.alertDialog.setCanceledOnTouchOutside(true);
                fragment.alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                // The typeface is loaded from the assets on every click and applied in bold to the
                // dialog title only.
                Typeface typeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "QTDoghausLight Regular.ttf");
                TextView yesText = (TextView) fragment.dialogView.findViewById(R.id.yes_txt);
                TextView noText = (TextView) fragment.dialogView.findViewById(R.id.no_txt);
                ((TextView) fragment.dialogView.findViewById(R.id.exit_text)).setText(fragment.getResources().getString(R.string.save_sps));
                ((TextView) fragment.dialogView.findViewById(R.id.title)).setTypeface(typeface, Typeface.BOLD);
                // Both listeners receive the fragment and work on its alertDialog field.
                yesText.setOnClickListener(new CategoryNavigateClickListener(fragment));
                noText.setOnClickListener(new DismissDialogListener3(fragment));
                fragment.alertDialog.show();
            } else {
                Toast.makeText(fragment.getActivity(), "Please take some pictures.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(fragment.getActivity(), "Please take some pictures.", Toast.LENGTH_SHORT).show();
        }

    }
}
