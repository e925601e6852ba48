package com.facebook.composer.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/** Logs the steps of a composer session: opening, text ready, launcher taps, publish modes. */
public class ComposerAnalyticsLogger {
  static final String MODULE = "composer";

  /** Composer steps logged under their own event names. */
  public enum Events {
    COMPOSER_TEXT_START("composer_text_start"),
    COMPOSER_TEXT_READY("composer_text_ready"),
    COMPOSER_OPEN_SPROUT("composer_open_sprout"),
    COMPOSER_CANCEL_SPROUT("composer_cancel_sprout");

    public final String name;

    Events(String name) {
      this.name = name;
    }
  }

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public ComposerAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static ComposerAnalyticsLogger getInstance(InjectorLike injector) {
    return new ComposerAnalyticsLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  /** Logs a step; the value is the composer session id or where the composer was opened from. */
  public void logEvent(Events event, @Nullable String value) {
    analyticsLogger.reportEvent(newEvent(event.name).addParameter("composer_session_id", value));
  }

  /** A tap on one of the sprout's launchers (photo, check-in, ...). */
  public void logLauncherClick(String sessionId, String launcherName) {
    analyticsLogger.reportEvent(newEvent("composer_launcher_click")
        .addParameter("composer_session_id", sessionId)
        .addParameter("launcher", launcherName));
  }

  public void logPublishModeSelected(String sessionId, String publishMode) {
    analyticsLogger.reportEvent(newEvent("composer_publish_mode_selected")
        .addParameter("composer_session_id", sessionId)
        .addParameter("publish_mode", publishMode));
  }

  private static HoneyClientEvent newEvent(String name) {
    return new HoneyClientEvent(name).setModule(MODULE);
  }
}
