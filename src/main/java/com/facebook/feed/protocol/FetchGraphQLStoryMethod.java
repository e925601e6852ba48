package com.facebook.feed.protocol;

import com.facebook.api.feedcache.memory.FeedMemoryCache;
import com.facebook.api.story.FetchSingleStoryParams;
import com.facebook.api.ufiservices.FetchFeedbackMethod;
import com.facebook.api.ufiservices.UFIServicesGraphQL$FetchSingleStoryQueryString;
import com.facebook.api.ufiservices.common.CommentOrderType;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.data.protocol.SizeAwareImageUtil;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Fetches one feed story by its id through the GraphQL executor (the single story query), and
 * hands the fetched story back to the feed's memory cache.
 */
public class FetchGraphQLStoryMethod {
  /** Likers and comments asked for with the story, as the feedback loader asks. */
  private static final int FEEDBACK_COMPONENT_COUNT = 25;

  private final SizeAwareImageUtil sizeAwareImageUtil;
  private final FeedMemoryCache feedMemoryCache;

  @Inject
  public FetchGraphQLStoryMethod(
      SizeAwareImageUtil sizeAwareImageUtil, FeedMemoryCache feedMemoryCache) {
    this.sizeAwareImageUtil = sizeAwareImageUtil;
    this.feedMemoryCache = feedMemoryCache;
  }

  public static FetchGraphQLStoryMethod getInstance(InjectorLike injector) {
    return new FetchGraphQLStoryMethod(
        SizeAwareImageUtil.getInstance(injector),
        injector.getInstance(FeedMemoryCache.class));
  }

  /**
   * The request for the story; the params' freshness picks the cache policy.
   */
  public GraphQLRequest<GraphQLStory> createRequest(FetchSingleStoryParams params) {
    TypedGraphQlQueryString<GraphQLStory> query = new UFIServicesGraphQL$FetchSingleStoryQueryString();
    query.setParam("story_id", params.storyId);
    query.setParam("max_likers", String.valueOf(FEEDBACK_COMPONENT_COUNT));
    query.setParam("max_comments", String.valueOf(FEEDBACK_COMPONENT_COUNT));
    query.setParam("comment_order", CommentOrderType.DEFAULT_ORDER.name().toLowerCase(Locale.US));
    sizeAwareImageUtil.addImageSizeParams(query.getParamSet());
    return GraphQLRequest.create(query)
        .setCachePolicy(FetchFeedbackMethod.toCachePolicy(params.dataFreshness));
  }

  /**
   * Handles a result of the request: the fetched story replaces the cached copy of the story in
   * the feed's memory cache.
   */
  public FetchGraphQLStoryMethod$ResultHandler getResultHandler(
      FetchSingleStoryParams params, GraphQLRequest<GraphQLStory> request) {
    return new FetchGraphQLStoryMethod$ResultHandler(feedMemoryCache);
  }
}
