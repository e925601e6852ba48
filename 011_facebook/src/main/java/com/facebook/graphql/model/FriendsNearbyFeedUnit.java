/*
 * Model for a feed unit that lists nearby friends, filled either from JSON (mapped by
 * FriendsNearbyFeedUnitDeserializer) or from a Parcel. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, then calls postProcess, which points every item
 * back at this unit. postProcess is also the Postprocessable hook. The postprocessed flag is
 * stored and parcelled, but only markPostprocessed sets it. isUpsellOrAllItemsReady combines the
 * upsell flag with each item's profile check.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import java.util.List;

@JsonDeserialize(using = FriendsNearbyFeedUnitDeserializer.class)
@AutoGenJsonDeserializer
public class FriendsNearbyFeedUnit implements Postprocessable, FeedUnit, Parcelable {

  public static final Parcelable.Creator<FriendsNearbyFeedUnit> CREATOR = new FriendsNearbyFeedUnit$1();

  public static int itemLimit = 3;

  /**
   * Static, so every instance reports the same object type; the deserializer maps "__type__" to
   * this field.
   */
  @JsonProperty("__type__")
  public static final GraphQLObjectType type = new GraphQLObjectType(
      GraphQLObjectType.ObjectType.FriendsNearbyFeedUnit);

  /**
   * -1 means no fetch time has been set yet; the accessors are JsonIgnore, so the value travels
   * only through the Parcel.
   */
  private long fetchTimeMs = -1;

  @JsonProperty("cache_id")
  private final String cacheId;

  @JsonProperty("debug_info")
  private final String debugInfo;

  @JsonProperty("title")
  private GraphQLTextWithEntities title;

  /**
   * Both the "items" key and the "friends_nearby_items" setter write this field.
   */
  @JsonProperty("items")
  private List<GraphQLFriendsNearbyFeedUnitItem> nearbyFriends;

  @JsonProperty("tracking")
  public final String tracking;

  @JsonProperty("friends_nearby_creation_time")
  public final long friendsNearbyCreationTime;

  @JsonProperty("friends_nearby_is_upsell")
  public final boolean friendsNearbyIsUpsell;

  @JsonProperty("friends_nearby_upsell_title")
  public final GraphQLTextWithEntities friendsNearbyUpsellTitle;

  @JsonProperty("friends_nearby_upsell_text")
  public final GraphQLTextWithEntities friendsNearbyUpsellText;

  @JsonIgnore
  private boolean postprocessed;

  /**
   * Starts with an empty immutable list, so getNearbyFriends and postProcess see a non-null list
   * until deserialization replaces it.
   */
  public FriendsNearbyFeedUnit() {
    postprocessed = false;
    nearbyFriends = ImmutableList.of();
    cacheId = null;
    debugInfo = null;
    title = null;
    friendsNearbyCreationTime = 0L;
    friendsNearbyIsUpsell = false;
    friendsNearbyUpsellTitle = null;
    friendsNearbyUpsellText = null;
    tracking = null;
  }

  /**
   * Reads are positional: adding, removing or reordering a field here without the same change in
   * writeToParcel shifts every later value.
   */
  public FriendsNearbyFeedUnit(Parcel parcel) {
    this.fetchTimeMs = parcel.readLong();
    this.cacheId = parcel.readString();
    this.debugInfo = parcel.readString();
    this.title = (GraphQLTextWithEntities) parcel
      .readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.friendsNearbyCreationTime = parcel.readLong();
    // Only byte 1 means true; any other value reads as false.
    this.friendsNearbyIsUpsell = parcel.readByte() == 1;
    this.friendsNearbyUpsellTitle = (GraphQLTextWithEntities) parcel
      .readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.friendsNearbyUpsellText = (GraphQLTextWithEntities) parcel
        .readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // readArrayList gives a mutable list, unlike the immutable empty list from the no-arg
    // constructor.
    this.nearbyFriends = parcel
        .readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader());
    this.postprocessed = parcel.readByte() == 1;
    this.tracking = parcel.readString();
    // Runs after all fields are read, so each restored item gets this new instance as its feed
    // unit.
    this.postProcess();
  }

  @Override
  @JsonIgnore
  public long getFetchTimeMs() {
    return this.fetchTimeMs;
  }

  @Override
  @JsonIgnore
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }

  @Override
  public String getCacheId() {
    return this.cacheId;
  }

  @Override
  public String getDebugInfo() {
    return this.debugInfo;
  }

  /**
   * Alternate JSON key that writes the same title field as "title".
   */
  @JsonProperty("friends_nearby_title")
  private void setFriendsNearbyTitle(GraphQLTextWithEntities title) {
    this.title = title;
  }

  @JsonProperty("friends_nearby_items")
  private void setFriendsNearbyItems(List<GraphQLFriendsNearbyFeedUnitItem> nearbyFriends) {
    this.nearbyFriends = nearbyFriends;
  }

  public List<GraphQLFriendsNearbyFeedUnitItem> getNearbyFriends() {
    return this.nearbyFriends;
  }

  /**
   * A null list is skipped. An empty list does nothing. Otherwise each item's feed unit becomes
   * this instance.
   */
  @Override
  public void postProcess() {
    if (nearbyFriends != null) {
      for (int i = 0; i < nearbyFriends.size(); i++) {
        nearbyFriends.get(i).setFeedUnit(this);
      }
    }
  }

  @JsonIgnore
  public boolean isPostprocessed() {
    return this.postprocessed;
  }

  /**
   * The only place postprocessed becomes true; postProcess does not set it.
   */
  public void markPostprocessed() {
    this.postprocessed = true;
  }

  /**
   * With the upsell flag set, this returns true whatever the items are. Otherwise a null or empty
   * list gives false, and one item without a valid profile gives false. For example, three items
   * where only the second fails hasValidProfile returns false at that item.
   */
  @JsonIgnore
  public boolean isUpsellOrAllItemsReady() {
    if (this.friendsNearbyIsUpsell) {
      return true;
    }

    if (nearbyFriends == null || nearbyFriends.isEmpty()) {
      return false;
    }

    for (GraphQLFriendsNearbyFeedUnitItem item : nearbyFriends) {
      if (!item.hasValidProfile()) {
        return false;
      }
    }

    return true;
  }

  @Override
  public GraphQLObjectType getType() {
    return type;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Write order must mirror the Parcel constructor: fetch time, cache id, debug info, title,
    // creation time, upsell byte, two upsell texts, item list, postprocessed byte, tracking.
    out.writeLong(fetchTimeMs);
    out.writeString(cacheId);
    out.writeString(debugInfo);
    out.writeParcelable(title, flags);
    out.writeLong(friendsNearbyCreationTime);
    out.writeByte((byte) (friendsNearbyIsUpsell ? 1 : 0));
    out.writeParcelable(friendsNearbyUpsellTitle, flags);
    out.writeParcelable(friendsNearbyUpsellText, flags);
    out.writeList(nearbyFriends);
    out.writeByte((byte) (postprocessed ? 1 : 0));
    out.writeString(tracking);
  }
}
