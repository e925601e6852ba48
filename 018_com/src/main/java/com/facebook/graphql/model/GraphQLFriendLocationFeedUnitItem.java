/*
 * Extends the generated friend-location item with a list of tracking values that is not
 * serialized. bindFeedUnit must be called with the parent feed unit before getLocationNodes
 * returns anything but null. The list holds this item's tracking value first, then the parent's
 * when one exists.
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

@JsonDeserialize(using = GraphQLFriendLocationFeedUnitItemDeserializer.class)
@JsonSerialize(using = GraphQLFriendLocationFeedUnitItemSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLFriendLocationFeedUnitItem extends GeneratedGraphQLFriendLocationFeedUnitItem implements ItemListFeedUnitItem {

  /**
   * Marked JsonIgnore and not restored by the parcel constructor, so after either path it is null
   * until bindFeedUnit runs again.
   */
  @JsonIgnore
  private ArrayNode mLocationNodes;

  public GraphQLFriendLocationFeedUnitItem() {
  }

  protected GraphQLFriendLocationFeedUnitItem(Parcel parcel) {
    super(parcel);
  }

  private void buildLocationNodes(GraphQLFriendsLocationsFeedUnit parentFeedUnit) {
    // Each call builds a new array and replaces the previous one, so repeated binds do not pile up
    // entries.
    mLocationNodes = new ArrayNode(JsonNodeFactory.instance);
    mLocationNodes.add(getTracking());
    // With a null parent, or a parent whose tracking is null, the array holds only this item's
    // tracking value (one element). Otherwise it holds two.
    if (parentFeedUnit != null && parentFeedUnit.getTracking() != null) {
      mLocationNodes.add(parentFeedUnit.getTracking());
    }
  }

  public void bindFeedUnit(GraphQLFriendsLocationsFeedUnit parentFeedUnit) {
    buildLocationNodes(parentFeedUnit);
  }

  public ArrayNode getLocationNodes() {
    return mLocationNodes;
  }
}
