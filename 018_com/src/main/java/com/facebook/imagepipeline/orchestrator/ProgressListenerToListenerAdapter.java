/*
 * Forwards the orchestrator's Listener events to one ProgressListener. Each
 * UnstreamedRequestFuture is reduced to its request id and, for stage events, to the current
 * stage's operation name. Request-level events are always forwarded. Stage-level events are
 * forwarded only when the current stage is an OperationStage or a LockStage$Acquire, so the
 * progress listener hears nothing about any other stage. The static toListeners wraps a collection
 * of progress listeners so they can be wired in as Listeners.
 */
package com.facebook.imagepipeline.orchestrator;

import com.facebook.imagepipeline.stages.LockStage$Acquire;
import com.facebook.imagepipeline.stages.OperationStage;
import com.facebook.imagepipeline.stages.Stage;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Adapter to wrap ProgressListeners as Listeners for internal listener wiring of the orchestrator.
 */
public class ProgressListenerToListenerAdapter extends BaseListener {

  /**
   * The single wrapped target, set only in the constructor; if it is null, the first forwarded
   * event throws a NullPointerException.
   */
  private ProgressListener progressListener;

  /**
   * @param progressListener ProgressListener to adapt to a Listener
   */
  public ProgressListenerToListenerAdapter(ProgressListener progressListener) {
    this.progressListener = progressListener;
  }

  @Override
  public void onBeforeRequestSubmit(UnstreamedRequestFuture unstreamedRequestFuture) {
    progressListener.onRequestSubmit(
        unstreamedRequestFuture.requestId,
        unstreamedRequestFuture.callerContext,
        unstreamedRequestFuture.requestContext);
  }

  @Override
  public void onBeforeStageSubmit(UnstreamedRequestFuture unstreamedRequestFuture) {
    // The stage is read from the future when the event fires, so the name reported is whatever
    // stage the future holds at that moment.
    Stage currentStage = unstreamedRequestFuture.currentStage;
    if (isReportableStage(currentStage)) {
      String stageName = currentStage.getOperationName();
      progressListener.onStageSubmit(
          unstreamedRequestFuture.requestId,
          stageName);
    }
  }

  @Override
  public void onStageSuccess(
      UnstreamedRequestFuture unstreamedRequestFuture,
      long elapsedTimeMs,
      @Nullable ImmutableMap<String, String> extraMap) {
    Stage currentStage = unstreamedRequestFuture.currentStage;
    if (isReportableStage(currentStage)) {
      String stageName = currentStage.getOperationName();
      // elapsedTimeMs is passed through as the listener's reportedTimeMs.
      progressListener.onStageSuccess(
          unstreamedRequestFuture.requestId,
          stageName,
          elapsedTimeMs,
          extraMap);
    }
  }

  @Override
  public void onStageFailure(
      UnstreamedRequestFuture unstreamedRequestFuture, long elapsedTimeMs, Throwable exception) {
    Stage currentStage = unstreamedRequestFuture.currentStage;
    if (isReportableStage(currentStage)) {
      String stageName = currentStage.getOperationName();
      progressListener.onStageFailure(
          unstreamedRequestFuture.requestId,
          stageName,
          elapsedTimeMs,
          exception);
    }
  }

  @Override
  public void onStageCancellation(
      UnstreamedRequestFuture unstreamedRequestFuture,
      long elapsedTimeMs,
      boolean cancelledByFramework) {
    Stage currentStage = unstreamedRequestFuture.currentStage;
    if (isReportableStage(currentStage)) {
      String stageName = currentStage.getOperationName();
      // cancelledByFramework is passed through as the listener's wasCancelled flag.
      progressListener.onStageCancellation(
          unstreamedRequestFuture.requestId,
          stageName,
          elapsedTimeMs,
          cancelledByFramework);
    }
  }

  @Override
  public void onRequestSuccess(UnstreamedRequestFuture unstreamedRequestFuture, long elapsedTimeMs) {
    // Request-level events skip the stage filter, so they are reported even when every stage was
    // filtered out.
    progressListener.onRequestSuccess(unstreamedRequestFuture.requestId, elapsedTimeMs);
  }

  @Override
  public void onRequestFailure(
      UnstreamedRequestFuture unstreamedRequestFuture, long elapsedTimeMs, Throwable exception) {
    progressListener.onRequestFailure(
        unstreamedRequestFuture.requestId,
        elapsedTimeMs,
        exception);
  }

  /**
   * Cancellation is reported in two calls, begin and completion, and each forwards only the
   * request id and the elapsed time.
   */
  @Override
  public void onRequestCancellationBegin(
      UnstreamedRequestFuture unstreamedRequestFuture, long elapsedTimeMs) {
    progressListener.onRequestCancellationBegin(unstreamedRequestFuture.requestId, elapsedTimeMs);
  }

  @Override
  public void onRequestCancellationCompletion(
      UnstreamedRequestFuture unstreamedRequestFuture, long elapsedTimeMs) {
    progressListener.onRequestCancellationCompletion(
        unstreamedRequestFuture.requestId, elapsedTimeMs);
  }

  /**
   * Helper function to wrap all ProgressListeners into Listeners.
   *
   * @param progressListeners ProgressListeners to be wrapped
   *
   * @return a List of Listeners (as ProgressListenerToListenerAdapters) translated from
   *         <code>progressListeners</code>
   */
  public static List<Listener> toListeners(Iterable<ProgressListener> progressListeners) {
    // Builds a new mutable list with one adapter per element, in iteration order. An empty
    // iterable yields an empty list, and a listener that appears twice gets two adapters and so
    // hears every event twice.
    List<Listener> listeners = Lists.newArrayList();
    for (ProgressListener listener : progressListeners) {
      listeners.add(new ProgressListenerToListenerAdapter(listener));
    }
    return listeners;
  }

  private boolean isReportableStage(Stage stage) {
    // instanceof is false for null, so a future with no current stage is skipped rather than
    // dereferenced.
    return (stage instanceof OperationStage) || (stage instanceof LockStage$Acquire);
  }
}
