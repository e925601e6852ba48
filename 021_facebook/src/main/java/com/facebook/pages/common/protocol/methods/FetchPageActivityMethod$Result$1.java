/*
 * Parcelable creator that rebuilds FetchPageActivityMethod$Result objects from a Parcel and
 * allocates typed arrays of them.
 */
package com.facebook.pages.common.protocol.methods;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchPageActivityMethod$Result$1 implements Parcelable.Creator<FetchPageActivityMethod$Result>
{
  @Override
  public FetchPageActivityMethod$Result createFromParcel(Parcel source)
  {
    // Hands the parcel to the package-private constructor, which reads the fields in the order
    // writeToParcel wrote them.
    return new FetchPageActivityMethod$Result(source);
  }

  @Override
  public FetchPageActivityMethod$Result[] newArray(int size)
  {
    return new FetchPageActivityMethod$Result[size];
  }
}
