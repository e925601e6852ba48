package com.facebook.interstitial.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

/**
 * The server's answer for one interstitial: its rank among the others, its id, and the state it
 * sends for it (of its controller's state class), if any.
 */
@JsonSerialize(using = FetchInterstitialResultSerializer.class)
public class FetchInterstitialResult implements Parcelable {
  public static final Parcelable.Creator<FetchInterstitialResult> CREATOR =
      new FetchInterstitialResult$1();

  public final int rank;
  public final String interstitialId;
  @Nullable public final Parcelable data;

  public FetchInterstitialResult(int rank, String interstitialId, @Nullable Parcelable data) {
    this.rank = rank;
    this.interstitialId = interstitialId;
    this.data = data;
  }

  FetchInterstitialResult(Parcel in) {
    this.rank = in.readInt();
    this.interstitialId = in.readString();
    this.data = in.readParcelable(FetchInterstitialResult.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(rank);
    dest.writeString(interstitialId);
    dest.writeParcelable(data, flags);
  }
}
