/*
 * Turns the pipeline's end-of-request and end-of-stage events into debug log lines, each with the
 * elapsed time the event carries. Submit events and the start of a cancellation are ignored. The
 * listener keeps no per-request state. One process-wide instance comes from getInstance.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.orchestrator.ProgressListener;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A {@link ProgressListener} that logs only how long requests and their stages took: the time
 * each end event reports is the elapsed time of the request or stage.
 */
@Singleton
public class PerfLoggingListener implements ProgressListener {
  private static final Class<?> TAG = PerfLoggingListener.class;
  private static PerfLoggingListener instance;

  /**
   * Creates the instance on the first call and returns that same one afterwards. The injector is
   * not used, so null is accepted. The method is synchronized so two threads can't each create an
   * instance.
   */
  public static synchronized PerfLoggingListener getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new PerfLoggingListener();
    }
    return instance;
  }

  @Inject
  public PerfLoggingListener() {
  }

  /**
   * Nothing is recorded at submit, because the end events already report the elapsed time.
   */
  @Override
  public void onRequestSubmit(
      String requestId, CallerContext callerContext, RequestContext requestContext) {
  }

  @Override
  public void onRequestSuccess(String requestId, long reportedTimeMs) {
    BLog.debug(TAG, "request %s succeeded in %d ms", requestId, reportedTimeMs);
  }

  @Override
  public void onRequestFailure(String requestId, long reportedTimeMs, Throwable throwable) {
    // Only the request id and time are logged; the throwable is not.
    BLog.debug(TAG, "request %s failed in %d ms", requestId, reportedTimeMs);
  }

  /**
   * Only the completion of a cancellation is logged, with the time it reports.
   */
  @Override
  public void onRequestCancellationBegin(String requestId, long reportedTimeMs) {
  }

  @Override
  public void onRequestCancellationCompletion(String requestId, long reportedTimeMs) {
    BLog.debug(TAG, "request %s cancelled in %d ms", requestId, reportedTimeMs);
  }

  @Override
  public void onStageSubmit(String requestId, String stageOrProducerName) {
  }

  @Override
  public void onStageSuccess(
      String requestId,
      String stageOrProducerName,
      long reportedTimeMs,
      @Nullable ImmutableMap<String, String> extraMap) {
    BLog.debug(TAG, "request %s: stage %s succeeded in %d ms",
        requestId, stageOrProducerName, reportedTimeMs);
  }

  @Override
  public void onStageFailure(
      String requestId, String stageOrProducerName, long reportedTimeMs, Throwable throwable) {
    // As with request failures, the throwable is left out of the log line.
    BLog.debug(TAG, "request %s: stage %s failed in %d ms",
        requestId, stageOrProducerName, reportedTimeMs);
  }

  @Override
  public void onStageCancellation(
      String requestId, String stageOrProducerName, long reportedTimeMs, boolean wasCancelled) {
    // The line says cancelled whatever wasCancelled holds.
    BLog.debug(TAG, "request %s: stage %s cancelled in %d ms",
        requestId, stageOrProducerName, reportedTimeMs);
  }
}
