/*
 * Defines the callbacks that report a request's lifecycle at the orchestrator level: the request's
 * submission, each stage's submit, success, failure and cancellation, and the request's success,
 * failure and two-step cancellation. Every callback is keyed by the request id string. Stage
 * callbacks also carry the stage's operation name.
 */
package com.facebook.imagepipeline.orchestrator;

import com.facebook.common.callercontext.CallerContext;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/**
 * Notified of the progress of requests and of their stages at the Orchestrator level.
 */
public interface ProgressListener {

  void onRequestSuccess(
      String requestId,
      long reportedTimeMs);

  void onRequestFailure(
      String requestId,
      long reportedTimeMs,
      Throwable throwable);

  void onRequestSubmit(
      String requestId,
      CallerContext callerContext,
      RequestContext requestContext);

  void onStageSubmit(String requestId, String stageOrProducerName);

  /**
   * extraMap may be null; the adapter forwards the stage's map as it is, without substituting a
   * default.
   */
  void onStageSuccess(
      String requestId,
      String stageOrProducerName,
      long reportedTimeMs,
      @Nullable ImmutableMap<String, String> extraMap);

  void onStageFailure(
      String requestId,
      String stageOrProducerName,
      long reportedTimeMs,
      Throwable throwable);

  /**
   * The adapter fills wasCancelled from its framework-cancellation flag.
   */
  void onStageCancellation(
      String requestId,
      String stageOrProducerName,
      long reportedTimeMs,
      boolean wasCancelled);

  void onRequestCancellationBegin(String requestId, long reportedTimeMs);

  void onRequestCancellationCompletion(String requestId, long reportedTimeMs);
}
