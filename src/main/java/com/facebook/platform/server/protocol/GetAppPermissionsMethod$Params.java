/*
 * Carries an app id and an access token across process bounds as a Parcelable. writeToParcel
 * writes the two strings in that order, and CREATOR reads them back in the same order.
 */
package com.facebook.platform.server.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app asked about and the access token it was given.
 */
public class GetAppPermissionsMethod$Params implements Parcelable {
  public static final Creator<GetAppPermissionsMethod$Params> CREATOR = new Creator<GetAppPermissionsMethod$Params>() {
    @Override
    public GetAppPermissionsMethod$Params createFromParcel(Parcel source) {
      // Java evaluates arguments left to right, so the first readString fills appId and the second
      // fills accessToken, matching the write order; swapping either side would swap the values
      // without any error.
      return new GetAppPermissionsMethod$Params(source.readString(), source.readString());
    }

    @Override
    public GetAppPermissionsMethod$Params[] newArray(int size) {
      return new GetAppPermissionsMethod$Params[size];
    }
  };

  private final String appId;
  private final String accessToken;

  public GetAppPermissionsMethod$Params(String appId, String accessToken) {
    this.appId = appId;
    this.accessToken = accessToken;
  }

  public String getAppId() {
    return appId;
  }

  public String getAccessToken() {
    return accessToken;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(appId);
    dest.writeString(accessToken);
  }
}
