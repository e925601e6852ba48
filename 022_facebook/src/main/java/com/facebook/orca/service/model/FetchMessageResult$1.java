/*
 * Parcelable creator that rebuilds FetchMessageResult from a parcel and allocates typed arrays of
 * the given length.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchMessageResult$1
  implements Parcelable.Creator<FetchMessageResult>
{
  public FetchMessageResult createFromParcel(Parcel parcel)
  {
    return new FetchMessageResult(parcel);
  }

  public FetchMessageResult[] newArray(int size)
  {
    return new FetchMessageResult[size];
  }
}
