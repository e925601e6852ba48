package com.facebook.api.ufiservices;

import com.facebook.common.time.Clock;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.photos.data.protocol.SizeAwareImageUtil;
import com.facebook.story.GraphQLStoryHelper;

import javax.annotation.Nullable;

/**
 * Builds the GraphQL request for a page of the people who like a feedback's target, with their
 * pictures sized for this screen; where interactors are on, the count of everyone who interacted
 * comes along. The answer is the feedback holding that page of likers.
 */
public class FetchLikersMethod {
  private final GraphQLStoryHelper storyHelper;
  private final SizeAwareImageUtil sizeAwareImageUtil;
  private final Boolean isInteractorsEnabled;
  private final Clock clock;

  public FetchLikersMethod(
      GraphQLStoryHelper storyHelper,
      SizeAwareImageUtil sizeAwareImageUtil,
      Boolean isInteractorsEnabled,
      Clock clock) {
    this.storyHelper = storyHelper;
    this.sizeAwareImageUtil = sizeAwareImageUtil;
    this.isInteractorsEnabled = isInteractorsEnabled;
    this.clock = clock;
  }

  /** A null cursor asks for the first page. */
  public GraphQLRequest<GraphQLFeedback> createRequest(
      String feedbackId, int maxLikers, @Nullable String afterCursor) {
    TypedGraphQlQueryString<GraphQLFeedback> query = Boolean.TRUE.equals(isInteractorsEnabled)
        ? new UFIServicesGraphQL$FetchLikersAndInteractorsQueryString()
        : new UFIServicesGraphQL$FetchLikersQueryString();
    query.setParam("feedback_id", feedbackId);
    query.setParam("max_likers", String.valueOf(maxLikers));
    query.setParam("after", afterCursor != null ? afterCursor : "");
    sizeAwareImageUtil.addImageSizeParams(query.getParamSet());
    return GraphQLRequest.create(query).setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY);
  }
}
