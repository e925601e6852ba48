package com.facebook.bugreporter.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;

import javax.inject.Inject;

/**
 * Logs the steps a user takes through the bug reporter.
 */
public class BugReporterAnalyticsLogger {
  /**
   * The bug reporter's events; each is logged under its lower-case name.
   */
  public enum CoreEvent {
    BUG_REPORT_DID_SELECT_PRODUCT;

    public String getEventName() {
      return name().toLowerCase(java.util.Locale.US);
    }
  }

  private static final String MODULE = "bug_reporter";

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public BugReporterAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public void logEvent(CoreEvent event) {
    analyticsLogger.reportEvent(new HoneyClientEvent(event.getEventName()).setModule(MODULE));
  }
}
