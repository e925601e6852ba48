package com.facebook.video.player;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Small helpers of the video players.
 */
public class Utils {
  /** The least pixels on the screen's longer side for an HD picture to be worth choosing. */
  private static final int MIN_HD_SCREEN_PIXELS = 1280;

  private Utils() {
  }

  /**
   * The HD toggle is offered only where the screen can show the difference.
   */
  public static boolean isHdToggleAllowed(Resources resources) {
    DisplayMetrics metrics = resources.getDisplayMetrics();
    return Math.max(metrics.widthPixels, metrics.heightPixels) >= MIN_HD_SCREEN_PIXELS;
  }

  /**
   * A duration in milliseconds as m:ss, or h:mm:ss from an hour on.
   */
  public static String formatDuration(long durationMs) {
    long totalSeconds = Math.max(0, durationMs) / 1000;
    long hours = totalSeconds / 3600;
    long minutes = (totalSeconds % 3600) / 60;
    long seconds = totalSeconds % 60;
    if (hours > 0) {
      return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
    }
    return String.format(Locale.US, "%d:%02d", minutes, seconds);
  }
}
