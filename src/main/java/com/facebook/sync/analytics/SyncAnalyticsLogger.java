/*
 * Builds each event as a HoneyClientEvent in the sync module and hands it to the injected
 * AnalyticsLogger; getInstance makes a new logger on each call.
 */
package com.facebook.sync.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.sync.model.IrisQueueTypes;

import javax.inject.Inject;

/**
 * Reports what happens to the sync queues: full refreshes and their reasons, and deltas whose
 * handlers found the data they need missing.
 */
public class SyncAnalyticsLogger {
  private static final String MODULE = "sync";

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public SyncAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static SyncAnalyticsLogger getInstance(InjectorLike injector) {
    return new SyncAnalyticsLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  public void logFullRefresh(IrisQueueTypes queueType, FullRefreshReason reason) {
    // The reason is sent in its toString form, for example FORCED_FETCH:42 for a forced fetch at
    // sequence id 42, or a bare NO_EXISTING_QUEUE.
    analyticsLogger.reportEvent(new HoneyClientEvent("sync_full_refresh")
        .setModule(MODULE)
        .addParameter("queue_type", queueType.name())
        .addParameter("reason", reason.toString()));
  }

  /**
   * The queue type is logged by its enum constant name, so renaming an IrisQueueTypes constant
   * changes the logged value.
   */
  public void logMissingEnsuredData(IrisQueueTypes queueType, int deltaType, long sequenceId) {
    analyticsLogger.reportEvent(new HoneyClientEvent("sync_missing_ensured_data")
        .setModule(MODULE)
        .addParameter("queue_type", queueType.name())
        .addParameter("delta_type", deltaType)
        .addParameter("sequence_id", sequenceId));
  }
}
