/*
 * Save button handler for the owning fragment. When the camera app folder path contains
 * MyCameraApp and the collected camera files are not empty, it builds a confirm dialog from a
 * layout chosen by screen size, styles its title, and wires yes to opening the category screen and
 * no to dismissing. Otherwise it shows a toast asking the user to take pictures.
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

public class SaveDialogClickListener2 implements View.OnClickListener{
    public final CameraFragment7 owner;

    public SaveDialogClickListener2(CameraFragment7 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.imageLoader.findCameraAppFolder().contains("MyCameraApp")) {
            owner.capturedFiles = owner.photoStorage.collectCameraFiles();
            if (owner.capturedFiles.size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
                LayoutInflater inflater = owner.getActivity().getLayoutInflater();
                owner.screenHelper = new ScreenMetrics(owner.getActivity());
                // The size check below reduces to screenInches > 6.5: for example 7.0 and 10.1 get
                // the large layout, while 6.5 and 5.5 get the normal one.
                double screenInches = ScreenMetrics.getScreenDiagonal(owner.getActivity());
                // Tablets get the large dialog layout
                if (screenInches > 6.5 && screenInches < 9.0 || screenInches >= 9.0) {
                    owner.dialogView = inflater.inflate(R.layout.exit_from_sps_large, null);
                } else {
                    owner.dialogView = inflater.inflate(R.layout.exit_from_sps, null);
                }
                builder.setView(owner.dialogView);
                // The dialog is stored on the owner, where the yes and no handlers, built with the
                // same owner, can reach it.
                owner.dialog = builder.create();
                owner.dialog.setCanceledOnTouchOutside(true);
                // The animation style is set on the window attributes before show, so it applies
                // when the dialog appears.
                owner.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                // The font is loaded from assets on every click; if the asset is missing,
                // createFromAsset throws.
                Typeface typeface = Typeface.createFromAsset(owner.getActivity().getAssets(), "QTDoghausLight Regular.ttf");
                TextView yesText = (TextView) owner.dialogView.findViewById(R.id.yes_txt);
                TextView noText = (TextView) owner.dialogView.findViewById(R.id.no_txt);
                ((TextView) owner.dialogView.findViewById(R.id.exit_text)).setText(owner.getResources().getString(R.string.save_sps));
                ((TextView) owner.dialogView.findViewById(R.id.title)).setTypeface(typeface, Typeface.BOLD);
                yesText.setOnClickListener(new OpenCategoryListener(owner));
                noText.setOnClickListener(new DismissDialogClickListener(owner));
                owner.dialog.show();
            }
            else Toast.makeText(owner.getActivity(), "Please take some pictures.",
                    Toast.LENGTH_SHORT).show();
        } else Toast.makeText(owner.getActivity(), "Please take some pictures.",
                Toast.LENGTH_SHORT).show();
    }
}
