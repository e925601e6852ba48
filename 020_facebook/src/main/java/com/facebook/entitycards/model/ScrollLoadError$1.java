/*
 * Rebuilds a ScrollLoadError through its Parcel constructor and allocates typed arrays for Android
 * parceling.
 */
package com.facebook.entitycards.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ScrollLoadError$1 implements Parcelable.Creator<ScrollLoadError> {
  ScrollLoadError$1() {
  }

  @Override
  public ScrollLoadError createFromParcel(Parcel in) {
    return new ScrollLoadError(in);
  }

  @Override
  public ScrollLoadError[] newArray(int size) {
    return new ScrollLoadError[size];
  }
}
