package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

/**
 * The parcel holds the group name, avatar, participant id list, then the notify flag. The reading
 * constructor must follow writeToParcel's order, or later fields read the wrong bytes.
 */
@Immutable
public class CreateGroupParams
  implements Parcelable
{
  public static final Parcelable.Creator<CreateGroupParams> CREATOR = new CreateGroupParams$1();
  private final MediaResource avatar;
  private final String groupName;
  private final boolean notify;
  private final ImmutableList<String> participantIds;

  public CreateGroupParams(Parcel paramParcel)
  {
    this.groupName = paramParcel.readString();
    this.avatar = ((MediaResource)paramParcel.readParcelable(MediaResource.class.getClassLoader()));
    // copyOf throws on a null participant id, or if the list itself was written as null.
    this.participantIds = ImmutableList.copyOf(paramParcel.readArrayList(String.class.getClassLoader()));
    // The flag goes through ParcelUtil on both sides, so the read and write calls must stay
    // paired.
    this.notify = ParcelUtil.readBoolean(paramParcel);
  }

  public int describeContents()
  {
    return 0;
  }

  public MediaResource getAvatar()
  {
    return this.avatar;
  }

  public String getGroupName()
  {
    return this.groupName;
  }

  public ImmutableList<String> getParticipantIds()
  {
    return this.participantIds;
  }

  public boolean isNotify()
  {
    return this.notify;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(this.groupName);
    paramParcel.writeParcelable(this.avatar, paramInt);
    paramParcel.writeList(this.participantIds);
    ParcelUtil.writeBoolean(paramParcel, this.notify);
  }
}
