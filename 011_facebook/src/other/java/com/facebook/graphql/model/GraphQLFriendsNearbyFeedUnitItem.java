package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

/**
 * Represents an item in the Friends Nearby feed unit.
 */
@JsonDeserialize(using = GraphQLFriendsNearbyFeedUnitItemDeserializer.class)
@AutoGenJsonDeserializer
public class GraphQLFriendsNearbyFeedUnitItem extends GeneratedGraphQLFriendsNearbyFeedUnitItem {
	/**
	 * Client-side state only, excluded from JSON.
	 */
	@JsonIgnore
	private boolean seen;
	/**
	 * Transient, so Java serialization skips it. It is set through setFeedUnit and is null until
	 * then.
	 */
	@JsonIgnore
	private transient FriendsNearbyFeedUnit feedUnit;

	protected GraphQLFriendsNearbyFeedUnitItem() {
		super();
	}

	protected GraphQLFriendsNearbyFeedUnitItem(Parcel in) {
		super(in);
	}

	public void setFeedUnit(FriendsNearbyFeedUnit feedUnit) {
		this.feedUnit = feedUnit;
	}

	@JsonIgnore
	public boolean isSeen() {
		return seen;
	}

	/**
	 * Mark this feed unit item as seen
	 */
	@JsonIgnore
	public GraphQLFriendsNearbyFeedUnitItem markSeen() {
		// Nothing here clears the flag once set. Returns this so calls can be chained.
		seen = true;
		return this;
	}

	/**
	 * Whether the profile has an id, a name and a valid profile picture
	 */
	@JsonIgnore
	public boolean hasCompleteProfile() {
		// A picture that exists but fails isValid() still counts as incomplete.
		return profile != null &&
			profile.id != null &&
			profile.name != null &&
			profile.profilePicture != null && profile.profilePicture.isValid();
	}

	/**
	 * The item's own tracking, followed by the feed unit's tracking if present
	 */
	@JsonIgnore
	public JsonNode getTrackingNodes() {
		ArrayNode node = new ArrayNode(JsonNodeFactory.a);
		node.add(tracking);
		// Without a feed unit, or with one lacking tracking, only the item's own tracking is
		// passed. That value is added with no null check.
		if (feedUnit != null && feedUnit.tracking != null) {
			node.add(feedUnit.tracking);
		}

		return node;
	}
}
