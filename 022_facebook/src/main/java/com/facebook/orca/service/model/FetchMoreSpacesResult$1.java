/*
 * Parcelable creator that rebuilds FetchMoreSpacesResult from a parcel through its parcel
 * constructor and allocates typed arrays of the given size.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchMoreSpacesResult$1
  implements Parcelable.Creator<FetchMoreSpacesResult>
{
  public FetchMoreSpacesResult createFromParcel(Parcel paramParcel)
  {
    return new FetchMoreSpacesResult(paramParcel);
  }

  public FetchMoreSpacesResult[] newArray(int paramInt)
  {
    return new FetchMoreSpacesResult[paramInt];
  }
}
