/*
 * Models one item in a celebrations feed unit, adding behaviour on top of its generated base
 * class. The item's tracking value is combined with its parent unit's into a JSON array that is
 * built lazily and then kept. The item reports no sponsored impression and exposes its first gift
 * recommendation. JSON conversion goes through the annotated serializer and deserializer, and the
 * tracking cache and parent unit are excluded from it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

@JsonDeserialize(using = GraphQLCelebrationsFeedUnitItemDeserializer.class)
@JsonSerialize(using = GraphQLCelebrationsFeedUnitItemSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLCelebrationsFeedUnitItem extends GeneratedGraphQLCelebrationsFeedUnitItem
    implements Parcelable, ItemListFeedUnitItem, ItemListFeedUnitItemViewModel {

  /**
   * Null until the first getTrackingNodes() or setFeedUnit() call, then kept for the life of the
   * item.
   */
  @JsonIgnore
  private ArrayNode trackingNodes;

  /**
   * The parent unit is excluded from JSON, and being transient it is also skipped by Java
   * serialization.
   */
  @JsonIgnore
  private transient GraphQLCelebrationsFeedUnit feedUnit;

  public GraphQLCelebrationsFeedUnitItem() {
  }

  protected GraphQLCelebrationsFeedUnitItem(Parcel in) {
    super(in);
  }

  @Override
  @JsonIgnore
  public ArrayNode getTrackingNodes() {
    // Builds the array on the first call. Later calls return the same instance.
    initTrackingNodes();
    return trackingNodes;
  }

  /** A celebration carries no sponsored data, so it is never an ad. */
  @Override
  @JsonIgnore
  public SponsoredImpression getSponsoredImpression() {
    return SponsoredImpression.NONE;
  }

  @JsonIgnore
  public GraphQLGiftRecommendation getFirstGiftRecommendation() {
    // Returns null both when the list is null and when it is empty. Otherwise it returns the
    // element at index 0.
    if (giftRecommendations != null && !giftRecommendations.isEmpty()) {
      return giftRecommendations.get(0);
    }
    return null;
  }

  public void setFeedUnit(GraphQLCelebrationsFeedUnit feedUnit) {
    this.feedUnit = feedUnit;
    // Call this before getTrackingNodes() if the parent's tracking should be included. Once the
    // array exists it is not rebuilt, so a unit set afterwards is not added.
    initTrackingNodes();
  }

  // Built once: this item's tracking, followed by the parent unit's tracking if set.
  private void initTrackingNodes() {
    if (trackingNodes == null) {
      trackingNodes = new ArrayNode(JsonNodeFactory.instance);
      // The item's own tracking is added without a null check, while the parent's is added only
      // when non-null. A full array therefore holds the item's value first and the parent's
      // second.
      trackingNodes.add(getTracking());
      if (feedUnit != null && feedUnit.getTracking() != null) {
        trackingNodes.add(feedUnit.getTracking());
      }
    }
  }

  /**
   * The tracking data as a JSON array, the form logging sends; empty when there is none.
   */
  @JsonIgnore
  public ArrayNode getTrackingCodes() {
    // Builds a new array on every call, uncached, holding zero or one entry, and never includes
    // the parent unit's tracking.
    ArrayNode trackingCodes = new ArrayNode(JsonNodeFactory.instance);
    if (getTracking() != null) {
      trackingCodes.add(getTracking());
    }
    return trackingCodes;
  }
}
