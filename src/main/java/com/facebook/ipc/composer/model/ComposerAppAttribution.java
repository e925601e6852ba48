/*
 * Immutable, parcelable record of an app's id, name and signature; writeToParcel and CREATOR must
 * write and read the three strings in the same order.
 */
package com.facebook.ipc.composer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The third-party app a post is shared from: its id, its name as shown under the post, and the
 * signature of its key.
 */
public class ComposerAppAttribution implements Parcelable {
  public static final Creator<ComposerAppAttribution> CREATOR =
      new Creator<ComposerAppAttribution>() {
        @Override
        public final ComposerAppAttribution createFromParcel(Parcel parcel) {
          // Java evaluates arguments left to right, so the three reads fill appId, appName and
          // appSignature in the order writeToParcel wrote them; reordering either side swaps
          // values silently.
          return new ComposerAppAttribution(parcel.readString(), parcel.readString(),
              parcel.readString());
        }

        @Override
        public final ComposerAppAttribution[] newArray(int size) {
          return new ComposerAppAttribution[size];
        }
      };

  private final String appId;
  private final String appName;
  private final String appSignature;

  public ComposerAppAttribution(String appId, String appName, String appSignature) {
    this.appId = appId;
    this.appName = appName;
    this.appSignature = appSignature;
  }

  public String getAppId() {
    return appId;
  }

  public String getAppName() {
    return appName;
  }

  public String getAppSignature() {
    return appSignature;
  }

  @Override
  public int describeContents() {
    // No field holds a file descriptor, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(appId);
    parcel.writeString(appName);
    parcel.writeString(appSignature);
  }
}
