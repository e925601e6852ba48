/*
 * Handles the server's reply to an undo request for one curation unit. On success it pops the
 * undone step from the manager's per-unit stack and passes the new top step to the caller's
 * callback. On failure it soft-reports and forwards the error. The stack is changed only on
 * success, and both outcomes reach the callback through threadUtil.runOnUiThread.
 */
package com.facebook.feed.ui.curationflow;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.feed.protocol.FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel;
import com.google.common.util.concurrent.FutureCallback;

import java.util.Stack;

import javax.annotation.Nullable;

/**
 * Responsible for handling the result of an undo action and cleaning up the state accordingly.
 */
class CurationFlowCurationStepUndoCallback implements FutureCallback<OperationResult> {
  /**
   * Key into manager.stepStacksByUnitId; the same ID that undoCurationStep used.
   */
  final String curationUnitId;
  final FutureCallback callback;
  final CurationFlowManager manager;

  CurationFlowCurationStepUndoCallback(
      CurationFlowManager manager, String curationUnitId, FutureCallback callback) {
    this.manager = manager;
    this.curationUnitId = curationUnitId;
    this.callback = callback;
  }

  @Override
  public void onSuccess(@Nullable OperationResult result) {
    // Discard the current step and pass the previous one to the provided callback, if it exists.
    final Stack<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel> stepStack =
        this.manager.stepStacksByUnitId.get(this.curationUnitId);
    // java.util.Stack.pop throws EmptyStackException on an empty stack, so it is checked first.
    if (!stepStack.empty()) {
      stepStack.pop();
    }

    // Read after the pop, so this is the step beneath the undone one. For example, a stack [A, B]
    // becomes [A] and A is delivered; a stack [B] becomes empty and null is delivered.
    final FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel nextStep = this.manager.getCurrentStep(this.curationUnitId);

    if (this.callback != null) {
      this.manager.threadUtil.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          CurationFlowCurationStepUndoCallback.this.callback.onSuccess(nextStep);
        }
      });
    }
  }

  @Override
  public void onFailure(final Throwable throwable) {
    // Failure leaves the stack untouched, so the undone step is still the current one.
    this.manager.errorReporter.softReport(CurationFlowManager.logTag, "Undo curation flow failed", throwable);

    if (this.callback != null) {
      this.manager.threadUtil.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          CurationFlowCurationStepUndoCallback.this.callback.onFailure(throwable);
        }
      });
    }
  }
}
