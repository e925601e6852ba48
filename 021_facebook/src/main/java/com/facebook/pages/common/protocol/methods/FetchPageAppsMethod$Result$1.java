/*
 * Parcelable creator that rebuilds FetchPageAppsMethod$Result objects from a Parcel and allocates
 * typed arrays of them.
 */
package com.facebook.pages.common.protocol.methods;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchPageAppsMethod$Result$1
  implements Parcelable.Creator<FetchPageAppsMethod$Result>
{
  @Override
  public FetchPageAppsMethod$Result createFromParcel(Parcel source)
  {
    return new FetchPageAppsMethod$Result(source);
  }

  @Override
  public FetchPageAppsMethod$Result[] newArray(int size)
  {
    return new FetchPageAppsMethod$Result[size];
  }
}
