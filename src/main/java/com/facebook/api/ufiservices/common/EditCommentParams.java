package com.facebook.api.ufiservices.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLComment;

import javax.annotation.Nullable;

/**
 * Parameters of editing a comment: the post the comment belongs to, the comment, its new text
 * (mentions encoded), the id of a photo attached to it if any, and the comment as it will look
 * once edited.
 */
public class EditCommentParams implements Parcelable {
  public static final Parcelable.Creator<EditCommentParams> CREATOR =
      new Parcelable.Creator<EditCommentParams>() {
        @Override
        public EditCommentParams createFromParcel(Parcel source) {
          return new EditCommentParams(source);
        }

        @Override
        public EditCommentParams[] newArray(int size) {
          return new EditCommentParams[size];
        }
      };

  private final String legacyApiPostId;
  private final String commentId;
  private final String text;
  @Nullable private final String attachedPhotoId;
  private final GraphQLComment comment;

  public EditCommentParams(
      String legacyApiPostId,
      String commentId,
      String text,
      @Nullable String attachedPhotoId,
      GraphQLComment comment) {
    this.legacyApiPostId = legacyApiPostId;
    this.commentId = commentId;
    this.text = text;
    this.attachedPhotoId = attachedPhotoId;
    this.comment = comment;
  }

  /**
   * Reads the fields in the order writeToParcel writes them.
   */
  EditCommentParams(Parcel parcel) {
    this.legacyApiPostId = parcel.readString();
    this.commentId = parcel.readString();
    this.text = parcel.readString();
    this.attachedPhotoId = parcel.readString();
    this.comment = parcel.readParcelable(GraphQLComment.class.getClassLoader());
  }

  public String getLegacyApiPostId() {
    return legacyApiPostId;
  }

  public String getCommentId() {
    return commentId;
  }

  public String getText() {
    return text;
  }

  @Nullable
  public String getAttachedPhotoId() {
    return attachedPhotoId;
  }

  /**
   * The comment as it will look once the edit is saved.
   */
  public GraphQLComment getComment() {
    return comment;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(legacyApiPostId);
    parcel.writeString(commentId);
    parcel.writeString(text);
    parcel.writeString(attachedPhotoId);
    parcel.writeParcelable(comment, flags);
  }
}
