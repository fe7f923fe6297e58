/*
 * Handles the Parse config fetch. When the config's minAndroidVersion exceeds 12, it opens the
 * force-update screen and finishes the main activity.
 */
package vn.pridavex.newsinlevels.activities;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

import d.a.a_2;

class MainConfigCallback implements ConfigCallback {
  private final MainActivity activity;

  MainConfigCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void done(ParseConfig parseConfig, ParseException e) {
    if (e != null) {
      a_2.a(e, "");
    } else {
      // A missing key yields 1, so nothing happens. A value of 13 or more opens the update screen.
      // On error, no check is made.
      final int minAndroidVersion = parseConfig.getInt("minAndroidVersion", 1);
      if (12 < minAndroidVersion) {
        ForceUpdateActivity.launch(activity);
        activity.finish();
      }
    }
  }
}
