/*
 * Carries a group-member query as a Parcelable, so it can travel in an operation bundle to
 * FetchGroupMembersMethod. Fields are written and read in the order groupId, profileName, limit.
 */
package com.facebook.tagging.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Asks for at most {@code limit} members of one group whose names match {@code profileName}.
 */
public class FetchGroupMembersParams implements Parcelable {
  public static final Parcelable.Creator<FetchGroupMembersParams> CREATOR =
      new FetchGroupMembersParams$1();

  private final long groupId;
  private final String profileName;
  private final int limit;

  /**
   * Package-private, so only code in this package can create one directly.
   */
  FetchGroupMembersParams(long groupId, String profileName, int limit) {
    this.groupId = groupId;
    this.profileName = profileName;
    this.limit = limit;
  }

  /**
   * Reads in the same order writeToParcel writes; both must change together.
   */
  FetchGroupMembersParams(Parcel parcel) {
    this.groupId = parcel.readLong();
    this.profileName = parcel.readString();
    this.limit = parcel.readInt();
  }

  public long getGroupId() {
    return groupId;
  }

  public String getProfileName() {
    return profileName;
  }

  public int getLimit() {
    return limit;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeLong(groupId);
    parcel.writeString(profileName);
    parcel.writeInt(limit);
  }
}
