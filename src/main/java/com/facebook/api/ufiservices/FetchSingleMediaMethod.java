package com.facebook.api.ufiservices;

import com.facebook.api.ufiservices.common.FetchSingleMediaParams;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Builds the GraphQL request for one photo or video with its owner and feedback (and, when the
 * params ask, the app it was made with); the answer is the media.
 */
public class FetchSingleMediaMethod {
  /** How many likers and newest comments come with the media's feedback. */
  static final int FEEDBACK_COMPONENT_COUNT = 25;

  @Inject
  public FetchSingleMediaMethod() {
  }

  public static FetchSingleMediaMethod getInstance(@Nullable InjectorLike injector) {
    return new FetchSingleMediaMethod();
  }

  public GraphQLRequest<GraphQLMedia> createRequest(FetchSingleMediaParams params) {
    TypedGraphQlQueryString<GraphQLMedia> query =
        params.getFetchType() == FetchSingleMediaParams.FetchType.SIMPLE_WITH_ATTRIBUTION
            ? new UFIServicesGraphQL$FetchSingleMediaWithAttributionQueryString()
            : new UFIServicesGraphQL$FetchSingleMediaQueryString();
    query.setParam("media_id", params.getMediaId());
    query.setParam("max_likers", String.valueOf(FEEDBACK_COMPONENT_COUNT));
    query.setParam("max_comments", String.valueOf(FEEDBACK_COMPONENT_COUNT));
    return GraphQLRequest.create(query)
        .setCachePolicy(FetchFeedbackMethod.toCachePolicy(params.getFreshness()));
  }
}
