/*
 * Extends the generated feed-unit item with client-only state: a link to its owning feed unit and
 * a hidden flag, both excluded from JSON. isValid accepts an item only when its profile is
 * complete, and toJsonArray pairs the item's tracking with its unit's tracking when one is set.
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
    /**
     * The Parcel constructor restores neither feedUnit nor hidden. After unparceling, feedUnit is
     * null and hidden is false until setFeedUnit or markHidden is called again.
     */
    @JsonIgnore
    private transient GraphQLFriendsNearbyFeedUnit feedUnit;
    @JsonIgnore
    private boolean hidden;

    public GraphQLFriendsNearbyFeedUnitItem() {}

    protected GraphQLFriendsNearbyFeedUnitItem(Parcel parcel) {
        super(parcel);
    }

    public void setFeedUnit(GraphQLFriendsNearbyFeedUnit feedUnit) {
        this.feedUnit = feedUnit;
    }

    @JsonIgnore
    public boolean isHidden() {
        return this.hidden;
    }

    /**
     * The flag is one-way, since nothing here clears it. Returns this so that calls can be
     * chained.
     */
    @JsonIgnore
    public GraphQLFriendsNearbyFeedUnitItem markHidden() {
        this.hidden = true;
        return this;
    }

    @JsonIgnore
    public boolean isValid() {
        // Evaluates left to right and short-circuits, so a null profile or picture stops the check
        // before any dereference. All five conditions must hold.
        return getProfile() != null && getProfile().getId() != null && getProfile().getName() != null && getProfile().getProfilePicture() != null && getProfile().getProfilePicture().hasUri();
    }

    @JsonIgnore
    public JsonNode toJsonArray() {
        ArrayNode arrayNode = new ArrayNode(JsonNodeFactory.a);
        // The item's own tracking is always passed first, even if null. The unit's tracking
        // follows only when both feedUnit and its tracking are non-null.
        arrayNode.h(getTracking());
        if (this.feedUnit != null && this.feedUnit.getTracking() != null) {
            arrayNode.h(this.feedUnit.getTracking());
        }
        return arrayNode;
    }
}
