package app.listeners;

import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class ImageHideListener implements View.OnClickListener {

    private final Customer_Set_Pic_View_Activity activity;

    public ImageHideListener(Customer_Set_Pic_View_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hide the layout with an animation and remember that it was closed
        activity.offlineModeLayout.startAnimation(activity.fabScaleAnimation);
        activity.offlineModeLayout.setVisibility(View.GONE);
        // The flag holds the text "true" rather than a boolean, so readers of tagArray
        // compare strings.
        activity.tagArray = "true";
    }
}
