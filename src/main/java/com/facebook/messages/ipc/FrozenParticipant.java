/*
 * Parcels a participant as two strings, user id then name. CREATOR rebuilds it through the Parcel
 * constructor, which reads the strings back in that same order.
 */
package com.facebook.messages.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * A participant of a group thread as a notification sent to another process carries it: the
 * user id and the name.
 */
public class FrozenParticipant implements Parcelable {
  public final String userId;
  @Nullable public final String name;

  public FrozenParticipant(String userId, @Nullable String name) {
    this.userId = userId;
    this.name = name;
  }

  /**
   * Must read in the order writeToParcel writes. A null name is written by writeString and read
   * back as null, so an absent name survives the trip.
   */
  FrozenParticipant(Parcel in) {
    this.userId = in.readString();
    this.name = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(userId);
    dest.writeString(name);
  }

  public static final Parcelable.Creator<FrozenParticipant> CREATOR =
      new Parcelable.Creator<FrozenParticipant>() {
        @Override
        public FrozenParticipant createFromParcel(Parcel source) {
          return new FrozenParticipant(source);
        }

        @Override
        public FrozenParticipant[] newArray(int size) {
          return new FrozenParticipant[size];
        }
      };
}
