/*
 * Parcelable creator that restores DeliveredReceiptParams from a parcel and allocates typed arrays
 * of the given size for the framework.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DeliveredReceiptParams$1
  implements Parcelable.Creator<DeliveredReceiptParams>
{
  public DeliveredReceiptParams createFromParcel(Parcel parcel)
  {
    return new DeliveredReceiptParams(parcel);
  }

  public DeliveredReceiptParams[] newArray(int size)
  {
    return new DeliveredReceiptParams[size];
  }
}
