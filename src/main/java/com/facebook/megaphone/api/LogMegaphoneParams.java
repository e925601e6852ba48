/*
 * Holds the two strings a megaphone log call sends and carries them between processes as a
 * Parcelable. writeToParcel and the parcel constructor must keep the same order: tracking first,
 * then action.
 */
package com.facebook.megaphone.api;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * What the user did with a megaphone: the megaphone's tracking data, as the server sent it, and
 * the action taken.
 */
public class LogMegaphoneParams implements Parcelable {
  /**
   * Lets the framework rebuild instances from a parcel, through the package-private parcel
   * constructor.
   */
  public static final Parcelable.Creator<LogMegaphoneParams> CREATOR =
      new Parcelable.Creator<LogMegaphoneParams>() {
        @Override
        public LogMegaphoneParams createFromParcel(Parcel parcel) {
          return new LogMegaphoneParams(parcel);
        }

        @Override
        public LogMegaphoneParams[] newArray(int size) {
          return new LogMegaphoneParams[size];
        }
      };

  @Nullable private final String tracking;
  private final String action;

  public LogMegaphoneParams(@Nullable String tracking, String action) {
    this.tracking = tracking;
    this.action = action;
  }

  /**
   * Reads in the order writeToParcel writes. Swapping the two reads would exchange tracking and
   * action.
   */
  LogMegaphoneParams(Parcel parcel) {
    this.tracking = parcel.readString();
    this.action = parcel.readString();
  }

  @Nullable
  public String getTracking() {
    return tracking;
  }

  public String getAction() {
    return action;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeString keeps a null tracking as null, so it reads back as null.
    parcel.writeString(tracking);
    parcel.writeString(action);
  }
}
