/*
 * Receives callbacks from UnstreamedRequestFuture as it runs a request. First come submit and
 * start. Each stage then gets before-run, before-submit and after-submit calls, followed by stage
 * done with success, failure or cancellation. The request ends with success, failure or the pair
 * of cancellation calls. A stage that throws while being submitted reports stage and request
 * failure without stage done.
 */
package com.facebook.imagepipeline.orchestrator;

import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/**
 * Told of each step of an unstreamed request as the orchestrator runs it. Times are those of the
 * orchestrator's clock.
 */
public interface Listener {
  void onBeforeRequestSubmit(UnstreamedRequestFuture future);

  void onBeforeRequestStart(UnstreamedRequestFuture future);

  void onBeforeRunNextStage(UnstreamedRequestFuture future);

  void onBeforeStageSubmit(UnstreamedRequestFuture future);

  void onAfterStageSubmit(UnstreamedRequestFuture future);

  void onStageDone(UnstreamedRequestFuture future, long stageEndTimeMs);

  void onStageSuccess(
      UnstreamedRequestFuture future,
      long requestEndTime,
      @Nullable ImmutableMap<String, String> extras);

  void onStageFailure(UnstreamedRequestFuture future, long requestEndTime, Throwable throwable);

  /**
   * immediateCancellation tells whether the request itself was already cancelled when its stage
   * reported cancellation.
   */
  void onStageCancellation(
      UnstreamedRequestFuture future, long requestEndTime, boolean immediateCancellation);

  void onRequestSuccess(UnstreamedRequestFuture future, long requestEndTime);

  void onRequestFailure(UnstreamedRequestFuture future, long requestEndTime, Throwable throwable);

  void onRequestCancellationBegin(UnstreamedRequestFuture future, long requestEndTime);

  void onRequestCancellationCompletion(UnstreamedRequestFuture future, long requestEndTime);
}
