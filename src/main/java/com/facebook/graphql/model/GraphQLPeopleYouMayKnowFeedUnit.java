package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

@JsonDeserialize(using = GraphQLPeopleYouMayKnowFeedUnitDeserializer.class)
@JsonSerialize(using = GraphQLPeopleYouMayKnowFeedUnitSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLPeopleYouMayKnowFeedUnit extends GeneratedGraphQLPeopleYouMayKnowFeedUnit implements FeedUnit {
  /**
   * When the unit was fetched; -1 until the feed loader stamps it. Not part of the JSON.
   */
  @JsonIgnore
  private long fetchTimeMs = -1;

  /** The position of the person on screen; client state, not part of the JSON. */
  @JsonIgnore
  private int currentPosition;

  public GraphQLPeopleYouMayKnowFeedUnit() {
    super();
  }

  protected GraphQLPeopleYouMayKnowFeedUnit(Parcel parcel) {
    super(parcel);
  }

  public GraphQLPeopleYouMayKnowFeedUnit(GraphQLPeopleYouMayKnowFeedUnit$Builder builder) {
    super(builder);
  }

  @Override
  public GraphQLObjectType getType() {
    return getObjectType();
  }

  @Override
  public long getFetchTimeMs() {
    return this.fetchTimeMs;
  }

  @Override
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }

  /**
   * Whether the unit has people to show: a unit whose item list is missing or empty is not shown.
   */
  @JsonIgnore
  public boolean isValid() {
    ImmutableList<GraphQLPeopleYouMayKnowFeedUnitItem> items = getItems();
    return items != null && !items.isEmpty();
  }

  @JsonIgnore
  public int getCurrentPosition() {
    return currentPosition;
  }

  @JsonIgnore
  public void setCurrentPosition(int currentPosition) {
    this.currentPosition = currentPosition;
  }
}
