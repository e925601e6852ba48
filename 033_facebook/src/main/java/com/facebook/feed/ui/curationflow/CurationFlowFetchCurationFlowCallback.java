/*
 * Receives the result of a curation flow GraphQL fetch. It pulls out the single flow step and
 * records it as the unit's current step in the manager. It then hands the step to the optional
 * caller callback. Failures are soft-reported and forwarded without touching the stack.
 */
package com.facebook.feed.ui.curationflow;

import com.facebook.feed.protocol.FetchCurationFlowGraphQLModels$FetchCurationFlowModel;
import com.facebook.feed.protocol.FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel;
import com.facebook.graphql.executor.GraphQLResult;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

/**
 * Responsible for updating the stack of steps with the ones fetched via network.
 */
class CurationFlowFetchCurationFlowCallback implements FutureCallback<GraphQLResult<FetchCurationFlowGraphQLModels$FetchCurationFlowModel>> {
  final String curationUnitId;
  final FutureCallback callback;
  final CurationFlowManager manager;

  CurationFlowFetchCurationFlowCallback(
      CurationFlowManager manager,
      String curationUnitId,
      FutureCallback callback) {

    this.manager = manager;
    this.curationUnitId = curationUnitId;
    this.callback = callback;
  }

  @Override
  public void onSuccess(@Nullable GraphQLResult<FetchCurationFlowGraphQLModels$FetchCurationFlowModel> results) {
    // The step is read from the result data without any null handling, and whatever it holds is
    // pushed.
    FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel step = results.getData().getFeedCurationFlowStep();
    /* Start tracking the step as soon as it's fetched, before the callback is notified */
    manager.pushStep(curationUnitId, step);

    // The caller runs on the executor that the manager registered, which is uiExecutor, with no
    // extra thread hop.
    if (callback != null) {
      callback.onSuccess(step);
    }
  }

  @Override
  public void onFailure(Throwable throwable) {
    // No step is pushed, so getCurrentStep still returns the step that was current before the
    // fetch.
    this.manager.errorReporter.softReport(CurationFlowManager.logTag, "Fetch curation flow failed", throwable);

    if (callback != null) {
      callback.onFailure(throwable);
    }
  }
}
