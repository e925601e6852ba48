/*
 * Carries a post id and a pinned flag between components as a Parcelable.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which group post to pin or unpin.
 */
public class PinPostMethod$Params implements Parcelable {
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<PinPostMethod$Params> CREATOR =
      new PinPostMethod$Params$1();

  public final String postId;
  public final boolean isPinned;

  public PinPostMethod$Params(String postId, boolean isPinned) {
    this.postId = postId;
    this.isPinned = isPinned;
  }

  /**
   * Reads in the same order writeToParcel writes: the id string first, then the flag as an int,
   * where any nonzero value means pinned.
   */
  PinPostMethod$Params(Parcel in) {
    this.postId = in.readString();
    this.isPinned = in.readInt() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(postId);
    // The boolean is sent as the int 1 or 0, which the parcel constructor turns back into true or
    // false.
    dest.writeInt(isPinned ? 1 : 0);
  }
}
