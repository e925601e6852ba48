/*
 * Holds a fixed set of values for liking or unliking one item. These values can pass between
 * Android components as a Parcelable and can be converted to a ToggleLikeParams. Instances come
 * either from the builder, through the protected constructor, or from a Parcel, through CREATOR.
 * writeToParcel and the Parcel constructor must write and read the fields in the same order.
 */
package com.facebook.api.ufiservices.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLFeedback;

import javax.annotation.Nullable;

/**
 * This class represents all the parameters necessary to perform a Like or Unlike of a
 * Post.
 */
public class TogglePostLikeParams implements Parcelable {

  public final String likeableId;
  public final boolean liked;
  public final GraphQLActor actor;
  public final FeedbackLoggingParams feedbackLoggingParams;
  public final GraphQLFeedback feedback;
  @Nullable
  public final String legacyApiPostId;
  /** Why the previous attempt of this like failed, when this is a retry; null otherwise. */
  @Nullable
  public final String failReason;

  protected TogglePostLikeParams(
      String likeableId,
      boolean liked,
      GraphQLActor actor,
      FeedbackLoggingParams feedbackLoggingParams,
      GraphQLFeedback feedback,
      String legacyApiPostId,
      @Nullable String failReason) {

    this.likeableId = likeableId;
    this.liked = liked;
    this.actor = actor;
    this.feedbackLoggingParams = feedbackLoggingParams;
    this.feedback = feedback;
    this.legacyApiPostId = legacyApiPostId;
    this.failReason = failReason;
  }

  /**
   * Reads in exactly the order writeToParcel writes: likeableId, actor, liked, logging params,
   * feedback, legacyApiPostId, failReason. Actor comes before liked here, unlike the field
   * declarations, and changing the order on only one side would misread every later field.
   */
  public TogglePostLikeParams(Parcel source) {
    this.likeableId = source.readString();
    this.actor = source.readParcelable(GraphQLActor.class.getClassLoader());
    // Liked travels as an int: 1 becomes true and any other value becomes false.
    this.liked = source.readInt() == 1;
    this.feedbackLoggingParams = source.readParcelable(FeedbackLoggingParams.class.getClassLoader());
    this.feedback = source.readParcelable(GraphQLFeedback.class.getClassLoader());
    this.legacyApiPostId = source.readString();
    this.failReason = source.readString();
  }

  @Override
  public int describeContents() {
    // Returns 0, which declares that the parcel holds no special contents such as file
    // descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(likeableId);
    dest.writeParcelable(actor, flags);
    dest.writeInt(liked ? 1 : 0);
    dest.writeParcelable(feedbackLoggingParams, flags);
    dest.writeParcelable(feedback, flags);
    dest.writeString(legacyApiPostId);
    dest.writeString(failReason);
  }

  /**
   * Android requires this public static field on Parcelable classes so that it can rebuild single
   * instances and arrays from a Parcel.
   */
  public static final Creator<TogglePostLikeParams> CREATOR =
      new Creator<TogglePostLikeParams>() {
        @Override
        public TogglePostLikeParams createFromParcel(Parcel source) {
          return new TogglePostLikeParams(source);
        }

        @Override
        public TogglePostLikeParams[] newArray(int size) {
          return new TogglePostLikeParams[size];
        }
      };

  public static TogglePostLikeParams$Builder newBuilder() {
    return new TogglePostLikeParams$Builder();
  }

  /**
   * Picks the id to send: likeableId when it is non-null, otherwise the id from
   * feedback.getLegacyApiPostId(). If both likeableId and feedback are null, it throws
   * IllegalArgumentException. For example, with likeableId null and feedback present, the
   * feedback's legacy id is used.
   */
  public ToggleLikeParams toToggleLikeParams() {
    String likeableId;
    if (this.likeableId != null) {
      likeableId = this.likeableId;
    } else if (feedback != null) {
      likeableId = feedback.getLegacyApiPostId();
    } else {
      throw new IllegalArgumentException("missing both likeableId and legacyApiPostid");
    }

    return new ToggleLikeParams(
        likeableId,
        liked,
        actor,
        feedbackLoggingParams,
        feedback,
        legacyApiPostId,
        null,
        null);
  }
}
