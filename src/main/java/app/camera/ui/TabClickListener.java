/*
 * Tab click handler for page 4. Unless the pager already shows page 4, it reorders the eight image
 * labels for applyTextColors and calls mediaHelper.releaseCameraAndShow with the current page, the
 * pager and target 4. It then shows the next and previous layouts.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

/**
 * Updates the labels, scrolls the pager to page 4 and shows the navigation layouts.
 */
public class TabClickListener implements View.OnClickListener {
	public final Main_Camera_Preview_Activity owner;

	public TabClickListener(Main_Camera_Preview_Activity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// A click while page 4 is already showing does nothing.
		if (owner.cameraPager.getCurrentItem() != 4) {
			owner.labelUpdater.applyTextColors(owner.imageTextThree, owner.imageTextTwo,
					owner.imageTextOne, owner.imageTextFour,
					owner.imageTextFive, owner.imageTextSix,
					owner.imageTextSeven, owner.imageTextEight);
			owner.mediaHelper.releaseCameraAndShow(owner.cameraPager.getCurrentItem(), owner.cameraPager, 4);
			owner.nextLayout.setVisibility(View.VISIBLE);
			owner.previousLayout.setVisibility(View.VISIBLE);
		}
	}
}
