package com.facebook.messaging.composershortcuts;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logs what the user does with the message composer's shortcuts: opening the overflow list and
 * picking a shortcut from the bar or from the list.
 */
@Singleton
public class ComposerShortcutsAnalyticsLogger {

  static final String MODULE = "composer_shortcuts";
  static final String OVERFLOW_OPENED = "composer_shortcuts_overflow_opened";
  static final String SHORTCUT_CLICKED = "composer_shortcut_clicked";

  private static ComposerShortcutsAnalyticsLogger sInstance;

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public ComposerShortcutsAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * The single logger. With a null injector this only hands back the logger already built, or
   * null when there is none yet.
   */
  @Nullable
  public static ComposerShortcutsAnalyticsLogger getInstance(@Nullable InjectorLike injector) {
    synchronized (ComposerShortcutsAnalyticsLogger.class) {
      if (sInstance == null && injector != null) {
        sInstance = new ComposerShortcutsAnalyticsLogger(
            AnalyticsLoggerMethodAutoProvider.getInstance(injector));
      }
      return sInstance;
    }
  }

  /** The overflow list of shortcuts was opened, showing {@code shortcutCount} of them. */
  public void logOverflowOpened(int shortcutCount) {
    analyticsLogger.reportEvent(
        new HoneyClientEvent(OVERFLOW_OPENED)
            .setModule(MODULE)
            .addParameter("shortcut_count", shortcutCount));
  }

  /**
   * A shortcut was picked. {@code fromOverflow} tells whether it came from the overflow list
   * rather than the composer bar.
   */
  public void logShortcutClicked(ComposerShortcutItem item, boolean fromOverflow) {
    analyticsLogger.reportEvent(
        new HoneyClientEvent(SHORTCUT_CLICKED)
            .setModule(MODULE)
            .addParameter("shortcut_name", item.name)
            .addParameter("is_built_in", item.isBuiltIn)
            .addParameter("is_installed", item.isInstalled)
            .addParameter("from_overflow", fromOverflow));
  }
}
