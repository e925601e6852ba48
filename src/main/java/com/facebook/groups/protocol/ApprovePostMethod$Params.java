/*
 * Carries a post id and an approve-or-reject flag between processes as a Parcelable. writeToParcel
 * and the Parcel constructor must stay in step.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which group post to approve or reject.
 */
public class ApprovePostMethod$Params implements Parcelable {
  public static final Parcelable.Creator<ApprovePostMethod$Params> CREATOR =
      new ApprovePostMethod$Params$1();

  public final String postId;
  public final boolean approved;

  public ApprovePostMethod$Params(String postId, boolean approved) {
    this.postId = postId;
    this.approved = approved;
  }

  /**
   * Reads in the same order writeToParcel writes, string then int. Any nonzero int reads as
   * approved.
   */
  ApprovePostMethod$Params(Parcel in) {
    this.postId = in.readString();
    this.approved = in.readInt() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(postId);
    dest.writeInt(approved ? 1 : 0);
  }
}
