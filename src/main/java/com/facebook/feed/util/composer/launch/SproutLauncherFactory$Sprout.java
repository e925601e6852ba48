package com.facebook.feed.util.composer.launch;

/**
 * A surface's sprout: where it was opened from and the launcher its tap runs.
 */
public class SproutLauncherFactory$Sprout {
  private final SproutAnalyticsLogger$SproutSource source;
  private final SproutLauncherFactory$Launcher launcher;

  SproutLauncherFactory$Sprout(
      SproutAnalyticsLogger$SproutSource source, SproutLauncherFactory$Launcher launcher) {
    this.source = source;
    this.launcher = launcher;
  }

  public SproutAnalyticsLogger$SproutSource getSource() {
    return source;
  }

  public SproutLauncherFactory$Launcher getLauncher() {
    return launcher;
  }
}
