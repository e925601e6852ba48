/*
 * Holds a celebrations item and lazily builds an ArrayNode of tracking data for it. The node
 * contains the item's own tracking, followed by the owning feed unit's tracking when that is
 * known. Both getItemNode and setFeedUnit trigger the build, but it happens only once, so the
 * order of those calls decides whether the unit's tracking is included.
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

import javax.annotation.Nullable;

/** An item in a GraphQLCelebrationsFeedUnit */
@JsonDeserialize(using = GraphQLCelebrationsFeedUnitItemDeserializer.class)
@JsonSerialize(using = GraphQLCelebrationsFeedUnitItemSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLCelebrationsFeedUnitItem extends GeneratedGraphQLCelebrationsFeedUnitItem
    implements Parcelable, ItemListFeedUnitItem, ItemListFeedUnitItemViewModel {
   
  public GraphQLCelebrationsFeedUnitItem() {
  }

  protected GraphQLCelebrationsFeedUnitItem(Parcel in) {
    super(in);
  }
  
  @JsonIgnore private transient GraphQLCelebrationsFeedUnit feedUnit;
  /**
   * Stays null until the first call to initItemNode; after that it is never rebuilt.
   */
  @JsonIgnore private ArrayNode itemNode;
  
  @Override
  @JsonIgnore
  public ArrayNode getItemNode() {
    initItemNode();
    return itemNode;
  }

  @JsonIgnore
  @Override
  @Nullable
  public SponsoredImpression getSponsoredImpression() {
    // Always null for this item type.
    return null;
  }
  
  public void setFeedUnit(GraphQLCelebrationsFeedUnit feedUnit) {
    this.feedUnit = feedUnit;
    initItemNode();
  }
  
  private void initItemNode() {
    // The build runs only once. If getItemNode runs before setFeedUnit, the node keeps just the
    // item's tracking, and a later setFeedUnit does not add the unit's tracking.
    if (itemNode == null) {
      // Construct tracking data
      itemNode = new ArrayNode(JsonNodeFactory.a);
      itemNode.add(getTracking());
      // The unit's tracking is appended second, and only when a unit is set and its tracking is
      // non-null, so the node holds one or two entries.
      if (feedUnit != null && feedUnit.getTracking() != null) {
        itemNode.add(feedUnit.getTracking());
      }
    }
  }
}
