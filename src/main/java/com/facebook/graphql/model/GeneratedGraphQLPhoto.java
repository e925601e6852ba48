/*
 * Holds a photo's data and moves it between four forms: JSON, a 22-slot flat-buffer table written
 * by pack and read by loadFromBuffer, an Android Parcel, and a builder. The data is thirteen child
 * models, three strings, two longs, two ints, one flag and an object type. The children are the
 * album, creation story, feedback, focus, five image sizes, message, owner, face boxes and tags.
 * Slot numbers must agree between pack and loadFromBuffer, and positions between writeToParcel and
 * the Parcel constructor, or later fields are read into the wrong places. accept walks only the
 * thirteen child models, in a fixed order.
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
public abstract class GeneratedGraphQLPhoto
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("album")
  @Nullable
  private GraphQLAlbum album;
  /**
   * Defaults to false; in a Parcel it is stored as one byte, 1 for true and 0 for false.
   */
  @JsonProperty("can_viewer_edit_tag")
  private boolean canViewerEditTag;
  /**
   * Zero on a default-built photo; pack and loadFromBuffer both pass 0L as the default for its
   * slot 2.
   */
  @JsonProperty("created_time")
  private long createdTime;
  @JsonProperty("creation_story")
  @Nullable
  private GraphQLStory creationStory;
  @JsonProperty("feedback")
  @Nullable
  private GraphQLFeedback feedback;
  @JsonProperty("focus")
  @Nullable
  private GraphQLVect2 focus;
  /**
   * Zero on a default-built photo, as is width; pack and loadFromBuffer pass 0 as the default for
   * both.
   */
  @JsonProperty("height")
  private int height;
  @JsonProperty("id")
  @Nullable
  private String id;
  @JsonProperty("image")
  @Nullable
  private GraphQLImage image;
  @JsonProperty("image_high")
  @Nullable
  private GraphQLImage imageHigh;
  @JsonProperty("image_low")
  @Nullable
  private GraphQLImage imageLow;
  @JsonProperty("image_medium")
  @Nullable
  private GraphQLImage imageMedium;
  @JsonProperty("image_thumbnail")
  @Nullable
  private GraphQLImage imageThumbnail;
  /**
   * The JSON key is legacy_graph_api_id, not the field name; the getter uses the same key.
   */
  @JsonProperty("legacy_graph_api_id")
  @Nullable
  private String legacyGraphQlApiId;
  @JsonProperty("message")
  @Nullable
  private GraphQLTextWithEntities message;
  @JsonProperty("modified_time")
  private long modifiedTime;
  @JsonProperty("owner")
  @Nullable
  private GraphQLActor owner;
  /**
   * The JSON key is url, while the Java name is urlString.
   */
  @JsonProperty("url")
  @Nullable
  private String urlString;
  @JsonProperty("width")
  private int width;
  @JsonProperty("face_boxes")
  @Nullable
  private GraphQLPhotoFaceBoxesConnection faceBoxes;
  @JsonProperty("tags")
  @Nullable
  private GraphQLPhotoTagsConnection tags;
  /**
   * Declared after faceBoxes and tags but packed into slot 19, ahead of their slots 20 and 21.
   * Slot numbers, not declaration order, tie pack to loadFromBuffer.
   */
  @JsonProperty("__type__")
  @Nullable
  private GraphQLObjectType objectType;

  @Nullable
  @JsonGetter("album")
  public GraphQLAlbum getAlbum() {
    return this.album;
  }

  @JsonGetter("can_viewer_edit_tag")
  public boolean getCanViewerEditTag() {
    return this.canViewerEditTag;
  }

  @JsonGetter("created_time")
  public long getCreatedTime() {
    return this.createdTime;
  }

  @Nullable
  @JsonGetter("creation_story")
  public GraphQLStory getCreationStory() {
    return this.creationStory;
  }

  @Nullable
  @JsonGetter("feedback")
  public GraphQLFeedback getFeedback() {
    return this.feedback;
  }

  @Nullable
  @JsonGetter("focus")
  public GraphQLVect2 getFocus() {
    return this.focus;
  }

  @JsonGetter("height")
  public int getHeight() {
    return this.height;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("image")
  public GraphQLImage getImage() {
    return this.image;
  }

  @Nullable
  @JsonGetter("image_high")
  public GraphQLImage getImageHigh() {
    return this.imageHigh;
  }

  @Nullable
  @JsonGetter("image_low")
  public GraphQLImage getImageLow() {
    return this.imageLow;
  }

  @Nullable
  @JsonGetter("image_medium")
  public GraphQLImage getImageMedium() {
    return this.imageMedium;
  }

  @Nullable
  @JsonGetter("image_thumbnail")
  public GraphQLImage getImageThumbnail() {
    return this.imageThumbnail;
  }

  @Nullable
  @JsonGetter("legacy_graph_api_id")
  public String getLegacyGraphQlApiId() {
    return this.legacyGraphQlApiId;
  }

  @Nullable
  @JsonGetter("message")
  public GraphQLTextWithEntities getMessage() {
    return this.message;
  }

  @JsonGetter("modified_time")
  public long getModifiedTime() {
    return this.modifiedTime;
  }

  @Nullable
  @JsonGetter("owner")
  public GraphQLActor getOwner() {
    return this.owner;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    return this.urlString;
  }

  @JsonGetter("width")
  public int getWidth() {
    return this.width;
  }

  @Nullable
  @JsonGetter("face_boxes")
  public GraphQLPhotoFaceBoxesConnection getFaceBoxes() {
    return this.faceBoxes;
  }

  @Nullable
  @JsonGetter("tags")
  public GraphQLPhotoTagsConnection getTags() {
    return this.tags;
  }

  @Nullable
  @JsonGetter("__type__")
  public GraphQLObjectType getObjectType() {
    return this.objectType;
  }

  /**
   * Returns the deserializer's static map, the same object for every photo.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPhotoDeserializer.jsonFields;
  }

  /**
   * Always Photo, whatever the objectType field holds, null included.
   */
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Photo;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // Visit order runs from album to tags; a null child is skipped because null fails the
      // instanceof test in visitChild.
      visitChild(modelVisitor, this.album);
      visitChild(modelVisitor, this.creationStory);
      visitChild(modelVisitor, this.feedback);
      visitChild(modelVisitor, this.focus);
      visitChild(modelVisitor, this.image);
      visitChild(modelVisitor, this.imageHigh);
      visitChild(modelVisitor, this.imageLow);
      visitChild(modelVisitor, this.imageMedium);
      visitChild(modelVisitor, this.imageThumbnail);
      visitChild(modelVisitor, this.message);
      visitChild(modelVisitor, this.owner);
      visitChild(modelVisitor, this.faceBoxes);
      visitChild(modelVisitor, this.tags);
    }
    modelVisitor.afterVisitModel(this);
  }

  /**
   * References start null and the numbers and flag start at zero or false; accept on such a photo
   * visits no child.
   */
  public GeneratedGraphQLPhoto() {
    this.album = null;
    this.canViewerEditTag = false;
    this.createdTime = 0;
    this.creationStory = null;
    this.feedback = null;
    this.focus = null;
    this.height = 0;
    this.id = null;
    this.image = null;
    this.imageHigh = null;
    this.imageLow = null;
    this.imageMedium = null;
    this.imageThumbnail = null;
    this.legacyGraphQlApiId = null;
    this.message = null;
    this.modifiedTime = 0;
    this.owner = null;
    this.urlString = null;
    this.width = 0;
    this.objectType = null;
    this.faceBoxes = null;
    this.tags = null;
  }

  @Override
  public Object clone() {
    // Object.clone makes a shallow copy that shares all thirteen child models and the strings.
    // Because the class implements Cloneable the catch is not reached in practice.
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 21 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.album = FlatBuffer.getModel(customBuffer, customOffset, 0, GraphQLAlbum.class);
    this.canViewerEditTag = FlatBuffer.getBoolean(customBuffer, customOffset, 1);
    // The 0L given here matches the default that pack passes to addLong for slot 2, and likewise
    // for slot 15 below.
    this.createdTime = FlatBuffer.getLong(customBuffer, customOffset, 2, 0L);
    this.creationStory = FlatBuffer.getModel(customBuffer, customOffset, 3, GraphQLStory.class);
    this.feedback = FlatBuffer.getModel(customBuffer, customOffset, 4, GraphQLFeedback.class);
    this.focus = FlatBuffer.getModel(customBuffer, customOffset, 5, GraphQLVect2.class);
    this.height = FlatBuffer.getInt(customBuffer, customOffset, 6, 0);
    this.id = FlatBuffer.getString(customBuffer, customOffset, 7);
    this.image = FlatBuffer.getModel(customBuffer, customOffset, 8, GraphQLImage.class);
    this.imageHigh = FlatBuffer.getModel(customBuffer, customOffset, 9, GraphQLImage.class);
    this.imageLow = FlatBuffer.getModel(customBuffer, customOffset, 10, GraphQLImage.class);
    this.imageMedium = FlatBuffer.getModel(customBuffer, customOffset, 11, GraphQLImage.class);
    this.imageThumbnail = FlatBuffer.getModel(customBuffer, customOffset, 12, GraphQLImage.class);
    this.legacyGraphQlApiId = FlatBuffer.getString(customBuffer, customOffset, 13);
    this.message = FlatBuffer.getModel(customBuffer, customOffset, 14, GraphQLTextWithEntities.class);
    this.modifiedTime = FlatBuffer.getLong(customBuffer, customOffset, 15, 0L);
    this.owner = FlatBuffer.getModel(customBuffer, customOffset, 16, GraphQLActor.class);
    this.urlString = FlatBuffer.getString(customBuffer, customOffset, 17);
    this.width = FlatBuffer.getInt(customBuffer, customOffset, 18, 0);
    // An empty slot 19 leaves objectType null; otherwise the name pack wrote is wrapped in a new
    // GraphQLObjectType.
    this.objectType = FlatBuffer.getString(customBuffer, customOffset, 19) == null ? null : new GraphQLObjectType(FlatBuffer.getString(customBuffer, customOffset, 19));
    this.faceBoxes = FlatBuffer.getModel(customBuffer, customOffset, 20, GraphQLPhotoFaceBoxesConnection.class);
    this.tags = FlatBuffer.getModel(customBuffer, customOffset, 21, GraphQLPhotoTagsConnection.class);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // Each local is named after the slot it fills, from i0 for slot 0 to i21 for slot 21, giving
    // thirteen child offsets. Slots 1, 2, 6, 7, 13, 15, 17, 18 and 19 have no local, because their
    // strings, numbers or flag are written inline below.
    int i0 = flatBufferBuilder.createFlattenable(this.album);
    int i3 = flatBufferBuilder.createFlattenable(this.creationStory);
    int i4 = flatBufferBuilder.createFlattenable(this.feedback);
    int i5 = flatBufferBuilder.createFlattenable(this.focus);
    int i8 = flatBufferBuilder.createFlattenable(this.image);
    int i9 = flatBufferBuilder.createFlattenable(this.imageHigh);
    int i10 = flatBufferBuilder.createFlattenable(this.imageLow);
    int i11 = flatBufferBuilder.createFlattenable(this.imageMedium);
    int i12 = flatBufferBuilder.createFlattenable(this.imageThumbnail);
    int i14 = flatBufferBuilder.createFlattenable(this.message);
    int i16 = flatBufferBuilder.createFlattenable(this.owner);
    int i20 = flatBufferBuilder.createFlattenable(this.faceBoxes);
    int i21 = flatBufferBuilder.createFlattenable(this.tags);
    // 22 is the slot count, one more than the highest index 21. A new field needs this number
    // raised and the next slot used in both pack and loadFromBuffer.
    flatBufferBuilder.startObject(22);
    flatBufferBuilder.addReference(0, i0);
    // Each primitive add passes a default next to the value: false here, 0L for both times and 0
    // for height and width.
    flatBufferBuilder.addBoolean(1, this.canViewerEditTag, false);
    flatBufferBuilder.addLong(2, this.createdTime, 0L);
    flatBufferBuilder.addReference(3, i3);
    flatBufferBuilder.addReference(4, i4);
    flatBufferBuilder.addReference(5, i5);
    flatBufferBuilder.addInt(6, this.height, 0);
    flatBufferBuilder.addString(7, this.id);
    flatBufferBuilder.addReference(8, i8);
    flatBufferBuilder.addReference(9, i9);
    flatBufferBuilder.addReference(10, i10);
    flatBufferBuilder.addReference(11, i11);
    flatBufferBuilder.addReference(12, i12);
    flatBufferBuilder.addString(13, this.legacyGraphQlApiId);
    flatBufferBuilder.addReference(14, i14);
    flatBufferBuilder.addLong(15, this.modifiedTime, 0L);
    flatBufferBuilder.addReference(16, i16);
    flatBufferBuilder.addString(17, this.urlString);
    flatBufferBuilder.addInt(18, this.width, 0);
    // A null objectType passes null to addString; otherwise its name is stored, which
    // loadFromBuffer wraps back into a GraphQLObjectType.
    flatBufferBuilder.addString(19, this.objectType == null ? null : this.objectType.getName());
    flatBufferBuilder.addReference(20, i20);
    flatBufferBuilder.addReference(21, i21);
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLPhoto(Parcel parcel) {
    // Each child is read with its own class's loader, so the Parcel can resolve that child's class
    // when reading it back.
    this.album = (GraphQLAlbum) parcel.readValue(GraphQLAlbum.class.getClassLoader());
    // writeToParcel stores the flag as byte 1 or 0, so only 1 reads back as true.
    this.canViewerEditTag = parcel.readByte() == 1;
    this.createdTime = parcel.readLong();
    this.creationStory = (GraphQLStory) parcel.readValue(GraphQLStory.class.getClassLoader());
    this.feedback = (GraphQLFeedback) parcel.readValue(GraphQLFeedback.class.getClassLoader());
    this.focus = (GraphQLVect2) parcel.readValue(GraphQLVect2.class.getClassLoader());
    this.height = parcel.readInt();
    this.id = parcel.readString();
    this.image = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imageHigh = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imageLow = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imageMedium = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imageThumbnail = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.legacyGraphQlApiId = parcel.readString();
    this.message = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.modifiedTime = parcel.readLong();
    this.owner = (GraphQLActor) parcel.readValue(GraphQLActor.class.getClassLoader());
    this.urlString = parcel.readString();
    this.width = parcel.readInt();
    // Here the GraphQLObjectType object itself is parcelled through readValue, unlike pack, which
    // stores only its name.
    this.objectType = (GraphQLObjectType) parcel.readValue(GraphQLObjectType.class.getClassLoader());
    this.faceBoxes = (GraphQLPhotoFaceBoxesConnection) parcel.readValue(GraphQLPhotoFaceBoxesConnection.class.getClassLoader());
    this.tags = (GraphQLPhotoTagsConnection) parcel.readValue(GraphQLPhotoTagsConnection.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The order of these writes is the Parcel format. For example, swapping the height and width
    // writes would raise no error, since both are ints, but the values would come back in each
    // other's place.
    parcel.writeValue(this.album);
    parcel.writeByte((byte) (this.canViewerEditTag ? 1 : 0));
    parcel.writeLong(this.createdTime);
    parcel.writeValue(this.creationStory);
    parcel.writeValue(this.feedback);
    parcel.writeValue(this.focus);
    parcel.writeInt(this.height);
    parcel.writeString(this.id);
    parcel.writeValue(this.image);
    parcel.writeValue(this.imageHigh);
    parcel.writeValue(this.imageLow);
    parcel.writeValue(this.imageMedium);
    parcel.writeValue(this.imageThumbnail);
    parcel.writeString(this.legacyGraphQlApiId);
    parcel.writeValue(this.message);
    parcel.writeLong(this.modifiedTime);
    parcel.writeValue(this.owner);
    parcel.writeString(this.urlString);
    parcel.writeInt(this.width);
    parcel.writeValue(this.objectType);
    parcel.writeValue(this.faceBoxes);
    parcel.writeValue(this.tags);
  }

  /**
   * Android looks this field up by name when recreating a GraphQLPhoto from a Parcel.
   */
  public static final Parcelable.Creator<GraphQLPhoto> CREATOR = new GeneratedGraphQLPhoto$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLPhoto(GeneratedGraphQLPhoto$Builder builder) {
    // Assigns references, so the model shares its child models and strings with the builder;
    // numbers and the flag are copied by value.
    this.album = builder.album;
    this.canViewerEditTag = builder.canViewerEditTag;
    this.createdTime = builder.createdTime;
    this.creationStory = builder.creationStory;
    this.feedback = builder.feedback;
    this.focus = builder.focus;
    this.height = builder.height;
    this.id = builder.id;
    this.image = builder.image;
    this.imageHigh = builder.imageHigh;
    this.imageLow = builder.imageLow;
    this.imageMedium = builder.imageMedium;
    this.imageThumbnail = builder.imageThumbnail;
    this.legacyGraphQlApiId = builder.legacyGraphQlApiId;
    this.message = builder.message;
    this.modifiedTime = builder.modifiedTime;
    this.owner = builder.owner;
    this.urlString = builder.urlString;
    this.width = builder.width;
    this.objectType = builder.objectType;
    this.faceBoxes = builder.faceBoxes;
    this.tags = builder.tags;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  /**
   * A null list counts as empty; each element goes through visitChild, so elements that are not
   * visitable are skipped.
   */
  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  /**
   * Throws the given exception unchanged through an unchecked cast to T; the RuntimeException
   * return type lets clone write throw rethrow(e).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
