/*
 * Recreates CustomFilterValue objects for its CREATOR field; the value has no fields, so nothing
 * is read.
 */
package com.facebook.search.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CustomFilterValue$1 implements Parcelable.Creator<CustomFilterValue> {
  @Override
  public final CustomFilterValue createFromParcel(Parcel source)
  {
    // Reads nothing from source, matching writeToParcel, which writes nothing.
    return new CustomFilterValue();
  }

  @Override
  public final CustomFilterValue[] newArray(int size)
  {
    return new CustomFilterValue[size];
  }
}
