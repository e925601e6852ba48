/*
 * A feed unit item model whose JSON and Parcel handling comes from the generated superclass and
 * the registered serializer and deserializer; it adds two JSON arrays built from tracking values.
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

@JsonDeserialize(using = GraphQLAuraUpsellFeedUnitItemDeserializer.class)
@JsonSerialize(using = GraphQLAuraUpsellFeedUnitItemSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLAuraUpsellFeedUnitItem extends GeneratedGraphQLAuraUpsellFeedUnitItem
    implements ItemListFeedUnitItem {

  /**
   * Stays null until initFromUnit runs, so getItemsNode returns null before then.
   */
  @JsonIgnore
  private ArrayNode itemsNode;

  public GraphQLAuraUpsellFeedUnitItem() {}

  protected GraphQLAuraUpsellFeedUnitItem(Parcel p) {
    super(p);
  }

  // Holds this item's tracking, followed by the unit's tracking when present.
  private void buildItemsNode(GraphQLAuraUpsellFeedUnit unit) {
    itemsNode = new ArrayNode(JsonNodeFactory.instance);
    // The item's own tracking always comes first and is added without a null check, unlike
    // getTrackingCodes; for item tracking t1 and unit tracking t2 the array is [t1, t2], and with
    // a null unit it is [t1].
    itemsNode.add(getTracking());

    if (unit != null && unit.getTracking() != null) {
      itemsNode.add(unit.getTracking());
    }
  }

  /**
   * Builds a new array on every call, so calling again with another unit replaces the earlier
   * array instead of appending to it.
   */
  public void initFromUnit(GraphQLAuraUpsellFeedUnit unit) {
    buildItemsNode(unit);
  }

  public ArrayNode getItemsNode() {
    return itemsNode;
  }

  /**
   * The tracking data as a JSON array, the form logging sends; empty when there is none.
   */
  @JsonIgnore
  public ArrayNode getTrackingCodes() {
    // A fresh array per call, so callers can change it without affecting the item.
    ArrayNode trackingCodes = new ArrayNode(JsonNodeFactory.instance);
    if (getTracking() != null) {
      trackingCodes.add(getTracking());
    }
    return trackingCodes;
  }
}
