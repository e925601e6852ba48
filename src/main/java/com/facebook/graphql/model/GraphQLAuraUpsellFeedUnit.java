package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GraphQLAuraUpsellFeedUnit extends GeneratedGraphQLAuraUpsellFeedUnit {
  private boolean impressionLogged;

  @JsonProperty("__type__")
  GraphQLObjectType type = new GraphQLObjectType(GraphQLObjectType.ObjectType.AuraUpsellFeedUnit);

  /** When the unit was fetched, in milliseconds; -1 while unknown. */
  @JsonProperty("fetchTimeMs")
  long fetchTimeMs = -1L;

  public GraphQLAuraUpsellFeedUnit() {
    super();
  }

  public GraphQLAuraUpsellFeedUnit(Parcel parcel) {
    super(parcel);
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
}
