/*
 * Parcelable creator that Android uses to rebuild a ThreadsCollection from a parcel and to
 * allocate typed arrays of it.
 */
package com.facebook.messaging.model.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ThreadsCollection through its package Parcel constructor.
 */
final class ThreadsCollection$1 implements Parcelable.Creator<ThreadsCollection> {
  @Override
  public ThreadsCollection createFromParcel(Parcel source) {
    // The (byte) 0 argument only picks the package-private Parcel constructor overload.
    return new ThreadsCollection(source, (byte) 0);
  }

  @Override
  public ThreadsCollection[] newArray(int size) {
    return new ThreadsCollection[size];
  }
}
