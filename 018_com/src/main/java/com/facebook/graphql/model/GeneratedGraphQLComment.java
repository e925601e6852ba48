/*
 * Holds the fields of a comment and moves them between four forms: JSON keyed by Jackson property
 * names, a FlatBuffer table, an Android Parcel, and a builder. readFromBuffer and pack share slot
 * numbers 0 to 15, and the Parcel constructor reads values in exactly the order writeToParcel
 * writes them, so a change to one side of either pair must be mirrored on the other. accept walks
 * the nested models for a GraphQLModelVisitor. The no-argument and builder constructors both leave
 * attachments as a list, never null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLComment
  implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable
{

  @JsonProperty("approximate_position")
  private int approximatePosition;

  @Nullable
  @JsonProperty("attached_story")
  private GraphQLStory attachedStory;

  @Nullable
  @JsonProperty("attachments")
  private ImmutableList<GraphQLStoryAttachment> attachments;

  @Nullable
  @JsonProperty("author")
  private GraphQLActor author;

  @Nullable
  @JsonProperty("body")
  private GraphQLTextWithEntities body;

  @JsonProperty("can_viewer_delete")
  private boolean canViewerDelete;

  @JsonProperty("can_viewer_edit")
  private boolean canViewerEdit;

  @JsonProperty("created_time")
  private long createdTime;

  @Nullable
  @JsonProperty("edit_history")
  private GraphQLEditHistoryConnection editHistory;

  @Nullable
  @JsonProperty("feedback")
  private GraphQLFeedback feedback;

  @Nullable
  @JsonProperty("id")
  private String id;

  @JsonProperty("is_featured")
  private boolean isFeatured;

  @JsonProperty("is_marked_as_spam")
  private boolean isMarkedAsSpam;

  @Nullable
  @JsonProperty("translated_body_for_viewer")
  private GraphQLTextWithEntities translatedBodyForViewer;

  @JsonProperty("translation_available_for_viewer")
  private boolean translationAvailableForViewer;

  @Nullable
  @JsonProperty("url")
  private String urlString;

  @JsonGetter("approximate_position")
  public int getApproximatePosition()
  {
    return this.approximatePosition;
  }

  @JsonGetter("attached_story")
  @Nullable
  public GraphQLStory getAttachedStory()
  {
    return this.attachedStory;
  }

  @JsonGetter("attachments")
  @Nullable
  public ImmutableList<GraphQLStoryAttachment> getAttachments()
  {
    return this.attachments;
  }

  @JsonGetter("author")
  @Nullable
  public GraphQLActor getAuthor()
  {
    return this.author;
  }

  @JsonGetter("body")
  @Nullable
  public GraphQLTextWithEntities getBody()
  {
    return this.body;
  }

  @JsonGetter("can_viewer_delete")
  public boolean getCanViewerDelete()
  {
    return this.canViewerDelete;
  }

  @JsonGetter("can_viewer_edit")
  public boolean getCanViewerEdit()
  {
    return this.canViewerEdit;
  }

  @JsonGetter("created_time")
  public long getCreatedTime()
  {
    return this.createdTime;
  }

  @JsonGetter("edit_history")
  @Nullable
  public GraphQLEditHistoryConnection getEditHistory()
  {
    return this.editHistory;
  }

  @JsonGetter("feedback")
  @Nullable
  public GraphQLFeedback getFeedback()
  {
    return this.feedback;
  }

  @JsonGetter("id")
  @Nullable
  public String getId()
  {
    return this.id;
  }

  @JsonGetter("is_featured")
  public boolean getIsFeatured()
  {
    return this.isFeatured;
  }

  @JsonGetter("is_marked_as_spam")
  public boolean getIsMarkedAsSpam()
  {
    return this.isMarkedAsSpam;
  }

  @JsonGetter("translated_body_for_viewer")
  @Nullable
  public GraphQLTextWithEntities getTranslatedBodyForViewer()
  {
    return this.translatedBodyForViewer;
  }

  @JsonGetter("translation_available_for_viewer")
  public boolean getTranslationAvailableForViewer()
  {
    return this.translationAvailableForViewer;
  }

  @JsonGetter("url")
  @Nullable
  public String getUrlString()
  {
    return this.urlString;
  }

  /**
   * Returns the static field table of GraphQLCommentDeserializer, so every comment shares one map
   * instead of building one per object.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return GraphQLCommentDeserializer.jsonFields;
  }

  /**
   * Returns the same value as getId.
   */
  @Nullable
  public String getCommentId() 
  {
    return id;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType()
  {
    return GraphQLObjectType.ObjectType.Comment;
  }

  /**
   * Children are visited only when visitModel returns true, in the order attached story, each
   * attachment, author, body, edit history, feedback, translated body. afterVisitModel is called
   * in both cases, so a visitor that declines a node still gets its closing callback.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    if (visitor.visitModel(this)) {
      if (getAttachedStory() != null) getAttachedStory().accept(visitor);
      if (getAttachments() != null) for (GraphQLVisitableModel item : getAttachments()) { item.accept(visitor); };
      if (getAuthor() != null) getAuthor().accept(visitor);
      if (getBody() != null) getBody().accept(visitor);
      if (getEditHistory() != null) getEditHistory().accept(visitor);
      if (getFeedback() != null) getFeedback().accept(visitor);
      if (getTranslatedBodyForViewer() != null) getTranslatedBodyForViewer().accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  private GraphQLNode node = null;
  private GraphQLEntity entity = null;
  public int flags = 0;

  /**
   * Numbers start at 0 and booleans at false, the same defaults passed to the FlatBuffer getters
   * and adders. attachments starts as an empty list rather than null.
   */
  public GeneratedGraphQLComment() {
    this.approximatePosition = 0;
    this.attachedStory = null;
    this.attachments = ImmutableList.of();
    this.author = null;
    this.body = null;
    this.canViewerDelete = false;
    this.canViewerEdit = false;
    this.createdTime = 0L;
    this.editHistory = null;
    this.feedback = null;
    this.id = null;
    this.isFeatured = false;
    this.isMarkedAsSpam = false;
    this.translatedBodyForViewer = null;
    this.translationAvailableForViewer = false;
    this.urlString = null;
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares nested models and the attachments list
   * with this object. Because the class implements Cloneable, super.clone does not throw
   * CloneNotSupportedException, and rethrow passes through anything else unchanged.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * position is the offset of this comment's table inside buffer. Each getter takes the slot
   * number that pack used for the same field, plus the value to return when the slot is absent.
   * Only a stored byte of 1 reads as true, so a stored 2 would come back false.
   */
  public void readFromBuffer(ByteBuffer buffer, int position) {
    this.approximatePosition = FlatBuffer.getInt(buffer, position, 0, 0 );
    this.attachedStory = FlatBuffer.getModel(buffer, position, 1, GraphQLStory.class);
    this.attachments = ImmutableListHelper.toImmutableList( FlatBuffer.getModelList(buffer, position, 2, GraphQLStoryAttachment.class) ) ;
    this.author = FlatBuffer.getModel(buffer, position, 3, GraphQLActor.class);
    this.body = FlatBuffer.getModel(buffer, position, 4, GraphQLTextWithEntities.class);
    this.canViewerDelete = FlatBuffer.getByte(buffer, position, 5, (byte)0 ) == 1; 
    this.canViewerEdit = FlatBuffer.getByte(buffer, position, 6, (byte)0 ) == 1; 
    this.createdTime = FlatBuffer.getLong(buffer, position, 7, 0L );
    this.editHistory = FlatBuffer.getModel(buffer, position, 8, GraphQLEditHistoryConnection.class);
    this.feedback = FlatBuffer.getModel(buffer, position, 9, GraphQLFeedback.class);
    this.id = FlatBuffer.getString(buffer, position, 10);
    this.isFeatured = FlatBuffer.getByte(buffer, position, 11, (byte)0 ) == 1; 
    this.isMarkedAsSpam = FlatBuffer.getByte(buffer, position, 12, (byte)0 ) == 1; 
    this.translatedBodyForViewer = FlatBuffer.getModel(buffer, position, 13, GraphQLTextWithEntities.class);
    this.translationAvailableForViewer = FlatBuffer.getByte(buffer, position, 14, (byte)0 ) == 1; 
    this.urlString = FlatBuffer.getString(buffer, position, 15);
  }

  /**
   * Nested models and the attachment list are written first and only their offsets kept, because a
   * FlatBuffers table cannot be built while another object is open between startObject and
   * endObject.
   */
  public int pack(FlatBufferBuilder builder) {
    int __strOffset0 = builder.createFlattenable(this.attachedStory);
    int[] __arrOffset2 = builder.createModelOffsets(this.attachments);
    int __strOffset3 = builder.createFlattenable(this.author);
    int __strOffset4 = builder.createFlattenable(this.body);
    int __strOffset8 = builder.createFlattenable(this.editHistory);
    int __strOffset9 = builder.createFlattenable(this.feedback);
    int __strOffset13 = builder.createFlattenable(this.translatedBodyForViewer);

    // 16 is the slot count, one per field from 0 to 15. Adding a field means raising it and giving
    // the field the next free slot in both pack and readFromBuffer.
    builder.startObject(16);
    // The last argument of each add call is the default, matching what readFromBuffer passes for
    // that slot, for example 0 for approximatePosition and 0L for createdTime.
    builder.addInt(0, this.approximatePosition, 0);
    builder.addReference(1, __strOffset0);
    builder.addReferences(2, __arrOffset2);
    builder.addReference(3, __strOffset3);
    builder.addReference(4, __strOffset4);
    // Booleans are stored as one byte, 1 for true and 0 for false, which is what the == 1 checks
    // in readFromBuffer expect.
    builder.addByte(5, (byte)(this.canViewerDelete ? 1 : 0 ), 0);
    builder.addByte(6, (byte)(this.canViewerEdit ? 1 : 0 ), 0);
    builder.addLong(7, this.createdTime, 0L);
    builder.addReference(8, __strOffset8);
    builder.addReference(9, __strOffset9);
    builder.addString(10, this.id);
    builder.addByte(11, (byte)(this.isFeatured ? 1 : 0 ), 0);
    builder.addByte(12, (byte)(this.isMarkedAsSpam ? 1 : 0 ), 0);
    builder.addReference(13, __strOffset13);
    builder.addByte(14, (byte)(this.translationAvailableForViewer ? 1 : 0 ), 0);
    builder.addString(15, this.urlString);
    // Returns the offset of the finished table within the builder.
    return builder.endObject();
  }

  /**
   * Parcel carries no field names, so swapping two writes in writeToParcel without the matching
   * reads here makes every later read take the wrong value. Each nested Parcelable is read with
   * its own class's loader so it can be instantiated.
   */
  protected GeneratedGraphQLComment(Parcel in) {
    this.node = null;
    this.entity = null;
    this.flags = 0;
    this.approximatePosition = in.readInt();
    this.attachedStory = (GraphQLStory)in.readParcelable(GraphQLStory.class .getClassLoader());
    this.attachments = ImmutableListHelper.toImmutableList( in.readArrayList(GraphQLStoryAttachment.class .getClassLoader()) ) ;
    this.author = (GraphQLActor)in.readParcelable(GraphQLActor.class .getClassLoader());
    this.body = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class .getClassLoader());
    this.canViewerDelete = in.readByte() == 1;
    this.canViewerEdit = in.readByte() == 1;
    this.createdTime = in.readLong();
    this.editHistory = (GraphQLEditHistoryConnection)in.readParcelable(GraphQLEditHistoryConnection.class .getClassLoader());
    this.feedback = (GraphQLFeedback)in.readParcelable(GraphQLFeedback.class .getClassLoader());
    this.id = in.readString();
    this.isFeatured = in.readByte() == 1;
    this.isMarkedAsSpam = in.readByte() == 1;
    this.translatedBodyForViewer = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class .getClassLoader());
    this.translationAvailableForViewer = in.readByte() == 1;
    this.urlString = in.readString();
  }

  /**
   * 0 means the parcel carries no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(this.approximatePosition);
    out.writeParcelable(this.attachedStory, flags);
    out.writeList(this.attachments);
    out.writeParcelable(this.author, flags);
    out.writeParcelable(this.body, flags);
    out.writeByte((byte)(canViewerDelete ? 1 : 0 ));
    out.writeByte((byte)(canViewerEdit ? 1 : 0 ));
    out.writeLong(this.createdTime);
    out.writeParcelable(this.editHistory, flags);
    out.writeParcelable(this.feedback, flags);
    out.writeString(this.id);
    out.writeByte((byte)(isFeatured ? 1 : 0 ));
    out.writeByte((byte)(isMarkedAsSpam ? 1 : 0 ));
    out.writeParcelable(this.translatedBodyForViewer, flags);
    out.writeByte((byte)(translationAvailableForViewer ? 1 : 0 ));
    out.writeString(this.urlString);
  }

  /**
   * Android looks up this public static CREATOR to rebuild objects. createFromParcel routes to the
   * GraphQLComment(Parcel) constructor, and newArray only allocates an empty typed array of the
   * requested size.
   */
  public static final Parcelable.Creator<GraphQLComment> CREATOR = new Parcelable.Creator<GraphQLComment>() {
    public GraphQLComment createComment(Parcel in) {
      return new GraphQLComment(in);
    }

    public GraphQLComment[] createCommentArray(int size) {
      return new GraphQLComment[size];
    }
    @Override
    public GraphQLComment createFromParcel(Parcel in) { return createComment(in); }
    @Override
    public GraphQLComment[] newArray(int size) { return createCommentArray(size); }
  };

  /**
   * Copies each field straight from the builder. Only attachments is normalised, so a builder
   * whose list was left null still yields an empty list, while the other nullable references stay
   * null.
   */
  protected GeneratedGraphQLComment(GeneratedGraphQLComment$Builder builder) {
    this.node = null;
    this.entity = null;
    this.flags = 0;
    this.approximatePosition = builder.approximatePosition;
    this.attachedStory = builder.attachedStory;
    this.attachments = (builder.attachments == null)?ImmutableList.<GraphQLStoryAttachment>of(): builder.attachments;
    this.author = builder.author;
    this.body = builder.body;
    this.canViewerDelete = builder.canViewerDelete;
    this.canViewerEdit = builder.canViewerEdit;
    this.createdTime = builder.createdTime;
    this.editHistory = builder.editHistory;
    this.feedback = builder.feedback;
    this.id = builder.id;
    this.isFeatured = builder.isFeatured;
    this.isMarkedAsSpam = builder.isMarkedAsSpam;
    this.translatedBodyForViewer = builder.translatedBodyForViewer;
    this.translationAvailableForViewer = builder.translationAvailableForViewer;
    this.urlString = builder.urlString;
  }

  // Rethrows any throwable without wrapping it or declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable leaves unchanged. The
    // RuntimeException return type only lets callers write throw rethrow(e); the method never
    // returns normally.
    throw (T) thrown;
  }
}
