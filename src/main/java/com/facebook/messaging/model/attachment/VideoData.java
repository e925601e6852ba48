/*
 * An immutable, Parcelable description of an attached video. Its fields are written to a Parcel in
 * declaration order and read back in that same order by the private constructor. The source enum
 * travels as its name, and the two URIs travel as nested Parcelables.
 */
package com.facebook.messaging.model.attachment;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The video of an attachment: its size, rotation in degrees, length in seconds, where it was
 * recorded, and where the video and its thumbnail are.
 */
public class VideoData implements Parcelable {
  /**
   * Whether the video was recorded in the app's quick camera.
   */
  public enum Source {
    NONQUICKCAM,
    QUICKCAM
  }

  public final int width;
  public final int height;
  public final int rotation;
  public final int durationSeconds;
  public final Source source;
  public final Uri videoUri;
  public final Uri thumbnailUri;

  /**
   * No argument is checked here; rotation and duration are stored as given.
   */
  public VideoData(
      int width,
      int height,
      int rotation,
      int durationSeconds,
      Source source,
      Uri videoUri,
      Uri thumbnailUri) {
    this.width = width;
    this.height = height;
    this.rotation = rotation;
    this.durationSeconds = durationSeconds;
    this.source = source;
    this.videoUri = videoUri;
    this.thumbnailUri = thumbnailUri;
  }

  private VideoData(Parcel in) {
    this.width = in.readInt();
    this.height = in.readInt();
    this.rotation = in.readInt();
    this.durationSeconds = in.readInt();
    // valueOf throws IllegalArgumentException for a name with no matching constant, so renaming a
    // constant changes which stored parcels can be read back.
    this.source = Source.valueOf(in.readString());
    // Reading with Uri's class loader matches writeParcelable, and a URI written as null reads
    // back as null.
    this.videoUri = in.readParcelable(Uri.class.getClassLoader());
    this.thumbnailUri = in.readParcelable(Uri.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeInt(rotation);
    dest.writeInt(durationSeconds);
    dest.writeString(source.name());
    dest.writeParcelable(videoUri, flags);
    dest.writeParcelable(thumbnailUri, flags);
  }

  public static final Parcelable.Creator<VideoData> CREATOR = new Parcelable.Creator<VideoData>() {
    @Override
    public VideoData createFromParcel(Parcel in) {
      return new VideoData(in);
    }

    @Override
    public VideoData[] newArray(int size) {
      return new VideoData[size];
    }
  };
}
