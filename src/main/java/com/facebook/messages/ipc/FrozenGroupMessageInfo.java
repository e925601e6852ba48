/*
 * Parcels a group thread's name, participant list and image fields for another process. Writing
 * and reading follow one fixed order: name, participants, imageUrl, imageHash. Participants go
 * through FrozenParticipant's own parcel format as a typed list.
 */
package com.facebook.messages.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The group thread a new message belongs to, as a notification sent to another process carries
 * it: the thread name, its participants and its image.
 */
public class FrozenGroupMessageInfo implements Parcelable {
  /**
   * The nullable strings are written as null and read back as null.
   */
  @Nullable public final String name;
  public final ImmutableList<FrozenParticipant> participants;
  @Nullable public final String imageUrl;
  @Nullable public final String imageHash;

  public FrozenGroupMessageInfo(
      @Nullable String name,
      ImmutableList<FrozenParticipant> participants,
      @Nullable String imageUrl,
      @Nullable String imageHash) {
    this.name = name;
    this.participants = participants;
    this.imageUrl = imageUrl;
    this.imageHash = imageHash;
  }

  /**
   * Package-private, so parcels are turned into instances through CREATOR. The reads must follow
   * the field order of writeToParcel.
   */
  FrozenGroupMessageInfo(Parcel in) {
    this.name = in.readString();
    // Reads the typed list written by writeTypedList, using FrozenParticipant.CREATOR, so both
    // sides must use that element type.
    this.participants = ParcelUtil.readImmutableList(in, FrozenParticipant.CREATOR);
    this.imageUrl = in.readString();
    this.imageHash = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeTypedList(participants);
    dest.writeString(imageUrl);
    dest.writeString(imageHash);
  }

  public static final Parcelable.Creator<FrozenGroupMessageInfo> CREATOR =
      new Parcelable.Creator<FrozenGroupMessageInfo>() {
        @Override
        public FrozenGroupMessageInfo createFromParcel(Parcel source) {
          return new FrozenGroupMessageInfo(source);
        }

        @Override
        public FrozenGroupMessageInfo[] newArray(int size) {
          return new FrozenGroupMessageInfo[size];
        }
      };
}
