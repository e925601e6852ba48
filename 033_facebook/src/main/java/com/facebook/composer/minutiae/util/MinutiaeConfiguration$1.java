/*
 * Parcelable creator for MinutiaeConfiguration: createFromParcel hands the parcel to the
 * configuration's parcel constructor, and newArray returns an array of the requested size with
 * every slot null.
 */
package com.facebook.composer.minutiae.util;

import android.os.Parcel;
import android.os.Parcelable;

final class MinutiaeConfiguration$1
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return createConfiguration(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return createConfigurationArray(size);
  }

  public MinutiaeConfiguration createConfiguration(Parcel parcel)
  {
    return new MinutiaeConfiguration(parcel);
  }

  public MinutiaeConfiguration[] createConfigurationArray(int size)
  {
    return new MinutiaeConfiguration[size];
  }
}
