package com.facebook.api.ufiservices.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLComment;

import javax.annotation.Nullable;

/**
 * Parameters of adding a comment to a story (or a reply to a comment: targetId names what is
 * commented on).
 */
public class AddCommentParams implements Parcelable {
  public static final Parcelable.Creator<AddCommentParams> CREATOR = new AddCommentParams$1();

  public final String storyId;
  public final String targetId;
  public final String feedbackId;
  public final String contextName;
  @Nullable
  public final GraphQLComment comment;
  @Nullable
  public final FeedbackLoggingParams loggingParams;
  @Nullable
  public final String extraInfo;
  public final String isPrivate;
  public final String isSilent;
  @Nullable
  public final String sourceSurface;
  /** The legacy API id of the post commented on; the caches find its feedback by it. */
  @Nullable
  public final String legacyApiPostId;
  /** The id of an uploaded photo the comment carries, if any. */
  @Nullable
  public final String attachedPhotoId;
  /** The comment's text as typed, with its mentions in markup; null to send the comment's body. */
  public final String text;
  /** The id of the client request this comment was posted by. */
  public final String requestId;

  AddCommentParams(AddCommentParams$Builder builder) {
    this.storyId = builder.storyId;
    this.targetId = builder.targetId;
    this.feedbackId = builder.feedbackId;
    this.contextName = builder.contextName;
    this.comment = builder.comment;
    this.loggingParams = builder.loggingParams;
    this.extraInfo = builder.extraInfo;
    this.isPrivate = builder.isPrivate;
    this.isSilent = builder.isSilent;
    this.sourceSurface = builder.sourceSurface;
    this.legacyApiPostId = builder.legacyApiPostId;
    this.attachedPhotoId = builder.attachedPhotoId;
    this.text = builder.text;
    this.requestId = builder.requestId;
  }

  /**
   * Reads the fields in the order writeToParcel writes them.
   */
  public AddCommentParams(Parcel parcel) {
    this.storyId = parcel.readString();
    this.targetId = parcel.readString();
    this.feedbackId = parcel.readString();
    this.contextName = parcel.readString();
    this.comment = parcel.readParcelable(GraphQLComment.class.getClassLoader());
    this.loggingParams = parcel.readParcelable(FeedbackLoggingParams.class.getClassLoader());
    this.extraInfo = parcel.readString();
    this.isPrivate = parcel.readString();
    this.isSilent = parcel.readString();
    this.sourceSurface = parcel.readString();
    this.legacyApiPostId = parcel.readString();
    this.attachedPhotoId = parcel.readString();
    this.text = parcel.readString();
    this.requestId = parcel.readString();
  }

  public static AddCommentParams$Builder newBuilder() {
    return new AddCommentParams$Builder();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(storyId);
    parcel.writeString(targetId);
    parcel.writeString(feedbackId);
    parcel.writeString(contextName);
    parcel.writeParcelable(comment, flags);
    parcel.writeParcelable(loggingParams, flags);
    parcel.writeString(extraInfo);
    parcel.writeString(isPrivate);
    parcel.writeString(isSilent);
    parcel.writeString(sourceSurface);
    parcel.writeString(legacyApiPostId);
    parcel.writeString(attachedPhotoId);
    parcel.writeString(text);
    parcel.writeString(requestId);
  }
}
