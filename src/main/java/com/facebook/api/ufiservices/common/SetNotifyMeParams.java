package com.facebook.api.ufiservices.common;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * Parameters of turning notifications about a story (or a comment of it) on or off.
 */
public class SetNotifyMeParams implements Parcelable {
  public static final Parcelable.Creator<SetNotifyMeParams> CREATOR = new SetNotifyMeParams$1();

  public final String storyId;
  @Nullable
  public final String commentId;
  @Nullable
  public final String sourceSurface;
  public final boolean notifyEnabled;
  @Nullable
  public final String subscriptionType;
  /** The legacy API id of the story; the caches find its feedback by it. */
  @Nullable
  public final String legacyApiPostId;

  SetNotifyMeParams(SetNotifyMeParams$Builder builder) {
    this.storyId = builder.getStoryId();
    this.commentId = builder.getCommentId();
    this.sourceSurface = builder.getSourceSurface();
    this.notifyEnabled = builder.isNotifyEnabled();
    this.subscriptionType = builder.getSubscriptionType();
    this.legacyApiPostId = builder.getLegacyApiPostId();
  }

  /**
   * Reads the fields in the order writeToParcel writes them.
   */
  public SetNotifyMeParams(Parcel parcel) {
    this.storyId = parcel.readString();
    this.commentId = parcel.readString();
    this.sourceSurface = parcel.readString();
    this.notifyEnabled = parcel.readInt() == 1;
    this.subscriptionType = parcel.readString();
    this.legacyApiPostId = parcel.readString();
  }

  public static SetNotifyMeParams$Builder newBuilder() {
    return new SetNotifyMeParams$Builder();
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
    parcel.writeInt(notifyEnabled ? 1 : 0);
    parcel.writeString(subscriptionType);
    parcel.writeString(legacyApiPostId);
  }
}
