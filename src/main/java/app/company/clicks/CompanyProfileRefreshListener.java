package app.company.clicks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.company.Company_Profile_Activity;

public class CompanyProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Company_Profile_Activity activity;

    public CompanyProfileRefreshListener(Company_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.allProfiles.clear();
        // pageNo is static, so this reset applies to every instance. It happens before the request
        // is built.
        Company_Profile_Activity.pageNo = 1;
        activity.loadProfiles();
    }
}
