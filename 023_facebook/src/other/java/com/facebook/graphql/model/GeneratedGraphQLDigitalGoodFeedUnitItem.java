/*
 * Holds one item of a digital-goods feed unit in final fields. The item has display texts, Android
 * intent and app-link launch details, store identifiers and URLs, nested media, rating,
 * sponsorship and feedback models, and a fallback web URL. Instances come empty from the
 * no-argument constructor or filled from a parcel. writeToParcel writes all 25 values in exactly
 * the order the Parcel constructor reads them back. accept reports every field to a visitor.
 * getWebFallbackUri turns the fallback URL string into a Uri on demand and keeps the result in the
 * only mutable instance field.
 */
package com.facebook.graphql.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLDigitalGoodType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLDigitalGoodFeedUnitItem implements Parcelable, GraphQLVisitableModel, Cloneable {
    /**
     * Android reads this public static CREATOR when unparcelling; it produces the concrete
     * GraphQLDigitalGoodFeedUnitItem type.
     */
    public static final Parcelable.Creator<GraphQLDigitalGoodFeedUnitItem> CREATOR;
    @JsonProperty(value="action_text")
    @Nullable
    public final String actionText;
    @JsonProperty(value="android_applink_args")
    @Nullable
    public final String androidApplinkArgs;
    @JsonProperty(value="android_intent_class")
    @Nullable
    public final String androidIntentClass;
    @JsonProperty(value="android_intent_data_url")
    @Nullable
    public final String androidIntentDataUrlString;
    @JsonProperty(value="android_intent_package")
    @Nullable
    public final String androidIntentPackage;
    @JsonProperty(value="applink_action_text")
    @Nullable
    public final String applinkActionText;
    /**
     * As a primitive boolean it defaults to false and crosses a parcel as a single byte.
     */
    @JsonProperty(value="applink_can_fallback")
    public final boolean applinkCanFallback;
    @JsonProperty(value="body")
    @Nullable
    public final GraphQLTextWithEntities body;
    /**
     * Not marked nullable; the default constructor fills it with UNSET_OR_UNRECOGNIZED_ENUM_VALUE
     * instead of null.
     */
    @JsonProperty(value="content_type")
    public final GraphQLDigitalGoodType contentType;
    @JsonProperty(value="context_sentence")
    @Nullable
    public final GraphQLTextWithEntities contextSentence;
    /**
     * Parcelled as a plain list of strings and wrapped back into an ImmutableList on read.
     */
    @JsonProperty(value="detection_strings")
    @Nullable
    public final ImmutableList<String> detectionStrings;
    @JsonProperty(value="explanation")
    @Nullable
    public final String explanation;
    @JsonProperty(value="hideable_token")
    @Nullable
    public final String hideableToken;
    @JsonProperty(value="icon")
    @Nullable
    public final GraphQLImage icon;
    @JsonProperty(value="media")
    @Nullable
    public final GraphQLMedia media;
    @JsonProperty(value="name")
    @Nullable
    public final String name;
    @JsonProperty(value="negative_feedback_actions")
    @Nullable
    public final GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;
    @JsonProperty(value="product_name")
    @Nullable
    public final String productName;
    @JsonProperty(value="sponsored_data")
    @Nullable
    public final GraphQLSponsoredData sponsoredData;
    @JsonProperty(value="star_rating")
    @Nullable
    public final GraphQLRating starRating;
    @JsonProperty(value="store_id")
    @Nullable
    public final String storeId;
    @JsonProperty(value="store_url")
    @Nullable
    public final String storeUrlString;
    @JsonProperty(value="target")
    @Nullable
    public final GraphQLNode target;
    @JsonProperty(value="tracking")
    @Nullable
    public final String tracking;
    @JsonProperty(value="web_fallback_url")
    @Nullable
    public final String webFallbackUrlString;
    /**
     * A cache filled by getWebFallbackUri. It is not written to the parcel, so an instance rebuilt
     * from a parcel starts with null and parses the string again on first use.
     */
    @Nullable
    private Uri webFallbackUri;

    static {
        CREATOR = new GeneratedGraphQLDigitalGoodFeedUnitItem$1();
    }

    public GeneratedGraphQLDigitalGoodFeedUnitItem() {
        super();
        this.actionText = null;
        this.androidApplinkArgs = null;
        this.androidIntentClass = null;
        this.androidIntentDataUrlString = null;
        this.androidIntentPackage = null;
        this.applinkActionText = null;
        this.applinkCanFallback = false;
        this.body = null;
        // Only the enum and list fields get non-null placeholders; every object field defaults to
        // null and the boolean defaults to false.
        this.contentType = GraphQLDigitalGoodType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.contextSentence = null;
        // An empty list rather than null, so detectionStrings can be iterated on a default
        // instance without a null check.
        this.detectionStrings = ImmutableList.of();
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

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares every nested model, the list, and
        // any Uri already cached in webFallbackUri.
        return super.clone();
    }

    public int describeContents() {
        // Zero means the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's shared static map rather than a fresh copy.
        return GraphQLDigitalGoodFeedUnitItemDeserializer.jsonFields;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.DigitalGoodFeedUnitItem;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The fields are visited only when visitModel returns true; afterVisitModel runs in both
        // cases.
        if(visitor.visitModel(this)) {
            visitor.visitStringField("action_text", "actionText", this.actionText, this);
            visitor.visitStringField("android_applink_args", "androidApplinkArgs", this.androidApplinkArgs, this);
            visitor.visitStringField("android_intent_class", "androidIntentClass", this.androidIntentClass, this);
            visitor.visitStringField("android_intent_data_url", "androidIntentDataUrlString", this.androidIntentDataUrlString, this);
            visitor.visitStringField("android_intent_package", "androidIntentPackage", this.androidIntentPackage, this);
            visitor.visitStringField("applink_action_text", "applinkActionText", this.applinkActionText, this);
            visitor.visitBooleanField("applink_can_fallback", "applinkCanFallback", this.applinkCanFallback, this);
            visitor.visitModelField("body", "body", this.body, this);
            visitor.visitEnumField("content_type", "contentType", this.contentType, this);
            visitor.visitModelField("context_sentence", "contextSentence", this.contextSentence, this);
            visitor.visitListField("detection_strings", "detectionStrings", this.detectionStrings, this);
            visitor.visitStringField("explanation", "explanation", this.explanation, this);
            visitor.visitStringField("hideable_token", "hideableToken", this.hideableToken, this);
            visitor.visitModelField("icon", "icon", this.icon, this);
            visitor.visitModelField("media", "media", this.media, this);
            visitor.visitStringField("name", "name", this.name, this);
            visitor.visitModelField("negative_feedback_actions", "negativeFeedbackActions", this.negativeFeedbackActions, this);
            visitor.visitStringField("product_name", "productName", this.productName, this);
            visitor.visitModelField("sponsored_data", "sponsoredData", this.sponsoredData, this);
            visitor.visitModelField("star_rating", "starRating", this.starRating, this);
            visitor.visitStringField("store_id", "storeId", this.storeId, this);
            visitor.visitStringField("store_url", "storeUrlString", this.storeUrlString, this);
            visitor.visitModelField("target", "target", this.target, this);
            visitor.visitStringField("tracking", "tracking", this.tracking, this);
            // The cached webFallbackUri is never visited; only its source string is reported,
            // under the JSON key web_fallback_url.
            visitor.visitStringField("web_fallback_url", "webFallbackUrlString", this.webFallbackUrlString, this);
        }

        visitor.afterVisitModel(this);
    }

    // Parses the fallback URL once and caches the result.
    @Nullable
    public Uri getWebFallbackUri() {
        // Stays null when there is neither a cached Uri nor a URL string. In that case nothing is
        // cached, so each later call checks the string again.
        Uri uri = null;
        // A cached Uri takes priority, so later calls reuse the same object.
        if(this.webFallbackUri != null) {
            uri = this.webFallbackUri;
        }
        else if(this.webFallbackUrlString != null) {
            this.webFallbackUri = Uri.parse(this.webFallbackUrlString);
            uri = this.webFallbackUri;
        }

        return uri;
    }

    protected GeneratedGraphQLDigitalGoodFeedUnitItem(Parcel src) {
        super();
        this.actionText = src.readString();
        this.androidApplinkArgs = src.readString();
        this.androidIntentClass = src.readString();
        this.androidIntentDataUrlString = src.readString();
        this.androidIntentPackage = src.readString();
        this.applinkActionText = src.readString();
        // Turns the byte back into a boolean: 1 gives true, and any other byte, such as the 0 that
        // writeToParcel writes for false, gives false.
        boolean canFallback = true;
        if(src.readByte() != 1) {
            canFallback = false;
        }

        this.applinkCanFallback = canFallback;
        this.body = src.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        // The enum travels through Java serialization, so this cast recovers the constant that
        // writeSerializable stored.
        this.contentType = (GraphQLDigitalGoodType)src.readSerializable();
        this.contextSentence = src.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        // Reads the list written by writeList(detectionStrings) and wraps it through
        // ImmutableListHelper so the field holds an ImmutableList.
        this.detectionStrings = ImmutableListHelper.toImmutableList(src.readArrayList(String.class.getClassLoader()));
        this.explanation = src.readString();
        this.hideableToken = src.readString();
        // Each nested model passes its own class's loader so readParcelable can resolve the stored
        // class.
        this.icon = src.readParcelable(GraphQLImage.class.getClassLoader());
        this.media = src.readParcelable(GraphQLMedia.class.getClassLoader());
        this.name = src.readString();
        this.negativeFeedbackActions = src.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
        this.productName = src.readString();
        this.sponsoredData = src.readParcelable(GraphQLSponsoredData.class.getClassLoader());
        this.starRating = src.readParcelable(GraphQLRating.class.getClassLoader());
        this.storeId = src.readString();
        this.storeUrlString = src.readString();
        this.target = src.readParcelable(GraphQLNode.class.getClassLoader());
        this.tracking = src.readString();
        // The last value read; webFallbackUri is left null, so the parsed Uri is rebuilt lazily
        // after unparcelling.
        this.webFallbackUrlString = src.readString();
    }

    /**
     * The field order here is the parcel format. Any insertion, removal, or reordering must be
     * mirrored in the Parcel constructor, or every later read picks up the wrong value.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.actionText);
        out.writeString(this.androidApplinkArgs);
        out.writeString(this.androidIntentClass);
        out.writeString(this.androidIntentDataUrlString);
        out.writeString(this.androidIntentPackage);
        out.writeString(this.applinkActionText);
        // Encodes the boolean as 1 or 0; the Parcel constructor compares this byte against 1.
        out.writeByte((byte) (this.applinkCanFallback ? 1 : 0));
        out.writeParcelable(this.body, flags);
        // Serializable write of the enum, paired with the cast after readSerializable in the
        // Parcel constructor.
        out.writeSerializable(this.contentType);
        out.writeParcelable(this.contextSentence, flags);
        // Writes the strings in list order, so readArrayList returns them in the same order.
        out.writeList(this.detectionStrings);
        out.writeString(this.explanation);
        out.writeString(this.hideableToken);
        out.writeParcelable(this.icon, flags);
        out.writeParcelable(this.media, flags);
        out.writeString(this.name);
        out.writeParcelable(this.negativeFeedbackActions, flags);
        out.writeString(this.productName);
        out.writeParcelable(this.sponsoredData, flags);
        out.writeParcelable(this.starRating, flags);
        out.writeString(this.storeId);
        out.writeString(this.storeUrlString);
        out.writeParcelable(this.target, flags);
        out.writeString(this.tracking);
        // The cached webFallbackUri is deliberately left out; only its source string is stored.
        out.writeString(this.webFallbackUrlString);
    }
}
