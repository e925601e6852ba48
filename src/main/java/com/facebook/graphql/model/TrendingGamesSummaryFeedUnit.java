package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * The feed unit that sums up the games trending among the viewer's friends: one item per game
 * (the TrendingGamesSummaryFeedUnitFields fragment, items as trending_games_items).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrendingGamesSummaryFeedUnit implements FeedUnit {
  @JsonProperty("__type__")
  GraphQLObjectType type = new GraphQLObjectType("TrendingGamesSummaryFeedUnit");

  @JsonProperty("cache_id")
  String cacheId;

  @JsonProperty("debug_info")
  String debugInfo;

  @JsonProperty("trending_games_items")
  List<GraphQLTrendingGamesSummaryFeedUnitItem> items = ImmutableList.of();

  /** When the unit was fetched, in milliseconds; -1 while unknown. */
  @JsonProperty("fetchTimeMs")
  long fetchTimeMs = -1L;

  public TrendingGamesSummaryFeedUnit() {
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

  /** The games; may be null when the JSON sent null. */
  public List<GraphQLTrendingGamesSummaryFeedUnitItem> getItems() {
    return items;
  }
}
