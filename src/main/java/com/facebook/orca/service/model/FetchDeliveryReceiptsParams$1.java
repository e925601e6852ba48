package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. It builds each params object with the package-private Parcel
 * constructor.
 */
final class FetchDeliveryReceiptsParams$1 implements Parcelable.Creator<FetchDeliveryReceiptsParams> {
  @Override
  public FetchDeliveryReceiptsParams createFromParcel(Parcel parcel) {
    return new FetchDeliveryReceiptsParams(parcel);
  }

  @Override
  public FetchDeliveryReceiptsParams[] newArray(int size) {
    return new FetchDeliveryReceiptsParams[size];
  }
}
