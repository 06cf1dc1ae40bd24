/*
 * Confirm handler of the add-service dialog. It inserts the wheel's last selection (unusedText,
 * written by RegistrationWheelListener) into tempServiceList. It then rebuilds serviceItems from
 * the first serviceRows-1 entries and gives the list a new ServiceAddAdapter before closing the
 * dialog.
 */
package app.registration.listeners;

import android.view.View;

import app.adapter.ServiceAddAdapter;
import app.ui.category.CategoryItem;

import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;

public class RegistrationAddItemListener implements View.OnClickListener {
    private final Service_Provider_Registration_Activity activity;

    public RegistrationAddItemListener(Service_Provider_Registration_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With serviceRows 3, the text is inserted at index 1 and indices 0 and 1 are copied.
        // serviceRows-2 must lie between 0 and the list size, or add() throws
        // IndexOutOfBoundsException.
        int number=activity.serviceRows-2;
        activity.tempServiceList.add(number,activity.unusedText);

        int size=activity.tempServiceList.size();
        activity.serviceItems.clear();
        activity.tempList.clear();
        // After the insert, tempServiceList must hold at least serviceRows-1 entries, or get(i)
        // throws.
        for(int i=0;i<activity.serviceRows-1;i++){
            activity.tempList.add(activity.tempServiceList.get(i));
        }
        // The item count follows tempList, which is rebuilt fresh above. Each item's text is read
        // from tempServiceList at the same index.
        for (int j=0;j<activity.tempList.size();j++){
            CategoryItem item=new CategoryItem(activity.tempServiceList.get(j),"id",false);
            activity.serviceItems.add(item);
        }
        // The old adapter is detached before the new one is set, so the list redraws from the
        // rebuilt serviceItems.
        activity.servicesList.setAdapter(null);
        activity.popupHelper=new ServiceAddAdapter(activity, activity.serviceItems);
        activity.servicesList.setAdapter(activity.popupHelper);
        // The dialog is closed only after the list has been refreshed.
        activity.dialog.dismiss();
    }
}
