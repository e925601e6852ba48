/*
 * Holds what one feed fetch returned, as fields set once in the constructor and read through
 * getters. EMPTY is one shared instance for a fetch with nothing to show. getFeedHomeStories
 * rewraps the edges and page info in the shape of the server's answer.
 */
package com.facebook.api.feed;

import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.model.FeedHomeStories;
import com.facebook.graphql.model.FeedUnitEdge;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The stories one feed fetch brought, with the page info that tells whether more follow, where
 * they came from and how fresh they are.
 */
public class FetchFeedResult {
  /**
   * Has no request params, no edges, an empty page info, FROM_CACHE_STALE freshness, client time 0
   * and no source or query name. Every user of EMPTY shares this one object.
   */
  public static final FetchFeedResult EMPTY = new FetchFeedResult(
      null,
      ImmutableList.<FeedUnitEdge>of(),
      new GraphQLPageInfo(),
      DataFreshnessResult.FROM_CACHE_STALE,
      0,
      null,
      null);

  @Nullable private final FetchFeedParams requestParams;
  private final ImmutableList<FeedUnitEdge> edges;
  private final GraphQLPageInfo pageInfo;
  private final DataFreshnessResult freshness;
  private final long clientTimeMs;
  @Nullable private final String resultSource;
  @Nullable private final String queryName;

  public FetchFeedResult(
      @Nullable FetchFeedParams requestParams,
      ImmutableList<FeedUnitEdge> edges,
      GraphQLPageInfo pageInfo,
      DataFreshnessResult freshness,
      long clientTimeMs,
      @Nullable String resultSource,
      @Nullable String queryName) {
    this.requestParams = requestParams;
    this.edges = edges;
    this.pageInfo = pageInfo;
    this.freshness = freshness;
    this.clientTimeMs = clientTimeMs;
    this.resultSource = resultSource;
    this.queryName = queryName;
  }

  @Nullable
  public FetchFeedParams getRequestParams() {
    return requestParams;
  }

  public ImmutableList<FeedUnitEdge> getEdges() {
    return edges;
  }

  public GraphQLPageInfo getPageInfo() {
    return pageInfo;
  }

  /**
   * The page as the server's feed answer holds it: the edges with the page info.
   */
  public FeedHomeStories getFeedHomeStories() {
    // Builds a new FeedHomeStories on each call from the same edges and page info.
    return new FeedHomeStories(edges, pageInfo);
  }

  public DataFreshnessResult getFreshness() {
    return freshness;
  }

  public long getClientTimeMs() {
    return clientTimeMs;
  }

  @Nullable
  public String getResultSource() {
    return resultSource;
  }

  @Nullable
  public String getQueryName() {
    return queryName;
  }

  @Override
  public String toString() {
    // Shows only the edge count, freshness and source. It calls edges.size(), so edges must not be
    // null.
    return "FetchFeedResult{" + edges.size() + " edges, " + freshness + ", source="
        + resultSource + "}";
  }
}
