/*
 * Holds one digital-good feed unit item as a GraphQL model and moves it between four forms: JSON
 * through the Jackson annotations and the deserializer's field map, a FlatBuffer table, an Android
 * Parcel, and a visitor walk. The FlatBuffer path and the Parcel path each handle all 27
 * serialized fields in one fixed sequence, so a field added to one must be added to both, at a
 * matching slot index and a matching read and write position. The class is abstract, and CREATOR
 * builds GraphQLDigitalGoodFeedUnitItem instances from a Parcel. The visitor walk reaches only the
 * model-typed fields, and the web fallback Uri is parsed lazily from its string.
 */
package com.facebook.graphql.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLDigitalGoodType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

public abstract class GeneratedGraphQLDigitalGoodFeedUnitItem
  implements
    Parcelable,
    Flattenable,
    GraphQLVisitableModel,
    Cloneable {

  /**
   * Android uses this to rebuild items from a Parcel. The constructor it calls must consume the
   * fields in the same order that writeToParcel writes them.
   */
  public static final Parcelable.Creator<GraphQLDigitalGoodFeedUnitItem> CREATOR = new Parcelable.Creator<GraphQLDigitalGoodFeedUnitItem>() {

    @Override
    public GraphQLDigitalGoodFeedUnitItem createFromParcel(Parcel source) {
      return new GraphQLDigitalGoodFeedUnitItem(source);
    }

    @Override
    public GraphQLDigitalGoodFeedUnitItem[] newArray(int size) {
      // Android calls this to size arrays when it unparcels typed arrays, and the array's elements
      // start as null.
      return new GraphQLDigitalGoodFeedUnitItem[size];
    }
  };

  @JsonProperty("action_text")
  @Nullable
  private String actionText;
  @JsonProperty("android_applink_args")
  @Nullable
  private String androidApplinkArgs;
  @JsonProperty("android_intent_class")
  @Nullable
  private String androidIntentClass;
  /**
   * Kept only as a raw string, and unlike webFallbackUrlString it has no cached Uri form.
   */
  @JsonProperty("android_intent_data_url")
  @Nullable
  private String androidIntentDataUrlString;
  @JsonProperty("android_intent_package")
  @Nullable
  private String androidIntentPackage;
  @JsonProperty("applink_action_text")
  @Nullable
  private String applinkActionText;
  /**
   * A primitive boolean, so a missing value reads back as false rather than null in both the
   * FlatBuffer and the Parcel form.
   */
  @JsonProperty("applink_can_fallback")
  private boolean applinkCanFallback;
  @JsonProperty("body")
  @Nullable
  private GraphQLTextWithEntities body;
  /**
   * Not nullable: the default constructor sets the unrecognized-value constant here instead of
   * null.
   */
  @JsonProperty("content_type")
  private GraphQLDigitalGoodType contentType;
  @JsonProperty("context_sentence")
  @Nullable
  private GraphQLTextWithEntities contextSentence;
  /**
   * Starts as an empty list in the default constructor. It is serialized as a string list but
   * accept never walks it.
   */
  @JsonProperty("detection_strings")
  @Nullable
  private ImmutableList<String> detectionStrings;
  @JsonProperty("explanation")
  @Nullable
  private String explanation;
  @JsonProperty("hideable_token")
  @Nullable
  private String hideableToken;
  @JsonProperty("icon")
  @Nullable
  private GraphQLImage icon;
  @JsonProperty("media")
  @Nullable
  private GraphQLMedia media;
  @JsonProperty("name")
  @Nullable
  private String name;
  @JsonProperty("native_url")
  @Nullable
  private String nativeUrlString;
  @JsonProperty("negative_feedback_actions")
  @Nullable
  private GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;
  @JsonProperty("product_category")
  @Nullable
  private GraphQLTextWithEntities productCategory;
  @JsonProperty("product_name")
  @Nullable
  private String productName;
  @JsonProperty("sponsored_data")
  @Nullable
  private GraphQLSponsoredData sponsoredData;
  @JsonProperty("star_rating")
  @Nullable
  private GraphQLRating starRating;
  @JsonProperty("store_id")
  @Nullable
  private String storeId;
  @JsonProperty("store_url")
  @Nullable
  private String storeUrlString;
  @JsonProperty("target")
  @Nullable
  private GraphQLNode target;
  @JsonProperty("tracking")
  @Nullable
  private String tracking;
  @JsonProperty("web_fallback_url")
  @Nullable
  private String webFallbackUrlString;
  public int cachedHash = 0;

  /**
   * Cache filled by getWebFallbackUri. It is not written to the FlatBuffer or the Parcel, so after
   * either round trip it is rebuilt on demand from the string.
   */
  @Nullable
  private Uri webFallbackUri;

  /**
   * Parses webFallbackUrlString on the first call and returns that same Uri instance on later
   * calls. When the string is null it returns null and caches nothing, so every such call repeats
   * both null checks.
   */
  @Nullable
  public Uri getWebFallbackUri() {
    if (webFallbackUri != null) {
      return webFallbackUri;
    }
    if (webFallbackUrlString == null) {
      return null;
    }
    webFallbackUri = Uri.parse(webFallbackUrlString);
    return webFallbackUri;
  }

  @Nullable
  @JsonGetter("action_text")

  public String getActionText() {
    return this.actionText;
  }

  @Nullable
  @JsonGetter("android_applink_args")

  public String getAndroidApplinkArgs() {
    return this.androidApplinkArgs;
  }

  @Nullable
  @JsonGetter("android_intent_class")

  public String getAndroidIntentClass() {
    return this.androidIntentClass;
  }

  @Nullable
  @JsonGetter("android_intent_data_url")

  public String getAndroidIntentDataUrlString() {
    return this.androidIntentDataUrlString;
  }

  @Nullable
  @JsonGetter("android_intent_package")

  public String getAndroidIntentPackage() {
    return this.androidIntentPackage;
  }

  @Nullable
  @JsonGetter("applink_action_text")

  public String getApplinkActionText() {
    return this.applinkActionText;
  }

  @JsonGetter("applink_can_fallback")

  public boolean getApplinkCanFallback() {
    return this.applinkCanFallback;
  }

  @Nullable
  @JsonGetter("body")

  public GraphQLTextWithEntities getBody() {
    return this.body;
  }

  @JsonGetter("content_type")

  public GraphQLDigitalGoodType getContentType() {
    return this.contentType;
  }

  @Nullable
  @JsonGetter("context_sentence")

  public GraphQLTextWithEntities getContextSentence() {
    return this.contextSentence;
  }

  @Nullable
  @JsonGetter("detection_strings")

  public ImmutableList<String> getDetectionStrings() {
    return this.detectionStrings;
  }

  @Nullable
  @JsonGetter("explanation")

  public String getExplanation() {
    return this.explanation;
  }

  @Nullable
  @JsonGetter("hideable_token")

  public String getHideableToken() {
    return this.hideableToken;
  }

  @Nullable
  @JsonGetter("icon")

  public GraphQLImage getIcon() {
    return this.icon;
  }

  @Nullable
  @JsonGetter("media")

  public GraphQLMedia getMedia() {
    return this.media;
  }

  @Nullable
  @JsonGetter("name")

  public String getName() {
    return this.name;
  }

  @Nullable
  @JsonGetter("native_url")

  public String getNativeUrlString() {
    return this.nativeUrlString;
  }

  @Nullable
  @JsonGetter("negative_feedback_actions")

  public GraphQLNegativeFeedbackActionsConnection getNegativeFeedbackActions() {
    return this.negativeFeedbackActions;
  }

  @Nullable
  @JsonGetter("product_category")

  public GraphQLTextWithEntities getProductCategory() {
    return this.productCategory;
  }

  @Nullable
  @JsonGetter("product_name")

  public String getProductName() {
    return this.productName;
  }

  @Nullable
  @JsonGetter("sponsored_data")

  public GraphQLSponsoredData getSponsoredData() {
    return this.sponsoredData;
  }

  @Nullable
  @JsonGetter("star_rating")

  public GraphQLRating getStarRating() {
    return this.starRating;
  }

  @Nullable
  @JsonGetter("store_id")

  public String getStoreId() {
    return this.storeId;
  }

  @Nullable
  @JsonGetter("store_url")

  public String getStoreUrlString() {
    return this.storeUrlString;
  }

  @Nullable
  @JsonGetter("target")

  public GraphQLNode getTarget() {
    return this.target;
  }

  @Nullable
  @JsonGetter("tracking")

  public String getTracking() {
    return this.tracking;
  }

  @Nullable
  @JsonGetter("web_fallback_url")

  public String getWebFallbackUrlString() {
    return this.webFallbackUrlString;
  }

  /**
   * Returns the deserializer's static map, which every instance shares, not a copy made for this
   * object.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLDigitalGoodFeedUnitItemDeserializer.fieldsByJsonName;
  }

  /**
   * Returns a constant type tag for this model kind, the same whichever instance is asked.
   */
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.DigitalGoodFeedUnitItem;
  }

  /**
   * The result of visitModel decides whether children are walked. afterVisitModel runs either way,
   * so enter and end calls stay paired. Only model-typed fields are visited, in declaration order;
   * the strings, the enum and detectionStrings are not.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    boolean enterResult = visitor.visitModel(this);
    if (enterResult) {
      // Each getter runs twice, once for the null check and once to recurse. The getters just
      // return the field, so both calls see the same child, and a null child gets no visitor call
      // at all.
      if (this.getBody() != null) {
        this.getBody().accept(visitor);
      }
      if (this.getContextSentence() != null) {
        this.getContextSentence().accept(visitor);
      }
      if (this.getIcon() != null) {
        this.getIcon().accept(visitor);
      }
      if (this.getMedia() != null) {
        this.getMedia().accept(visitor);
      }
      if (this.getNegativeFeedbackActions() != null) {
        this.getNegativeFeedbackActions().accept(visitor);
      }
      if (this.getProductCategory() != null) {
        this.getProductCategory().accept(visitor);
      }
      if (this.getSponsoredData() != null) {
        this.getSponsoredData().accept(visitor);
      }
      if (this.getStarRating() != null) {
        this.getStarRating().accept(visitor);
      }
      if (this.getTarget() != null) {
        this.getTarget().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Builds an empty item: nullable fields are null, applinkCanFallback is false, contentType is
   * the unrecognized-value constant and detectionStrings is an empty list. The last two therefore
   * do not start as null on a default-built instance.
   */
  public GeneratedGraphQLDigitalGoodFeedUnitItem () {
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
    this.detectionStrings = ImmutableList.of();
    this.explanation = null;
    this.hideableToken = null;
    this.icon = null;
    this.media = null;
    this.name = null;
    this.nativeUrlString = null;
    this.negativeFeedbackActions = null;
    this.productCategory = null;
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
   * Makes a shallow copy through Object.clone, so nested models, the list, the cached Uri and
   * cachedHash are shared with the original or copied as they are. SneakyThrows lets
   * CloneNotSupportedException pass without a throws clause, and the exception cannot occur
   * because the class implements Cloneable.
   */
  @Override
  @SneakyThrows
  public Object clone() {
    return super.clone();
  }

  /**
   * Reads the table at mIterator one field at a time. Each slot index must equal the index
   * writeToFlatBuffer uses for the same field; a swapped index would return another field's data,
   * often of the wrong type.
   */
  public void initFromBuffer(ByteBuffer mByteBuffer, int mIterator) {
    this.actionText = FlatBuffer.getString(mByteBuffer, mIterator, 0);
    this.androidApplinkArgs = FlatBuffer.getString(mByteBuffer, mIterator, 1);
    this.androidIntentClass = FlatBuffer.getString(mByteBuffer, mIterator, 2);
    this.androidIntentDataUrlString = FlatBuffer.getString(mByteBuffer, mIterator, 3);
    this.androidIntentPackage = FlatBuffer.getString(mByteBuffer, mIterator, 4);
    this.applinkActionText = FlatBuffer.getString(mByteBuffer, mIterator, 5);
    // The boolean is stored as a byte with default 0. Only a stored value of exactly 1 reads as
    // true, so 0 or a missing slot gives false.
    this.applinkCanFallback = FlatBuffer.getByte(mByteBuffer, mIterator, 6, (byte) 0) == 1;
    this.body = FlatBuffer.getModel(mByteBuffer, mIterator, 7, GraphQLTextWithEntities.class);
    this.contentType = FlatBuffer.getEnum(mByteBuffer, mIterator, 8, GraphQLDigitalGoodType.class);
    this.contextSentence = FlatBuffer.getModel(mByteBuffer, mIterator, 9, GraphQLTextWithEntities.class);
    this.detectionStrings = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(mByteBuffer, mIterator, 10));
    this.explanation = FlatBuffer.getString(mByteBuffer, mIterator, 11);
    this.hideableToken = FlatBuffer.getString(mByteBuffer, mIterator, 12);
    this.icon = FlatBuffer.getModel(mByteBuffer, mIterator, 13, GraphQLImage.class);
    this.media = FlatBuffer.getModel(mByteBuffer, mIterator, 14, GraphQLMedia.class);
    this.name = FlatBuffer.getString(mByteBuffer, mIterator, 15);
    this.nativeUrlString = FlatBuffer.getString(mByteBuffer, mIterator, 16);
    this.negativeFeedbackActions = FlatBuffer.getModel(mByteBuffer, mIterator, 17, GraphQLNegativeFeedbackActionsConnection.class);
    this.productCategory = FlatBuffer.getModel(mByteBuffer, mIterator, 18, GraphQLTextWithEntities.class);
    this.productName = FlatBuffer.getString(mByteBuffer, mIterator, 19);
    this.sponsoredData = FlatBuffer.getModel(mByteBuffer, mIterator, 20, GraphQLSponsoredData.class);
    this.starRating = FlatBuffer.getModel(mByteBuffer, mIterator, 21, GraphQLRating.class);
    this.storeId = FlatBuffer.getString(mByteBuffer, mIterator, 22);
    this.storeUrlString = FlatBuffer.getString(mByteBuffer, mIterator, 23);
    this.target = FlatBuffer.getModel(mByteBuffer, mIterator, 24, GraphQLNode.class);
    this.tracking = FlatBuffer.getString(mByteBuffer, mIterator, 25);
    this.webFallbackUrlString = FlatBuffer.getString(mByteBuffer, mIterator, 26);
  }

  /**
   * Writes every nested model first and keeps its offset, because a FlatBuffer table cannot be
   * built while another table is still open. Only then does it start this table with 27 slots, one
   * for each index from 0 to 26. endObject returns the offset that locates this table inside the
   * builder.
   */
  public int writeToFlatBuffer(FlatBufferBuilder builder) {
    int bodyOffset = builder.createFlattenable(this.body);
    int contextSentenceOffset = builder.createFlattenable(this.contextSentence);
    int iconOffset = builder.createFlattenable(this.icon);
    int mediaOffset = builder.createFlattenable(this.media);
    int negativeFeedbackActionsOffset = builder.createFlattenable(this.negativeFeedbackActions);
    int productCategoryOffset = builder.createFlattenable(this.productCategory);
    int sponsoredDataOffset = builder.createFlattenable(this.sponsoredData);
    int starRatingOffset = builder.createFlattenable(this.starRating);
    int targetOffset = builder.createFlattenable(this.target);
    builder.startObject(27);
    builder.addString(0, this.actionText);
    builder.addString(1, this.androidApplinkArgs);
    builder.addString(2, this.androidIntentClass);
    builder.addString(3, this.androidIntentDataUrlString);
    builder.addString(4, this.androidIntentPackage);
    builder.addString(5, this.applinkActionText);
    // Encodes true as 1 and false as 0, with default 0, matching the comparison with 1 in
    // initFromBuffer.
    builder.addByte(6, (byte) (this.applinkCanFallback ? 1 : 0), 0);
    builder.addReference(7, bodyOffset);
    builder.addEnum(8, this.contentType);
    builder.addReference(9, contextSentenceOffset);
    builder.addStringList(10, this.detectionStrings);
    builder.addString(11, this.explanation);
    builder.addString(12, this.hideableToken);
    builder.addReference(13, iconOffset);
    builder.addReference(14, mediaOffset);
    builder.addString(15, this.name);
    builder.addString(16, this.nativeUrlString);
    builder.addReference(17, negativeFeedbackActionsOffset);
    builder.addReference(18, productCategoryOffset);
    builder.addString(19, this.productName);
    builder.addReference(20, sponsoredDataOffset);
    builder.addReference(21, starRatingOffset);
    builder.addString(22, this.storeId);
    builder.addString(23, this.storeUrlString);
    builder.addReference(24, targetOffset);
    builder.addString(25, this.tracking);
    builder.addString(26, this.webFallbackUrlString);
    return builder.endObject();
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
   * names, so inserting, dropping or reordering one read shifts every later value. For example,
   * reading body before applinkCanFallback would take the boolean's byte as the start of a
   * Parcelable.
   */
  protected GeneratedGraphQLDigitalGoodFeedUnitItem (Parcel source) {
    this.actionText = source.readString();
    this.androidApplinkArgs = source.readString();
    this.androidIntentClass = source.readString();
    this.androidIntentDataUrlString = source.readString();
    this.androidIntentPackage = source.readString();
    this.applinkActionText = source.readString();
    // The boolean travels as a single byte, and only 1 becomes true.
    this.applinkCanFallback = source.readByte() == 1;
    this.body = (GraphQLTextWithEntities)source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // The enum is sent as Serializable, so Java serialization restores it by name as the matching
    // GraphQLDigitalGoodType constant. The cast fails if a value of another type was written at
    // this position.
    this.contentType = (GraphQLDigitalGoodType) source.readSerializable();
    this.contextSentence = (GraphQLTextWithEntities)source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // writeList stored the strings as a generic list. readArrayList rebuilds it as an ArrayList,
    // which is then turned into an ImmutableList.
    this.detectionStrings = ImmutableListHelper.toImmutableList(source.readArrayList(String.class.getClassLoader()));
    this.explanation = source.readString();
    this.hideableToken = source.readString();
    this.icon = (GraphQLImage)source.readParcelable(GraphQLImage.class.getClassLoader());
    this.media = (GraphQLMedia)source.readParcelable(GraphQLMedia.class.getClassLoader());
    this.name = source.readString();
    this.nativeUrlString = source.readString();
    this.negativeFeedbackActions = (GraphQLNegativeFeedbackActionsConnection)source.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
    this.productCategory = (GraphQLTextWithEntities)source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.productName = source.readString();
    this.sponsoredData = (GraphQLSponsoredData)source.readParcelable(GraphQLSponsoredData.class.getClassLoader());
    this.starRating = (GraphQLRating)source.readParcelable(GraphQLRating.class.getClassLoader());
    this.storeId = source.readString();
    this.storeUrlString = source.readString();
    this.target = (GraphQLNode)source.readParcelable(GraphQLNode.class.getClassLoader());
    this.tracking = source.readString();
    this.webFallbackUrlString = source.readString();
  }

  /**
   * No file descriptors are written into the Parcel, so no content flags are reported.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Nested models are written with the same flags this method received. Each must be read back
   * with readParcelable at the matching position in the Parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.actionText);
    dest.writeString(this.androidApplinkArgs);
    dest.writeString(this.androidIntentClass);
    dest.writeString(this.androidIntentDataUrlString);
    dest.writeString(this.androidIntentPackage);
    dest.writeString(this.applinkActionText);
    dest.writeByte((byte) (this.applinkCanFallback ? 1 : 0));
    dest.writeParcelable(this.body, flags);
    dest.writeSerializable(this.contentType);
    dest.writeParcelable(this.contextSentence, flags);
    dest.writeList(this.detectionStrings);
    dest.writeString(this.explanation);
    dest.writeString(this.hideableToken);
    dest.writeParcelable(this.icon, flags);
    dest.writeParcelable(this.media, flags);
    dest.writeString(this.name);
    dest.writeString(this.nativeUrlString);
    dest.writeParcelable(this.negativeFeedbackActions, flags);
    dest.writeParcelable(this.productCategory, flags);
    dest.writeString(this.productName);
    dest.writeParcelable(this.sponsoredData, flags);
    dest.writeParcelable(this.starRating, flags);
    dest.writeString(this.storeId);
    dest.writeString(this.storeUrlString);
    dest.writeParcelable(this.target, flags);
    dest.writeString(this.tracking);
    dest.writeString(this.webFallbackUrlString);
  }

 
}
