package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * The feed unit that offers the viewer's mobile carrier's promotions: a title and one item per
 * promotion. After loading, each item is linked back to this unit, so its tracking carries the
 * unit's too. Whether its impression was logged is client state, not serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MobileZeroUpsellFeedUnit implements FeedUnit, Postprocessable {
  @JsonProperty("__type__")
  GraphQLObjectType type = new GraphQLObjectType("MobileZeroUpsellFeedUnit");

  @JsonProperty("cache_id")
  String cacheId;

  @JsonProperty("debug_info")
  String debugInfo;

  @JsonProperty("mobile_zero_upsell_title")
  GraphQLTextWithEntities title;

  @JsonProperty("mobile_zero_upsell_items")
  List<GraphQLMobileZeroUpsellFeedUnitItem> items = ImmutableList.of();

  @JsonProperty("tracking")
  public String tracking;

  /** When the unit was fetched, in milliseconds; -1 while unknown. */
  @JsonProperty("fetchTimeMs")
  long fetchTimeMs = -1L;

  @JsonIgnore
  private boolean impressionLogged;

  public MobileZeroUpsellFeedUnit() {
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

  public GraphQLTextWithEntities getTitle() {
    return title;
  }

  /** The promotions; may be null when the JSON sent null. */
  public List<GraphQLMobileZeroUpsellFeedUnitItem> getItems() {
    return items;
  }

  @Override
  public void postProcess() {
    if (items != null) {
      for (GraphQLMobileZeroUpsellFeedUnitItem item : items) {
        item.setUpsellFeedUnit(this);
      }
    }
  }

  @JsonIgnore
  public boolean isImpressionLogged() {
    return impressionLogged;
  }

  @JsonIgnore
  public void markImpressionLogged() {
    impressionLogged = true;
  }
}
