/*
 * Parcelable snapshot of what a flyout needs from a GraphQLFeedback: the viewer's like and comment
 * flags, post and feedback ids, a timestamp and optional logging params. An instance is built with
 * create() from a feedback unit, or from only an id. It travels between components as a Parcel,
 * and toFeedback() turns it back into a minimal GraphQLFeedback. writeToParcel and the Parcel
 * constructor must read and write the fields in the same order.
 */
package com.facebook.ufiservices.flyout.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.google.common.base.Strings;

import javax.annotation.Nullable;

public class FlyoutParams implements Parcelable {
  public final boolean doesViewerLike;
  public final boolean canViewerComment;
  public final boolean canViewerLike;
  public final String postId;
  public final String feedbackId;
  public final long timestamp;

  public final FeedbackLoggingParams loggingParams;

  /**
   * Wraps the id in a freshly built feedback unit. The other fields take whatever that unit
   * reports when they are unset, and loggingParams is null.
   */
  public FlyoutParams(String feedbackId) {
    this(new GraphQLFeedback$Builder()
        .setId(feedbackId)
        .build(), null);
  }

  private FlyoutParams(GraphQLFeedback feedbackUnit, @Nullable FeedbackLoggingParams loggingParams) {
    this.canViewerLike = feedbackUnit.getCanViewerLike();
    this.canViewerComment = feedbackUnit.getCanViewerComment();
    this.doesViewerLike = feedbackUnit.getDoesViewerLike();
    this.postId = feedbackUnit.getLegacyApiPostId();
    this.feedbackId = feedbackUnit.getId();

    //some feedback units don't come with timestamp
    //set it to current time if that's the case
    this.timestamp = feedbackUnit.getFetchTimeMs() != -1
        ? feedbackUnit.getFetchTimeMs()
        : System.currentTimeMillis();
    this.loggingParams = loggingParams;
  }

  public FlyoutParams(Parcel parcel) {
    canViewerLike = intToBool(parcel.readInt());
    canViewerComment = intToBool(parcel.readInt());
    doesViewerLike = intToBool(parcel.readInt());
    postId = parcel.readString();
    feedbackId = parcel.readString();
    timestamp = parcel.readLong();
    // writeParcelable writes a null loggingParams as null, so it reads back as null here.
    loggingParams = parcel.readParcelable(FeedbackLoggingParams.class.getClassLoader());
  }

  public static final Creator<FlyoutParams> CREATOR = new Creator<FlyoutParams>() {
    @Override
    public FlyoutParams createFromParcel(Parcel parcel) {
      return new FlyoutParams(parcel);
    }

    @Override
    public FlyoutParams[] newArray(int size) {
      return new FlyoutParams[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(boolToInt(canViewerLike));
    parcel.writeInt(boolToInt(canViewerComment));
    parcel.writeInt(boolToInt(doesViewerLike));
    parcel.writeString(postId);
    // A null feedbackId is written as an empty string, so after a round trip the id is "" rather
    // than null. postId is written unchanged.
    parcel.writeString(Strings.nullToEmpty(feedbackId));
    parcel.writeLong(timestamp);
    parcel.writeParcelable(loggingParams, flags);
  }

  private int boolToInt(boolean value) {
    return value
        ? 1
        : 0;
  } 

  private boolean intToBool(int i) {
    // Any value other than 1 reads as false, which matches boolToInt writing only 1 or 0.
    return i == 1;
  }

  /**
   * Only the fields kept here are rebuilt. The timestamp becomes the fetch time, so a unit whose
   * fetch time was -1 comes back with the time this object was created.
   */
  public static GraphQLFeedback toFeedback(FlyoutParams params) {
    return new GraphQLFeedback$Builder()
        .setId(params.feedbackId)
        .setLegacyApiPostId(params.postId)
        .setCanViewerComment(params.canViewerComment)
        .setDoesViewerLike(params.doesViewerLike)
        .setCanViewerLike(params.canViewerLike)
        .setFetchTimeMs(params.timestamp)
        .build();
  }

  /**
   * Returns null for a null feedback unit instead of throwing, so callers must check the result.
   */
  @Nullable
  public static FlyoutParams create(@Nullable GraphQLFeedback feedbackUnit, @Nullable FeedbackLoggingParams loggingParams) {
    if (feedbackUnit == null) {
      return null;
    }
    return new FlyoutParams(feedbackUnit, loggingParams);
  }
}
