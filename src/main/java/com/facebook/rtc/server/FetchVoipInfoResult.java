package com.facebook.rtc.server;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * What the server says about calling a user: whether the user can be called, and the message to
 * show (the "voip intent") when not, if it gave one.
 */
public class FetchVoipInfoResult implements Parcelable {
  private final boolean eligible;
  @Nullable private final String voipIntent;

  public FetchVoipInfoResult(boolean eligible, @Nullable String voipIntent) {
    this.eligible = eligible;
    this.voipIntent = voipIntent;
  }

  private FetchVoipInfoResult(Parcel in) {
    this.eligible = in.readInt() != 0;
    this.voipIntent = in.readString();
  }

  public boolean isEligible() {
    return eligible;
  }

  @Nullable
  public String getVoipIntent() {
    return voipIntent;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(eligible ? 1 : 0);
    dest.writeString(voipIntent);
  }

  public static final Parcelable.Creator<FetchVoipInfoResult> CREATOR =
      new Parcelable.Creator<FetchVoipInfoResult>() {
        @Override
        public FetchVoipInfoResult createFromParcel(Parcel in) {
          return new FetchVoipInfoResult(in);
        }

        @Override
        public FetchVoipInfoResult[] newArray(int size) {
          return new FetchVoipInfoResult[size];
        }
      };
}
