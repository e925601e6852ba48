package com.facebook.graphql.model;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.TextNode;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * The tracking codes of a feed unit, kept on its views so that a click can be logged with them.
 */
public class TrackingCodes {
  private static final ObjectMapper MAPPER = new ObjectMapper();

  @Nullable private final String tracking;
  private final boolean sponsored;

  public TrackingCodes(@Nullable String tracking, boolean sponsored) {
    this.tracking = tracking;
    this.sponsored = sponsored;
  }

  public boolean isSponsoredUnit() {
    return sponsored;
  }

  @Nullable
  public String getTracking() {
    return tracking;
  }

  /**
   * The codes as JSON (the server sends them as JSON text); text that is not JSON is kept as a
   * string value, and no codes give null.
   */
  @Nullable
  public JsonNode getTrackingNode() {
    if (tracking == null) {
      return null;
    }
    try {
      JsonNode node = MAPPER.readTree(tracking);
      return node != null ? node : TextNode.valueOf(tracking);
    } catch (IOException e) {
      return TextNode.valueOf(tracking);
    }
  }
}
