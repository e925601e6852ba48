/*
 * Immutable, parcelable holder of an invite's photo uris, photo count and optional id. It is built
 * either from MomentsInviteDataBuilder or from a Parcel. writeToParcel and the Parcel constructor
 * must keep the same field order: uri list, then count, then id.
 */
package com.facebook.messaging.momentsinvite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * What a share of a Moments invite carries beyond the share's own texts: the uris of the shown
 * photos, how many photos the shared folder holds, and the invite's id.
 */
public class MomentsInviteData implements Parcelable {
  public static final Parcelable.Creator<MomentsInviteData> CREATOR =
      new Parcelable.Creator<MomentsInviteData>() {
        @Override
        public MomentsInviteData createFromParcel(Parcel parcel) {
          return new MomentsInviteData(parcel);
        }

        @Override
        public MomentsInviteData[] newArray(int size) {
          return new MomentsInviteData[size];
        }
      };

  private final ImmutableList<String> imageUris;
  private final int photoCount;
  @Nullable private final String id;

  MomentsInviteData(MomentsInviteDataBuilder builder) {
    // Copies the builder's list so later changes to it do not reach this object; copyOf throws on
    // a null list or a null element.
    this.imageUris = ImmutableList.copyOf(builder.getImageUris());
    this.photoCount = builder.getPhotoCount();
    this.id = builder.getId();
  }

  private MomentsInviteData(Parcel parcel) {
    List<String> uris = new ArrayList<String>();
    // readStringList fills the list it is given, so an empty one is passed in; the read order
    // mirrors writeToParcel.
    parcel.readStringList(uris);
    this.imageUris = ImmutableList.copyOf(uris);
    this.photoCount = parcel.readInt();
    // Gives null when writeToParcel wrote a null id.
    this.id = parcel.readString();
  }

  public ImmutableList<String> getImageUris() {
    return imageUris;
  }

  public int getPhotoCount() {
    return photoCount;
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeStringList(imageUris);
    parcel.writeInt(photoCount);
    parcel.writeString(id);
  }
}
