package com.facebook.ufiservices.live;

import com.facebook.graphql.executor.GraphQLFetch;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.IGraphQlQuery;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.executor.GraphQLQueryScheduler;

/**
 * The fetch behind a live comments subscription: the single-comment query, whose result is the
 * pushed comment. The comment_id it is built with is only a placeholder that the topic replaces.
 */
class LiveComments$CommentFetch implements GraphQLFetch<GraphQLFeedback, GraphQLComment> {
  private final LiveComments liveComments;

  LiveComments$CommentFetch(LiveComments liveComments) {
    this.liveComments = liveComments;
  }

  private TypedGraphQlQueryString<GraphQLComment> query(GraphQLFeedback feedback) {
    return liveComments.fetchSingleCommentMethod.createRequest(feedback.getId()).getQuery();
  }

  @Override
  public IGraphQlQuery getQuery(GraphQLFeedback feedback) {
    return query(feedback);
  }

  @Override
  public GraphQlQueryParamSet getQueryParams(GraphQLFeedback feedback) {
    return query(feedback).getParamSet();
  }

  @Override
  public Class<GraphQLComment> getResultType() {
    return GraphQLComment.class;
  }

  /**
   * Writes the pushed comment into the cached answers that hold the feedback's post.
   */
  @Override
  public void handleResult(GraphQLFeedback feedback, GraphQLComment comment) {
    if (comment == null || feedback.getLegacyApiPostId() == null) {
      return;
    }
    GraphQLQueryScheduler.GraphQLWriteLock lock =
        liveComments.feedbackGraphQLGenerator.newAddCommentLock(
            feedback.getLegacyApiPostId(), comment);
    try {
      lock.acquire();
      lock.beginCacheUpdate();
      liveComments.queryExecutor.applyWriteLock(lock);
      lock.setSuccessful(true);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    } finally {
      lock.release();
    }
  }
}
