package com.facebook.ufiservices.live;

import com.facebook.graphql.model.GeneratedGraphQLFeedback$Builder;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLCommentsConnection$Builder;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.mqtt.GraphQLMQTTPushHandler$GraphQLMQTTPushResult;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;

/**
 * Turns each pushed comment into the subscribed feedback holding just that new comment (the
 * flyout appends it), with the comment count raised by one per comment.
 */
class LiveComments$PushCallback
    implements FutureCallback<GraphQLMQTTPushHandler$GraphQLMQTTPushResult<GraphQLComment>> {
  private final GraphQLFeedback feedback;
  private final FutureCallback<GraphQLFeedback> callback;
  private int commentCount;

  LiveComments$PushCallback(GraphQLFeedback feedback, FutureCallback<GraphQLFeedback> callback) {
    this.feedback = feedback;
    this.callback = callback;
    this.commentCount = feedback.getCommentCount();
  }

  @Override
  public void onSuccess(GraphQLMQTTPushHandler$GraphQLMQTTPushResult<GraphQLComment> pushResult) {
    GraphQLComment comment = pushResult == null || pushResult.result == null
        ? null
        : pushResult.result.getData();
    if (comment == null) {
      return;
    }
    commentCount++;
    GraphQLFeedback liveFeedback = GeneratedGraphQLFeedback$Builder.from(feedback)
        .setComments(new GraphQLCommentsConnection$Builder()
            .setCount(commentCount)
            .setNodes(ImmutableList.of(comment))
            .setPageInfo(feedback.getCommentsPageInfo())
            .build())
        .build();
    callback.onSuccess(liveFeedback);
  }

  @Override
  public void onFailure(Throwable throwable) {
    callback.onFailure(throwable);
  }
}
