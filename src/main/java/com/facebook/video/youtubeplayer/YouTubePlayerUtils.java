package com.facebook.video.youtubeplayer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Whether the in-app YouTube player can be used: it plays through the YouTube app's player
 * service, so the YouTube app must be installed and enabled on the device.
 */
public class YouTubePlayerUtils {
  /**
   * The package of the YouTube app, whose service the player binds to.
   */
  public static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

  private YouTubePlayerUtils() {
  }

  public static boolean canUseYouTubePlayer(Context context) {
    try {
      ApplicationInfo info =
          context.getPackageManager().getApplicationInfo(YOUTUBE_PACKAGE, 0);
      return info.enabled;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
