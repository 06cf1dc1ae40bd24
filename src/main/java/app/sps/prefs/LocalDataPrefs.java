/*
 * Wraps the "LocalDataBase" preferences in private mode for string reads and writes through one
 * long-lived editor.
 */
package app.sps.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class LocalDataPrefs {
  public SharedPreferences sharedPreferences;
  public SharedPreferences prefs;
  public SharedPreferences.Editor editor;

  static {
    new HashMap<String, String>();
  }

  public LocalDataPrefs(Context context) {
    this.prefs = this.sharedPreferences = context.getSharedPreferences("LocalDataBase", 0);
    this.editor = this.sharedPreferences.edit();
  }

  public String getPref(String key, String defaultValue) {
    return this.sharedPreferences.getString(key, defaultValue);
  }

  public LocalDataPrefs savePref(String key, String value) {
    this.editor.putString(key, value);
    // commit writes synchronously, so a getPref right after sees the value. Returning this lets
    // calls chain.
    this.editor.commit();
    return this;
  }
}
