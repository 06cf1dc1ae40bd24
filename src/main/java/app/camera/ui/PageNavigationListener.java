/*
 * Click handler that moves the activity's camera pager by a fixed table keyed on the current item:
 * 0 goes to 2, 2 goes to 0, and each even page from 4 to 14 goes to the page two below it. Each
 * branch first recolors the eight page labels through labelUpdater, then hands the move to
 * mediaHelper, then sets the previous and next layouts. Odd items and items above 14 match no
 * branch, so such a click does nothing.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class PageNavigationListener implements View.OnClickListener {

    public final Main_Camera_Preview_Activity previewActivity;

    public PageNavigationListener(Main_Camera_Preview_Activity previewActivity) {
        this.previewActivity = previewActivity;
    }

    @Override
    public void onClick(View v) {
        // change the text colors
        if (previewActivity.cameraPager.getCurrentItem() == 0) {
            // The label passed first is always the one numbered target/2 + 1; here the target is
            // 2, so imageTextTwo leads.
            previewActivity.labelUpdater.applyTextColors(previewActivity.imageTextTwo, previewActivity.imageTextOne,
                    previewActivity.imageTextThree, previewActivity.imageTextFour,
                    previewActivity.imageTextFive, previewActivity.imageTextSix,
                    previewActivity.imageTextSeven, previewActivity.imageTextEight);
            // releaseCameraAndShow receives the current item, the pager and the target page.
            previewActivity.mediaHelper.releaseCameraAndShow(previewActivity.cameraPager.getCurrentItem(), previewActivity.cameraPager, 2);
            // From page 0 only the previous layout is shown; nextLayout keeps whatever visibility
            // it already had.
            previewActivity.previousLayout.setVisibility(View.VISIBLE);
        } else if (previewActivity.cameraPager.getCurrentItem() == 2) {
            previewActivity.labelUpdater.applyTextColors(previewActivity.imageTextOne, previewActivity.imageTextThree,
                    previewActivity.imageTextTwo, previewActivity.imageTextFour,
                    previewActivity.imageTextFive, previewActivity.imageTextSix,
                    previewActivity.imageTextSeven, previewActivity.imageTextEight);
            // getCurrentItem is evaluated before the call, so mediaHelper receives 2 as the source
            // and 0 as the target.
            previewActivity.mediaHelper.releaseCameraAndShow(previewActivity.cameraPager.getCurrentItem(), previewActivity.cameraPager, 0);
            // Page 0 is the lowest target in the table, so the previous layout is hidden;
            // nextLayout is again left as it was.
            previewActivity.previousLayout.setVisibility(View.INVISIBLE);
        } else if (previewActivity.cameraPager.getCurrentItem() == 4) {
            previewActivity.labelUpdater.applyTextColors(previewActivity.imageTextTwo, previewActivity.imageTextFour,
                    previewActivity.imageTextOne, previewActivity.imageTextThree,
                    previewActivity.imageTextFive, previewActivity.imageTextSix,
                    previewActivity.imageTextSeven, previewActivity.imageTextEight);
            // From page 4 upward every branch makes both layouts visible, unlike the first two
            // branches, which leave nextLayout alone.
            previewActivity.mediaHelper.releaseCameraAndShow(previewActivity.cameraPager.getCurrentItem(), previewActivity.cameraPager, 2);
            previewActivity.previousLayout.setVisibility(View.VISIBLE);
            previewActivity.nextLayout.setVisibility(View.VISIBLE);
        } else if (previewActivity.cameraPager.getCurrentItem() == 6) {
            previewActivity.labelUpdater.applyTextColors(previewActivity.imageTextThree, previewActivity.imageTextFive,
                    previewActivity.imageTextFour, previewActivity.imageTextOne,
                    previewActivity.imageTextTwo, previewActivity.imageTextSix,
                    previewActivity.imageTextSeven, previewActivity.imageTextEight);
            // On page 6 the target is 4, so imageTextThree leads the labels (4/2 + 1 = 3).
            previewActivity.mediaHelper.releaseCameraAndShow(previewActivity.cameraPager.getCurrentItem(), previewActivity.cameraPager, 4);
            previewActivity.previousLayout.setVisibility(View.VISIBLE);
            previewActivity.nextLayout.setVisibility(View.VISIBLE);
        } else if (previewActivity.cameraPager.getCurrentItem() == 8) {
            previewActivity.labelUpdater.applyTextColors(previewActivity.imageTextFour, previewActivity.imageTextSix,
                    previewActivity.imageTextFive, previewActivity.imageTextOne,
                    previewActivity.imageTextTwo, previewActivity.imageTextThree,
                    previewActivity.imageTextSeven, previewActivity.imageTextEight);
            // From page 8 the target is 6 and imageTextFour leads (6/2 + 1 = 4).
            previewActivity.mediaHelper.releaseCameraAndShow(previewActivity.cameraPager.getCurrentItem(), previewActivity.cameraPager, 6);
            previewActivity.previousLayout.setVisibility(View.VISIBLE);
            previewActivity.nextLayout.setVisibility(View.VISIBLE);
        } else if (previewActivity.cameraPager.getCurrentItem() == 10) {
            previewActivity.labelUpdater.applyTextColors(previewActivity.imageTextFive, previewActivity.imageTextSeven,
                    previewActivity.imageTextSix, previewActivity.imageTextFour,
                    previewActivity.imageTextOne, previewActivity.imageTextTwo,
                    previewActivity.imageTextThree, previewActivity.imageTextEight);
            previewActivity.mediaHelper.releaseCameraAndShow(previewActivity.cameraPager.getCurrentItem(), previewActivity.cameraPager, 8);
            previewActivity.previousLayout.setVisibility(View.VISIBLE);
            previewActivity.nextLayout.setVisibility(View.VISIBLE);
        } else if (previewActivity.cameraPager.getCurrentItem() == 12) {
            previewActivity.labelUpdater.applyTextColors(previewActivity.imageTextSix, previewActivity.imageTextEight,
                    previewActivity.imageTextSeven, previewActivity.imageTextFive,
                    previewActivity.imageTextFour, previewActivity.imageTextOne,
                    previewActivity.imageTextTwo, previewActivity.imageTextThree);
            previewActivity.mediaHelper.releaseCameraAndShow(previewActivity.cameraPager.getCurrentItem(), previewActivity.cameraPager, 10);
            previewActivity.previousLayout.setVisibility(View.VISIBLE);
            previewActivity.nextLayout.setVisibility(View.VISIBLE);
        } else if (previewActivity.cameraPager.getCurrentItem() == 14) {
            previewActivity.labelUpdater.applyTextColors(previewActivity.imageTextSeven, previewActivity.imageTextEight,
                    previewActivity.imageTextSix, previewActivity.imageTextFive,
                    previewActivity.imageTextFour, previewActivity.imageTextOne,
                    previewActivity.imageTextTwo, previewActivity.imageTextThree);
            // Page 14 is the highest item any branch matches; it moves to 12 with imageTextSeven
            // first (12/2 + 1 = 7).
            previewActivity.mediaHelper.releaseCameraAndShow(previewActivity.cameraPager.getCurrentItem(), previewActivity.cameraPager, 12);
            previewActivity.previousLayout.setVisibility(View.VISIBLE);
            previewActivity.nextLayout.setVisibility(View.VISIBLE);
        }
    }
}
