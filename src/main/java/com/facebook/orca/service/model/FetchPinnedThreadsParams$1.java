package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. It builds each params object with the package-private Parcel
 * constructor.
 */
final class FetchPinnedThreadsParams$1 implements Parcelable.Creator<FetchPinnedThreadsParams> {
  @Override
  public FetchPinnedThreadsParams createFromParcel(Parcel parcel) {
    return new FetchPinnedThreadsParams(parcel);
  }

  @Override
  public FetchPinnedThreadsParams[] newArray(int size) {
    return new FetchPinnedThreadsParams[size];
  }
}
