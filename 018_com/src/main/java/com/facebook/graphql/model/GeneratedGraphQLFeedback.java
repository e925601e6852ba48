/*
 * Holds the feedback state of a story: eight viewer permission and state booleans, five strings
 * and ten nested models. It can be filled from JSON through the Jackson annotations, from a flat
 * buffer table, from an Android Parcel or from a builder. It writes itself back out to a flat
 * buffer or a parcel. initFromBuffer, pack, the Parcel constructor, writeToParcel and the builder
 * constructor all handle the same 23 fields in the same order. accept walks the ten nested models
 * for a visitor.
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
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Base model for the feedback on a story: what the viewer may do with it, its comments,
 * likers and reshares. Can be read from JSON, a flat buffer or a parcel.
 */
public abstract class GeneratedGraphQLFeedback implements Parcelable, Flattenable, GraphQLPersistableNode,
GraphQLVisitableModel, Cloneable {

  @Nullable private GraphQLNode node = null;
  @Nullable private GraphQLEntity entity = null;
  public int flags = 0;

  @JsonProperty("can_viewer_comment")
  private boolean canViewerComment;

  @JsonProperty("can_viewer_comment_with_photo")
  private boolean canViewerCommentWithPhoto;

  @JsonProperty("can_viewer_comment_with_sticker")
  private boolean canViewerCommentWithSticker;

  @JsonProperty("can_viewer_like")
  private boolean canViewerLike;

  @JsonProperty("can_viewer_subscribe")
  private boolean canViewerSubscribe;

  /**
   * Although deprecated, this field is still read and written in every format here, as flat buffer
   * slot 5 and the sixth parcel value.
   */
  @JsonProperty("comments") @Deprecated
  @Nullable
  private GraphQLCommentsConnection comments;

  @JsonProperty("comments_mirroring_domain")
  @Nullable
  private String commentsMirroringDomain;

  @JsonProperty("default_comment_ordering")
  @Nullable
  private String defaultCommentOrdering;

  @JsonProperty("does_viewer_like")
  private boolean doesViewerLike;

  @JsonProperty("has_viewer_commented_recently")
  private boolean hasViewerCommentedRecently;

  @JsonProperty("id")
  @Nullable
  private String id;

  @JsonProperty("interactors")
  @Nullable
  private GraphQLInteractorsConnection interactors;

  @JsonProperty("is_viewer_subscribed")
  private boolean isViewerSubscribed;

  @JsonProperty("legacy_api_post_id")
  @Nullable
  private String legacyApiPostId;

  @JsonProperty("like_sentence")
  @Nullable
  private GraphQLTextWithEntities likeSentence;

  @JsonProperty("likers")
  @Nullable
  private GraphQLLikersOfContentConnection likers;

  @JsonProperty("reshares")
  @Nullable
  private GraphQLResharesOfContentConnection reshares;

  @JsonProperty("seen_by")
  @Nullable
  private GraphQLSeenByConnection seenBy;

  @JsonProperty("top_level_comments")
  @Nullable
  private GraphQLTopLevelCommentsConnection topLevelComments;

  /**
   * The JSON key is "url" and the getter is getUrl, but the field and the builder member are both
   * named urlString.
   */
  @JsonProperty("url")
  @Nullable
  private String urlString;

  @JsonProperty("viewer_acts_as_page")
  @Nullable
  private GraphQLPage viewerActsAsPage;

  @JsonProperty("viewer_does_not_like_sentence")
  @Nullable
  private GraphQLTextWithEntities viewerDoesNotLikeSentence;

  @JsonProperty("viewer_likes_sentence")
  @Nullable
  private GraphQLTextWithEntities viewerLikesSentence;

  @JsonGetter("can_viewer_comment")
  public boolean getCanViewerComment() {
    return this.canViewerComment;
  }

  @JsonGetter("can_viewer_comment_with_photo")
  public boolean getCanViewerCommentWithPhoto() {
    return this.canViewerCommentWithPhoto;
  }

  @JsonGetter("can_viewer_comment_with_sticker")
  public boolean getCanViewerCommentWithSticker() {
    return this.canViewerCommentWithSticker;
  }

  @JsonGetter("can_viewer_like")
  public boolean getCanViewerLike() {
    return this.canViewerLike;
  }

  @JsonGetter("can_viewer_subscribe")
  public boolean getCanViewerSubscribe() {
    return this.canViewerSubscribe;
  }

  @Nullable
  @JsonGetter("comments")
  public GraphQLCommentsConnection getComments() {
    return this.comments;
  }

  @Nullable
  @JsonGetter("comments_mirroring_domain")
  public String getCommentsMirroringDomain() {
    return this.commentsMirroringDomain;
  }

  @Nullable
  @JsonGetter("default_comment_ordering")
  public String getDefaultCommentOrdering() {
    return this.defaultCommentOrdering;
  }

  @JsonGetter("does_viewer_like")
  public boolean getDoesViewerLike() {
    return this.doesViewerLike;
  }

  /**
   * This is the model's only setter, and it changes the instance in place. A clone made earlier
   * keeps its own copy of this boolean, because booleans are copied by value.
   */
  public void setDoesViewerLike(boolean doesViewerLike) {
    this.doesViewerLike = doesViewerLike;
  }

  @JsonGetter("has_viewer_commented_recently")
  public boolean getHasViewerCommentedRecently() {
    return this.hasViewerCommentedRecently;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("interactors")
  public GraphQLInteractorsConnection getInteractors() {
    return this.interactors;
  }

  @JsonGetter("is_viewer_subscribed")
  public boolean getIsViewerSubscribed() {
    return this.isViewerSubscribed;
  }

  @Nullable
  @JsonGetter("legacy_api_post_id")
  public String getLegacyApiPostId() {
    return this.legacyApiPostId;
  }

  @Nullable
  @JsonGetter("like_sentence")
  public GraphQLTextWithEntities getLikeSentence() {
    return this.likeSentence;
  }

  @Nullable
  @JsonGetter("likers")
  public GraphQLLikersOfContentConnection getLikers() {
    return this.likers;
  }

  @Nullable
  @JsonGetter("reshares")
  public GraphQLResharesOfContentConnection getReshares() {
    return this.reshares;
  }

  @Nullable
  @JsonGetter("seen_by")
  public GraphQLSeenByConnection getSeenBy() {
    return this.seenBy;
  }

  @Nullable
  @JsonGetter("top_level_comments")
  public GraphQLTopLevelCommentsConnection getTopLevelComments() {
    return this.topLevelComments;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrl() {
    return this.urlString;
  }

  @Nullable
  @JsonGetter("viewer_acts_as_page")
  public GraphQLPage getViewerActsAsPage() {
    return this.viewerActsAsPage;
  }

  @Nullable
  @JsonGetter("viewer_does_not_like_sentence")
  public GraphQLTextWithEntities getViewerDoesNotLikeSentence() {
    return this.viewerDoesNotLikeSentence;
  }

  @Nullable
  @JsonGetter("viewer_likes_sentence")
  public GraphQLTextWithEntities getViewerLikesSentence() {
    return this.viewerLikesSentence;
  }

  /**
   * Returns the same field as getLegacyApiPostId, so the two getters always agree.
   */
  @Nullable
  public String getPostId() {
    return this.legacyApiPostId;
  }

  /**
   * Returns a static map held by the deserializer class, so every instance returns the same
   * object; callers should not modify it.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLFeedbackDeserializer.fieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Feedback;
  }

  /**
   * Children are visited only when visitModel returns true, in the fixed order below, and null
   * children are skipped. Strings and booleans are never visited. afterVisitModel runs whether or
   * not the children were visited, so each visitModel call is paired with exactly one
   * afterVisitModel call.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (this.getComments() != null) {
        this.getComments().accept(visitor);
      }
      if (this.getInteractors() != null) {
        this.getInteractors().accept(visitor);
      }
      if (this.getLikeSentence() != null) {
        this.getLikeSentence().accept(visitor);
      }
      if (this.getLikers() != null) {
        this.getLikers().accept(visitor);
      }
      if (this.getReshares() != null) {
        this.getReshares().accept(visitor);
      }
      if (this.getSeenBy() != null) {
        this.getSeenBy().accept(visitor);
      }
      if (this.getTopLevelComments() != null) {
        this.getTopLevelComments().accept(visitor);
      }
      if (this.getViewerActsAsPage() != null) {
        this.getViewerActsAsPage().accept(visitor);
      }
      if (this.getViewerDoesNotLikeSentence() != null) {
        this.getViewerDoesNotLikeSentence().accept(visitor);
      }
      if (this.getViewerLikesSentence() != null) {
        this.getViewerLikesSentence().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Sets the same values Java would give by default: every boolean is false and every reference is
   * null. A model left untouched therefore packs its booleans as the 0 default and its references
   * as absent.
   */
  public GeneratedGraphQLFeedback() {
    this.canViewerComment = false;
    this.canViewerCommentWithPhoto = false;
    this.canViewerCommentWithSticker = false;
    this.canViewerLike = false;
    this.canViewerSubscribe = false;
    this.comments = null;
    this.commentsMirroringDomain = null;
    this.defaultCommentOrdering = null;
    this.doesViewerLike = false;
    this.hasViewerCommentedRecently = false;
    this.id = null;
    this.interactors = null;
    this.isViewerSubscribed = false;
    this.legacyApiPostId = null;
    this.likeSentence = null;
    this.likers = null;
    this.reshares = null;
    this.seenBy = null;
    this.topLevelComments = null;
    this.urlString = null;
    this.viewerActsAsPage = null;
    this.viewerDoesNotLikeSentence = null;
    this.viewerLikesSentence = null;
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares the nested models and strings with the
   * original. Because the class implements Cloneable, CloneNotSupportedException is not expected.
   * sneakyThrow lets any throwable leave without clone having to declare it.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so it is not checked at run time and the original throwable
    // propagates as it is. The RuntimeException return type only lets callers write "throw
    // sneakyThrow(...)" so the compiler accepts it; nothing is ever returned.
    throw (T) thrown;
  }

  /**
   * offset locates this object's table in byteBuffer, and slot indices 0 to 22 must match the ones
   * pack uses. A boolean is true only when its byte is exactly 1: a missing slot falls back to 0
   * and reads false, and a stored 2 also reads false.
   */
  public void initFromBuffer(ByteBuffer byteBuffer, int offset) {
    this.canViewerComment = FlatBuffer.getByte(byteBuffer, offset, 0, (byte) 0) == 1;
    this.canViewerCommentWithPhoto = FlatBuffer.getByte(byteBuffer, offset, 1, (byte) 0) == 1;
    this.canViewerCommentWithSticker = FlatBuffer.getByte(byteBuffer, offset, 2, (byte) 0) == 1;
    this.canViewerLike = FlatBuffer.getByte(byteBuffer, offset, 3, (byte) 0) == 1;
    this.canViewerSubscribe = FlatBuffer.getByte(byteBuffer, offset, 4, (byte) 0) == 1;
    this.comments = FlatBuffer.getModel(byteBuffer, offset, 5, GraphQLCommentsConnection.class);
    this.commentsMirroringDomain = FlatBuffer.getString(byteBuffer, offset, 6);
    this.defaultCommentOrdering = FlatBuffer.getString(byteBuffer, offset, 7);
    this.doesViewerLike = FlatBuffer.getByte(byteBuffer, offset, 8, (byte) 0) == 1;
    this.hasViewerCommentedRecently = FlatBuffer.getByte(byteBuffer, offset, 9, (byte) 0) == 1;
    this.id = FlatBuffer.getString(byteBuffer, offset, 10);
    this.interactors = FlatBuffer.getModel(byteBuffer, offset, 11, GraphQLInteractorsConnection.class);
    this.isViewerSubscribed = FlatBuffer.getByte(byteBuffer, offset, 12, (byte) 0) == 1;
    this.legacyApiPostId = FlatBuffer.getString(byteBuffer, offset, 13);
    this.likeSentence = FlatBuffer.getModel(byteBuffer, offset, 14, GraphQLTextWithEntities.class);
    this.likers = FlatBuffer.getModel(byteBuffer, offset, 15, GraphQLLikersOfContentConnection.class);
    this.reshares = FlatBuffer.getModel(byteBuffer, offset, 16, GraphQLResharesOfContentConnection.class);
    this.seenBy = FlatBuffer.getModel(byteBuffer, offset, 17, GraphQLSeenByConnection.class);
    this.topLevelComments = FlatBuffer.getModel(byteBuffer, offset, 18, GraphQLTopLevelCommentsConnection.class);
    this.urlString = FlatBuffer.getString(byteBuffer, offset, 19);
    this.viewerActsAsPage = FlatBuffer.getModel(byteBuffer, offset, 20, GraphQLPage.class);
    this.viewerDoesNotLikeSentence = FlatBuffer.getModel(byteBuffer, offset, 21, GraphQLTextWithEntities.class);
    this.viewerLikesSentence = FlatBuffer.getModel(byteBuffer, offset, 22, GraphQLTextWithEntities.class);
  }

  /**
   * The ten nested models are serialized first and their offsets saved, because they must exist in
   * the buffer before this object's table is opened with startObject. Between startObject and
   * endObject only field values and references to finished objects are added.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    int commentsOffset = flatBufferBuilder.createFlattenable(comments);
    int interactorsOffset = flatBufferBuilder.createFlattenable(interactors);
    int likeSentenceOffset = flatBufferBuilder.createFlattenable(likeSentence);
    int likersOffset = flatBufferBuilder.createFlattenable(likers);
    int resharesOffset = flatBufferBuilder.createFlattenable(reshares);
    int seenByOffset = flatBufferBuilder.createFlattenable(seenBy);
    int topLevelCommentsOffset = flatBufferBuilder.createFlattenable(topLevelComments);
    int viewerActsAsPageOffset = flatBufferBuilder.createFlattenable(viewerActsAsPage);
    int viewerDoesNotLikeSentenceOffset = flatBufferBuilder.createFlattenable(viewerDoesNotLikeSentence);
    int viewerLikesSentenceOffset = flatBufferBuilder.createFlattenable(viewerLikesSentence);

    // 23 is the number of slots, with indices 0 through 22. A new field needs this count raised
    // and the same slot index used in initFromBuffer.
    flatBufferBuilder.startObject(23);
    // The last argument is the default value. It matches the (byte) 0 fallback in initFromBuffer,
    // so false round-trips through the default.
    flatBufferBuilder.addByte(0, (byte) (this.canViewerComment ? 1 : 0), 0);
    flatBufferBuilder.addByte(1, (byte) (this.canViewerCommentWithPhoto ? 1 : 0), 0);
    flatBufferBuilder.addByte(2, (byte) (this.canViewerCommentWithSticker ? 1 : 0), 0);
    flatBufferBuilder.addByte(3, (byte) (this.canViewerLike ? 1 : 0), 0);
    flatBufferBuilder.addByte(4, (byte) (this.canViewerSubscribe ? 1 : 0), 0);
    flatBufferBuilder.addReference(5, commentsOffset);
    flatBufferBuilder.addString(6, commentsMirroringDomain);
    flatBufferBuilder.addString(7, defaultCommentOrdering);
    flatBufferBuilder.addByte(8, (byte) (this.doesViewerLike ? 1 : 0), 0);
    flatBufferBuilder.addByte(9, (byte) (this.hasViewerCommentedRecently ? 1 : 0), 0);
    flatBufferBuilder.addString(10, id);
    flatBufferBuilder.addReference(11, interactorsOffset);
    flatBufferBuilder.addByte(12, (byte) (this.isViewerSubscribed ? 1 : 0), 0);
    flatBufferBuilder.addString(13, legacyApiPostId);
    flatBufferBuilder.addReference(14, likeSentenceOffset);
    flatBufferBuilder.addReference(15, likersOffset);
    flatBufferBuilder.addReference(16, resharesOffset);
    flatBufferBuilder.addReference(17, seenByOffset);
    flatBufferBuilder.addReference(18, topLevelCommentsOffset);
    flatBufferBuilder.addString(19, urlString);
    flatBufferBuilder.addReference(20, viewerActsAsPageOffset);
    flatBufferBuilder.addReference(21, viewerDoesNotLikeSentenceOffset);
    flatBufferBuilder.addReference(22, viewerLikesSentenceOffset);
    // The returned offset is what an enclosing object passes to addReference to point at this
    // feedback.
    return flatBufferBuilder.endObject();
  }

  // Parcelable part
  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }
  protected GeneratedGraphQLFeedback(Parcel in) {
    this.canViewerComment = in.readByte() == 1;
    this.canViewerCommentWithPhoto = in.readByte() == 1;
    this.canViewerCommentWithSticker = in.readByte() == 1;
    this.canViewerLike = in.readByte() == 1;
    this.canViewerSubscribe = in.readByte() == 1;
    this.comments = (GraphQLCommentsConnection) in.readParcelable(GraphQLCommentsConnection.class.getClassLoader());
    this.commentsMirroringDomain = in.readString();
    this.defaultCommentOrdering = in.readString();
    this.doesViewerLike = in.readByte() == 1;
    this.hasViewerCommentedRecently = in.readByte() == 1;
    this.id = in.readString();
    this.interactors = (GraphQLInteractorsConnection) in.readParcelable(GraphQLInteractorsConnection.class.getClassLoader());
    this.isViewerSubscribed = in.readByte() == 1;
    this.legacyApiPostId = in.readString();
    this.likeSentence = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.likers = (GraphQLLikersOfContentConnection) in.readParcelable(GraphQLLikersOfContentConnection.class.getClassLoader());
    this.reshares = (GraphQLResharesOfContentConnection) in.readParcelable(GraphQLResharesOfContentConnection.class.getClassLoader());
    this.seenBy = (GraphQLSeenByConnection) in.readParcelable(GraphQLSeenByConnection.class.getClassLoader());
    this.topLevelComments = (GraphQLTopLevelCommentsConnection) in.readParcelable(GraphQLTopLevelCommentsConnection.class.getClassLoader());
    this.urlString = in.readString();
    this.viewerActsAsPage = (GraphQLPage) in.readParcelable(GraphQLPage.class.getClassLoader());
    this.viewerDoesNotLikeSentence = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.viewerLikesSentence = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  /**
   * Null strings and null parcelables are written as null markers, which readString and
   * readParcelable turn back into null. Here flags is the method parameter, which shadows the
   * instance field of the same name, and it is passed on to each nested writeParcelable.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeByte((byte) (this.canViewerComment ? 1 : 0));
    out.writeByte((byte) (this.canViewerCommentWithPhoto ? 1 : 0));
    out.writeByte((byte) (this.canViewerCommentWithSticker ? 1 : 0));
    out.writeByte((byte) (this.canViewerLike ? 1 : 0));
    out.writeByte((byte) (this.canViewerSubscribe ? 1 : 0));
    out.writeParcelable(comments, flags);
    out.writeString(commentsMirroringDomain);
    out.writeString(defaultCommentOrdering);
    out.writeByte((byte) (this.doesViewerLike ? 1 : 0));
    out.writeByte((byte) (this.hasViewerCommentedRecently ? 1 : 0));
    out.writeString(id);
    out.writeParcelable(interactors, flags);
    out.writeByte((byte) (this.isViewerSubscribed ? 1 : 0));
    out.writeString(legacyApiPostId);
    out.writeParcelable(likeSentence, flags);
    out.writeParcelable(likers, flags);
    out.writeParcelable(reshares, flags);
    out.writeParcelable(seenBy, flags);
    out.writeParcelable(topLevelComments, flags);
    out.writeString(urlString);
    out.writeParcelable(viewerActsAsPage, flags);
    out.writeParcelable(viewerDoesNotLikeSentence, flags);
    out.writeParcelable(viewerLikesSentence, flags);
  }

  /**
   * Android looks up this field by its name, CREATOR. It hands the parcel to GraphQLFeedback's
   * Parcel constructor, so unparcelling always yields the concrete subclass.
   */
  public static final Parcelable.Creator<GraphQLFeedback> CREATOR = new Parcelable.Creator<GraphQLFeedback>() {
    @Override
    public GraphQLFeedback createFromParcel(Parcel in) {
      return new GraphQLFeedback(in);
    }

    @Override
    public GraphQLFeedback[] newArray(int size) {
      return new GraphQLFeedback[size];
    }
  };

  // Builder part
  protected GeneratedGraphQLFeedback(GeneratedGraphQLFeedback$Builder builder) {
    // References are copied, not deep-copied, so the new model and the builder share nested models
    // and strings. Reassigning a builder field after build does not change the model.
    this.canViewerComment = builder.canViewerComment;
    this.canViewerCommentWithPhoto = builder.canViewerCommentWithPhoto;
    this.canViewerCommentWithSticker = builder.canViewerCommentWithSticker;
    this.canViewerLike = builder.canViewerLike;
    this.canViewerSubscribe = builder.canViewerSubscribe;
    this.comments = builder.comments;
    this.commentsMirroringDomain = builder.commentsMirroringDomain;
    this.defaultCommentOrdering = builder.defaultCommentOrdering;
    this.doesViewerLike = builder.doesViewerLike;
    this.hasViewerCommentedRecently = builder.hasViewerCommentedRecently;
    this.id = builder.id;
    this.interactors = builder.interactors;
    this.isViewerSubscribed = builder.isViewerSubscribed;
    this.legacyApiPostId = builder.legacyApiPostId;
    this.likeSentence = builder.likeSentence;
    this.likers = builder.likers;
    this.reshares = builder.reshares;
    this.seenBy = builder.seenBy;
    this.topLevelComments = builder.topLevelComments;
    this.urlString = builder.urlString;
    this.viewerActsAsPage = builder.viewerActsAsPage;
    this.viewerDoesNotLikeSentence = builder.viewerDoesNotLikeSentence;
    this.viewerLikesSentence = builder.viewerLikesSentence;
  }

}
