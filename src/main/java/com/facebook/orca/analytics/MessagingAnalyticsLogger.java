package com.facebook.orca.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Reports what the user does in the messaging screens: a screen drawn, entered or left, and
 * named events, each tagged with its module.
 */
public class MessagingAnalyticsLogger {
  private final AnalyticsLogger analyticsLogger;
  @Nullable private AnalyticsTag shownTab;

  @Inject
  public MessagingAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static MessagingAnalyticsLogger getInstance(InjectorLike injector) {
    return new MessagingAnalyticsLogger(
        AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  public void logActivityDrawn(AnalyticsTag tag) {
    report(new HoneyClientEvent("activity_drawn"), tag);
  }

  public void logViewEnter(AnalyticsTag tag) {
    report(new HoneyClientEvent("view_enter"), tag);
  }

  public void logViewExit(AnalyticsTag tag) {
    report(new HoneyClientEvent("view_exit"), tag);
  }

  /**
   * A messaging tab was shown with its content (the thread view once its list draws rows). The
   * callers report on every draw, so a tab is reported once, and again only after another tab
   * was shown.
   */
  public void reportTabShown(AnalyticsTag tag) {
    if (tag == shownTab) {
      return;
    }
    shownTab = tag;
    report(new HoneyClientEvent("tab_shown"), tag);
  }

  public void logEvent(String eventName) {
    analyticsLogger.reportEvent(new HoneyClientEvent(eventName).setModule("messaging"));
  }

  private void report(HoneyClientEvent event, AnalyticsTag tag) {
    analyticsLogger.reportEvent(event.setModule("messaging").setAnalyticsTag(tag));
  }
}
