/*
 * Parcelable creator for FetchInterstitialResult: createFromParcel delegates to its Parcel
 * constructor, and newArray allocates a typed array of the requested size.
 */
package com.facebook.interstitial.api;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchInterstitialResult$1 implements Parcelable.Creator<FetchInterstitialResult> {
  @Override
  public FetchInterstitialResult createFromParcel(Parcel source) {
    return new FetchInterstitialResult(source);
  }

  @Override
  public FetchInterstitialResult[] newArray(int size) {
    return new FetchInterstitialResult[size];
  }
}
