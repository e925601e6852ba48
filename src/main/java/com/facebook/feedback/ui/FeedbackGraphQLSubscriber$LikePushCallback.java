/*
 * Turns a like push from the MQTT handler into the subscription model the like callback takes; no
 * feedback id is needed, since the pushed result is the feedback itself.
 */
package com.facebook.feedback.ui;

import com.facebook.api.graphql.LikeMutationsModels$FBFeedbackLikeCoreSubscriptionModel;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.mqtt.GraphQLMQTTPushHandler$GraphQLMQTTPushResult;
import com.google.common.util.concurrent.FutureCallback;

/**
 * Hands each pushed feedback to the like callback as a like subscription model; a push without
 * a result is dropped.
 */
class FeedbackGraphQLSubscriber$LikePushCallback
    implements FutureCallback<GraphQLMQTTPushHandler$GraphQLMQTTPushResult<GraphQLFeedback>> {
  private final FutureCallback<LikeMutationsModels$FBFeedbackLikeCoreSubscriptionModel> callback;

  FeedbackGraphQLSubscriber$LikePushCallback(
      FutureCallback<LikeMutationsModels$FBFeedbackLikeCoreSubscriptionModel> callback) {
    this.callback = callback;
  }

  @Override
  public void onSuccess(GraphQLMQTTPushHandler$GraphQLMQTTPushResult<GraphQLFeedback> pushResult) {
    // A null push or a null result is dropped without a word: the callback hears of neither
    // success nor failure.
    if (pushResult == null || pushResult.result == null) {
      return;
    }
    callback.onSuccess(
        new LikeMutationsModels$FBFeedbackLikeCoreSubscriptionModel(pushResult.result.getData()));
  }

  @Override
  public void onFailure(Throwable throwable) {
    // Failures are forwarded as they come.
    callback.onFailure(throwable);
  }
}
