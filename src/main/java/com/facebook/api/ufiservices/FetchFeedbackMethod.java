package com.facebook.api.ufiservices;

import com.facebook.api.ufiservices.common.FetchFeedbackParams;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.graphql.cache.KeyFactory;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Builds the GraphQL request that fetches feedbacks: one feedback by its id, or a batch of them
 * (the prefetcher's) whose answer maps each id to its feedback. The executor runs the request and
 * parses the answer into the query's model.
 */
public class FetchFeedbackMethod {
  @Inject
  public FetchFeedbackMethod() {
  }

  public static FetchFeedbackMethod getInstance(@Nullable InjectorLike injector) {
    return new FetchFeedbackMethod();
  }

  public GraphQLRequest<?> createRequest(FetchFeedbackParams params) {
    TypedGraphQlQueryString<?> query;
    if (params.isBatch()) {
      query = new UFIServicesGraphQL$FetchFeedbacksQueryString()
          .setParam("feedback_ids", params.getFeedbackIds());
    } else {
      query = new UFIServicesGraphQL$FetchFeedbackQueryString()
          .setParam("feedback_id", params.getFeedbackId());
    }
    query.setParam("max_likers", String.valueOf(params.getMaxLikers()));
    query.setParam("max_comments", String.valueOf(params.getMaxComments()));
    return GraphQLRequest.create(query).setCachePolicy(toCachePolicy(params.getFreshness()));
  }

  /** The key the executor's caches keep a feedback request's answer under. */
  public static String getCacheKey(GraphQLRequest<?> request, KeyFactory keyFactory) {
    return keyFactory.createKey(request.getQuery(), request.getQueryParams());
  }

  /** How far a fetch of the given freshness may be answered from the cache. */
  public static GraphQLCachePolicy toCachePolicy(DataFreshnessParam freshness) {
    if (freshness == null) {
      return GraphQLCachePolicy.FETCH_AND_FILL;
    }
    switch (freshness) {
      case DO_NOT_CHECK_SERVER:
        return GraphQLCachePolicy.CACHE_ONLY;
      case STALE_DATA_OKAY:
        return GraphQLCachePolicy.PREFER_CACHE;
      case PREFER_CACHE_IF_UP_TO_DATE:
        return GraphQLCachePolicy.FULLY_CACHED;
      case CHECK_SERVER_FOR_NEW_DATA:
      default:
        return GraphQLCachePolicy.FETCH_AND_FILL;
    }
  }
}
