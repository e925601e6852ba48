package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. It delegates to the public Parcel constructor.
 */
final class CreateGroupParams$1
  implements Parcelable.Creator<CreateGroupParams>
{
  public CreateGroupParams createFromParcel(Parcel paramParcel)
  {
    return new CreateGroupParams(paramParcel);
  }

  public CreateGroupParams[] newArray(int paramInt)
  {
    return new CreateGroupParams[paramInt];
  }
}
