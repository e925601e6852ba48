/*
 * A feed unit for nearby friends that keeps client-side state on top of its generated fields: the
 * fetch time, a hidden flag, a story visibility, a visible height and an impression-logged flag.
 * Jackson reads and writes it through the named deserializer and serializer. Of the client state,
 * only hidden goes into a Parcel, as one byte after the inherited fields. postProcess points every
 * item back at this unit, and the Parcel constructor calls it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

@JsonDeserialize(using = GraphQLFriendsNearbyFeedUnitDeserializer.class)
@JsonSerialize(using = GraphQLFriendsNearbyFeedUnitSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLFriendsNearbyFeedUnit extends GeneratedGraphQLFriendsNearbyFeedUnit
    implements Postprocessable, FeedUnit, HideableUnit {
  private boolean impressionLogged;


  /**
   * Stays -1 until setFetchTimeMs is called or a value is deserialized.
   */
  @JsonProperty("fetchTimeMs")
  long fetchTimeMs = -1;

  @JsonProperty("__type__")
  public final GraphQLObjectType type = new GraphQLObjectType(GraphQLObjectType.ObjectType.FriendsNearbyFeedUnit);

  @JsonIgnore
  public static int maxStoryCount = 3;

  @JsonIgnore
  private boolean hidden = false;

  @JsonIgnore
  private HideableUnit$StoryVisibility visibility = HideableUnit$StoryVisibility.VISIBLE;

  /**
   * Stays -1 until setVisibleHeight is called; getVisibleHeight returns it.
   */
  @JsonIgnore
  private int hideableCount = -1;

  public GraphQLFriendsNearbyFeedUnit() {
    super();
  }

  protected GraphQLFriendsNearbyFeedUnit(Parcel in) {
    super(in);
    // Read after the inherited fields, matching writeToParcel, which writes one byte after them.
    // Only 1 means hidden. postProcess() then links the items to this new instance.
    hidden = (in.readByte() == 1);
    // Run postprocessable
    postProcess();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // Writes 1 for hidden and 0 otherwise. It must come after super.writeToParcel so that it
    // matches the order in which the Parcel constructor reads.
    dest.writeByte((byte) (hidden ? 1 : 0));
  }

  @Override
  public GraphQLObjectType getType() {
    return type;
  }

  @Override
  public long getFetchTimeMs() {
    return fetchTimeMs;
  }

  @Override
  public GraphQLFriendsNearbyFeedUnit clone() {
    try {
      // Wraps the checked CloneNotSupportedException in an unchecked IllegalStateException, so
      // callers need no try block.
      return (GraphQLFriendsNearbyFeedUnit) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public String getCacheId() {
    return cacheId;
  }

  @Override
  public String getDebugInfo() {
    return debugInfo;
  }

  @Override
  public String getTracking() {
    return tracking;
  }

  @Override
  public void setFetchTimeMs(long time) {
    this.fetchTimeMs = time;
  }

  public String getFeedUnitKey() {
    return null;
  }

  @JsonIgnore
  public boolean areAllItemsEligible() {
    // An upsell unit is eligible even when it has no items. Otherwise, a null or empty list gives
    // false, and the loop stops at the first item without a valid profile. For example, with three
    // items where the second is invalid, the result is false after two checks.
    if (friendsNearbyIsUpsell) {
      return true;
    }

    if (friendsNearbyItems == null || friendsNearbyItems.isEmpty()) {
      return false;
    }

    for (GraphQLFriendsNearbyFeedUnitItem item : friendsNearbyItems) {
      if (!item.hasValidProfile()) {
        return false;
      }
    }

    return true;
  }

  @JsonIgnore
  public boolean isHidden() {
    return hidden;
  }

  public void markHidden() {
    hidden = true;
  }

  /**
   * The arguments are ignored and no state changes. Visibility and height change only through
   * setStoryVisibility and setVisibleHeight.
   */
  @Override
  public void setVisibilityWithTime(long cacheTime, HideableUnit$StoryVisibility storyVisibility,
      int hideableCount) {
  }

  @Override
  public HideableUnit$StoryVisibility getStoryVisibility() {
    return this.visibility;
  }

  @Override
  public int getVisibleHeight() {
    return hideableCount;
  }

  @Override
  public void setStoryVisibility(HideableUnit$StoryVisibility visibility) {
    this.visibility = visibility;
  }

  @Override
  public void setVisibleHeight(int hideableCount) {
    this.hideableCount = hideableCount;
  }

  /**
   * Returns a JSON array text holding each item's hideableToken in list order; a null or empty
   * list gives "[]".
   */
  @Override
  public String getHideableToken() {
    ArrayNode arrayNode = new ArrayNode(JsonNodeFactory.instance);
    if (friendsNearbyItems != null && !friendsNearbyItems.isEmpty()) {
      for (GraphQLFriendsNearbyFeedUnitItem item : friendsNearbyItems) {
        arrayNode.add(item.hideableToken);
      }
    }

    return arrayNode.toString();
  }

  public ArrayNode getHideTrackingNodes() {
    ArrayNode an = new ArrayNode(JsonNodeFactory.instance);
    // Builds a one-element array holding the tracking value.
    an.add(tracking);
    return an;
  }

  @Override
  public void postProcess() {
    // Setting each item's feed unit to this instance links the items to their owner. That link has
    // to be made again on any new instance, such as one built from a Parcel.
    if (friendsNearbyItems != null) {
      for (int i = 0; i < friendsNearbyItems.size(); i++) {
        friendsNearbyItems.get(i).setFeedUnit(this);
      }
    }
  }

  /**
   * Whether this unit's impression has been logged; client state, not parcelled or serialized.
   */
  @JsonIgnore
  public boolean isImpressionLogged() {
    return impressionLogged;
  }

  @JsonIgnore
  public void markImpressionLogged() {
    // This is one-way: no shown method clears the flag.
    impressionLogged = true;
  }
}
