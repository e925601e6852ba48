package com.facebook.feedback.ui;

import com.facebook.graphql.executor.GraphQLFetch;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.IGraphQlQuery;
import com.facebook.graphql.query.TypedGraphQlQueryString;

/**
 * The fetch behind a new comment subscription: the single-comment query, whose result is the
 * pushed comment. The comment_id it is built with is only a placeholder that the topic replaces.
 */
class FeedbackGraphQLSubscriber$CommentFetch implements GraphQLFetch<String, GraphQLComment> {
  private final FeedbackGraphQLSubscriber subscriber;

  FeedbackGraphQLSubscriber$CommentFetch(FeedbackGraphQLSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  private TypedGraphQlQueryString<GraphQLComment> query(String feedbackId) {
    return subscriber.fetchSingleCommentMethod.createRequest(feedbackId).getQuery();
  }

  @Override
  public IGraphQlQuery getQuery(String feedbackId) {
    return query(feedbackId);
  }

  @Override
  public GraphQlQueryParamSet getQueryParams(String feedbackId) {
    return query(feedbackId).getParamSet();
  }

  @Override
  public Class<GraphQLComment> getResultType() {
    return GraphQLComment.class;
  }

  /** The pushed comment goes to the subscriber's callback; nothing is cached here. */
  @Override
  public void handleResult(String feedbackId, GraphQLComment comment) {
  }
}
