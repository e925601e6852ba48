package com.facebook.common.intent;

import android.content.Intent;

/**
 * Utility class to get the activity launch data in an Intent. It is possible that the launch
 * data could be in the extra_launch_uri extra or it could be in the getDataString().
 */
public class ActivityLaunchIntentUtil {

  /**
   * Get the value of the launch URI in an Intent. Check the extra_launch_uri extra and then
   * the Intent data.
   *
   * @param intent The Intent used to launch an activity.
   * @return the launch URI in the Intent.
   */
  public static String getLaunchUri(Intent intent) {
    // A null intent gives null, as does an intent with neither the extra nor data.
    if (intent == null) {
      return null;
    }

    // Extras are read with this class's loader.
    intent.setExtrasClassLoader(ActivityLaunchIntentUtil.class.getClassLoader());

    String uri = null;
    // If the extra is present, it wins even when its value is null, and the data string is then
    // ignored.
    if (intent.hasExtra("extra_launch_uri")) {
      uri = intent.getStringExtra("extra_launch_uri");
    } else {
      uri = intent.getDataString();
    }

    return uri;
  }
}
