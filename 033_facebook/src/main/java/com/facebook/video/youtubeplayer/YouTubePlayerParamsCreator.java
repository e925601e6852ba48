/*
 * Backs the CREATOR of the parameters class: createFromParcel and newArray forward to parseParams
 * and newParamsArray, which call the Parcel constructor or allocate an array.
 */
package com.facebook.video.youtubeplayer;

import android.os.Parcel;
import android.os.Parcelable;

final class YouTubePlayerParamsCreator
implements Parcelable.Creator<YouTubePlayerParams>
{
  public YouTubePlayerParams createFromParcel(Parcel parcel)
  {
    return parseParams(parcel);
  }

  public YouTubePlayerParams[] newArray(int size)
  {
    return newParamsArray(size);
  }

  public YouTubePlayerParams parseParams(Parcel parcel)
  {
    return new YouTubePlayerParams(parcel);
  }

  public YouTubePlayerParams[] newParamsArray(int size)
  {
    // The new array holds only nulls, and a negative size throws NegativeArraySizeException.
    return new YouTubePlayerParams[size];
  }
}
