/*
 * Click handler for the guest settings screen that opens the problem report screen only for a
 * known user. Without a stored user id, it sends the user to login instead.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.about_application.Report_Problem_Activity;
import com.synerio.app.synerio.profile.Login_Activity;
import com.synerio.app.synerio.settings.Setting_Screen_without_login;

public class GuestReportProblemClickListener implements View.OnClickListener {
    public final Setting_Screen_without_login screen;

    public GuestReportProblemClickListener(Setting_Screen_without_login screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // The default of "" means a missing key is treated the same as an empty id, that is, no
        // logged-in user.
        final String userid = screen.sessionHelper.preferences.getString("user_id", "");
        if (userid.equals("")) {
            try {
                // The settings screen is finished so back from login does not return here. Any
                // exception while switching is swallowed and the click does nothing.
                Intent intent = new Intent(screen, Login_Activity.class);
                screen.startActivity(intent);
                screen.finish();
            } catch (Exception ignored) {}
        } else {
            Intent reportProblem = new Intent(screen, Report_Problem_Activity.class);
            screen.startActivity(reportProblem);
        }
    }
}
