package com.facebook.feedback.ui;

import com.facebook.api.ufiservices.common.FetchFeedbackParams;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.graphql.executor.GraphQLFetch;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.IGraphQlQuery;
import com.facebook.graphql.query.TypedGraphQlQueryString;

/**
 * The fetch behind a like subscription: the feedback query for the subscribed feedback, with no
 * likers and no comments, since only its like state is wanted.
 */
class FeedbackGraphQLSubscriber$LikeFetch implements GraphQLFetch<String, GraphQLFeedback> {
  private final FeedbackGraphQLSubscriber subscriber;

  FeedbackGraphQLSubscriber$LikeFetch(FeedbackGraphQLSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  private TypedGraphQlQueryString<?> query(String feedbackId) {
    return subscriber.fetchFeedbackMethod
        .createRequest(
            new FetchFeedbackParams(feedbackId, 0, 0, DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA))
        .getQuery();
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
  public Class<GraphQLFeedback> getResultType() {
    return GraphQLFeedback.class;
  }

  /** The pushed feedback goes to the subscriber's callback; nothing is cached here. */
  @Override
  public void handleResult(String feedbackId, GraphQLFeedback feedback) {
  }
}
