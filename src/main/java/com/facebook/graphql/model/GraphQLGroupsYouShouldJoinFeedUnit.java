/*
 * A groups-you-should-join feed unit. Its JSON and parcel data live in the generated base, and
 * this class adds client-only state that neither of them carries. It implements FeedUnit by
 * reporting its object type and a fetch time that is set from outside. It also keeps a one-way
 * flag for impression logging.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLGroupsYouShouldJoinFeedUnitDeserializer.class)
@JsonSerialize(using = GraphQLGroupsYouShouldJoinFeedUnitSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLGroupsYouShouldJoinFeedUnit extends GeneratedGraphQLGroupsYouShouldJoinFeedUnit implements FeedUnit {
  /**
   * When the unit was fetched; -1 until the feed loader stamps it. Not part of the JSON.
   */
  @JsonIgnore
  private long fetchTimeMs = -1;

  /**
   * Starts false and is only ever set to true, by markImpressionLogged.
   */
  @JsonIgnore
  private boolean impressionLogged;

  public GraphQLGroupsYouShouldJoinFeedUnit() {
    super();
  }

  /**
   * Field initializers still run, so a unit rebuilt from a Parcel has fetchTimeMs -1 and
   * impressionLogged false.
   */
  protected GraphQLGroupsYouShouldJoinFeedUnit(Parcel parcel) {
    super(parcel);
  }

  public GraphQLGroupsYouShouldJoinFeedUnit(GraphQLGroupsYouShouldJoinFeedUnit$Builder builder) {
    super(builder);
  }

  @Override
  public GraphQLObjectType getType() {
    // The type comes from the __type__ key, which the deserializer maps to objectType.
    return getObjectType();
  }

  @Override
  public long getFetchTimeMs() {
    return this.fetchTimeMs;
  }

  @Override
  public void setFetchTimeMs(long fetchTimeMs) {
    // There is no check, so any value, including -1 again, is stored as given.
    this.fetchTimeMs = fetchTimeMs;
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
}
