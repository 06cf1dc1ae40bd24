/*
 * Opens the "GCMSetting" preferences in private mode with a single editor created up front. All
 * three preference fields point to the same object.
 */
package app.sps.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class GcmSettingPrefs {
  public SharedPreferences sharedPreferences;
  public SharedPreferences prefs;
  public SharedPreferences preferences;
  public SharedPreferences.Editor editor;

  static {
    new HashMap<String, String>();
  }

  public GcmSettingPrefs(Context context) {
    this.preferences = this.prefs = this.sharedPreferences = context.getSharedPreferences("GCMSetting", 0);
    this.editor = this.sharedPreferences.edit();
  }

  public void clearAll() {
    this.sharedPreferences.edit();
    // The clear goes through the editor made in the constructor, and commit writes it
    // synchronously, removing every key.
    this.editor.clear();
    this.editor.commit();
  }

}
