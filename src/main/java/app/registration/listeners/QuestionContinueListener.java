/*
 * Continue button of the question screen. It first requires the terms checkbox. It then picks the
 * next registration screen from the serviceProviderChecked flag and from whether any entry under
 * external storage's Pictures folder has a name containing "MyCameraApp". Only a service provider
 * with such a folder goes to the second registration activity. Every other case goes to the third
 * one. The role is passed as the "registartion_type" extra.
 */
package app.registration.listeners;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.profile.registration.Service_Provider_Que_Activity_;
import com.synerio.app.synerio.profile.registration.Service_Provider_Reg_Second_Activity;
import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Third_Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QuestionContinueListener implements View.OnClickListener {
    private final Service_Provider_Que_Activity_ activity;

    public QuestionContinueListener(Service_Provider_Que_Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With terms unchecked, a toast is shown and no screen is started.
        if(!activity.agreeToTerms.isChecked()){
            Toast.makeText(activity, "Agree to Terms Of Use", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            List<String> listOfSubDir = new ArrayList<String>();
            List<File> listOfWavFiles = new ArrayList<File>();
            List<String> listofwavfile1 = new ArrayList<String>();
            String pathToParentFolder = Environment.getExternalStorageDirectory()
                    + File.separator + ""
                    + "/Pictures";
            File file = new File(pathToParentFolder);
            // listFiles returns null when the path is not a readable directory, which is why the
            // loop is guarded by the null check.
            File f[] = file.listFiles();
            int selectFormat=0;
            // the next screen depends on whether a "MyCameraApp" folder exists under Pictures
            String a="xyz";
            if(f!=null&&f.length>0) {
                for (int i = 0; i < f.length; i++) {
                    // The match is a substring of the name, so a folder such as "OldMyCameraApp"
                    // also counts. The loop stops at the first hit.
                    if (f[i].getName().contains("MyCameraApp")) {
                        // Appending the File's path puts "MyCameraApp" into a, which is what the
                        // later contains checks look for.
                        a = a + f[i];
                        selectFormat=1;
                        break;
                    }
                }
            }
            Intent i;
            if(activity.serviceProviderChecked){
                if(a.contains("MyCameraApp")){
                    i = new Intent(activity, Service_Provider_Reg_Second_Activity.class);
                    // The receiving activities must read this exact key spelling,
                    // "registartion_type". Its value is "service_provider" or "customer".
                    i.putExtra("registartion_type", "service_provider");
                    activity.startActivity(i);
                }
                else{
                    i = new Intent(activity, Service_Provider_Registration_Third_Activity.class);
                    i.putExtra("registartion_type", "service_provider");
                    activity.startActivity(i);
                }

            }else{
                // Both customer branches start the third activity with the same extra, so the
                // folder check has no effect for customers.
                if(a.contains("MyCameraApp")){
                    i = new Intent(activity, Service_Provider_Registration_Third_Activity.class);
                    i.putExtra("registartion_type", "customer");
                    activity.startActivity(i);
                }
                else{
                    i = new Intent(activity, Service_Provider_Registration_Third_Activity.class);
                    i.putExtra("registartion_type", "customer");
                    activity.startActivity(i);
                }

            }

        }catch (Exception e){
            throw e;
        }


    }
}
