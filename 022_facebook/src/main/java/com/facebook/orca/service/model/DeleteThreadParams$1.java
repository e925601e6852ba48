/*
 * Parcelable creator that rebuilds DeleteThreadParams from a parcel and allocates arrays of the
 * requested size.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DeleteThreadParams$1
  implements Parcelable.Creator<DeleteThreadParams>
{
  public DeleteThreadParams createFromParcel(Parcel parcel)
  {
    return new DeleteThreadParams(parcel);
  }

  public DeleteThreadParams[] newArray(int size)
  {
    return new DeleteThreadParams[size];
  }
}
