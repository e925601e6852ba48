/*
 * Holds one digital-goods item of a feed unit as immutable public fields, which @JsonProperty maps
 * to JSON keys and which travel between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor move the same 25 fields in the same order. Strings go through writeString and
 * nested models through writeParcelable. The flag is written as one byte, the content type as a
 * Serializable, and the detection strings as a list. CREATOR is the field the framework looks up
 * to rebuild instances of the concrete GraphQLDigitalGoodFeedUnitItem subclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLDigitalGoodType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLDigitalGoodFeedUnitItem implements Parcelable {
  @JsonProperty("action_text")
  public final String actionText;
  @JsonProperty("android_applink_args")
  public final String androidApplinkArgs;
  @JsonProperty("android_intent_class")
  public final String androidIntentClass;
  @JsonProperty("android_intent_data_url")
  public final String androidIntentDataUrlString;
  @JsonProperty("android_intent_package")
  public final String androidIntentPackage;
  @JsonProperty("applink_action_text")
  public final String applinkActionText;
  /**
   * A primitive, so it cannot be null; its empty value is false.
   */
  @JsonProperty("applink_can_fallback")
  public final boolean applinkCanFallback;
  @JsonProperty("body")
  public final GraphQLTextWithEntities body;
  /**
   * The one field whose empty value in the no-arg constructor is an enum constant rather than
   * null.
   */
  @JsonProperty("content_type")
  public final GraphQLDigitalGoodType contentType;
  @JsonProperty("context_sentence")
  public final GraphQLTextWithEntities contextSentence;
  @JsonProperty("detection_strings")
  public final ImmutableList<String> detectionStrings;
  @JsonProperty("explanation")
  public final String explanation;
  @JsonProperty("hideable_token")
  public final String hideableToken;
  @JsonProperty("icon")
  public final GraphQLImage icon;
  @JsonProperty("media")
  public final GraphQLMedia media;
  @JsonProperty("name")
  public final String name;
  @JsonProperty("negative_feedback_actions")
  public final GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;
  @JsonProperty("product_name")
  public final String productName;
  @JsonProperty("sponsored_data")
  public final GraphQLSponsoredData sponsoredData;
  @JsonProperty("star_rating")
  public final GraphQLRating starRating;
  @JsonProperty("store_id")
  public final String storeId;
  @JsonProperty("store_url")
  public final String storeUrlString;
  @JsonProperty("target")
  public final GraphQLNode target;
  @JsonProperty("tracking")
  public final String tracking;
  @JsonProperty("web_fallback_url")
  public final String webFallbackUrlString;

  /**
   * Gives every field its empty value: null for references, false for the flag, and
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE for contentType.
   */
  public GeneratedGraphQLDigitalGoodFeedUnitItem() {
    this.actionText = null;
    this.androidApplinkArgs = null;
    this.androidIntentClass = null;
    this.androidIntentDataUrlString = null;
    this.androidIntentPackage = null;
    this.applinkActionText = null;
    this.applinkCanFallback = false;
    this.body = null;
    this.contentType = GraphQLDigitalGoodType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.contextSentence = null;
    this.detectionStrings = null;
    this.explanation = null;
    this.hideableToken = null;
    this.icon = null;
    this.media = null;
    this.name = null;
    this.negativeFeedbackActions = null;
    this.productName = null;
    this.sponsoredData = null;
    this.starRating = null;
    this.storeId = null;
    this.storeUrlString = null;
    this.target = null;
    this.tracking = null;
    this.webFallbackUrlString = null;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no field
   * names, so moving, adding or dropping one read without the matching write shifts every later
   * field and breaks the casts. Each readParcelable passes the class loader of the expected type
   * so the nested model class can be found.
   */
  protected GeneratedGraphQLDigitalGoodFeedUnitItem(Parcel source) {
    this.actionText = source.readString();
    this.androidApplinkArgs = source.readString();
    this.androidIntentClass = source.readString();
    this.androidIntentDataUrlString = source.readString();
    this.androidIntentPackage = source.readString();
    this.applinkActionText = source.readString();
    // The flag arrives as one byte. A value of 1 gives true and any other value gives false, so a
    // written 0 reads back as false.
    this.applinkCanFallback = source.readByte() == 1;
    this.body = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // Reads back the enum written by writeSerializable. A null written there comes back as null,
    // not as the unset constant the no-arg constructor uses.
    this.contentType = (GraphQLDigitalGoodType) source.readSerializable();
    this.contextSentence = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // The strings come back as an ArrayList, and ImmutableListHelper turns that into an
    // ImmutableList to match the field's type.
    this.detectionStrings = ImmutableListHelper.toImmutableList(source.readArrayList(String.class.getClassLoader()));
    this.explanation = source.readString();
    this.hideableToken = source.readString();
    this.icon = (GraphQLImage) source.readParcelable(GraphQLImage.class.getClassLoader());
    this.media = (GraphQLMedia) source.readParcelable(GraphQLMedia.class.getClassLoader());
    this.name = source.readString();
    this.negativeFeedbackActions = (GraphQLNegativeFeedbackActionsConnection) source.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
    this.productName = source.readString();
    this.sponsoredData = (GraphQLSponsoredData) source.readParcelable(GraphQLSponsoredData.class.getClassLoader());
    this.starRating = (GraphQLRating) source.readParcelable(GraphQLRating.class.getClassLoader());
    this.storeId = source.readString();
    this.storeUrlString = source.readString();
    this.target = (GraphQLNode) source.readParcelable(GraphQLNode.class.getClassLoader());
    this.tracking = source.readString();
    this.webFallbackUrlString = source.readString();
  }

  /**
   * Returns 0, so this object's parcel form reports no special contents such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the 25 fields in the order the Parcel constructor reads them and passes flags on to
   * each nested writeParcelable. Null strings and null nested models are written as nulls and read
   * back as null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.actionText);
    dest.writeString(this.androidApplinkArgs);
    dest.writeString(this.androidIntentClass);
    dest.writeString(this.androidIntentDataUrlString);
    dest.writeString(this.androidIntentPackage);
    dest.writeString(this.applinkActionText);
    // Encodes the flag as 1 for true and 0 for false, which matches the == 1 test on read.
    dest.writeByte((byte) (this.applinkCanFallback ? 1 : 0));
    dest.writeParcelable(this.body, flags);
    dest.writeSerializable(this.contentType);
    dest.writeParcelable(this.contextSentence, flags);
    // writeList records each element with its type, so readArrayList can rebuild the strings in
    // the same order.
    dest.writeList(this.detectionStrings);
    dest.writeString(this.explanation);
    dest.writeString(this.hideableToken);
    dest.writeParcelable(this.icon, flags);
    dest.writeParcelable(this.media, flags);
    dest.writeString(this.name);
    dest.writeParcelable(this.negativeFeedbackActions, flags);
    dest.writeString(this.productName);
    dest.writeParcelable(this.sponsoredData, flags);
    dest.writeParcelable(this.starRating, flags);
    dest.writeString(this.storeId);
    dest.writeString(this.storeUrlString);
    dest.writeParcelable(this.target, flags);
    dest.writeString(this.tracking);
    dest.writeString(this.webFallbackUrlString);
  }

  /**
   * Android requires this public static CREATOR field and looks it up to rebuild items from a
   * Parcel and to make arrays of them.
   */
  public static final Parcelable.Creator<GraphQLDigitalGoodFeedUnitItem> CREATOR = new GeneratedGraphQLDigitalGoodFeedUnitItem$1();
}
