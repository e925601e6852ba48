package com.facebook.search.results.rows.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.FeedUnit;

import javax.annotation.Nullable;

/**
 * A unit of the search results feed. Units are made on the device from the fetched modules, so
 * they carry no GraphQL type, cache id or debug info of their own.
 */
public abstract class SearchResultsBaseFeedUnit implements FeedUnit {
  private long fetchTimeMs = -1;

  @Override
  public GraphQLObjectType getType() {
    return new GraphQLObjectType(GraphQLObjectType.ObjectType.Unknown);
  }

  @Override
  public long getFetchTimeMs() {
    return fetchTimeMs;
  }

  @Override
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }

  @Nullable
  @Override
  public String getCacheId() {
    return null;
  }

  @Nullable
  @Override
  public String getDebugInfo() {
    return null;
  }
}
