/*
 * Holds a comment id and its feedback id as a Parcelable. The parcel constructor reads the two
 * strings in the same order writeToParcel writes them, comment id first.
 */
package com.facebook.api.ufiservices;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The comment a comment permalink shows, and the feedback it belongs to. Travels in a fragment's
 * arguments.
 */
public class FetchSingleCommentParams implements Parcelable {
  public static final Parcelable.Creator<FetchSingleCommentParams> CREATOR =
      new Parcelable.Creator<FetchSingleCommentParams>() {
        @Override
        public FetchSingleCommentParams createFromParcel(Parcel parcel) {
          return new FetchSingleCommentParams(parcel);
        }

        @Override
        public FetchSingleCommentParams[] newArray(int size) {
          return new FetchSingleCommentParams[size];
        }
      };

  private final String commentId;
  private final String feedbackId;

  /**
   * Neither id is checked; a null is carried through writeString and readString and comes back as
   * null.
   */
  public FetchSingleCommentParams(String commentId, String feedbackId) {
    this.commentId = commentId;
    this.feedbackId = feedbackId;
  }

  /**
   * Both fields are strings, so swapping the read order would silently exchange the two ids
   * instead of failing.
   */
  FetchSingleCommentParams(Parcel parcel) {
    this.commentId = parcel.readString();
    this.feedbackId = parcel.readString();
  }

  public String getCommentId() {
    return commentId;
  }

  public String getFeedbackId() {
    return feedbackId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(commentId);
    parcel.writeString(feedbackId);
  }
}
