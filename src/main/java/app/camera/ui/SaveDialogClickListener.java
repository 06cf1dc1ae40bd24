/*
 * Confirmation step before saving in CameraFragment5. The dialog appears only when the path from
 * findCameraAppFolder contains "MyCameraApp" and collectCameraFiles returns at least one file. In
 * that case it builds a size-dependent exit_from_sps dialog; "yes" goes to ExitToCategoryListener
 * and "no" to DismissDialogListener2. In every other case a toast asks the user to take pictures.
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

public class SaveDialogClickListener implements View.OnClickListener {
    public SaveDialogClickListener(CameraFragment5 fragment)
    {
        this.frament = fragment;
    }

    public final CameraFragment5 frament;
    @Override
    public void onClick(View view)
    {
        if (this.frament.helper.findCameraAppFolder().contains("MyCameraApp"))
        {
            // The result replaces any earlier list kept in pendingFiles.
            this.frament.pendingFiles = this.frament.fileManager.collectCameraFiles();
            if (this.frament.pendingFiles.size() > 0)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(frament.getActivity());
                LayoutInflater layoutInflater = frament.getActivity().getLayoutInflater();
                double screenSize = ScreenMetrics.getScreenDiagonal(frament.getActivity());
                // The condition reduces to a diagonal above 6.5, so 7.0 and 10.1 both get the
                // large layout while exactly 6.5 gets the normal one.
                if (((screenSize > 6.5D) && (screenSize < 9.0D)) || (screenSize >= 9.0D)) {
                    this.frament.dialogView = layoutInflater.inflate(R.layout.exit_from_sps_large, null);
                } else {
                    this.frament.dialogView = layoutInflater.inflate(R.layout.exit_from_sps, null);
                }
                builder.setView(this.frament.dialogView);
                this.frament.dialog = builder.create();
                // Tapping outside the dialog dismisses it.
                this.frament.dialog.setCanceledOnTouchOutside(true);
                this.frament.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

                // The typeface is loaded from assets on every click and applied to the title with
                // style 1, which is Typeface.BOLD; createFromAsset throws if the asset is missing.
                Typeface customTypedFace = Typeface.createFromAsset(frament.getActivity().getAssets(), "QTDoghausLight Regular.ttf");
                TextView yesText = (TextView)this.frament.dialogView.findViewById(R.id.yes_txt);
                TextView noText = (TextView)this.frament.dialogView.findViewById(R.id.no_txt);
                TextView exitText = (TextView)this.frament.dialogView.findViewById(R.id.exit_text);
                exitText.setText(this.frament.getResources().getString(R.string.save_sps));
                ((TextView)this.frament.dialogView.findViewById(R.id.title)).setTypeface(customTypedFace, 1);
                yesText.setOnClickListener(new ExitToCategoryListener(this.frament));
                noText.setOnClickListener(new DismissDialogListener2(this.frament));
                this.frament.dialog.show();
                // Returning here skips the toast, which is meant for the no-pictures case.
                return;
            }
        }
        Toast.makeText(this.frament.getActivity(), "Please take some pictures.", Toast.LENGTH_SHORT).show();
    }
}
