package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import android.os.Parcel;

public class GraphQLSocialWifiFeedUnitItem extends GeneratedGraphQLSocialWifiFeedUnitItem {
  public GraphQLSocialWifiFeedUnitItem() {
    super();
  }

  public GraphQLSocialWifiFeedUnitItem(Parcel parcel) {
    super(parcel);
  }

  @JsonIgnore
  private transient GraphQLSocialWifiFeedUnit feedUnit;

  /**
   * Links the item back to the unit that holds it.
   */
  public void setFeedUnit(GraphQLSocialWifiFeedUnit feedUnit) {
    this.feedUnit = feedUnit;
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
