/*
 * Parcelable creator that restores FetchMoreMessagesResult from a parcel and allocates typed
 * arrays of the requested size for the framework.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchMoreMessagesResult$1
  implements Parcelable.Creator<FetchMoreMessagesResult>
{
  public FetchMoreMessagesResult createFromParcel(Parcel parcel)
  {
    return new FetchMoreMessagesResult(parcel);
  }

  public FetchMoreMessagesResult[] newArray(int size)
  {
    return new FetchMoreMessagesResult[size];
  }
}
