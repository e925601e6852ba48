package com.facebook.api.ufiservices.common;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * Parameters of deleting a comment of a story.
 */
public class DeleteCommentParams implements Parcelable {
  public static final Parcelable.Creator<DeleteCommentParams> CREATOR =
      new DeleteCommentParams$1();

  public final String storyId;
  public final String commentId;
  @Nullable
  public final String sourceSurface;
  /** The legacy API id of the post the comment is on; the caches find its feedback by it. */
  @Nullable
  public final String legacyApiPostId;
  /** The comment's GraphQL id, by which the caches find it; null when only commentId is known. */
  @Nullable
  public final String commentGraphQLId;

  DeleteCommentParams(DeleteCommentParams$Builder builder) {
    this.storyId = builder.storyId;
    this.commentId = builder.commentId;
    this.sourceSurface = builder.sourceSurface;
    this.legacyApiPostId = builder.legacyApiPostId;
    this.commentGraphQLId = builder.commentGraphQLId;
  }

  /**
   * Reads the fields in the order writeToParcel writes them.
   */
  public DeleteCommentParams(Parcel parcel) {
    this.storyId = parcel.readString();
    this.commentId = parcel.readString();
    this.sourceSurface = parcel.readString();
    this.legacyApiPostId = parcel.readString();
    this.commentGraphQLId = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(storyId);
    parcel.writeString(commentId);
    parcel.writeString(sourceSurface);
    parcel.writeString(legacyApiPostId);
    parcel.writeString(commentGraphQLId);
  }
}
