package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The unit that stands in a feed with nothing in it, so the feed shows that there is no content.
 * It is made on the client: no cache id or debug info of its own.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NoContentFeedUnit implements FeedUnit {
  @JsonProperty("__type__")
  final GraphQLObjectType type = new GraphQLObjectType("NoContentFeedUnit");

  /** When the unit was fetched, in milliseconds; -1 while unknown. */
  @JsonProperty("fetchTimeMs")
  long fetchTimeMs = -1L;

  public NoContentFeedUnit() {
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
    return null;
  }

  @Override
  public String getDebugInfo() {
    return null;
  }
}
