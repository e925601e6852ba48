package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. It restores the receipt, including the user key parsed from its string.
 */
final class DeliveredReceiptParams$1
  implements Parcelable.Creator<DeliveredReceiptParams>
{
  public DeliveredReceiptParams createFromParcel(Parcel paramParcel)
  {
    return new DeliveredReceiptParams(paramParcel);
  }

  public DeliveredReceiptParams[] newArray(int paramInt)
  {
    return new DeliveredReceiptParams[paramInt];
  }
}
