package com.facebook.feed.rows.sections.loadingmore;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.FeedUnit;

/**
 * The unit at the end of a feed whose next page is being fetched, drawn as the loading row. It is
 * made on the client: no cache id or debug info of its own.
 */
public class LoadingMoreFeedUnit implements FeedUnit {
  private final GraphQLObjectType type = new GraphQLObjectType("LoadingMoreFeedUnit");
  private long fetchTimeMs = -1L;

  @Override
  public GraphQLObjectType getType() {
    return type;
  }

  @Override
  public long getFetchTimeMs() {
    return fetchTimeMs;
  }

  @Override
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }

  @Override
  public String getCacheId() {
    return null;
  }

  @Override
  public String getDebugInfo() {
    return null;
  }
}
