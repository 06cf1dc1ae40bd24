/*
 * Touch listener that hides the soft keyboard through the activity's static helper on every touch.
 * Returning true consumes the event, so the touched view itself never receives it.
 */
package c.m.a.a.login;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.synerio.app.synerio.profile.Login_Activity;

public class HideKeyboardTouchListener implements View.OnTouchListener {

    public final Login_Activity activity;

    public HideKeyboardTouchListener(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Login_Activity.hideKeyboard((Activity) activity);
        return true;
    }
}
