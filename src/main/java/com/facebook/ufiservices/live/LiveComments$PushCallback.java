/*
 * Keeps a running copy of the subscribed feedback's comment list and count, taken once in the
 * constructor. Each new pushed comment grows that copy, and the feedback is rebuilt from it and
 * passed to the subscriber's callback; failures are passed on unchanged. Because the list and
 * count carry over between pushes, each feedback sent on holds every comment added by earlier
 * pushes, not only the latest.
 */
package com.facebook.ufiservices.live;

import com.facebook.graphql.model.GeneratedGraphQLFeedback$Builder;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLCommentsConnection$Builder;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.mqtt.GraphQLMQTTPushHandler$GraphQLMQTTPushResult;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

/**
 * Turns each pushed comment into the subscribed feedback with that comment added after the ones
 * it already held (a comment pushed twice is kept once), and the comment count raised by one.
 */
class LiveComments$PushCallback
    implements FutureCallback<GraphQLMQTTPushHandler$GraphQLMQTTPushResult<GraphQLComment>> {
  private final GraphQLFeedback feedback;
  private final FutureCallback<GraphQLFeedback> callback;
  /**
   * Not final: it starts at the feedback's count and rises by one for each accepted push, so 5
   * becomes 6 and then 7 after two new comments.
   */
  private int commentCount;
  private final List<GraphQLComment> comments;

  LiveComments$PushCallback(GraphQLFeedback feedback, FutureCallback<GraphQLFeedback> callback) {
    this.feedback = feedback;
    this.callback = callback;
    this.commentCount = feedback.getCommentCount();
    // A mutable copy, so comments added here leave the original feedback's list as it was.
    this.comments = Lists.newArrayList(feedback.getCommentList());
  }

  @Override
  public void onSuccess(GraphQLMQTTPushHandler$GraphQLMQTTPushResult<GraphQLComment> pushResult) {
    // A null push result, or one without a result, gives null, and the push is then dropped
    // without calling the callback.
    GraphQLComment comment = pushResult == null || pushResult.result == null
        ? null
        : pushResult.result.getData();
    if (comment == null) {
      return;
    }
    // Linear scan by id: a comment whose id matches one already held is dropped, so a repeated
    // push does not raise the count. A held comment with a null id matches nothing.
    for (GraphQLComment loaded : comments) {
      if (loaded.getId() != null && loaded.getId().equals(comment.getId())) {
        return;
      }
    }
    comments.add(comment);
    commentCount++;
    // Page info comes from the original feedback, so the paging state stays as it was at
    // subscription time.
    GraphQLFeedback liveFeedback = GeneratedGraphQLFeedback$Builder.from(feedback)
        .setComments(new GraphQLCommentsConnection$Builder()
            .setCount(commentCount)
            .setNodes(ImmutableList.copyOf(comments))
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
