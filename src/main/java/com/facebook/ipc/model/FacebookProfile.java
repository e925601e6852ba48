package com.facebook.ipc.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A profile (user, page or group) as the composer, tagging and profile lists pass it around:
 * its id, display name, picture url and type. Two profiles are equal when their ids are.
 */
public class FacebookProfile implements Parcelable {
  public static final Creator<FacebookProfile> CREATOR = new Creator<FacebookProfile>() {
    @Override
    public final FacebookProfile createFromParcel(Parcel parcel) {
      return new FacebookProfile(parcel);
    }

    @Override
    public final FacebookProfile[] newArray(int size) {
      return new FacebookProfile[size];
    }
  };

  public final long mId;
  public final String mDisplayName;
  public final String mImageUrl;
  public final int mType;

  public FacebookProfile(long id, String displayName, String imageUrl, int type) {
    this.mId = id;
    this.mDisplayName = displayName;
    this.mImageUrl = imageUrl;
    this.mType = type;
  }

  private FacebookProfile(Parcel parcel) {
    this.mId = parcel.readLong();
    this.mDisplayName = parcel.readString();
    this.mImageUrl = parcel.readString();
    this.mType = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeLong(mId);
    parcel.writeString(mDisplayName);
    parcel.writeString(mImageUrl);
    parcel.writeInt(mType);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof FacebookProfile && ((FacebookProfile) other).mId == mId;
  }

  @Override
  public int hashCode() {
    return (int) (mId ^ (mId >>> 32));
  }
}
