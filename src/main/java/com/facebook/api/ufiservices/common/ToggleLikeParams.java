package com.facebook.api.ufiservices.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLFeedback;

import javax.annotation.Nullable;

/**
 * Parameters of a like or unlike of anything likeable (a post or a page), as TogglePostLikeParams
 * and TogglePageLikeParams hand them to the like operation.
 */
public class ToggleLikeParams implements Parcelable {
  public static final Parcelable.Creator<ToggleLikeParams> CREATOR = new ToggleLikeParams$1();

  /** The id of what is liked. */
  public final String legacyApiPostId;
  public final boolean isLiked;
  public final GraphQLActor actor;
  public final FeedbackLoggingParams feedbackLoggingParams;
  @Nullable
  public final GraphQLFeedback feedback;
  /** The id under which the feed cache keeps the liked story; null when it keeps none. */
  @Nullable
  public final String cacheId;
  @Nullable
  public final String feedbackContext;
  @Nullable
  public final String sourceSurface;

  public ToggleLikeParams(String legacyApiPostId, boolean isLiked, GraphQLActor actor,
      FeedbackLoggingParams feedbackLoggingParams, @Nullable GraphQLFeedback feedback,
      @Nullable String cacheId, @Nullable String feedbackContext,
      @Nullable String sourceSurface) {
    this.legacyApiPostId = legacyApiPostId;
    this.isLiked = isLiked;
    this.actor = actor;
    this.feedbackLoggingParams = feedbackLoggingParams;
    this.feedback = feedback;
    this.cacheId = cacheId;
    this.feedbackContext = feedbackContext;
    this.sourceSurface = sourceSurface;
  }

  /**
   * Reads the fields in the order writeToParcel writes them.
   */
  public ToggleLikeParams(Parcel parcel) {
    this.legacyApiPostId = parcel.readString();
    this.isLiked = parcel.readInt() == 1;
    this.actor = parcel.readParcelable(GraphQLActor.class.getClassLoader());
    this.feedbackLoggingParams =
        parcel.readParcelable(FeedbackLoggingParams.class.getClassLoader());
    this.feedback = parcel.readParcelable(GraphQLFeedback.class.getClassLoader());
    this.cacheId = parcel.readString();
    this.feedbackContext = parcel.readString();
    this.sourceSurface = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(legacyApiPostId);
    parcel.writeInt(isLiked ? 1 : 0);
    parcel.writeParcelable(actor, flags);
    parcel.writeParcelable(feedbackLoggingParams, flags);
    parcel.writeParcelable(feedback, flags);
    parcel.writeString(cacheId);
    parcel.writeString(feedbackContext);
    parcel.writeString(sourceSurface);
  }
}
