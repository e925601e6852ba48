/*
 * Holds one story attachment's data and moves it between forms: Jackson JSON through the annotated
 * fields and getters, a FlatBuffer table through pack and loadFromBuffer, and an Android Parcel
 * through writeToParcel and the Parcel constructor. Instances are filled by one of those paths, by
 * the no-argument constructor or by the builder constructor. accept lets a GraphQLModelVisitor
 * walk the attachment and its nested models, including child attachments. The FlatBuffer and
 * Parcel forms each fix a field order that the matching reader must follow exactly.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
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

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLStoryAttachment
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public int flags;
  /**<ul><li>Field is nullable</li></ul> */
  @JsonProperty("action_links")
  @Nullable
  private ImmutableList<GraphQLStoryActionLink> actionLinks;
  /**<ul><li>Field is nullable</li></ul> */
  @JsonProperty("deduplication_key")
  @Nullable
  private String deduplicationKey;
  /**<ul><li>Field is nullable</li></ul> */
  @JsonProperty("description")
  @Nullable
  private GraphQLTextWithEntities description;
  /**
   * Primitive with no nullable marker: a missing value is false, both after the no-argument
   * constructor and from a new builder.
   */
  @JsonProperty("is_hidden")
  private boolean isHidden;
  /**<ul><li>Field is nullable</li></ul> */
  @JsonProperty("media")
  @Nullable
  private GraphQLMedia media;
  /**<ul><li>Field is nullable</li></ul> */
  @JsonProperty("media_reference_token")
  @Deprecated
  @Nullable
  private String mediaReferenceToken;
  /**<ul><li>Field is nullable</li></ul> */
  @JsonProperty("properties")
  @Nullable
  private ImmutableList<GraphQLAttachmentProperty> properties;
  /**<ul><li>Field is nullable</li></ul> */
  @JsonProperty("source")
  @Nullable
  private GraphQLTextWithEntities source;
  /**<ul><li>Field is nullable</li></ul> */
  @JsonProperty("style_list")
  @Nullable
  private ImmutableList<GraphQLStoryAttachmentStyle> styleList;
  /**<ul><li>Field is nullable</li></ul> */
  @JsonProperty("subattachments")
  @Nullable
  private ImmutableList<GraphQLStoryAttachment> subattachments;
  /**<ul><li>Field is nullable</li></ul> */
  @JsonProperty("subtitle")
  @Nullable
  private String subtitle;
  /**<ul><li>Field is nullable</li></ul> */
  @JsonProperty("target")
  @Nullable
  private GraphQLNode target;
  /**<ul><li>Field is nullable</li></ul> */
  @JsonProperty("title")
  @Nullable
  private String title;
  /**<ul><li>Field is nullable</li></ul> */
  @JsonProperty("tracking")
  @Nullable
  private String tracking;
  /**<ul><li>Field is nullable</li></ul> */
  @JsonProperty("url")
  @Nullable
  private String urlString;

  /**<ul><li>Field is nullable</li></ul> */
  @Nullable
  @JsonGetter("action_links")
  public ImmutableList<GraphQLStoryActionLink> getActionLinks() {
    return this.actionLinks;
  }

  /**<ul><li>Field is nullable</li></ul> */
  @Nullable
  @JsonGetter("deduplication_key")
  public String getDeduplicationKey() {
    return this.deduplicationKey;
  }

  /**<ul><li>Field is nullable</li></ul> */
  @Nullable
  @JsonGetter("description")
  public GraphQLTextWithEntities getDescription() {
    return this.description;
  }

  /** Whether the attachment is hidden from the story (not shown, so not preloaded). */
  @JsonGetter("is_hidden")
  public boolean isHidden() {
    return this.isHidden;
  }

  /**<ul><li>Field is nullable</li></ul> */
  @Nullable
  @JsonGetter("media")
  public GraphQLMedia getMedia() {
    return this.media;
  }

  /**<ul><li>Field is nullable</li></ul> */
  @Nullable
  @JsonGetter("media_reference_token")
  public String getMediaReferenceToken() {
    return this.mediaReferenceToken;
  }

  /**<ul><li>Field is nullable</li></ul> */
  @Nullable
  @JsonGetter("properties")
  public ImmutableList<GraphQLAttachmentProperty> getProperties() {
    return this.properties;
  }

  /**<ul><li>Field is nullable</li></ul> */
  @Nullable
  @JsonGetter("source")
  public GraphQLTextWithEntities getSource() {
    return this.source;
  }

  /**<ul><li>Field is nullable</li></ul> */
  @Nullable
  @JsonGetter("style_list")
  public ImmutableList<GraphQLStoryAttachmentStyle> getStyleList() {
    return this.styleList;
  }

  /**<ul><li>Field is nullable</li></ul> */
  @Nullable
  @JsonGetter("subattachments")
  public ImmutableList<GraphQLStoryAttachment> getSubattachments() {
    return this.subattachments;
  }

  /**<ul><li>Field is nullable</li></ul> */
  @Nullable
  @JsonGetter("subtitle")
  public String getSubtitle() {
    return this.subtitle;
  }

  /**<ul><li>Field is nullable</li></ul> */
  @Nullable
  @JsonGetter("target")
  public GraphQLNode getTarget() {
    return this.target;
  }

  /**<ul><li>Field is nullable</li></ul> */
  @Nullable
  @JsonGetter("title")
  public String getTitle() {
    return this.title;
  }

  /**<ul><li>Field is nullable</li></ul> */
  @Nullable
  @JsonGetter("tracking")
  public String getTracking() {
    return this.tracking;
  }

  /**<ul><li>Field is nullable</li></ul> */
  @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    return this.urlString;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the static map from GraphQLStoryAttachmentDeserializer, so every instance shares one
    // map rather than building its own.
    return GraphQLStoryAttachmentDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.StoryAttachment;
  }

  @Override
  public void accept(final GraphQLModelVisitor modelVisitor) {
    // When visitModel returns false the children are skipped. Only model-typed fields are walked,
    // in field order; strings, styleList and isHidden are not visited.
    if (modelVisitor.visitModel(this)) {
      // Recursively visit all fields here
      if (this.getActionLinks() != null) {
        // Visit List field
        for (final GraphQLVisitableModel graphQLStoryActionLinkItem : this.getActionLinks()) {
          graphQLStoryActionLinkItem.accept(modelVisitor);
        }
      }
      if (this.getDescription() != null) {
        // description and source are both GraphQLTextWithEntities and are visited as separate
        // models, description first.
        this.getDescription().accept(modelVisitor);
      }
      if (this.getMedia() != null) {
        this.getMedia().accept(modelVisitor);
      }
      if (this.getProperties() != null) {
        // Visit List field
        for (final GraphQLVisitableModel graphQLAttachmentPropertyItem : this.getProperties()) {
          graphQLAttachmentPropertyItem.accept(modelVisitor);
        }
      }
      if (this.getSource() != null) {
        this.getSource().accept(modelVisitor);
      }
      if (this.getSubattachments() != null) {
        // Visit List field
        for (final GraphQLVisitableModel graphQLStoryAttachmentItem : this.getSubattachments()) {
          // Child attachments call accept themselves, so the walk recurses through nested
          // subattachments to any depth.
          graphQLStoryAttachmentItem.accept(modelVisitor);
        }
      }
      if (this.getTarget() != null) {
        this.getTarget().accept(modelVisitor);
      }
    }
    // Runs outside the if block, so it pairs with every visitModel call whatever that call
    // returned.
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLStoryAttachment() {
    // Lists start as empty ImmutableLists and single values as null, so a model created this way
    // reports empty lists rather than null ones.
    this.actionLinks = ImmutableList.of();
    this.deduplicationKey = null;
    this.description = null;
    this.isHidden = false;
    this.media = null;
    this.mediaReferenceToken = null;
    this.properties = ImmutableList.of();
    this.source = null;
    this.styleList = ImmutableList.of();
    this.subattachments = ImmutableList.of();
    this.subtitle = null;
    this.target = null;
    this.title = null;
    this.tracking = null;
    this.urlString = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same lists and nested models;
      // the class implements Cloneable, so the catch branch is not expected to run.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 14 must match those used in pack. A change on only one side makes a field
   * read another field's data.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // Each field is read from its own slot of the table found at customOffset; the list slots are
    // converted to ImmutableLists before being stored.
    this.actionLinks = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 0, GraphQLStoryActionLink.class));
    this.deduplicationKey = FlatBuffer.getString(customBuffer, customOffset, 1);
    this.description = FlatBuffer.getModel(customBuffer, customOffset, 2, GraphQLTextWithEntities.class);
    this.media = FlatBuffer.getModel(customBuffer, customOffset, 3, GraphQLMedia.class);
    // mediaReferenceToken, though marked deprecated, is read from slot 4 and written to it in
    // pack, so it stays part of the format.
    this.mediaReferenceToken = FlatBuffer.getString(customBuffer, customOffset, 4);
    this.properties = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 5, GraphQLAttachmentProperty.class));
    this.source = FlatBuffer.getModel(customBuffer, customOffset, 6, GraphQLTextWithEntities.class);
    // styleList is read as an enum list, matching addEnumList in pack, rather than as a model
    // list.
    this.styleList = ImmutableListHelper.toImmutableList(FlatBuffer.getEnumList(customBuffer, customOffset, 7, GraphQLStoryAttachmentStyle.class));
    this.subattachments = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 8, GraphQLStoryAttachment.class));
    this.subtitle = FlatBuffer.getString(customBuffer, customOffset, 9);
    this.target = FlatBuffer.getModel(customBuffer, customOffset, 10, GraphQLNode.class);
    this.title = FlatBuffer.getString(customBuffer, customOffset, 11);
    this.tracking = FlatBuffer.getString(customBuffer, customOffset, 12);
    this.urlString = FlatBuffer.getString(customBuffer, customOffset, 13);
    // isHidden occupies slot 14, the last one, which pack writes with addBoolean.
    this.isHidden = FlatBuffer.getBoolean(customBuffer, customOffset, 14);
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // Lists and nested models are written into the buffer before startObject, because a FlatBuffer
    // table cannot be built while another object is being created. Each variable's number is the
    // slot it later fills; for example, i5 holds the properties offsets stored in slot 5.
    int[] i0 = flatBufferBuilder.createModelOffsets(this.actionLinks);
    int i2 = flatBufferBuilder.createFlattenable(this.description);
    int i3 = flatBufferBuilder.createFlattenable(this.media);
    int[] i5 = flatBufferBuilder.createModelOffsets(this.properties);
    int i6 = flatBufferBuilder.createFlattenable(this.source);
    int[] i8 = flatBufferBuilder.createModelOffsets(this.subattachments);
    int i10 = flatBufferBuilder.createFlattenable(this.target);
    // The table has 15 slots, 0 through 14 (is_hidden, added last, is 14). These indexes must
    // match the ones read in loadFromBuffer.
    flatBufferBuilder.startObject(15);
    flatBufferBuilder.addReferences(0, i0);
    flatBufferBuilder.addString(1, this.deduplicationKey);
    flatBufferBuilder.addReference(2, i2);
    flatBufferBuilder.addReference(3, i3);
    flatBufferBuilder.addString(4, this.mediaReferenceToken);
    flatBufferBuilder.addReferences(5, i5);
    flatBufferBuilder.addReference(6, i6);
    flatBufferBuilder.addEnumList(7, this.styleList);
    flatBufferBuilder.addReferences(8, i8);
    flatBufferBuilder.addString(9, this.subtitle);
    flatBufferBuilder.addReference(10, i10);
    flatBufferBuilder.addString(11, this.title);
    flatBufferBuilder.addString(12, this.tracking);
    flatBufferBuilder.addString(13, this.urlString);
    flatBufferBuilder.addBoolean(14, this.isHidden);
    // Returns the offset of the finished table in the builder's buffer.
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel holds no file descriptors.
    return 0;
  }

  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLStoryAttachment(Parcel parcel) {
    // readArrayList is untyped, hence the suppressed warning; its ArrayList is turned into the
    // ImmutableList the field holds.
    this.actionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
    this.deduplicationKey = parcel.readString();
    // Single nested models use readParcelable, the counterpart of writeParcelable, so a field
    // written as null reads back as null.
    this.description = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.media = (GraphQLMedia) parcel.readParcelable(GraphQLMedia.class.getClassLoader());
    this.mediaReferenceToken = parcel.readString();
    this.properties = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAttachmentProperty.class.getClassLoader()));
    this.source = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.styleList = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryAttachmentStyle.class.getClassLoader()));
    this.subattachments = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryAttachment.class.getClassLoader()));
    this.subtitle = parcel.readString();
    this.target = (GraphQLNode) parcel.readParcelable(GraphQLNode.class.getClassLoader());
    this.title = parcel.readString();
    this.tracking = parcel.readString();
    this.urlString = parcel.readString();
    // isHidden travels as one byte: 1 gives true and any other value gives false.
    this.isHidden = parcel.readByte() == 1;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The write order must match the Parcel constructor; for example, isHidden, written last as 1
    // or 0, is read last.
    parcel.writeList(this.actionLinks);
    parcel.writeString(this.deduplicationKey);
    // flags here is the method parameter, passed on to nested models as Parcelable write flags,
    // not the public flags field of this class.
    parcel.writeParcelable(this.description, flags);
    parcel.writeParcelable(this.media, flags);
    parcel.writeString(this.mediaReferenceToken);
    parcel.writeList(this.properties);
    parcel.writeParcelable(this.source, flags);
    parcel.writeList(this.styleList);
    parcel.writeList(this.subattachments);
    parcel.writeString(this.subtitle);
    parcel.writeParcelable(this.target, flags);
    parcel.writeString(this.title);
    parcel.writeString(this.tracking);
    parcel.writeString(this.urlString);
    parcel.writeByte((byte) (this.isHidden ? 1 : 0));
  }

  /**
   * Android looks up this static CREATOR field to rebuild the object from a Parcel; the creator
   * calls the GraphQLStoryAttachment Parcel constructor.
   */
  public static final Parcelable.Creator<GraphQLStoryAttachment> CREATOR = new GeneratedGraphQLStoryAttachmentCreator();

  protected GeneratedGraphQLStoryAttachment(GeneratedGraphQLStoryAttachment$Builder builder) {
    // Null lists from the builder become empty ImmutableLists, matching the no-argument
    // constructor; for example, a builder whose properties is null yields a model whose
    // getProperties returns an empty list. Single values, including null ones, are copied as they
    // are.
    if (builder.actionLinks == null) {
      this.actionLinks = ImmutableList.of();
    } else {
      this.actionLinks = builder.actionLinks;
    }
    this.deduplicationKey = builder.deduplicationKey;
    this.description = builder.description;
    this.media = builder.media;
    this.mediaReferenceToken = builder.mediaReferenceToken;
    if (builder.properties == null) {
      this.properties = ImmutableList.of();
    } else {
      this.properties = builder.properties;
    }
    this.source = builder.source;
    if (builder.styleList == null) {
      this.styleList = ImmutableList.of();
    } else {
      this.styleList = builder.styleList;
    }
    if (builder.subattachments == null) {
      this.subattachments = ImmutableList.of();
    } else {
      this.subattachments = builder.subattachments;
    }
    this.subtitle = builder.subtitle;
    this.target = builder.target;
    this.title = builder.title;
    this.tracking = builder.tracking;
    this.urlString = builder.urlString;
    this.isHidden = builder.isHidden;
  }

  // Rethrows a checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type variable is erased, so no check happens at run time. The
    // RuntimeException return type only lets callers write throw rethrow(e), and the method never
    // returns.
    throw (T) thrown;
  }
}
