/*
 * Carries an app id and its granted permission names across process bounds as a Parcelable. The
 * parcel holds the id string followed by the string list; CREATOR reads them back in that order
 * and copies the list into an ImmutableList.
 */
package com.facebook.platform.server.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

/**
 * The permissions the user has granted an app.
 */
public class GetAppPermissionsMethod$Result implements Parcelable {
  public static final Creator<GetAppPermissionsMethod$Result> CREATOR = new Creator<GetAppPermissionsMethod$Result>() {
    @Override
    public GetAppPermissionsMethod$Result createFromParcel(Parcel source) {
      // The id is read in its own statement first, since it comes before the list in the parcel.
      String appId = source.readString();
      return new GetAppPermissionsMethod$Result(appId, ImmutableList.copyOf(source.createStringArrayList()));
    }

    @Override
    public GetAppPermissionsMethod$Result[] newArray(int size) {
      return new GetAppPermissionsMethod$Result[size];
    }
  };

  private final String appId;
  /**
   * Immutable, so callers cannot change the list that getPermissions hands out.
   */
  private final ImmutableList<String> permissions;

  public GetAppPermissionsMethod$Result(String appId, ImmutableList<String> permissions) {
    this.appId = appId;
    this.permissions = permissions;
  }

  public String getAppId() {
    return appId;
  }

  public ImmutableList<String> getPermissions() {
    return permissions;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(appId);
    dest.writeStringList(permissions);
  }
}
