/*
 * Opens View_All_Customer_Activity from the profile screen, passing the screen's userId and
 * userName as extras.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;
import com.synerio.app.synerio.indivisual_profile.View_All_Customer_Activity;

public class ViewAllCustomersListener implements View.OnClickListener {

    private final Indivisual_Profile_Without_Login login;

    public ViewAllCustomersListener(Indivisual_Profile_Without_Login login) {
        this.login = login;
    }

    /**
     * Both values are read from the screen's fields at click time, so the latest id and name are
     * sent.
     */
    public void onClick(View _view) {
        Intent intent = new Intent(login, View_All_Customer_Activity.class);
        intent.putExtra("user_id", login.userId);
        intent.putExtra("user_name", login.userName);
        login.startActivity(intent);

    }
}
