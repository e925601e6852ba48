/*
 * Parcelable creator that rebuilds each SaveStatus through its package-private Parcel constructor
 * and allocates SaveStatus arrays of the requested size.
 */
package com.facebook.api.feedcache.db;

import android.os.Parcel;
import android.os.Parcelable;

final class SaveStatus$1 implements Parcelable.Creator<SaveStatus> {
  @Override
  public SaveStatus createFromParcel(Parcel source) {
    return new SaveStatus(source);
  }

  @Override
  public SaveStatus[] newArray(int size) {
    return new SaveStatus[size];
  }
}
