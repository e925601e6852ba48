package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. It rebuilds the result through the Parcel constructor.
 */
final class FetchMoreMessagesResult$1
  implements Parcelable.Creator<FetchMoreMessagesResult>
{
  public FetchMoreMessagesResult createFromParcel(Parcel paramParcel)
  {
    return new FetchMoreMessagesResult(paramParcel);
  }

  public FetchMoreMessagesResult[] newArray(int paramInt)
  {
    return new FetchMoreMessagesResult[paramInt];
  }
}
