/*
 * Parcelable creator that rebuilds a StaleNotification through its Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package com.facebook.orca.notify;

import android.os.Parcel;
import android.os.Parcelable;

final class StaleNotification$1
  implements Parcelable.Creator<StaleNotification>
{
  @Override
  public StaleNotification createFromParcel(Parcel parcel)
  {
    return new StaleNotification(parcel);
  }

  @Override
  public StaleNotification[] newArray(int i)
  {
    return new StaleNotification[i];
  }
}
