package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import android.os.Parcel;

import java.util.List;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GraphQLCelebrationsFeedUnit extends GeneratedGraphQLCelebrationsFeedUnit
    implements FeedUnit, ScrollableItemListFeedUnit<GraphQLCelebrationsFeedUnitItem> {
  private boolean impressionLogged;

  /** The page the horizontal pager shows; client state, not part of the JSON. */
  @JsonIgnore
  private int visibleItemPosition;

  @JsonProperty("__type__")
  GraphQLObjectType type = new GraphQLObjectType(GraphQLObjectType.ObjectType.CelebrationsFeedUnit);

  /** When the unit was fetched, in milliseconds; -1 while unknown. */
  @JsonProperty("fetchTimeMs")
  long fetchTimeMs = -1L;

  public GraphQLCelebrationsFeedUnit() {
    super();
  }

  public GraphQLCelebrationsFeedUnit(Parcel in) {
    super(in);
  }

  public GraphQLObjectType getType() {
    return type;
  }

  /**
   * Whether this unit's impression has been logged; client state, not parcelled or serialized.
   */
  @JsonIgnore
  public boolean isImpressionLogged() {
    return impressionLogged;
  }

  @JsonIgnore
  public void markImpressionLogged() {
    impressionLogged = true;
  }

  @Override
  public long getFetchTimeMs() {
    return fetchTimeMs;
  }

  @Override
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }

  /** The celebrated people, one page of the pager each. */
  @JsonIgnore
  @Override
  public List<GraphQLCelebrationsFeedUnitItem> getItemViewModels() {
    return getItems();
  }

  /** The unit has no creation time of its own. */
  @JsonIgnore
  @Override
  public long getCreationTime() {
    return 0;
  }

  /** The unit carries no see-all link. */
  @JsonIgnore
  @Override
  public ItemListFeedUnit.ItemListSeeAllModel getSeeAllModel() {
    return null;
  }

  @JsonIgnore
  @Override
  public String getUnitId() {
    return getCacheId();
  }

  @JsonIgnore
  @Override
  public int getVisibleItemPosition() {
    return visibleItemPosition;
  }

  @JsonIgnore
  @Override
  public void setVisibleItemPosition(int position) {
    this.visibleItemPosition = position;
  }
}
