/*
 * A parcelable value with no fields, held as a MainFilter's custom value; instances come from
 * newBuilder().build() or from the parcel creator.
 */
package com.facebook.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.concurrent.Immutable;

@Immutable
public class CustomFilterValue implements Parcelable {
  public static final Parcelable.Creator<CustomFilterValue> CREATOR = new CustomFilterValue$1();

  CustomFilterValue() {
  }

  public static CustomFilterValue$Builder newBuilder() {
    return new CustomFilterValue$Builder();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes nothing, and the creator reads nothing back, so both sides stay in step.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

}
