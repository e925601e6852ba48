/*
 * Model for one friends-nearby feed item that adds client-side state to its generated parent: a
 * seen flag, an impression-logged flag and links back to the containing unit. The serializer
 * writes none of these. Either setFeedUnit overload stores a link, and getTrackingNodes reads it
 * to build an array of the item's own tracking followed by at most one unit's tracking.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

@JsonDeserialize(using = GraphQLFriendsNearbyFeedUnitItemDeserializer.class)
@JsonSerialize(using = GraphQLFriendsNearbyFeedUnitItemSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLFriendsNearbyFeedUnitItem extends GeneratedGraphQLFriendsNearbyFeedUnitItem {
  private boolean impressionLogged;

    /**
     * Transient and JsonIgnore, so Java serialization and Jackson both skip this back link; it is
     * read only by getTrackingNodes.
     */
    @JsonIgnore
    private transient GraphQLFriendsNearbyFeedUnit feedUnit;
    @JsonIgnore
    private boolean seen;

    protected GraphQLFriendsNearbyFeedUnitItem() {}

    protected GraphQLFriendsNearbyFeedUnitItem(Parcel parcel) {
        super(parcel);
    }

    public void setFeedUnit(GraphQLFriendsNearbyFeedUnit graphQLFriendsNearbyFeedUnit) {
        this.feedUnit = graphQLFriendsNearbyFeedUnit;
    }

    /** The same link back for an item of a FriendsNearbyFeedUnit; only its tracking is read. */
    @JsonIgnore
    private transient FriendsNearbyFeedUnit friendsNearbyFeedUnit;

    public void setFeedUnit(FriendsNearbyFeedUnit friendsNearbyFeedUnit) {
        this.friendsNearbyFeedUnit = friendsNearbyFeedUnit;
    }

    @JsonIgnore
    public boolean isSeen() {
        return this.seen;
    }

    /**
     * Returns this so a caller can mark and use the item in one expression; no method here resets
     * seen to false.
     */
    @JsonIgnore
    public GraphQLFriendsNearbyFeedUnitItem markSeen() {
        this.seen = true;
        return this;
    }

    /**
     * Needs profile, its id, its name and its profilePicture all non-null, and the picture's own
     * isValid to pass; the first failing check returns false.
     */
    @JsonIgnore
    public boolean hasValidProfile() {
        if (this.profile == null || this.profile.id == null || this.profile.name == null || this.profile.profilePicture == null || !this.profile.profilePicture.isValid()) {
            return false;
        }
        return true;
    }

    /** Tracking data of this item, followed by that of its feed unit when present. */
    @JsonIgnore
    public JsonNode getTrackingNodes() {
        ArrayNode arrayNode = new ArrayNode(JsonNodeFactory.instance);
        arrayNode.add(this.tracking);
        // The GraphQLFriendsNearbyFeedUnit link takes precedence: if both links are set and both
        // carry tracking, only feedUnit's tracking is added, so the array holds two entries at
        // most.
        if (this.feedUnit != null && this.feedUnit.tracking != null) {
            arrayNode.add(this.feedUnit.tracking);
        } else if (this.friendsNearbyFeedUnit != null && this.friendsNearbyFeedUnit.tracking != null) {
            arrayNode.add(this.friendsNearbyFeedUnit.tracking);
        }
        return arrayNode;
    }

  /**
   * Whether this unit's impression has been logged; client state, not parcelled or serialized.
   */
  @JsonIgnore
  public boolean isImpressionLogged() {
    return impressionLogged;
  }

  /**
   * A one-way flag; no method shown clears it.
   */
  @JsonIgnore
  public void markImpressionLogged() {
    impressionLogged = true;
  }
}
