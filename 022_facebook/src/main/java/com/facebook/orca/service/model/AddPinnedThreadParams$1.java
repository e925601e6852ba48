package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. Each parcel yields a new instance via the Parcel constructor.
 */
final class AddPinnedThreadParams$1
  implements Parcelable.Creator<AddPinnedThreadParams>
{
  public AddPinnedThreadParams createFromParcel(Parcel paramParcel)
  {
    return new AddPinnedThreadParams(paramParcel);
  }

  public AddPinnedThreadParams[] newArray(int paramInt)
  {
    return new AddPinnedThreadParams[paramInt];
  }
}
