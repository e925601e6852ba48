/*
 * Carries the requested profile picture size to AdminedPagesPrefetchMethod, which turns it into a
 * query parameter. It crosses parcels as a single int.
 */
package com.facebook.pages.adminedpages.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parameters of the admined pages prefetch: the size, in pixels, of the profile pictures to
 * fetch with the pages.
 */
public class AdminedPagesPrefetchMethod$Params implements Parcelable {
  /**
   * createFromParcel reads back the single int that writeToParcel wrote and passes it to the
   * public constructor.
   */
  public static final Parcelable.Creator<AdminedPagesPrefetchMethod$Params> CREATOR =
      new Parcelable.Creator<AdminedPagesPrefetchMethod$Params>() {
        @Override
        public AdminedPagesPrefetchMethod$Params createFromParcel(Parcel source) {
          return new AdminedPagesPrefetchMethod$Params(source.readInt());
        }

        @Override
        public AdminedPagesPrefetchMethod$Params[] newArray(int size) {
          return new AdminedPagesPrefetchMethod$Params[size];
        }
      };

  /**
   * Fixed at construction and never range-checked, so 0 or a negative size passes through to the
   * query unchanged; -1, for example, becomes "-1".
   */
  private final int profilePictureSize;

  public AdminedPagesPrefetchMethod$Params(int profilePictureSize) {
    this.profilePictureSize = profilePictureSize;
  }

  public int getProfilePictureSize() {
    return profilePictureSize;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(profilePictureSize);
  }
}
