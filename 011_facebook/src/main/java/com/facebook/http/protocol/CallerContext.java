/*
 * Identifies a calling site by the fully qualified name of its class and carries that single
 * string across Android process boundaries as a Parcelable. The class constructor stores
 * Class.getName(); CREATOR rebuilds an instance through the protected Parcel constructor, which
 * reads back the one string that writeToParcel writes, so the write and the read must stay in
 * step.
 */
package com.facebook.http.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;

import javax.annotation.concurrent.Immutable;

/**
 * Identifies the calling site by its class name.
 */
@Immutable
public class CallerContext implements Parcelable {

  private final String name;

  public CallerContext(Class<?> clazz) {
    Preconditions.checkNotNull(clazz);
    this.name = clazz.getName();
  }

  public static final Parcelable.Creator<CallerContext> CREATOR =
      new Parcelable.Creator<CallerContext>() {
        @Override
        public CallerContext createFromParcel(Parcel source) {
          return readFromParcel(source);
        }

        public CallerContext readFromParcel(Parcel source) {
          return new CallerContext(source);
        }

        @Override
        public CallerContext[] newArray(int size) {
          return newCallerContextArray(size);
        }

        public CallerContext[] newCallerContextArray(int size) {
          return new CallerContext[size];
        }
      };

  /**
   * Unlike the class constructor, this path runs no null check on the name it reads.
   */
  protected CallerContext(Parcel parcel) {
    this.name = parcel.readString();
  }

  public String getName() {
    return name;
  }

  @Override
  public void writeToParcel(Parcel destination, int flags) {
    destination.writeString(name);

  }

  @Override
  public int describeContents() {
    // Zero flags say that the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public String toString() {
    return name;
  }
}
