/*
 * Holds one nullable string and carries it across Android parcels: writeToParcel writes only that
 * string and createFromParcel reads it back, so if fields are added, both methods must write and
 * read them in the same order.
 */
package com.facebook.video.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * The value every video event of a player must carry (the caller's required analytics value).
 */
public class VideoAnalyticsRequiredInfo implements Parcelable {
  public static final Parcelable.Creator<VideoAnalyticsRequiredInfo> CREATOR =
      new Parcelable.Creator<VideoAnalyticsRequiredInfo>() {
        @Override
        public VideoAnalyticsRequiredInfo createFromParcel(Parcel in) {
          VideoAnalyticsRequiredInfo info = new VideoAnalyticsRequiredInfo();
          // readString gives null where null was written, so a null value survives the round trip.
          info.value = in.readString();
          return info;
        }

        @Override
        public VideoAnalyticsRequiredInfo[] newArray(int size) {
          return new VideoAnalyticsRequiredInfo[size];
        }
      };

  @Nullable private String value;

  @Nullable
  public String getValue() {
    return value;
  }

  public void setValue(@Nullable String value) {
    this.value = value;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(value);
  }
}
