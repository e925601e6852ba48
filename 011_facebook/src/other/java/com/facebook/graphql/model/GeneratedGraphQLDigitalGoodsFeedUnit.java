/*
 * Holds a feed unit of digital goods as immutable public fields mapped to JSON keys by
 * @JsonProperty. The fields are a list of GraphQLDigitalGoodFeedUnitItem entries plus a cache id,
 * tracking strings, debug info and a set of optional titles. A unit is made in one of three ways:
 * empty through the no-arg constructor, from a Parcel, or from a
 * GeneratedGraphQLDigitalGoodsFeedUnit$Builder whose fields are copied by reference. writeToParcel
 * and the Parcel constructor move the 17 fields in the same order. The items list goes through
 * writeList, so each item is parcelled through its own writeToParcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLDigitalGoodsFeedUnit implements Parcelable {
  @JsonProperty("cache_id")
  public final String cacheId;
  @JsonProperty("celebs_title")
  public final GraphQLTextWithEntities celebsTitle;
  @JsonProperty("collections_rating_title")
  public final GraphQLTextWithEntities collectionsRatingTitle;
  @JsonProperty("creative_discovery_title")
  public final GraphQLTextWithEntities creativeDiscoveryTitle;
  @JsonProperty("creative_pss_title")
  public final GraphQLTextWithEntities creativePssTitle;
  @JsonProperty("creative_pyml_title")
  public final GraphQLTextWithEntities creativePymlTitle;
  @JsonProperty("debug_info")
  public final String debugInfo;
  /**
   * The unit's list of items; the title and tracking fields describe it. It is null in a unit
   * built by the no-arg constructor.
   */
  @JsonProperty("digital_goods_items")
  public final ImmutableList<GraphQLDigitalGoodFeedUnitItem> digitalGoodsItems;
  @JsonProperty("friends_nearby_title")
  public final GraphQLTextWithEntities friendsNearbyTitle;
  @JsonProperty("gysj_title")
  public final GraphQLTextWithEntities gysjTitle;
  @JsonProperty("mobile_zero_upsell_title")
  public final GraphQLTextWithEntities mobileZeroUpsellTitle;
  @JsonProperty("pyml_title")
  public final GraphQLTextWithEntities pymlTitle;
  @JsonProperty("pyml_with_large_image_title")
  public final GraphQLTextWithEntities pymlWithLargeImageTitle;
  @JsonProperty("survey_title")
  public final GraphQLTextWithEntities surveyTitle;
  @JsonProperty("survey_tracking")
  public final String surveyTracking;
  @JsonProperty("title")
  public final GraphQLTextWithEntities title;
  @JsonProperty("tracking")
  public final String tracking;

  /**
   * Sets all 17 fields to null, so a default-built unit has a null items list, not an empty one.
   */
  public GeneratedGraphQLDigitalGoodsFeedUnit() {
    this.cacheId = null;
    this.celebsTitle = null;
    this.collectionsRatingTitle = null;
    this.creativeDiscoveryTitle = null;
    this.creativePssTitle = null;
    this.creativePymlTitle = null;
    this.debugInfo = null;
    this.digitalGoodsItems = null;
    this.friendsNearbyTitle = null;
    this.gysjTitle = null;
    this.mobileZeroUpsellTitle = null;
    this.pymlTitle = null;
    this.pymlWithLargeImageTitle = null;
    this.surveyTitle = null;
    this.surveyTracking = null;
    this.title = null;
    this.tracking = null;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no field
   * names, so changing one side alone shifts every later field into the wrong slot. Most fields
   * are GraphQLTextWithEntities titles, read with that class's loader.
   */
  protected GeneratedGraphQLDigitalGoodsFeedUnit(Parcel source) {
    this.cacheId = source.readString();
    this.celebsTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.collectionsRatingTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativeDiscoveryTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePssTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePymlTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.debugInfo = source.readString();
    // readArrayList uses the item class loader to unparcel each GraphQLDigitalGoodFeedUnitItem.
    // ImmutableListHelper then turns the resulting ArrayList into an ImmutableList to match the
    // field's type.
    this.digitalGoodsItems = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLDigitalGoodFeedUnitItem.class.getClassLoader()));
    this.friendsNearbyTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.gysjTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.pymlTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTracking = source.readString();
    this.title = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.tracking = source.readString();
  }

  /**
   * Copies each builder field by reference, so the unit shares the builder's objects, the items
   * list included. Reassigning a builder field after this call does not change the unit, because
   * the unit's fields are final.
   */
  protected GeneratedGraphQLDigitalGoodsFeedUnit(GeneratedGraphQLDigitalGoodsFeedUnit$Builder builder) {
    this.cacheId = builder.cacheId;
    this.celebsTitle = builder.celebsTitle;
    this.collectionsRatingTitle = builder.collectionsRatingTitle;
    this.creativeDiscoveryTitle = builder.creativeDiscoveryTitle;
    this.creativePssTitle = builder.creativePssTitle;
    this.creativePymlTitle = builder.creativePymlTitle;
    this.debugInfo = builder.debugInfo;
    this.digitalGoodsItems = builder.digitalGoodsItems;
    this.friendsNearbyTitle = builder.friendsNearbyTitle;
    this.gysjTitle = builder.gysjTitle;
    this.mobileZeroUpsellTitle = builder.mobileZeroUpsellTitle;
    this.pymlTitle = builder.pymlTitle;
    this.pymlWithLargeImageTitle = builder.pymlWithLargeImageTitle;
    this.surveyTitle = builder.surveyTitle;
    this.surveyTracking = builder.surveyTracking;
    this.title = builder.title;
    this.tracking = builder.tracking;
  }

  /**
   * Returns 0, so this object's parcel form reports no special contents such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the 17 fields in the order the Parcel constructor reads them and passes flags on to
   * every nested writeParcelable. Null values are written as nulls and read back as null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.cacheId);
    dest.writeParcelable(this.celebsTitle, flags);
    dest.writeParcelable(this.collectionsRatingTitle, flags);
    dest.writeParcelable(this.creativeDiscoveryTitle, flags);
    dest.writeParcelable(this.creativePssTitle, flags);
    dest.writeParcelable(this.creativePymlTitle, flags);
    dest.writeString(this.debugInfo);
    // writeList parcels each item with a type tag, which readArrayList uses on the other side
    // together with the item class loader.
    dest.writeList(this.digitalGoodsItems);
    dest.writeParcelable(this.friendsNearbyTitle, flags);
    dest.writeParcelable(this.gysjTitle, flags);
    dest.writeParcelable(this.mobileZeroUpsellTitle, flags);
    dest.writeParcelable(this.pymlTitle, flags);
    dest.writeParcelable(this.pymlWithLargeImageTitle, flags);
    dest.writeParcelable(this.surveyTitle, flags);
    dest.writeString(this.surveyTracking);
    dest.writeParcelable(this.title, flags);
    dest.writeString(this.tracking);
  }

  /**
   * Android requires this public static CREATOR field to rebuild units from a Parcel and to make
   * arrays of them.
   */
  public static final Parcelable.Creator<GraphQLDigitalGoodsFeedUnit> CREATOR = new GeneratedGraphQLDigitalGoodsFeedUnit$1();
}
