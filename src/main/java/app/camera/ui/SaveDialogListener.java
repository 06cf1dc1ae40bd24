/*
 * Exit button handler for CameraFragment6. If the camera app folder path contains MyCameraApp and
 * at least one camera file is collected, it builds and shows a confirmation dialog. Otherwise it
 * shows a short toast asking for pictures. The dialog layout depends on screen diagonal, its
 * message and title font are set, and its yes and no labels get exit and dismiss listeners. The
 * collected files, dialog view and dialog are stored on the owner.
 */
package app.camera.ui;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.synerio.app.synerio.R;

import app.metrics.ScreenMetrics;

/**
 * Shows the save dialog when exiting capture.
 */
public class SaveDialogListener implements View.OnClickListener {
	public final CameraFragment6 owner;

	public SaveDialogListener(CameraFragment6 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.tempFileHelper.findCameraAppFolder().contains("MyCameraApp")) {

			// The file list is refreshed on every click, so pictures taken since the last click
			// are counted.
			owner.savedFiles = owner.fileHelper.collectCameraFiles();
			if (owner.savedFiles.size() > 0) {
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
						owner.getActivity());
				LayoutInflater inflater = owner.getActivity().getLayoutInflater();
				owner.screenHelper = new ScreenMetrics(owner.getActivity());
				double inchValue = ScreenMetrics.getScreenDiagonal(owner.getActivity());
				// The condition reduces to a diagonal above 6.5: 7.0 and 10.1 get the large
				// layout, while 6.5 and 5.5 get the normal one.
				if(inchValue > 6.5 && inchValue < 9.0 || inchValue >= 9.0) {
					owner.dialogView = inflater.inflate(
							R.layout.exit_from_sps_large, null);
				}
				else {
					owner.dialogView = inflater.inflate(
							R.layout.exit_from_sps, null);

				}
				dialogBuilder.setView(owner.dialogView);
				owner.dialog = dialogBuilder.create();
				// A touch outside the dialog closes it without running either label's listener.
				owner.dialog.setCanceledOnTouchOutside(true);

				Window window = owner.dialog.getWindow();
				WindowManager.LayoutParams windowAttributes = window
						.getAttributes();

				windowAttributes.windowAnimations = R.style.DialogAnimation;
				Typeface font = Typeface.createFromAsset(owner.getActivity().getAssets(),
						"QTDoghausLight Regular.ttf");
				TextView yesView = (TextView) owner.dialogView.findViewById(R.id.yes_txt);
				TextView noView = (TextView) owner.dialogView.findViewById(R.id.no_txt);
				TextView exitText = (TextView) owner.dialogView.findViewById(R.id.exit_text);
				exitText.setText(owner.getResources().getString(R.string.save_sps));
				TextView exitTitle = (TextView) owner.dialogView.findViewById(R.id.title);
				exitTitle.setTypeface(font, Typeface.BOLD);
				// Both listeners receive the owner, whose dialog field was set above.
				yesView.setOnClickListener(new DialogExitListener(owner));
				noView.setOnClickListener(new DialogDismissListener(owner));

				owner.dialog.show();

			} else {
				// An empty file list and a missing folder both end in the same toast.
				Toast.makeText(owner.getActivity(),
						"Please take some pictures.",
						Toast.LENGTH_SHORT).show();
			}
		} else {

			Toast.makeText(owner.getActivity(),
					"Please take some pictures.",
					Toast.LENGTH_SHORT).show();
		}
	}
}
