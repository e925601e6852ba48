package com.facebook.api.ufiservices;

import com.facebook.api.ufiservices.common.CommentLoadDirection;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Builds the GraphQL request for one more page of a feedback's comments: the older ones before a
 * cursor, or the newer ones after it. The answer is the feedback holding just that page.
 */
public class FetchCommentsMethod {
  @Inject
  public FetchCommentsMethod() {
  }

  public static FetchCommentsMethod getInstance(@Nullable InjectorLike injector) {
    return new FetchCommentsMethod();
  }

  /**
   * A null cursor asks for the page at the start of that direction: the newest comments before
   * nothing, or the oldest after nothing.
   */
  public GraphQLRequest<GraphQLFeedback> createRequest(
      String feedbackId,
      int maxComments,
      @Nullable String cursor,
      CommentLoadDirection direction) {
    TypedGraphQlQueryString<GraphQLFeedback> query;
    if (direction == CommentLoadDirection.LOAD_BEFORE) {
      query = new UFIServicesGraphQL$FetchCommentsBeforeQueryString()
          .setParam("before", cursor != null ? cursor : "");
    } else {
      query = new UFIServicesGraphQL$FetchCommentsAfterQueryString()
          .setParam("after", cursor != null ? cursor : "");
    }
    query.setParam("feedback_id", feedbackId);
    query.setParam("max_comments", String.valueOf(maxComments));
    // A page of comments is asked of the server each time; it is not kept on its own.
    return GraphQLRequest.create(query).setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY);
  }
}
