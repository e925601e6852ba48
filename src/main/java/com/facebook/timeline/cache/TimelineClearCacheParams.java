/*
 * Carries the cached results to drop, one operation type and one profile id, through a Parcel, so
 * they can travel inside an operation bundle.
 */
package com.facebook.timeline.cache;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.service.OperationType;

/**
 * What a clear-cache operation drops: the cached results of one operation type for one profile.
 * Travels in the operation's bundle under "operationParams".
 */
public class TimelineClearCacheParams implements Parcelable {
  /**
   * Android rebuilds parcelled objects through this static CREATOR field; without it the params
   * cannot be read back from a bundle.
   */
  public static final Creator<TimelineClearCacheParams> CREATOR =
      new Creator<TimelineClearCacheParams>() {
        @Override
        public TimelineClearCacheParams createFromParcel(Parcel in) {
          return new TimelineClearCacheParams(in);
        }

        @Override
        public TimelineClearCacheParams[] newArray(int size) {
          return new TimelineClearCacheParams[size];
        }
      };

  private final OperationType operationType;
  private final long profileId;

  public TimelineClearCacheParams(OperationType operationType, long profileId) {
    this.operationType = operationType;
    this.profileId = profileId;
  }

  protected TimelineClearCacheParams(Parcel in) {
    // Reads in the order writeToParcel writes, type first and then the profile id; the two methods
    // must change together.
    this.operationType = in.readParcelable(OperationType.class.getClassLoader());
    this.profileId = in.readLong();
  }

  public OperationType getOperationType() {
    return operationType;
  }

  public long getProfileId() {
    return profileId;
  }

  @Override
  public int describeContents() {
    // 0 because nothing written here is a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(operationType, flags);
    dest.writeLong(profileId);
  }
}
