/*
 * Adapts the shared periodic reporter manager to the service side. The analytics level decides
 * which reporters run. Each event gets its automatic fields stamped with the supplied event time.
 * Reporter exceptions go to the error reporter. The reporters come from the set bound under the
 * ServicePeriodicReporters annotation, and the base class receives that set together with the
 * shared preferences.
 */
package com.facebook.analytics.service;

import com.facebook.analytics.AbstractPeriodicEventReporterManager;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.analytics.logger.AnalyticsConfig.Level;
import com.facebook.analytics.logger.IAnalyticsPeriodicEventReporter;
import com.facebook.analytics.periodicreporters.ServicePeriodicReporters;
import com.facebook.analytics.util.EventAutoSetter;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.google.inject.util.Providers;

import java.util.Set;

import javax.inject.Inject;

public class ServicePeriodicEventReporterManager extends AbstractPeriodicEventReporterManager {
  private final FbErrorReporter errorReporter;
  private final AnalyticsConfig analyticsConfig;
  private final EventAutoSetter eventAutoSetter;

  @Inject
  public ServicePeriodicEventReporterManager(
      FbSharedPreferences fbSharedPreferences,
      FbErrorReporter errorReporter,
      AnalyticsConfig analyticsConfig,
      EventAutoSetter eventAutoSetter,
      @ServicePeriodicReporters Set<IAnalyticsPeriodicEventReporter> reporters) {
    super(fbSharedPreferences, reporters);
    this.errorReporter = errorReporter;
    this.analyticsConfig = analyticsConfig;
    this.eventAutoSetter = eventAutoSetter;
  }

  // Core reporters always run; others only when sampled logging is enabled.
  @Override
  protected boolean shouldReport(String marker, boolean core) {
    Level level = analyticsConfig.getLevel();
    // The marker is ignored here. For example, a non-core reporter runs under CORE_AND_SAMPLED and
    // is skipped under any other level. The level is read on every call, so a config change
    // applies to the next check.
    return core || level == Level.CORE_AND_SAMPLED;
  }

  @Override
  protected void prepareEvent(HoneyAnalyticsEvent event, long nowTimestampMillis, String eventTime) {
    // The eventTime string is wrapped in a provider that returns it unchanged, so every auto field
    // that needs a time gets this same value.
    eventAutoSetter.setAutoFields(event, Providers.of(eventTime));
  }

  @Override
  public void onReporterException(Class<?> reporterClass, Throwable t) {
    // All reporter failures share one fixed category, with the reporter's class name as the
    // message, so they can be told apart.
    errorReporter.reportError("server_side_periodic_reporter_throw", reporterClass.toString(), t);
  }
}
