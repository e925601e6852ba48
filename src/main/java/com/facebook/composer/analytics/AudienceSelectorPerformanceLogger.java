package com.facebook.composer.analytics;

import android.os.SystemClock;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/** Times the composer's audience selector from the tap that opens it until it shows. */
public class AudienceSelectorPerformanceLogger {
  private final AnalyticsLogger analyticsLogger;
  private long clickedAtMs = -1;

  @Inject
  public AudienceSelectorPerformanceLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static AudienceSelectorPerformanceLogger getInstance(InjectorLike injector) {
    return new AudienceSelectorPerformanceLogger(
        AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  public void markSelectorClicked() {
    clickedAtMs = SystemClock.uptimeMillis();
  }

  /** The selector is showing: logs how long it took since the tap. */
  public void markSelectorShown() {
    if (clickedAtMs < 0) {
      return;
    }
    analyticsLogger.reportEvent(new HoneyClientEvent("composer_audience_selector_shown")
        .setModule("composer")
        .addParameter("duration_ms", SystemClock.uptimeMillis() - clickedAtMs));
    clickedAtMs = -1;
  }
}
