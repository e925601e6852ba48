package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import android.os.Parcel;
import android.text.Spannable;

import javax.annotation.Nullable;

public class GraphQLGroupsYouShouldJoinFeedUnitItem extends GeneratedGraphQLGroupsYouShouldJoinFeedUnitItem {
  /** The item context with its links, set once by the linkifier. Not part of the JSON. */
  @JsonIgnore @Nullable private Spannable contextSpannable;

  public GraphQLGroupsYouShouldJoinFeedUnitItem() {
    super();
  }

  public GraphQLGroupsYouShouldJoinFeedUnitItem(Parcel in) {
    super(in);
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

  @JsonIgnore
  @Nullable
  public Spannable getContextSpannable() {
    return contextSpannable;
  }

  public void setContextSpannable(@Nullable Spannable contextSpannable) {
    this.contextSpannable = contextSpannable;
  }
}
