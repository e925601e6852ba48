package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A feed unit of a kind this client does not know: it keeps the unit's place (its cache id and
 * debug info) in the feed, and the feed shows nothing of it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UnknownFeedUnit implements FeedUnit {
  @JsonProperty("__type__")
  GraphQLObjectType type = new GraphQLObjectType("UnknownFeedUnit");

  @JsonProperty("cache_id")
  String cacheId;

  @JsonProperty("debug_info")
  String debugInfo;

  /** When the unit was fetched, in milliseconds; -1 while unknown. */
  @JsonProperty("fetchTimeMs")
  long fetchTimeMs = -1L;

  public UnknownFeedUnit() {
  }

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
    return cacheId;
  }

  @Override
  public String getDebugInfo() {
    return debugInfo;
  }
}
