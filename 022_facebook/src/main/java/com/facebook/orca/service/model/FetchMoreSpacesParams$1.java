/*
 * Parcelable creator that rebuilds FetchMoreSpacesParams from a parcel and allocates typed arrays
 * of the given size for the framework.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchMoreSpacesParams$1
  implements Parcelable.Creator<FetchMoreSpacesParams>
{
  public FetchMoreSpacesParams createFromParcel(Parcel parcel)
  {
    return new FetchMoreSpacesParams(parcel);
  }

  public FetchMoreSpacesParams[] newArray(int size)
  {
    return new FetchMoreSpacesParams[size];
  }
}
