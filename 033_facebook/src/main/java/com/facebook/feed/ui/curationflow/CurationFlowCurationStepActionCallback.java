package com.facebook.feed.ui.curationflow;

import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

/**
 * Responsible for initiating a fetch for the next flow step immediately after applying an action.
 */
class CurationFlowCurationStepActionCallback implements FutureCallback {
  final String curationUnitId;
  final GraphQLNegativeFeedbackActionType actionType;
  final FutureCallback callback;
  final CurationFlowManager manager;

  CurationFlowCurationStepActionCallback(
      CurationFlowManager manager,
      String curationUnitId,
      GraphQLNegativeFeedbackActionType actionType,
      FutureCallback callback) {

    this.manager = manager;
    this.curationUnitId = curationUnitId;
    this.actionType = actionType;
    this.callback = callback;
  }

  /**
   * The apply result itself is ignored. Success only triggers the fetch of the next step, passing
   * on the same caller callback, so the caller is notified once, after the fetch.
   */
  @Override
  public void onSuccess(@Nullable Object result) {
    // Start fetching the next curation flow step immediately
    manager.fetchCurationFlow(curationUnitId, actionType, callback);
  }

  /**
   * A failed apply skips the fetch and pushes no step. It is passed straight to the caller without
   * going to the error reporter.
   */
  @Override
  public void onFailure(Throwable throwable) {
    if (callback != null) {
      callback.onFailure(throwable);
    }
  }
}
