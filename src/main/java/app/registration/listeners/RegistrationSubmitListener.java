/*
 * Add-service button of the registration screen. It appends an empty service row to the list.
 * First the static ServiceAdapter.prices and tags lists must be the same size. The first add runs
 * while selectedCount is 0 or less. After that, a row is added only when at least one price exists
 * and the price count has reached serviceCount. Otherwise the "fill required fields" toast is
 * shown.
 */
package app.registration.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import app.adapter.ServiceAdapter;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;

public class RegistrationSubmitListener implements View.OnClickListener {
    private final Service_Provider_Registration_Activity activity;

    public RegistrationSubmitListener(Service_Provider_Registration_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Equal sizes fall through to the checks below, and unequal sizes show the toast and stop
        // here.
        if(ServiceAdapter.prices.size()==ServiceAdapter.tags.size()){}
        else{
            Toast.makeText(activity, activity.getResources().
                    getString(R.string.fill_required_fields), Toast.LENGTH_SHORT).show();
            return;
        }
        if(activity.selectedCount<=0) {
            activity.listPosition = activity.servicesList.getLayoutManager().getHeight();
            float scale = activity.getResources().getDisplayMetrics().density;
            // The new row goes at the current item count, which is the end of the list. The static
            // selectedTags list needs at least s entries for add(s, "0") to succeed.
            int s = activity.layoutManager.getItemCount();
            Service_Provider_Registration_Activity.selectedTags.add(s, "0");
            activity.servicesAdapter.addNewItem(s, "");
            // Exact density 3.5 fixes the list height at (int)(3.5*40+0.5) = 140 px, which is 40
            // dp. Any other density lets the list wrap its content.
            if(scale==3.5){
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (scale * 40.0f + 0.5f));
                activity.servicesList.setLayoutParams(layoutParams);
            }
            else{
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                activity.servicesList.setLayoutParams(layoutParams);
            }

            // Scrolling to the bottom brings the newly added row into view.
            activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            // Raising selectedCount above 0 sends every later tap into the prices/serviceCount
            // branch.
            activity.selectedCount++;
        }else if(ServiceAdapter.prices.size()==ServiceAdapter.tags.size()){
            // Example: with serviceCount 2 and one price, the toast is shown. With two prices, a
            // row is added and serviceCount becomes 3, so the next add needs three prices.
            if(ServiceAdapter.prices.size()>=1 && ServiceAdapter.prices.size()>=(activity.serviceCount)){
                activity.listPosition = activity.servicesList.getLayoutManager().getHeight();
                float scale = activity.getResources().getDisplayMetrics().density;
                int s = activity.layoutManager.getItemCount();
                Service_Provider_Registration_Activity.selectedTags.add(s, "0");
                activity.servicesAdapter.addNewItem(s, "");
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                activity.servicesList.setLayoutParams(layoutParams);
                activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                activity.serviceCount++;
            }else{
                Toast.makeText(activity, activity.getResources().
                        getString(R.string.fill_required_fields), Toast.LENGTH_SHORT).show();
            }

        }else{
            Toast.makeText(activity, activity.getResources().
                    getString(R.string.fill_required_fields), Toast.LENGTH_SHORT).show();
        }
    }
}
