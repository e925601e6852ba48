package com.facebook.graphql.model;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * One page of a feed as the server gives it: its edges (units with their cursors) and the page
 * info that tells whether more follow. A search feed also names its session and title.
 */
public class FeedHomeStories {
  private final ImmutableList<FeedUnitEdge> edges;
  @Nullable private final GraphQLPageInfo pageInfo;
  @Nullable private final String sessionId;
  @Nullable private final String queryTitle;

  public FeedHomeStories(ImmutableList<FeedUnitEdge> edges, @Nullable GraphQLPageInfo pageInfo) {
    this(edges, pageInfo, null, null);
  }

  private FeedHomeStories(
      ImmutableList<FeedUnitEdge> edges,
      @Nullable GraphQLPageInfo pageInfo,
      @Nullable String sessionId,
      @Nullable String queryTitle) {
    this.edges = edges;
    this.pageInfo = pageInfo;
    this.sessionId = sessionId;
    this.queryTitle = queryTitle;
  }

  public ImmutableList<FeedUnitEdge> getEdges() {
    return edges;
  }

  @Nullable
  public GraphQLPageInfo getPageInfo() {
    return pageInfo;
  }

  @Nullable
  public String getSessionId() {
    return sessionId;
  }

  @Nullable
  public String getQueryTitle() {
    return queryTitle;
  }

  /**
   * A copy of the stories with a session id and title set.
   */
  public static class Builder {
    private final FeedHomeStories stories;
    @Nullable private String sessionId;
    @Nullable private String queryTitle;

    public Builder(FeedHomeStories stories) {
      this.stories = stories;
      this.sessionId = stories.sessionId;
      this.queryTitle = stories.queryTitle;
    }

    public Builder setSessionId(@Nullable String sessionId) {
      this.sessionId = sessionId;
      return this;
    }

    public Builder setQueryTitle(@Nullable String queryTitle) {
      this.queryTitle = queryTitle;
      return this;
    }

    public FeedHomeStories build() {
      return new FeedHomeStories(stories.edges, stories.pageInfo, sessionId, queryTitle);
    }
  }
}
