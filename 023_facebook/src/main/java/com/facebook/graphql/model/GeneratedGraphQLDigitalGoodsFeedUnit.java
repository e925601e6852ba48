/*
 * Holds the fields of a digital-goods feed unit, all final and set once, and moves them between
 * three forms: JSON, through each field's @JsonProperty key and the field map of
 * GraphQLDigitalGoodsFeedUnitDeserializer; Android parcels, through writeToParcel and the Parcel
 * constructor; and a visitor walk, through accept. Values arrive by one of three constructors: the
 * no-argument one leaves every field empty, the builder one copies a
 * GeneratedGraphQLDigitalGoodsFeedUnit$Builder, and the Parcel one reads back what writeToParcel
 * wrote. writeToParcel and the Parcel constructor must walk the 22 fields in the same order,
 * because a Parcel holds values with no names. The class is abstract, and CREATOR rebuilds parcels
 * as the concrete GraphQLDigitalGoodsFeedUnit.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implementing Cloneable is what lets clone() reach Object.clone without a
 * CloneNotSupportedException. Parcelable and GraphQLVisitableModel are met by writeToParcel,
 * describeContents, getJsonFields, getModelObjectType and accept.
 */
public abstract class GeneratedGraphQLDigitalGoodsFeedUnit
    implements Parcelable, GraphQLVisitableModel, Cloneable {

    /**
     * Android finds this static CREATOR by name when unparceling. It calls the
     * GraphQLDigitalGoodsFeedUnit Parcel constructor, so reading yields the subclass and not this
     * abstract type.
     */
    public static final Parcelable.Creator<GraphQLDigitalGoodsFeedUnit> CREATOR = new GeneratedGraphQLDigitalGoodsFeedUnit$1();
    @JsonProperty("article_chaining_title")
    @Nullable
    public final GraphQLTextWithEntities articleChainingTitle;
    @JsonProperty("cache_id")
    @Nullable
    public final String cacheId;
    @JsonProperty("celebs_title")
    @Nullable
    public final GraphQLTextWithEntities celebsTitle;
    @JsonProperty("collections_rating_title")
    @Nullable
    public final GraphQLTextWithEntities collectionsRatingTitle;
    @JsonProperty("creative_discovery_title")
    @Nullable
    public final GraphQLTextWithEntities creativeDiscoveryTitle;
    @JsonProperty("creative_pss_title")
    @Nullable
    public final GraphQLTextWithEntities creativePssTitle;
    @JsonProperty("creative_pyml_title")
    @Nullable
    public final GraphQLTextWithEntities creativePymlTitle;
    @JsonProperty("debug_info")
    @Nullable
    public final String debugInfo;
    /**
     * Unlike the other fields, the no-argument and builder constructors never leave this null but
     * put an empty ImmutableList here, so readers of such instances can loop over it without a
     * null check.
     */
    @JsonProperty("digital_goods_items")
    @Nullable
    public final ImmutableList<GraphQLDigitalGoodFeedUnitItem> digitalGoodsItems;
    @JsonProperty("friends_nearby_title")
    @Nullable
    public final GraphQLTextWithEntities friendsNearbyTitle;
    @JsonProperty("friends_nearby_tracking")
    @Nullable
    public final String friendsNearbyTracking;
    @JsonProperty("gysj_title")
    @Nullable
    public final GraphQLTextWithEntities gysjTitle;
    @JsonProperty("mobile_zero_upsell_title")
    @Nullable
    public final GraphQLTextWithEntities mobileZeroUpsellTitle;
    @JsonProperty("pyml_title")
    @Nullable
    public final GraphQLTextWithEntities pymlTitle;
    @JsonProperty("pyml_with_large_image_title")
    @Nullable
    public final GraphQLTextWithEntities pymlWithLargeImageTitle;
    @JsonProperty("saved_title")
    @Nullable
    public final GraphQLTextWithEntities savedTitle;
    @JsonProperty("social_wifi_title")
    @Nullable
    public final GraphQLTextWithEntities socialWifiTitle;
    @JsonProperty("survey_title")
    @Nullable
    public final GraphQLTextWithEntities surveyTitle;
    @JsonProperty("survey_tracking")
    @Nullable
    public final String surveyTracking;
    @JsonProperty("title")
    @Nullable
    public final GraphQLTextWithEntities title;
    @JsonProperty("tracking")
    @Nullable
    public final String tracking;
    @JsonProperty("video_chaining_title")
    @Nullable
    public final GraphQLTextWithEntities videoChainingTitle;

    /**
     * Gives an instance with no data. Every final field must still be assigned here, so each is
     * set to null except the list.
     */
    public GeneratedGraphQLDigitalGoodsFeedUnit() {
      this.articleChainingTitle = null;
      this.cacheId = null;
      this.celebsTitle = null;
      this.collectionsRatingTitle = null;
      this.creativeDiscoveryTitle = null;
      this.creativePssTitle = null;
      this.creativePymlTitle = null;
      this.debugInfo = null;
      this.digitalGoodsItems = ImmutableList.of();
      this.friendsNearbyTitle = null;
      this.friendsNearbyTracking = null;
      this.gysjTitle = null;
      this.mobileZeroUpsellTitle = null;
      this.pymlTitle = null;
      this.pymlWithLargeImageTitle = null;
      this.savedTitle = null;
      this.socialWifiTitle = null;
      this.surveyTitle = null;
      this.surveyTracking = null;
      this.title = null;
      this.tracking = null;
      this.videoChainingTitle = null;
    }

    /**
     * Returns a shallow copy from Object.clone: the copy points at the same nested models and the
     * same list as this instance.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    /**
     * Returns one static map held by GraphQLDigitalGoodsFeedUnitDeserializer, shared by every
     * instance rather than built per call.
     */
    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
      return GraphQLDigitalGoodsFeedUnitDeserializer.jsonFieldMap;
    }

    /**
     * Always returns DigitalGoodsFeedUnit, whatever the field values.
     */
    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
      return GraphQLObjectType.ObjectType.DigitalGoodsFeedUnit;
    }

    /**
     * Walks the fields in the order of their JSON keys, calling the visitor method that fits each
     * field's kind: visitModelField for nested models, visitStringField for strings and
     * visitListField for the item list. Each call passes the JSON key, the Java field name, the
     * current value (possibly null) and this model as owner.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
      // If visitModel returns false, all field visits are skipped, so the visitor can prune this
      // subtree.
      if(visitor.visitModel(this)) {
        visitor.visitModelField("article_chaining_title", "articleChainingTitle", this.articleChainingTitle, this);
        visitor.visitStringField("cache_id", "cacheId", this.cacheId, this);
        visitor.visitModelField("celebs_title", "celebsTitle", this.celebsTitle, this);
        visitor.visitModelField("collections_rating_title", "collectionsRatingTitle", this.collectionsRatingTitle, this);
        visitor.visitModelField("creative_discovery_title", "creativeDiscoveryTitle", this.creativeDiscoveryTitle, this);
        visitor.visitModelField("creative_pss_title", "creativePssTitle", this.creativePssTitle, this);
        visitor.visitModelField("creative_pyml_title", "creativePymlTitle", this.creativePymlTitle, this);
        visitor.visitStringField("debug_info", "debugInfo", this.debugInfo, this);
        // The list goes to the visitor as one value, through its list method rather than
        // visitModelField.
        visitor.visitListField("digital_goods_items", "digitalGoodsItems", this.digitalGoodsItems, this);
        visitor.visitModelField("friends_nearby_title", "friendsNearbyTitle", this.friendsNearbyTitle, this);
        visitor.visitStringField("friends_nearby_tracking", "friendsNearbyTracking", this.friendsNearbyTracking, this);
        visitor.visitModelField("gysj_title", "gysjTitle", this.gysjTitle, this);
        visitor.visitModelField("mobile_zero_upsell_title", "mobileZeroUpsellTitle", this.mobileZeroUpsellTitle, this);
        visitor.visitModelField("pyml_title", "pymlTitle", this.pymlTitle, this);
        visitor.visitModelField("pyml_with_large_image_title", "pymlWithLargeImageTitle", this.pymlWithLargeImageTitle, this);
        visitor.visitModelField("saved_title", "savedTitle", this.savedTitle, this);
        visitor.visitModelField("social_wifi_title", "socialWifiTitle", this.socialWifiTitle, this);
        visitor.visitModelField("survey_title", "surveyTitle", this.surveyTitle, this);
        visitor.visitStringField("survey_tracking", "surveyTracking", this.surveyTracking, this);
        visitor.visitModelField("title", "title", this.title, this);
        visitor.visitStringField("tracking", "tracking", this.tracking, this);
        visitor.visitModelField("video_chaining_title", "videoChainingTitle", this.videoChainingTitle, this);
      }
      // This call sits outside the if, so every visitModel call is paired with an afterVisitModel
      // call, even when the fields were skipped.
      visitor.afterVisitModel(this);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, since a Parcel stores
     * values with no names. For example, cacheId is read second because writeToParcel writes it
     * second. If one method moved celebsTitle ahead of cacheId and the other did not, the string's
     * bytes would be read as a parcelable and every later field would be misaligned.
     */
    protected GeneratedGraphQLDigitalGoodsFeedUnit(Parcel source) {
      {
        // readParcelable needs a class loader that can find GraphQLTextWithEntities. It returns
        // null when a null was written, so absent titles stay null.
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.articleChainingTitle = value;
      }
      // readString returns null for a string written as null, so a missing value round-trips
      // unchanged.
      this.cacheId = source.readString();
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.celebsTitle = value;
      }
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.collectionsRatingTitle = value;
      }
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.creativeDiscoveryTitle = value;
      }
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.creativePssTitle = value;
      }
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.creativePymlTitle = value;
      }
      this.debugInfo = source.readString();
      // readArrayList rebuilds the list written by writeList, using the item class's loader to
      // resolve each element. The result is turned into an ImmutableList to fit the field's type.
      this.digitalGoodsItems =
          ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLDigitalGoodFeedUnitItem.class.getClassLoader()));
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.friendsNearbyTitle = value;
      }
      this.friendsNearbyTracking = source.readString();
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.gysjTitle = value;
      }
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.mobileZeroUpsellTitle = value;
      }
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.pymlTitle = value;
      }
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.pymlWithLargeImageTitle = value;
      }
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.savedTitle = value;
      }
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.socialWifiTitle = value;
      }
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.surveyTitle = value;
      }
      this.surveyTracking = source.readString();
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.title = value;
      }
      this.tracking = source.readString();
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.videoChainingTitle = value;
      }
    }

    /**
     * Zero: this object reports no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Writes all 22 fields in one fixed order that the Parcel constructor mirrors, so a field
     * added, removed or moved here must change there in the same way. flags is passed on to every
     * nested parcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.articleChainingTitle, flags);
      parcel.writeString(this.cacheId);
      parcel.writeParcelable(this.celebsTitle, flags);
      parcel.writeParcelable(this.collectionsRatingTitle, flags);
      parcel.writeParcelable(this.creativeDiscoveryTitle, flags);
      parcel.writeParcelable(this.creativePssTitle, flags);
      parcel.writeParcelable(this.creativePymlTitle, flags);
      parcel.writeString(this.debugInfo);
      // writeList writes the size and then each item tagged with its type, which is what lets
      // readArrayList in the Parcel constructor rebuild the items.
      parcel.writeList(this.digitalGoodsItems);
      parcel.writeParcelable(this.friendsNearbyTitle, flags);
      parcel.writeString(this.friendsNearbyTracking);
      parcel.writeParcelable(this.gysjTitle, flags);
      parcel.writeParcelable(this.mobileZeroUpsellTitle, flags);
      parcel.writeParcelable(this.pymlTitle, flags);
      parcel.writeParcelable(this.pymlWithLargeImageTitle, flags);
      parcel.writeParcelable(this.savedTitle, flags);
      parcel.writeParcelable(this.socialWifiTitle, flags);
      parcel.writeParcelable(this.surveyTitle, flags);
      parcel.writeString(this.surveyTracking);
      parcel.writeParcelable(this.title, flags);
      parcel.writeString(this.tracking);
      parcel.writeParcelable(this.videoChainingTitle, flags);
    }

    /**
     * Copies each value from the builder once, so reassigning a builder field afterwards does not
     * reach this instance. Nested objects are shared by reference, not copied.
     */
    protected GeneratedGraphQLDigitalGoodsFeedUnit(GeneratedGraphQLDigitalGoodsFeedUnit$Builder builder) {
      this.articleChainingTitle = builder.articleChainingTitle;
      this.cacheId = builder.cacheId;
      this.celebsTitle = builder.celebsTitle;
      this.collectionsRatingTitle = builder.collectionsRatingTitle;
      this.creativeDiscoveryTitle = builder.creativeDiscoveryTitle;
      this.creativePssTitle = builder.creativePssTitle;
      this.creativePymlTitle = builder.creativePymlTitle;
      this.debugInfo = builder.debugInfo;
      // A null list from the builder becomes an empty ImmutableList, keeping digitalGoodsItems
      // non-null for builder-made instances.
      if (builder.digitalGoodsItems == null) {
        this.digitalGoodsItems = ImmutableList.of();
      } else {
        this.digitalGoodsItems = builder.digitalGoodsItems;
      }
      this.friendsNearbyTitle = builder.friendsNearbyTitle;
      this.friendsNearbyTracking = builder.friendsNearbyTracking;
      this.gysjTitle = builder.gysjTitle;
      this.mobileZeroUpsellTitle = builder.mobileZeroUpsellTitle;
      this.pymlTitle = builder.pymlTitle;
      this.pymlWithLargeImageTitle = builder.pymlWithLargeImageTitle;
      this.savedTitle = builder.savedTitle;
      this.socialWifiTitle = builder.socialWifiTitle;
      this.surveyTitle = builder.surveyTitle;
      this.surveyTracking = builder.surveyTracking;
      this.title = builder.title;
      this.tracking = builder.tracking;
      this.videoChainingTitle = builder.videoChainingTitle;
    }

}
