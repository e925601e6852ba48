/*
 * Holds one carrier upsell promotion record and carries it between JSON through the annotated
 * fields and getters, a FlatBuffer table through pack and loadFromBuffer, and an Android Parcel
 * through writeToParcel and the Parcel constructor. The seventeen buffer slots follow field order
 * from actionText to title, and both Parcel methods walk the fields in that same order with
 * urlString last, so a field added or moved must be changed in each path. accept hands the visitor
 * the twelve fields that hold child models: images, the photo and the text-with-entities values.
 * clone gives a shallow copy sharing those children with the original.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLCarrierUpsellPromotion
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("action_text")
  @Nullable
  public String actionText;
  /**
   * An image child: accept visits it, and pack writes it as a nested table in slot 1.
   */
  @JsonProperty("big_picture_url")
  @Nullable
  public GraphQLImage bigPictureUrl;
  @JsonProperty("code")
  @Nullable
  public String code;
  @JsonProperty("facepile_large")
  @Nullable
  public GraphQLImage facepileLarge;
  @JsonProperty("facepile_single")
  @Nullable
  public GraphQLImage facepileSingle;
  @JsonProperty("facepile_small")
  @Nullable
  public GraphQLImage facepileSmall;
  @JsonProperty("huge_picture_url")
  @Nullable
  public GraphQLImage hugePictureUrl;
  @JsonProperty("id")
  @Nullable
  public String id;
  @JsonProperty("name")
  @Nullable
  public String name;
  /**
   * The only GraphQLPhoto child, so both loadFromBuffer and the Parcel constructor rebuild slot 9
   * and its Parcel entry with GraphQLPhoto rather than GraphQLImage.
   */
  @JsonProperty("profile_photo")
  @Nullable
  public GraphQLPhoto profilePhoto;
  @JsonProperty("profile_picture")
  @Nullable
  public GraphQLImage profilePicture;
  @JsonProperty("profile_picture_high_res")
  @Nullable
  public GraphQLImage profilePictureHighRes;
  /**
   * A primitive that is false by default; it is stored as a FlatBuffer boolean in slot 12 and as a
   * single byte in the Parcel.
   */
  @JsonProperty("profile_picture_is_silhouette")
  public boolean profilePictureIsSilhouette;
  /**
   * One of three text-with-entities children, along with summary and title, each visited and
   * packed as a nested table.
   */
  @JsonProperty("short_summary")
  @Nullable
  public GraphQLTextWithEntities shortSummary;
  @JsonProperty("small_picture_url")
  @Nullable
  public GraphQLImage smallPictureUrl;
  @JsonProperty("summary")
  @Nullable
  public GraphQLTextWithEntities summary;
  @JsonProperty("title")
  @Nullable
  public GraphQLTextWithEntities title;
  /**
   * Mapped to the JSON key url; in the Parcel it is the final entry, written and read after title.
   */
  @JsonProperty("url")
  @Nullable
  public String urlString;

  @Nullable
  @JsonGetter("action_text")
  public String getActionText() {
    return this.actionText;
  }

  @Nullable
  @JsonGetter("big_picture_url")
  public GraphQLImage getBigPictureUrl() {
    return this.bigPictureUrl;
  }

  @Nullable
  @JsonGetter("code")
  public String getCode() {
    return this.code;
  }

  @Nullable
  @JsonGetter("facepile_large")
  public GraphQLImage getFacepileLarge() {
    return this.facepileLarge;
  }

  @Nullable
  @JsonGetter("facepile_single")
  public GraphQLImage getFacepileSingle() {
    return this.facepileSingle;
  }

  @Nullable
  @JsonGetter("facepile_small")
  public GraphQLImage getFacepileSmall() {
    return this.facepileSmall;
  }

  @Nullable
  @JsonGetter("huge_picture_url")
  public GraphQLImage getHugePictureUrl() {
    return this.hugePictureUrl;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("name")
  public String getName() {
    return this.name;
  }

  @Nullable
  @JsonGetter("profile_photo")
  public GraphQLPhoto getProfilePhoto() {
    return this.profilePhoto;
  }

  @Nullable
  @JsonGetter("profile_picture")
  public GraphQLImage getProfilePicture() {
    return this.profilePicture;
  }

  @Nullable
  @JsonGetter("profile_picture_high_res")
  public GraphQLImage getProfilePictureHighRes() {
    return this.profilePictureHighRes;
  }

  /**
   * Returns false, not null, when unset, since the field is primitive.
   */
  @JsonGetter("profile_picture_is_silhouette")
  public boolean getProfilePictureIsSilhouette() {
    return this.profilePictureIsSilhouette;
  }

  @Nullable
  @JsonGetter("short_summary")
  public GraphQLTextWithEntities getShortSummary() {
    return this.shortSummary;
  }

  @Nullable
  @JsonGetter("small_picture_url")
  public GraphQLImage getSmallPictureUrl() {
    return this.smallPictureUrl;
  }

  @Nullable
  @JsonGetter("summary")
  public GraphQLTextWithEntities getSummary() {
    return this.summary;
  }

  @Nullable
  @JsonGetter("title")
  public GraphQLTextWithEntities getTitle() {
    return this.title;
  }

  /**
   * The map is a static field of the deserializer class, so every instance returns the same map
   * rather than its own copy.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLCarrierUpsellPromotionDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // When visitModel returns false, all twelve children are skipped but afterVisitModel still
    // runs, so a visitor can prune this subtree and still see it end.
    if (modelVisitor.visitModel(this)) {
      // Children are visited in field order, bigPictureUrl first and title last; the strings and
      // the boolean are not visited, and a null child is skipped by visitChild.
      visitChild(modelVisitor, this.bigPictureUrl);
      visitChild(modelVisitor, this.facepileLarge);
      visitChild(modelVisitor, this.facepileSingle);
      visitChild(modelVisitor, this.facepileSmall);
      visitChild(modelVisitor, this.hugePictureUrl);
      visitChild(modelVisitor, this.profilePhoto);
      visitChild(modelVisitor, this.profilePicture);
      visitChild(modelVisitor, this.profilePictureHighRes);
      visitChild(modelVisitor, this.shortSummary);
      visitChild(modelVisitor, this.smallPictureUrl);
      visitChild(modelVisitor, this.summary);
      visitChild(modelVisitor, this.title);
    }
    modelVisitor.afterVisitModel(this);
  }

  /**
   * Leaves every reference field null and the boolean false, so each getter on a fresh instance
   * returns null or false.
   */
  public GeneratedGraphQLCarrierUpsellPromotion() {
    this.actionText = null;
    this.bigPictureUrl = null;
    this.code = null;
    this.facepileLarge = null;
    this.facepileSingle = null;
    this.facepileSmall = null;
    this.hugePictureUrl = null;
    this.id = null;
    this.name = null;
    this.profilePhoto = null;
    this.profilePicture = null;
    this.profilePictureHighRes = null;
    this.profilePictureIsSilhouette = false;
    this.shortSummary = null;
    this.smallPictureUrl = null;
    this.summary = null;
    this.title = null;
  }

  /**
   * Object.clone copies each field by reference; because the class is Cloneable the catch is not
   * reached in practice, and all child models end up shared.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // rethrow lets the checked exception leave without a throws clause on clone.
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 16 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // Slot numbers follow field position among the seventeen buffer fields: actionText is 0,
    // bigPictureUrl 1, code 2, and so on up to title at 16.
    this.actionText = FlatBuffer.getString(customBuffer, customOffset, 0);
    // Rebuilds the nested GraphQLImage table that pack linked into slot 1 with addReference(1,
    // i1).
    this.bigPictureUrl = FlatBuffer.getModel(customBuffer, customOffset, 1, GraphQLImage.class);
    this.code = FlatBuffer.getString(customBuffer, customOffset, 2);
    this.facepileLarge = FlatBuffer.getModel(customBuffer, customOffset, 3, GraphQLImage.class);
    this.facepileSingle = FlatBuffer.getModel(customBuffer, customOffset, 4, GraphQLImage.class);
    this.facepileSmall = FlatBuffer.getModel(customBuffer, customOffset, 5, GraphQLImage.class);
    this.hugePictureUrl = FlatBuffer.getModel(customBuffer, customOffset, 6, GraphQLImage.class);
    this.id = FlatBuffer.getString(customBuffer, customOffset, 7);
    this.name = FlatBuffer.getString(customBuffer, customOffset, 8);
    this.profilePhoto = FlatBuffer.getModel(customBuffer, customOffset, 9, GraphQLPhoto.class);
    this.profilePicture = FlatBuffer.getModel(customBuffer, customOffset, 10, GraphQLImage.class);
    this.profilePictureHighRes = FlatBuffer.getModel(customBuffer, customOffset, 11, GraphQLImage.class);
    // Pairs with addBoolean(12, profilePictureIsSilhouette, false) in pack, which uses false as
    // the default.
    this.profilePictureIsSilhouette = FlatBuffer.getBoolean(customBuffer, customOffset, 12);
    this.shortSummary = FlatBuffer.getModel(customBuffer, customOffset, 13, GraphQLTextWithEntities.class);
    this.smallPictureUrl = FlatBuffer.getModel(customBuffer, customOffset, 14, GraphQLImage.class);
    this.summary = FlatBuffer.getModel(customBuffer, customOffset, 15, GraphQLTextWithEntities.class);
    this.title = FlatBuffer.getModel(customBuffer, customOffset, 16, GraphQLTextWithEntities.class);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // A FlatBuffer builder cannot start a nested table while another is open, so all twelve
    // children are serialized first and their offsets are kept in locals named after their slots,
    // i1 for slot 1 through i16 for slot 16.
    int i1 = flatBufferBuilder.createFlattenable(this.bigPictureUrl);
    int i3 = flatBufferBuilder.createFlattenable(this.facepileLarge);
    int i4 = flatBufferBuilder.createFlattenable(this.facepileSingle);
    int i5 = flatBufferBuilder.createFlattenable(this.facepileSmall);
    int i6 = flatBufferBuilder.createFlattenable(this.hugePictureUrl);
    int i9 = flatBufferBuilder.createFlattenable(this.profilePhoto);
    int i10 = flatBufferBuilder.createFlattenable(this.profilePicture);
    int i11 = flatBufferBuilder.createFlattenable(this.profilePictureHighRes);
    int i13 = flatBufferBuilder.createFlattenable(this.shortSummary);
    int i14 = flatBufferBuilder.createFlattenable(this.smallPictureUrl);
    int i15 = flatBufferBuilder.createFlattenable(this.summary);
    int i16 = flatBufferBuilder.createFlattenable(this.title);
    // 17 is the slot count, which must exceed the highest slot index used here, 16; slots 0, 2, 7,
    // 8 and 12 hold the strings and the boolean, and the rest hold references.
    flatBufferBuilder.startObject(17);
    flatBufferBuilder.addString(0, this.actionText);
    // Links slot 1 to the bigPictureUrl table already written before startObject; a child that is
    // null still yields whatever offset createFlattenable returned for it.
    flatBufferBuilder.addReference(1, i1);
    flatBufferBuilder.addString(2, this.code);
    flatBufferBuilder.addReference(3, i3);
    flatBufferBuilder.addReference(4, i4);
    flatBufferBuilder.addReference(5, i5);
    flatBufferBuilder.addReference(6, i6);
    flatBufferBuilder.addString(7, this.id);
    flatBufferBuilder.addString(8, this.name);
    flatBufferBuilder.addReference(9, i9);
    flatBufferBuilder.addReference(10, i10);
    flatBufferBuilder.addReference(11, i11);
    // With false as the default, FlatBuffers may leave the field out when it is false.
    flatBufferBuilder.addBoolean(12, this.profilePictureIsSilhouette, false);
    flatBufferBuilder.addReference(13, i13);
    flatBufferBuilder.addReference(14, i14);
    flatBufferBuilder.addReference(15, i15);
    flatBufferBuilder.addReference(16, i16);
    // endObject closes the table and returns its offset, the value a parent model passes to
    // addReference.
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    // 0 means the Parcel holds no special objects such as file descriptors.
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLCarrierUpsellPromotion(Parcel parcel) {
    // A Parcel stores no field names, so reading one field out of order would hand the next
    // field's bytes to this one.
    this.actionText = parcel.readString();
    // readValue rebuilds the child with the given class loader and returns null when writeValue
    // wrote null.
    this.bigPictureUrl = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.code = parcel.readString();
    this.facepileLarge = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.facepileSingle = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.facepileSmall = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.hugePictureUrl = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.id = parcel.readString();
    this.name = parcel.readString();
    this.profilePhoto = (GraphQLPhoto) parcel.readValue(GraphQLPhoto.class.getClassLoader());
    this.profilePicture = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.profilePictureHighRes = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    // The boolean travels as one byte; only the value 1 reads back as true, and writeToParcel
    // writes only 0 or 1.
    this.profilePictureIsSilhouette = parcel.readByte() == 1;
    this.shortSummary = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.smallPictureUrl = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.summary = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.title = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    // Read last, matching the final writeString in writeToParcel.
    this.urlString = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.actionText);
    // writeValue records the value's type along with its contents, which lets readValue rebuild a
    // GraphQLImage, or null when the field is null.
    parcel.writeValue(this.bigPictureUrl);
    parcel.writeString(this.code);
    parcel.writeValue(this.facepileLarge);
    parcel.writeValue(this.facepileSingle);
    parcel.writeValue(this.facepileSmall);
    parcel.writeValue(this.hugePictureUrl);
    parcel.writeString(this.id);
    parcel.writeString(this.name);
    parcel.writeValue(this.profilePhoto);
    parcel.writeValue(this.profilePicture);
    parcel.writeValue(this.profilePictureHighRes);
    // Encodes true as 1 and false as 0, the byte that the Parcel constructor compares against 1.
    parcel.writeByte((byte) (this.profilePictureIsSilhouette ? 1 : 0));
    parcel.writeValue(this.shortSummary);
    parcel.writeValue(this.smallPictureUrl);
    parcel.writeValue(this.summary);
    parcel.writeValue(this.title);
    parcel.writeString(this.urlString);
  }

  /**
   * Android looks up this public static field by name to unparcel the concrete
   * GraphQLCarrierUpsellPromotion subclass.
   */
  public static final Parcelable.Creator<GraphQLCarrierUpsellPromotion> CREATOR = new GeneratedGraphQLCarrierUpsellPromotion$1();

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // instanceof is false for null, so absent children are skipped as well.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  /**
   * A null list is skipped, and each element goes through visitChild, so null entries are passed
   * over too.
   */
  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  /**
   * The cast to T is erased at runtime, so the original exception is thrown unchanged even when
   * checked; the declared RuntimeException return lets callers write throw rethrow(e).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
