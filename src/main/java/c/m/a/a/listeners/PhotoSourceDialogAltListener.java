/*
 * Shows a popup offering gallery or camera, wired to the Alt pick listeners that set imageTarget
 * to 1. The view and dialog are stored on the consumer, so those listeners can dismiss the popup
 * after starting their pick.
 */
package c.m.a.a.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.metrics.ScreenMetrics;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Info_By_Consumer;

public class PhotoSourceDialogAltListener implements View.OnClickListener {
	public final SP_Info_By_Consumer consumer;

	public PhotoSourceDialogAltListener(SP_Info_By_Consumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public void onClick(View v) {
		ImageView targetView = consumer.signatureImageView;
		AlertDialog.Builder builder = new AlertDialog.Builder(consumer);
		LayoutInflater layoutInflater = consumer.getLayoutInflater();
		// The dialog layout is chosen by screen size
		double screenSize = ScreenMetrics.getScreenDiagonal(consumer);
		// A diagonal between 6.5 and 9.0 (both excluded) picks the large layout, and 9.0 or more
		// picks xlarge. Anything up to 6.5 uses the default. For example, 7.0 gives large, 10.1
		// gives xlarge and 5.5 gives the default.
		consumer.popupView = layoutInflater.inflate(screenSize > 6.5 && screenSize < 9.0 ? R.layout.custome_dialog_c_g_large
				: screenSize >= 9.0 ? R.layout.custome_dialog_c_g_xlarge : R.layout.custome_dialog_c_g, null);
		builder.setView(consumer.popupView);
		// Each click replaces popupDialog, so the pick listeners dismiss the popup shown most
		// recently.
		consumer.popupDialog = builder.create();
		// Tapping outside the popup closes it without starting any pick.
		consumer.popupDialog.setCanceledOnTouchOutside(true);
		consumer.popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		LinearLayout galleryLayout = (LinearLayout) consumer.popupView.findViewById(R.id.from_galery);
		LinearLayout cameraLayout = (LinearLayout) consumer.popupView.findViewById(R.id.from_camera);
		// These Alt listeners set imageTarget to 1, while PhotoSourceDialogListener attaches the
		// ones that set 0.
		galleryLayout.setOnClickListener(new GalleryPickAltListener(consumer));
		cameraLayout.setOnClickListener(new CameraPickAltListener(consumer));
		consumer.popupDialog.show();
	}
}
