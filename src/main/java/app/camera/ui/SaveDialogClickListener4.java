/*
 * Asks the user to confirm saving. The dialog is built only when the folder path from
 * photoFileHelper contains MyCameraApp and fileHelper finds at least one camera file. If either
 * check fails, a "Please take some pictures." toast appears instead. The dialog's layout depends
 * on the screen diagonal, its title uses a font loaded from assets, and its yes and no texts open
 * the category screen or dismiss, both through the same owner.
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

public class SaveDialogClickListener4 implements View.OnClickListener {
    public final CameraFragment2 owner;

    public SaveDialogClickListener4(CameraFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.photoFileHelper.findCameraAppFolder().contains("MyCameraApp")) {
            owner.photoList = owner.fileHelper.collectCameraFiles();
            if (owner.photoList.size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
                LayoutInflater layoutInflater = owner.getActivity().getLayoutInflater();
                owner.screenUtils = new ScreenMetrics(owner.getActivity());
                // The two tests in the branch below reduce to screenInches > 6.5. So 7.0 and 10.0
                // both take the large layout, while exactly 6.5 takes the normal one.
                double screenInches = ScreenMetrics.getScreenDiagonal(owner.getActivity());
                View dialogView;
                // larger screens get the large layout
                if (screenInches > 6.5 && screenInches < 9.0 || screenInches >= 9.0) {
                    dialogView = layoutInflater.inflate(R.layout.exit_from_sps_large, null);
                } else {
                    dialogView = layoutInflater.inflate(R.layout.exit_from_sps, null);
                }
                // The view is stored on the owner first, because the findViewById calls below read
                // it back through owner.dialogView.
                owner.dialogView = dialogView;
                builder.setView(dialogView);
                owner.exitDialog = builder.create();
                owner.exitDialog.setCanceledOnTouchOutside(true);
                owner.exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                // Typeface.createFromAsset throws when the named font file is not in the assets,
                // and the dialog is then never shown.
                Typeface typeface = Typeface.createFromAsset(owner.getActivity().getAssets(), "QTDoghausLight Regular.ttf");
                TextView yesText = (TextView) owner.dialogView.findViewById(R.id.yes_txt);
                TextView noText = (TextView) owner.dialogView.findViewById(R.id.no_txt);
                ((TextView) owner.dialogView.findViewById(R.id.exit_text)).setText(owner.getResources().getString(R.string.save_sps));
                ((TextView) owner.dialogView.findViewById(R.id.title)).setTypeface(typeface, Typeface.BOLD);
                // Both choices are bound to the same owner, whose exitDialog field was just assigned.
                yesText.setOnClickListener(new CategoryOpenListener(owner));
                noText.setOnClickListener(new DismissListener(owner));
                owner.exitDialog.show();
            } else {
                Toast.makeText(owner.getActivity(), "Please take some pictures.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(owner.getActivity(), "Please take some pictures.", Toast.LENGTH_SHORT).show();
        }
    }
}
