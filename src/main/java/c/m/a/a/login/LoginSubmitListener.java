/*
 * Handles the login button. It reads the e-mail and password into the activity and, when online,
 * validates them, showing a field error when a check fails. With mode 1 it first rebuilds
 * emailHistory from the saved accounts and may save the new address through accountLoader. It then
 * builds a form-encoded body from the address, password, stored device ids and device type 0,
 * keeps that body in postData, and runs a new RegisterTask against the login URL while the loading
 * indicator shows.
 */
package c.m.a.a.login;

import app.resources2.util.NetworkUtils;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.config.ApiUrls;
import app.database.RememberBean;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.Login_Activity;

import java.util.ArrayList;

public class LoginSubmitListener implements View.OnClickListener {

    public final Login_Activity activity;

    public LoginSubmitListener(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String email = activity.emailField.getText().toString();
        // The password lives in the activity's tag field, which both request builders below read.
        activity.tag = activity.passwordField.getText().toString();
        // Connectivity is checked first, so an offline user gets only a toast and no field errors.
        if (NetworkUtils.isConnected(activity)) {
            String trimmedEmail = email.replace(" ", "");
            activity.tag.trim();
            if (trimmedEmail.equals("")) {
                activity.emailField.setError("Please enter Email Id");
            } else if (trimmedEmail.matches(activity.emailPattern)) {
                // An empty password stops here after the address has passed, and the return skips
                // both request paths.
                if (activity.tag.equals("")) {
                    activity.passwordField.setError("Please enter password");
                    return;
                }
                if (activity.mode == 1) {
                    // Cleared first so the history is rebuilt from the saved beans on each submit
                    // instead of growing with repeats.
                    activity.emailHistory.clear();
                    ArrayList<RememberBean> list = (ArrayList<RememberBean>) activity.accountLoader.getBeans();
                    if (list.size() > 0) {
                        list.size();
                        for (RememberBean bean : list) {
                            int id = bean.rowId;
                            String savedEmail = bean.name;
                            activity.emailHistory.add(savedEmail);
                        }
                        for (int i = 0; i < activity.emailHistory.size(); i++) {
                            if (!trimmedEmail.equals(activity.emailHistory.get(i)) && !activity.emailHistory.contains(trimmedEmail)) {
                                activity.count = 1;
                            }
                        }
                        // With count at 1 the new address is saved through accountLoader.
                        if (activity.count == 1) {
                            activity.accountLoader.addBean(new RememberBean(trimmedEmail, ""));
                        }
                    } else {
                        // When no beans are saved yet, the address is stored directly without the
                        // history comparison.
                        activity.accountLoader.addBean(new RememberBean(trimmedEmail, ""));
                        for (RememberBean bean : list) {
                            int id = bean.rowId;
                            String savedEmail = bean.name;
                            activity.emailHistory.add(savedEmail);
                        }
                    }
                    // Device ids come from stored preferences with a default when missing. They
                    // are appended as they are, while the address and password go through
                    // Uri.encode.
                    String gcmId = activity.preferences.prefs.getString("gcm_id", "");
                    String imeiId = activity.preferences.prefs.getString("imei_id", "");
                    activity.loadingHelper.show();
                    StringBuilder builder = new StringBuilder();
                    builder.append("userEmail=");
                    builder.append(Uri.encode(trimmedEmail));
                    builder.append("&userPassword=");
                    builder.append(Uri.encode(activity.tag));
                    builder.append("&device_id=");
                    builder.append(gcmId);
                    builder.append("&device_type=");
                    builder.append("0");
                    builder.append("&imei=");
                    builder.append(imeiId);
                    activity.postData = builder.toString();
                    // The body is passed to a fresh task on each submit and also kept on the
                    // activity in postData.
                    activity.registerTask = activity.new RegisterTask(ApiUrls.loginUrl, activity.postData);
                    activity.registerTask.execute();
                    // Returning here keeps the mode-1 path from also running the matching request
                    // build below.
                    return;
                }
                // When mode is not 1, the same request is sent without reading or changing the
                // saved addresses.
                String gcmId = activity.preferences.prefs.getString("gcm_id", "");
                String imeiId = activity.preferences.prefs.getString("imei_id", "");
                activity.loadingHelper.show();
                StringBuilder builder = new StringBuilder();
                builder.append("userEmail=");
                builder.append(Uri.encode(trimmedEmail));
                builder.append("&userPassword=");
                builder.append(Uri.encode(activity.tag));
                builder.append("&device_id=");
                builder.append(gcmId);
                builder.append("&device_type=");
                builder.append("0");
                builder.append("&imei=");
                builder.append(imeiId);
                activity.postData = builder.toString();
                activity.registerTask = activity.new RegisterTask(ApiUrls.loginUrl, activity.postData);
                activity.registerTask.execute();
            } else {
                // Reached for a non-empty address that fails the pattern; the password is not
                // checked in this case.
                activity.emailField.setError("Invalid Email Id");
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }
}
