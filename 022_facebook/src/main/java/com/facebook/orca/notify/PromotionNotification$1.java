/*
 * Parcelable creator that rebuilds a PromotionNotification through its Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package com.facebook.orca.notify;

import android.os.Parcel;
import android.os.Parcelable;

final class PromotionNotification$1
  implements Parcelable.Creator<PromotionNotification>
{
  @Override
  public PromotionNotification createFromParcel(Parcel parcel)
  {
    return new PromotionNotification(parcel);
  }

  @Override
  public PromotionNotification[] newArray(int i)
  {
    return new PromotionNotification[i];
  }
}
