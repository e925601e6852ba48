/*
 * Builds one analytics event per exposure, stamped with the injected clock's time and carrying the
 * experiment, group and caller's context tag plus any extra parameters, then hands it to the
 * analytics logger. Users outside the experiment produce no event.
 */
package com.facebook.abtest.qe.log;

import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.time.Clock;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Logs that the user was exposed to an experiment's group.
 */
public class QuickExperimentLogger {

  public static final String EXPOSURE_EVENT = "quick_experiment_event";

  private final Clock clock;
  private final AnalyticsLogger analyticsLogger;
  private final BlueServiceOperationFactory blueServiceOperationFactory;

  @Inject
  public QuickExperimentLogger(
      Clock clock,
      AnalyticsLogger analyticsLogger,
      BlueServiceOperationFactory blueServiceOperationFactory) {
    this.clock = clock;
    this.analyticsLogger = analyticsLogger;
    this.blueServiceOperationFactory = blueServiceOperationFactory;
  }

  /**
   * Logs an exposure only for a user in the experiment; others see the defaults, not a group.
   */
  public void logExposure(
      QuickExperimentInfo info, String contextTag, @Nullable Map<String, String> extras) {
    // e.g. the not-in-experiment info that the memory cache returns for an unknown name logs
    // nothing.
    if (!info.isInExperiment()) {
      return;
    }
    HoneyClientEvent event = new HoneyClientEvent(EXPOSURE_EVENT)
        .setTime(clock.now())
        .setModule("QE")
        .addParameter("event", "exposure")
        .addParameter("experiment", info.getName())
        .addParameter("group", info.getGroupName())
        .addParameter("context", contextTag);
    // Added only when present, so the event has no hash key at all rather than a null one.
    if (info.getHash() != null) {
      event.addParameter("hash", info.getHash());
    }
    // Extras are added after the fixed keys, one parameter per entry; a null map adds none.
    if (extras != null) {
      for (Map.Entry<String, String> extra : extras.entrySet()) {
        event.addParameter(extra.getKey(), extra.getValue());
      }
    }
    analyticsLogger.reportEvent(event);
  }
}
