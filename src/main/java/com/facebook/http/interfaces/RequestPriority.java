package com.facebook.http.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How urgent a request is: one the user waits for, one made in the background, or one that can
 * wait for a better moment. Parcelable so that operation params can carry it.
 */
public enum RequestPriority implements Parcelable {
  INTERACTIVE,
  NON_INTERACTIVE,
  CAN_WAIT;

  public static final Parcelable.Creator<RequestPriority> CREATOR =
      new Parcelable.Creator<RequestPriority>() {
        @Override
        public RequestPriority createFromParcel(Parcel parcel) {
          return RequestPriority.valueOf(parcel.readString());
        }

        @Override
        public RequestPriority[] newArray(int size) {
          return new RequestPriority[size];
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
