package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Values of a GraphQL enum. A value this build does not know (or none) reads as
 * UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
 */
public enum GraphQLMessengerCommerceBubbleType {
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
  FB_RETAIL_CANCELLATION,
  FB_RETAIL_RECEIPT,
  FB_RETAIL_SHIPMENT,
  FB_RETAIL_SHIPMENT_ETA,
  FB_RETAIL_SHIPMENT_FOR_UNSUPPORTED_CARRIER,
  FB_RETAIL_SHIPMENT_TRACKING_EVENT_DELAYED,
  FB_RETAIL_SHIPMENT_TRACKING_EVENT_DELIVERED,
  FB_RETAIL_SHIPMENT_TRACKING_EVENT_ETA,
  FB_RETAIL_SHIPMENT_TRACKING_EVENT_IN_TRANSIT,
  FB_RETAIL_SHIPMENT_TRACKING_EVENT_OUT_FOR_DELIVERY;

  /**
   * The constant named by the string the server sends (its name; case is not significant), or
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE for null and for names this build does not know.
   */
  @JsonCreator
  public static GraphQLMessengerCommerceBubbleType fromString(String str) {
    if (str == null || str.isEmpty()) {
      return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    for (GraphQLMessengerCommerceBubbleType value : values()) {
      if (value.name().equalsIgnoreCase(str)) {
        return value;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
