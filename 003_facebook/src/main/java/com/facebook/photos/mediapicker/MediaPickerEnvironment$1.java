/*
 * Rebuilds MediaPickerEnvironment objects from a Parcel for Android's Parcelable mechanism, and
 * makes typed arrays of them.
 */
package com.facebook.photos.mediapicker;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaPickerEnvironment$1 implements Parcelable.Creator<MediaPickerEnvironment> {
  private static MediaPickerEnvironment fromParcel(Parcel source) {
    // The byte argument only selects the package-visible constructor overload; its value is
    // ignored.
    return new MediaPickerEnvironment(source, (byte) 0);
  }

  private static MediaPickerEnvironment[] newEnvironmentArray(int size) {
    return new MediaPickerEnvironment[size];
  }

  @Override // android.os.Parcelable.Creator
  public final MediaPickerEnvironment createFromParcel(Parcel source) {
    return fromParcel(source);
  }

  @Override // android.os.Parcelable.Creator
  public final MediaPickerEnvironment[] newArray(int size) {
    return newEnvironmentArray(size);
  }
}
