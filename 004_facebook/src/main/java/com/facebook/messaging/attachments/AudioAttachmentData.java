package com.facebook.messaging.attachments;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * Parcelable holder for an audio clip's duration, size in bytes and optional URI.
 */
public class AudioAttachmentData implements Parcelable {
  private final long duration;
  private final long size;

  @Nullable
  private final Uri uri;

  public static final Parcelable.Creator<AudioAttachmentData> CREATOR =
      new Parcelable.Creator<AudioAttachmentData>() {
        @Override
        public AudioAttachmentData createFromParcel(Parcel in) {
          return new AudioAttachmentData(in);
        }

        @Override
        public AudioAttachmentData[] newArray(int size) {
          return new AudioAttachmentData[size];
        }
      };

  public AudioAttachmentData(long duration, long size, @Nullable Uri uri) {
    this.duration = duration;
    this.size = size;
    this.uri = uri;
  }

  /**
   * Reads in the same order writeToParcel writes, duration, size then URI; changing one side alone
   * breaks unparcelling.
   */
  private AudioAttachmentData(Parcel in) {
    duration = in.readLong();
    size = in.readLong();
    // Uri's class loader is needed to recreate the Uri; a null URI reads back as null.
    uri = in.readParcelable(Uri.class.getClassLoader());
  }

  public final long getDuration() {
    return duration;
  }

  public final long getSize() {
    return size;
  }

  public final Uri getUri() {
    return uri;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(duration);
    dest.writeLong(size);
    dest.writeParcelable(uri, flags);
  }
}
