/*
 * Holds a group name, an avatar media resource, participant ids and a notify flag, and moves them
 * through an Android parcel. Its one constructor reads from a parcel, and writeToParcel must keep
 * the same field order: name, avatar, participant ids, notify. Changing the order on one side
 * without the other would make every later field read the wrong bytes.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

@Immutable
public class CreateGroupParams
  implements Parcelable
{
  public static final Parcelable.Creator<CreateGroupParams> CREATOR = new CreateGroupParams$1();
  private final MediaResource avatar;
  private final String groupName;
  private final boolean notify;
  private final ImmutableList<String> participantIds;

  public CreateGroupParams(Parcel parcel)
  {
    this.groupName = parcel.readString();
    // The avatar is written with writeParcelable, so reading needs MediaResource's class loader to
    // find its creator.
    this.avatar = ((MediaResource)parcel.readParcelable(MediaResource.class.getClassLoader()));
    this.participantIds = ImmutableList.copyOf(parcel.readArrayList(String.class.getClassLoader()));
    // The flag goes through ParcelUtil on both the read and write side, so its encoding stays
    // matched.
    this.notify = ParcelUtil.readBoolean(parcel);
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

  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.groupName);
    parcel.writeParcelable(this.avatar, flags);
    parcel.writeList(this.participantIds);
    ParcelUtil.writeBoolean(parcel, this.notify);
  }
}
