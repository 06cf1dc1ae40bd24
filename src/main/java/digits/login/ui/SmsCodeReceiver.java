/*
 * Scans incoming SMS messages for a six-digit code and types the first one found into the code
 * field.
 */
package digits.login.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsCodeReceiver extends BroadcastReceiver {
    /**
     * A weak reference lets the field's screen be collected while this receiver is still
     * registered; if the reference has been cleared, filling is simply skipped.
     */
    public final WeakReference<EditText> codeField;
    /**
     * Group 1 is exactly six digits that follow a whitespace character, and it matches only when
     * the fixed phrase comes later in the same body.
     */
    public final Pattern codePattern = Pattern.compile("\\s(\\d{6}).*Digits by Twitter");

    public SmsCodeReceiver(EditText codeField) {
        this.codeField = new WeakReference<>(codeField);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String code = null;
        //---retrieve the SMS messages received---
        Object[] pdus = (Object[]) intent.getSerializableExtra("pdus");
        SmsMessage[] msgs = new SmsMessage[pdus.length];
        for (int i = 0; i < msgs.length; i++) {
            msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
        }
        for (int i = 0; i < msgs.length; i++) {
            String body = msgs[i].getDisplayMessageBody();
            if(body != null) {
                Matcher matcher = codePattern.matcher(body);
                if(matcher.find()) {
                    code = matcher.group(1);
                }
            }
            // Stops at the first message that matched, so later messages cannot overwrite the
            // code.
            if(code != null) {
                break;
            }
        }
        if(code != null) {
            EditText field = codeField.get();
            if(field != null) {
                field.setText(code);
                // Cursor goes after the last digit.
                field.setSelection(code.length());
            }
        }
    }
}
