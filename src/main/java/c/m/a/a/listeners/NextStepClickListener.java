/*
 * Moves on from the question screen. If optionOneSelected is set, it opens
 * SP_Registration_By_Customer with registartion_type set to service_provider; otherwise it opens
 * Activity_Share_Services. Before that, it scans the external Pictures folder for a file whose
 * name contains MyCameraApp and keeps the path in a local.
 */
package c.m.a.a.listeners;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.synerio.app.synerio.create_serviceprovider_by_consumer.Create_Service_Provider_Ques_Activity;
import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Registration_By_Customer;
import com.synerio.app.synerio.share_services.Activity_Share_Services;

import java.io.File;
import java.util.ArrayList;

public class NextStepClickListener implements View.OnClickListener {
	public final Create_Service_Provider_Ques_Activity activity;

	public NextStepClickListener(Create_Service_Provider_Ques_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any exception thrown before startActivity ends the click without starting a screen.
		try {
			ArrayList<String> imageList = new ArrayList<>();
			ArrayList<String> imageNameList;
			ArrayList<String> imageTypeList;
			imageNameList = new ArrayList<>();
			imageTypeList = new ArrayList<>();
			File imageDir = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "/Pictures");
			// listFiles returns null when the folder is missing or unreadable, which the null
			// check below covers.
			File[] files = imageDir.listFiles();
			String imageName = "";
			if (files != null && files.length > 0) {
				for (int i = 0; i < files.length; i++) {
					if (files[i].getName().contains("MyCameraApp")) {
						// A later match overwrites an earlier one, so the last match in listFiles
						// order is kept, and that order is not defined.
						imageName = files[i] + "";
					}
				}
			}
			Intent intent;
			if (activity.optionOneSelected) {
				intent = new Intent(activity,
						SP_Registration_By_Customer.class);
				intent.putExtra("registartion_type", "service_provider");
			} else {
				intent = new Intent(activity,
						Activity_Share_Services.class);
			}
			activity.startActivity(intent);
		} catch (Exception e) {
		}
	}
}
