package com.facebook.events.logging;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import java.util.UUID;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Logs what the viewer does with a birthday row of the events dashboard: opening the friend's
 * profile, writing on their timeline and opening the selfie camera. Each event says whether the
 * birthday is today and which surface the viewer came from.
 */
public class BirthdayReminderLogger {
  private static final String MODULE = "event_birthdays";
  static final String ROW_CLICK_EVENT = "birthday_reminder_row_click";
  static final String COMPOSER_LAUNCH_EVENT = "birthday_reminder_composer_launch";
  static final String SELFIE_CAM_CLICK_EVENT = "birthday_reminder_selfie_cam_click";

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public BirthdayReminderLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static BirthdayReminderLogger getInstance(InjectorLike injector) {
    return new BirthdayReminderLogger(DefaultAnalyticsLogger.getInstance(injector));
  }

  public void logRowClick(boolean isToday, @Nullable String referrer) {
    analyticsLogger.reportEvent(newEvent(ROW_CLICK_EVENT, isToday, referrer));
  }

  /**
   * Logs the launch under a new composer session id and returns that id, so the composer's own
   * events join this one.
   */
  public String logComposerLaunch(boolean isToday, @Nullable String referrer) {
    String composerSessionId = UUID.randomUUID().toString();
    analyticsLogger.reportEvent(newEvent(COMPOSER_LAUNCH_EVENT, isToday, referrer)
        .addParameter("composer_session_id", composerSessionId));
    return composerSessionId;
  }

  public void logSelfieCamClick(boolean isToday, @Nullable String referrer) {
    analyticsLogger.reportEvent(newEvent(SELFIE_CAM_CLICK_EVENT, isToday, referrer));
  }

  private static HoneyClientEvent newEvent(String name, boolean isToday, @Nullable String referrer) {
    return new HoneyClientEvent(name)
        .setModule(MODULE)
        .addParameter("is_today", isToday)
        .addParameter("ref", referrer);
  }
}
