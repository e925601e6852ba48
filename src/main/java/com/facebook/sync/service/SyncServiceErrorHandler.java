/*
 * Handles a failure to apply a queue's deltas by logging it, soft-reporting it, and then counting
 * it in the shared recovery handler, keyed by the queue's database handler. The count decides the
 * result: an ordinary failed operation, or a full refresh after the queue is marked detached.
 */
package com.facebook.sync.service;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.sync.SyncDbHandler;
import com.facebook.sync.analytics.FullRefreshReason;
import com.facebook.sync.connection.SyncConnectionRefresher;
import com.facebook.sync.connection.SyncConnectionStateManager;
import com.facebook.sync.connection.SyncErrorRecoveryHandler;
import com.facebook.sync.model.IrisQueueTypes;

import javax.inject.Inject;

/**
 * What a sync queue's service handler does with an exception thrown while applying deltas: it is
 * reported, and the operation fails with it, so the deltas come again; once they have failed
 * often enough at the same sequence id, the queue is refreshed from scratch instead.
 */
public class SyncServiceErrorHandler {
  private static final Class<?> TAG = SyncServiceErrorHandler.class;

  private final SyncErrorRecoveryHandler errorRecoveryHandler;
  private final SyncConnectionStateManager connectionStateManager;
  private final FbErrorReporter errorReporter;

  @Inject
  public SyncServiceErrorHandler(
      SyncErrorRecoveryHandler errorRecoveryHandler,
      SyncConnectionStateManager connectionStateManager,
      FbErrorReporter errorReporter) {
    this.errorRecoveryHandler = errorRecoveryHandler;
    this.connectionStateManager = connectionStateManager;
    this.errorReporter = errorReporter;
  }

  /**
   * Each call builds a new handler, but SyncErrorRecoveryHandler.getInstance returns one shared
   * instance, so failure counts carry across handlers.
   */
  public static SyncServiceErrorHandler getInstance(InjectorLike injector) {
    return new SyncServiceErrorHandler(
        SyncErrorRecoveryHandler.getInstance(injector),
        SyncConnectionStateManager.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector));
  }

  public OperationResult handleException(
      IrisQueueTypes queueType,
      int apiVersion,
      SyncDbHandler<?, ?> dbHandler,
      SyncConnectionRefresher refresher,
      Exception exception) {
    // Read once, so the log, the report and the refresh reason all name the same sequence id.
    long sequenceId = dbHandler.getSequenceId();
    BLog.warn(TAG, "Failed to apply " + queueType + " deltas after " + sequenceId, exception);
    errorReporter.softReport(
        "sync_delta_handling_error",
        queueType + " (api " + apiVersion + "): deltas failed after sequence id " + sequenceId,
        exception);
    // True on the third failure in a row at one sequence id: failures at 42, 42, 42 trigger it,
    // while 42 then 43 restarts the count at 1.
    if (errorRecoveryHandler.onDeltaFailure(dbHandler)) {
      connectionStateManager.onQueueDetached(queueType);
      // The refresh's result replaces the exception, so the caller gets no exception on this path.
      return refresher.fullRefresh(FullRefreshReason.forExceptionRecovery(sequenceId), null);
    }
    return OperationResult.forException(exception);
  }
}
