package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a timeline fetch result came from: the server, the in-memory cache or the disk cache.
 * Travels in fetch results' parcels by name.
 */
public enum ResultSource implements Parcelable {
  SERVER,
  RAM_CACHE,
  DB_CACHE;

  public static final Parcelable.Creator<ResultSource> CREATOR = new Parcelable.Creator<ResultSource>() {
    @Override
    public ResultSource createFromParcel(Parcel parcel) {
      return ResultSource.valueOf(parcel.readString());
    }

    @Override
    public ResultSource[] newArray(int size) {
      return new ResultSource[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(name());
  }
}
