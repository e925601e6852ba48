/*
 * Turns a comment push from the MQTT handler into the created-comment model the comment callback
 * takes, pairing the pushed data with a feedback built from the subscribed id alone.
 */
package com.facebook.feedback.ui;

import com.facebook.api.graphql.CommentsServiceModels$CommentCreateMutationFragmentModel;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.graphql.mqtt.GraphQLMQTTPushHandler$GraphQLMQTTPushResult;
import com.google.common.util.concurrent.FutureCallback;

/**
 * Hands each pushed comment to the comment callback as a created comment of the subscribed
 * feedback; a push without a result is dropped.
 */
class FeedbackGraphQLSubscriber$CommentPushCallback
    implements FutureCallback<GraphQLMQTTPushHandler$GraphQLMQTTPushResult<GraphQLComment>> {
  /**
   * The pushed result is a comment, so every push is attached to a feedback built from this id.
   */
  private final String feedbackId;
  private final FutureCallback<CommentsServiceModels$CommentCreateMutationFragmentModel> callback;

  FeedbackGraphQLSubscriber$CommentPushCallback(
      String feedbackId,
      FutureCallback<CommentsServiceModels$CommentCreateMutationFragmentModel> callback) {
    this.feedbackId = feedbackId;
    this.callback = callback;
  }

  @Override
  public void onSuccess(GraphQLMQTTPushHandler$GraphQLMQTTPushResult<GraphQLComment> pushResult) {
    // A null push or a null result reaches neither onSuccess nor onFailure of the callback.
    if (pushResult == null || pushResult.result == null) {
      return;
    }
    callback.onSuccess(new CommentsServiceModels$CommentCreateMutationFragmentModel(
        pushResult.result.getData(), GraphQLFeedback$Builder.buildFromId(feedbackId)));
  }

  @Override
  public void onFailure(Throwable throwable) {
    // Failures pass through unchanged.
    callback.onFailure(throwable);
  }
}
