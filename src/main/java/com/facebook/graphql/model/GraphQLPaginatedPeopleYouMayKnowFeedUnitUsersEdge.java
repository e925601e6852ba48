package com.facebook.graphql.model;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

public class GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge extends GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge
    implements PeopleYouMayKnowFeedUnitItem {
  @JsonIgnore
  private boolean impressionLogged;

  public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge() {
    super();
  }

  public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge(Parcel parcel) {
    super(parcel);
  }

  /**
   * Whether this person's impression has been logged; client state, not parcelled or serialized.
   */
  @JsonIgnore
  @Override
  public boolean isImpressionLogged() {
    return impressionLogged;
  }

  @JsonIgnore
  @Override
  public void markImpressionLogged() {
    impressionLogged = true;
  }

  /**
   * The tracking data as a JSON array, the form logging sends; empty when there is none.
   */
  @JsonIgnore
  @Override
  public ArrayNode getTrackingCodes() {
    ArrayNode trackingCodes = new ArrayNode(JsonNodeFactory.instance);
    if (getTracking() != null) {
      trackingCodes.add(getTracking());
    }
    return trackingCodes;
  }
}
