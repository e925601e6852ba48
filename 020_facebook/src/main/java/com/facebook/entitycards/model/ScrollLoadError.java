/*
 * Carries one error message string across parcels; it writes and reads only that string, in that
 * order.
 */
package com.facebook.entitycards.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScrollLoadError implements Parcelable {
  public static final Creator<ScrollLoadError> CREATOR = new ScrollLoadError$1();
  private final String message;

  public String getMessage() {
    return this.message;
  }

  public ScrollLoadError(String message) {
    this.message = message;
  }

  /**
   * Must read exactly what writeToParcel wrote, which is a single string.
   */
  public ScrollLoadError(Parcel in) {
    this.message = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(this.message);
  }
}
