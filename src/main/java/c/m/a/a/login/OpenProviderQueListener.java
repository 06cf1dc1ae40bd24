/*
 * Click handler on the login screen that starts Service_Provider_Que_Activity_ with a plain intent
 * and no extras; the login activity is not finished by this handler.
 */
package c.m.a.a.login;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.profile.Login_Activity;
import com.synerio.app.synerio.profile.registration.Service_Provider_Que_Activity_;

public class OpenProviderQueListener implements View.OnClickListener {

    public final Login_Activity activity;

    public OpenProviderQueListener(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Service_Provider_Que_Activity_.class);
        activity.startActivity(intent);
    }
}
