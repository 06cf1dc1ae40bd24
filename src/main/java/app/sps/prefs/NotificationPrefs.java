/*
 * Opens the "Notification" preferences in private mode and keeps an editor for them.
 */
package app.sps.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class NotificationPrefs {
  public SharedPreferences sharedPreferences;
  public SharedPreferences.Editor editor;

  static {
    new HashMap<String, String>();
  }

  public NotificationPrefs(Context context) {
    this.sharedPreferences = context.getSharedPreferences("Notification", 0);
    this.editor = this.sharedPreferences.edit();
  }
}
