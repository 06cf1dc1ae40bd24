/*
 * Wraps the "ImageSetting" preferences in private mode with string reads and a full wipe through
 * one stored editor.
 */
package app.sps.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class ImageSettingPrefs {
  public SharedPreferences sharedPreferences;
  public SharedPreferences prefs;
  public SharedPreferences.Editor editor;

  static {
    new HashMap<String, String>();
  }

  public ImageSettingPrefs(Context context) {
    this.prefs = this.sharedPreferences = context.getSharedPreferences("ImageSetting", 0);
    this.editor = this.sharedPreferences.edit();
  }

  public String getValue(String key, String defaultValue) {
    // Returns defaultValue when the key is absent.
    return this.sharedPreferences.getString(key, defaultValue);
  }

  public void clearAll() {
    this.sharedPreferences.edit();
    // Uses the constructor's editor, and commit removes all keys before returning.
    this.editor.clear();
    this.editor.commit();
  }
}
