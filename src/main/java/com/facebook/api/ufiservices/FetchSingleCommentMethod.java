package com.facebook.api.ufiservices;

import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Builds the GraphQL request for one comment by its id (a comment permalink, or a comment that
 * arrives live); the answer is the comment with its author and its own feedback.
 */
public class FetchSingleCommentMethod {
  @Inject
  public FetchSingleCommentMethod() {
  }

  public static FetchSingleCommentMethod getInstance(@Nullable InjectorLike injector) {
    return new FetchSingleCommentMethod();
  }

  public GraphQLRequest<GraphQLComment> createRequest(String commentId) {
    return GraphQLRequest.create(
            new UFIServicesGraphQL$FetchSingleCommentQueryString().setParam("comment_id", commentId))
        .setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY);
  }

  public GraphQLRequest<GraphQLComment> createRequest(FetchSingleCommentParams params) {
    return createRequest(params.getCommentId());
  }
}
