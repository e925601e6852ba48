/*
 * Parcelable creator that rebuilds AddPinnedThreadParams through its parcel constructor and
 * allocates typed arrays of the requested size for the framework.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AddPinnedThreadParams$1
  implements Parcelable.Creator<AddPinnedThreadParams>
{
  public AddPinnedThreadParams createFromParcel(Parcel parcel)
  {
    return new AddPinnedThreadParams(parcel);
  }

  public AddPinnedThreadParams[] newArray(int size)
  {
    return new AddPinnedThreadParams[size];
  }
}
