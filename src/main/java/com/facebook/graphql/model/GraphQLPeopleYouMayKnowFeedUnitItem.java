package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import android.os.Parcel;

public class GraphQLPeopleYouMayKnowFeedUnitItem extends GeneratedGraphQLPeopleYouMayKnowFeedUnitItem {
  private boolean impressionLogged;

  public GraphQLPeopleYouMayKnowFeedUnitItem() {
    super();
  }

  public GraphQLPeopleYouMayKnowFeedUnitItem(Parcel _in) {
    super(_in);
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

  /**
   * The tracking data as a JSON array, the form logging sends; empty when there is none.
   */
  @JsonIgnore
  public ArrayNode getTrackingCodes() {
    ArrayNode trackingCodes = new ArrayNode(JsonNodeFactory.instance);
    if (getTracking() != null) {
      trackingCodes.add(getTracking());
    }
    return trackingCodes;
  }
}
