/*
 * Opens the "Demo_Screen" preferences in private mode (0) and keeps one editor. Both preference
 * fields point to the same object.
 */
package app.sps.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class DemoScreenPrefs {
  public SharedPreferences sharedPreferences;
  public SharedPreferences prefs;
  public SharedPreferences.Editor editor;

  static {
    new HashMap<String, String>();
  }

  public DemoScreenPrefs(Context context) {
    this.prefs = this.sharedPreferences = context.getSharedPreferences("Demo_Screen", 0);
    this.editor = this.sharedPreferences.edit();
  }
}
