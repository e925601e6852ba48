package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A feed unit that asks the viewer to rate places of a collection: a title and the places to
 * rate.
 */
public class CollectionsRatingFeedUnit implements FeedUnit {
  @JsonProperty("__type__")
  public final GraphQLObjectType type = new GraphQLObjectType("CollectionsRatingFeedUnit");

  @JsonProperty("collections_rating_title")
  @Nullable
  GraphQLTextWithEntities title;

  @JsonProperty("collections_rating_items")
  @Nullable
  List<GraphQLCollectionsRatingFeedUnitItem> items;

  /** -1 until a fetch time is set. */
  @JsonProperty("fetchTimeMs")
  long fetchTimeMs = -1;

  public CollectionsRatingFeedUnit() {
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

  /** This unit gives no cache id. */
  @Override
  public String getCacheId() {
    return null;
  }

  @Override
  public String getDebugInfo() {
    return null;
  }
}
