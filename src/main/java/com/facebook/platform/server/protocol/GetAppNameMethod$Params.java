/*
 * Carries an app id across process bounds as a Parcelable; the parcel holds only that one string,
 * written by writeToParcel and read back by CREATOR.
 */
package com.facebook.platform.server.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which app to name.
 */
public class GetAppNameMethod$Params implements Parcelable {
  public static final Creator<GetAppNameMethod$Params> CREATOR = new Creator<GetAppNameMethod$Params>() {
    @Override
    public GetAppNameMethod$Params createFromParcel(Parcel source) {
      // Reads the one string that writeToParcel writes, so the two must change together.
      return new GetAppNameMethod$Params(source.readString());
    }

    @Override
    public GetAppNameMethod$Params[] newArray(int size) {
      return new GetAppNameMethod$Params[size];
    }
  };

  private final String appId;

  public GetAppNameMethod$Params(String appId) {
    this.appId = appId;
  }

  public String getAppId() {
    return appId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(appId);
  }
}
