/*
 * Lets the Parcelable framework rebuild CreateGroupParams from a parcel and allocate arrays of it
 * of a given length.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CreateGroupParams$1
  implements Parcelable.Creator<CreateGroupParams>
{
  public CreateGroupParams createFromParcel(Parcel parcel)
  {
    return new CreateGroupParams(parcel);
  }

  public CreateGroupParams[] newArray(int size)
  {
    return new CreateGroupParams[size];
  }
}
