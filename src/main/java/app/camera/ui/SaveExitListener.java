/*
 * Click handler for CameraFragment8 that asks for confirmation before saving and leaving, but only
 * when pictures exist. It checks that the camera folder path contains MyCameraApp and that
 * collectCameraFiles returns at least one file, storing that list on the fragment; otherwise it
 * shows a toast. The yes and no texts get listener objects that hold the fragment, and the dialog
 * and its view are stored on the fragment so those listeners can reach them.
 */
package app.camera.ui;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.synerio.app.synerio.R;

import app.metrics.ScreenMetrics;

public class SaveExitListener implements View.OnClickListener {


    public final CameraFragment8 owner;

    @Override
    public void onClick(View v) {

        if (owner.imageManager.findCameraAppFolder()
                .contains("MyCameraApp")) {
            owner.capturedFiles = owner.folderManager.collectCameraFiles();
            if (owner.capturedFiles.size() > 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
                LayoutInflater inflater = owner.getActivity()
                        .getLayoutInflater();

                owner.screenSizeHelper = new ScreenMetrics(
                        owner.getActivity());
                int dialogView;
                double diagonalSize = ScreenMetrics.getScreenDiagonal(owner.getActivity());

                // Diagonals above 6.5 pick the large layout and anything else the small one; for
                // example 7.2 and 10 both give exit_from_sps_large, while exactly 6.5 falls to
                // exit_from_sps.
                if (diagonalSize > 6.5 && diagonalSize < 9)
                    dialogView = R.layout.exit_from_sps_large;
                else if (diagonalSize >= 9)
                    dialogView = R.layout.exit_from_sps_large;
                else
                    dialogView = R.layout.exit_from_sps;

                owner.dialogView = inflater.inflate(dialogView, null);

                builder.setView(owner.dialogView);

                owner.dialog = builder.create();

                owner.dialog.setCanceledOnTouchOutside(true);

                // The animation style is set on the window attributes before show, so it applies
                // when the dialog appears.
                owner.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

                // The typeface is loaded from an asset file on every qualifying click and is
                // applied only to the title, in bold.
                Typeface face = Typeface.createFromAsset(owner.getActivity().getAssets(),

                        "QTDoghausLight Regular.ttf");

                TextView yesText = (TextView) owner.dialogView
                        .findViewById(R.id.yes_txt);

                TextView noText = (TextView) owner.dialogView
                        .findViewById(R.id.no_txt);

                TextView prompt = (TextView) owner.dialogView
                        .findViewById(R.id.exit_text);

                prompt.setText(owner.getResources().getString(R.string.save_sps));

                TextView title = (TextView) owner.dialogView.findViewById(R.id.title);
                title.setTypeface(face, Typeface.BOLD);


                yesText.setOnClickListener(new DismissAndCategoryClickListener(owner));

                noText.setOnClickListener(new DismissDialogClickListener2(owner));

                owner.dialog.show();
            } else
                Toast.makeText(owner.getActivity(), "Please take some pictures.",
                        Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(owner.getActivity(), "Please take some pictures.",
                    Toast.LENGTH_SHORT).show();
    }

    public SaveExitListener(CameraFragment8 owner) {
        this.owner = owner;
    }
}
