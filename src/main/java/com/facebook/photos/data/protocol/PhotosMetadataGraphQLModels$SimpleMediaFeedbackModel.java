/*
 * Holds media feedback: three viewer flags, likers, comments and top-level comments models, and
 * three string ids. It moves this data between JSON (through the serializer and deserializer named
 * on the class), an Android Parcel, a GraphQLFeedback and a GraphQLModelVisitor walk. getFeedback
 * and fromFeedback convert in each direction, and neither carries targetId. The Parcel
 * constructor, writeToParcel and accept all handle the fields in one fixed order.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = PhotosMetadataGraphQLModels_SimpleMediaFeedbackModelSerializer.class)
@JsonDeserialize(using = PhotosMetadataGraphQLModels_SimpleMediaFeedbackModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel implements PhotosMetadataGraphQLInterfaces$SimpleMediaFeedback, Cloneable {
  /**
   * Android finds this static field by name when it recreates the model from a parcel.
   */
  public static final Parcelable.Creator<PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel> CREATOR = new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$1();
  @JsonProperty("can_viewer_like")
  boolean canViewerLike;
  @JsonProperty("does_viewer_like")
  boolean doesViewerLike;
  @JsonProperty("can_viewer_comment")
  boolean canViewerComment;
  /**
   * The three nested models are nullable; each conversion and visitor step below passes a null
   * through instead of converting it.
   */
  @JsonProperty("likers")
  @Nullable
  PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel likers;
  @JsonProperty("comments")
  @Nullable
  PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel comments;
  @JsonProperty("top_level_comments")
  @Nullable
  PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel topLevelComments;
  /**
   * Maps to GraphQLFeedback's legacy API post id in both getFeedback and fromFeedback.
   */
  @JsonProperty("post_id")
  @Nullable
  String postId;
  /**
   * Travels through the Parcel and the visitor but not through GraphQLFeedback: getFeedback drops
   * it and fromFeedback leaves it null.
   */
  @JsonProperty("target_id")
  @Nullable
  String targetId;
  @JsonProperty("id")
  @Nullable
  String id;

  public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel() {
  }

  @Override
  public boolean canViewerLike() {
    return canViewerLike;
  }

  @Override
  public boolean doesViewerLike() {
    return doesViewerLike;
  }

  @Override
  public boolean canViewerComment() {
    return canViewerComment;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel getLikers() {
    return likers;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel getComments() {
    return comments;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel getTopLevelComments() {
    return topLevelComments;
  }

  @Override
  @Nullable
  public String getPostId() {
    return postId;
  }

  @Override
  @Nullable
  public String getTargetId() {
    return targetId;
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  /**
   * The same feedback as a GraphQLFeedback, so feedback writes can be applied to it; the post id
   * is its legacy API post id.
   */
  public GraphQLFeedback getFeedback() {
    // A new builder is made on each call, so the result reflects the fields as they are at call
    // time.
    GraphQLFeedback$Builder builder = new GraphQLFeedback$Builder();
    // Nested models go through toGraphQL only when non-null. No setter receives targetId, so a
    // model with postId "p" and targetId "x" yields feedback with legacy post id "p" and nothing
    // from "x".
    builder.setCanViewerLike(canViewerLike)
        .setDoesViewerLike(doesViewerLike)
        .setCanViewerComment(canViewerComment)
        .setLikers(likers == null ? null : likers.toGraphQL())
        .setComments(comments == null ? null : comments.toGraphQL())
        .setTopLevelComments(topLevelComments == null ? null : topLevelComments.toGraphQL())
        .setLegacyApiPostId(postId)
        .setId(id);
    return builder.build();
  }

  /** The model of a GraphQLFeedback; a target id is not carried by the feedback, so it is null. */
  public static PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel fromFeedback(GraphQLFeedback feedback) {
    // feedback must not be null; its getters are called at once, and a null argument throws
    // NullPointerException.
    PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel model =
        new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel();
    model.canViewerLike = feedback.getCanViewerLike();
    model.doesViewerLike = feedback.getDoesViewerLike();
    model.canViewerComment = feedback.getCanViewerComment();
    // Each nested getter is called twice, once for the null check and once for conversion, so a
    // null value stays null.
    model.likers = feedback.getLikers() == null
        ? null
        : PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel.fromGraphQL(feedback.getLikers());
    model.comments = feedback.getComments() == null
        ? null
        : PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel.fromGraphQL(feedback.getComments());
    model.topLevelComments = feedback.getTopLevelComments() == null
        ? null
        : PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel.fromGraphQL(feedback.getTopLevelComments());
    // Reverses setLegacyApiPostId; targetId stays null, so a round trip through getFeedback and
    // fromFeedback loses targetId.
    model.postId = feedback.getLegacyApiPostId();
    model.id = feedback.getId();
    return model;
  }

  /**
   * Reads exactly what writeToParcel writes: three bytes, three parcelables, three strings. A byte
   * of 1 means true and any other value false, so flags written as true, false, true arrive as 1,
   * 0, 1.
   */
  protected PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel(Parcel parcel) {
    this.canViewerLike = parcel.readByte() == 1;
    this.doesViewerLike = parcel.readByte() == 1;
    this.canViewerComment = parcel.readByte() == 1;
    // Each nested model is read with its own class's loader so Android can find that class; a null
    // written by writeParcelable reads back as null.
    this.likers = (PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel) parcel.readParcelable(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel.class.getClassLoader());
    this.comments = (PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel) parcel.readParcelable(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel.class.getClassLoader());
    this.topLevelComments = (PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel) parcel.readParcelable(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel.class.getClassLoader());
    this.postId = parcel.readString();
    this.targetId = parcel.readString();
    this.id = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A field added or moved here must be added or moved at the same place in the Parcel
   * constructor, or every later value is read into the wrong field.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeByte((byte) (canViewerLike ? 1 : 0));
    parcel.writeByte((byte) (doesViewerLike ? 1 : 0));
    parcel.writeByte((byte) (canViewerComment ? 1 : 0));
    parcel.writeParcelable(likers, flags);
    parcel.writeParcelable(comments, flags);
    parcel.writeParcelable(topLevelComments, flags);
    parcel.writeString(postId);
    parcel.writeString(targetId);
    parcel.writeString(id);
  }

  /**
   * Object.clone makes a shallow copy that shares the nested models and strings. Implementing
   * Cloneable keeps this call from throwing.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PhotosMetadataGraphQLModels_SimpleMediaFeedbackModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true, but afterVisitModel runs in either
    // case.
    if (visitor.visitModel(this)) {
      // Each call passes the JSON key, the Java field name, the value and this model.
      visitor.visitBooleanField("can_viewer_like", "canViewerLike", canViewerLike, this);
      visitor.visitBooleanField("does_viewer_like", "doesViewerLike", doesViewerLike, this);
      visitor.visitBooleanField("can_viewer_comment", "canViewerComment", canViewerComment, this);
      visitor.visitModelField("likers", "likers", likers, this);
      visitor.visitModelField("comments", "comments", comments, this);
      visitor.visitModelField("top_level_comments", "topLevelComments", topLevelComments, this);
      visitor.visitStringField("post_id", "postId", postId, this);
      visitor.visitStringField("target_id", "targetId", targetId, this);
      visitor.visitStringField("id", "id", id, this);
    }
    visitor.afterVisitModel(this);
  }
}
