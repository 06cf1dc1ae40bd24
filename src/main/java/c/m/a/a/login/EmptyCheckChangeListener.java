/*
 * Check-change listener whose handler does nothing, so toggling the button it is attached to
 * changes no state.
 */
package c.m.a.a.login;

import android.widget.CompoundButton;

import com.synerio.app.synerio.profile.Login_Activity;

public class EmptyCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public EmptyCheckChangeListener(Login_Activity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
