/*
 * Rebuilds FetchDeliveryReceiptsResult objects from parcels for Android's Parcelable machinery,
 * and makes the arrays it asks for.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable creator of FetchDeliveryReceiptsResult.
 */
final class FetchDeliveryReceiptsResult$1 implements Parcelable.Creator<FetchDeliveryReceiptsResult> {
  @Override
  public FetchDeliveryReceiptsResult createFromParcel(Parcel in) {
    // The result's Parcel constructor must be visible within this package.
    return new FetchDeliveryReceiptsResult(in);
  }

  @Override
  public FetchDeliveryReceiptsResult[] newArray(int size) {
    return new FetchDeliveryReceiptsResult[size];
  }
}
