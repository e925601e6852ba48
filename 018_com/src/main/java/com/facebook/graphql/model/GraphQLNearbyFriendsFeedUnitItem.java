/*
 * Builds the JSON tracking arrays for one nearby-friends feed item, while the item's fields and
 * parceling come from the generated superclass. populateItems must run before getItemsNode, which
 * returns null until then. It fills trackingNodes with the item's tracking, then adds the parent
 * unit's tracking when there is any. getTrackingCodes builds a fresh array on every call and never
 * reads trackingNodes.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

@AutoGenJsonDeserializer
@JsonDeserialize(using = GraphQLNearbyFriendsFeedUnitItemDeserializer.class)
@JsonSerialize(using = GraphQLNearbyFriendsFeedUnitItemSerializer.class)
@AutoGenJsonSerializer
public class GraphQLNearbyFriendsFeedUnitItem extends GeneratedGraphQLNearbyFriendsFeedUnitItem implements ItemListFeedUnitItem {
    /**
     * Left out of JSON in both directions. An instance built from a Parcel also starts with this
     * null, because that constructor only calls super.
     */
    @JsonIgnore
    private ArrayNode trackingNodes;

    public GraphQLNearbyFriendsFeedUnitItem() {
    }

    protected GraphQLNearbyFriendsFeedUnitItem(Parcel parcel) {
        super(parcel);
    }

    // Holds the item's tracking, followed by the feed unit's tracking when there is one.
    private void buildTrackingNodes(GraphQLNearbyFriendsFeedUnit graphQLNearbyFriendsFeedUnit) {
        this.trackingNodes = new ArrayNode(JsonNodeFactory.instance);
        this.trackingNodes.add(getTracking());
        // A null unit, or a unit whose tracking is null, adds nothing here, so the unit's entry
        // can only follow the item's.
        if (graphQLNearbyFriendsFeedUnit != null && graphQLNearbyFriendsFeedUnit.getTracking() != null) {
            this.trackingNodes.add(graphQLNearbyFriendsFeedUnit.getTracking());
        }
    }

    /**
     * Calling this again discards the previous array and builds a new one from the given unit.
     */
    public void populateItems(GraphQLNearbyFriendsFeedUnit graphQLNearbyFriendsFeedUnit) {
        buildTrackingNodes(graphQLNearbyFriendsFeedUnit);
    }

    public ArrayNode getItemsNode() {
        return this.trackingNodes;
    }

  /**
   * The tracking data as a JSON array, the form logging sends; empty when there is none.
   */
  @JsonIgnore
  public ArrayNode getTrackingCodes() {
    ArrayNode trackingCodes = new ArrayNode(JsonNodeFactory.instance);
    // Null tracking is skipped here, so the result holds zero or one element; buildTrackingNodes
    // adds the item's tracking without this check.
    if (getTracking() != null) {
      trackingCodes.add(getTracking());
    }
    return trackingCodes;
  }
}
