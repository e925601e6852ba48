/*
 * An immutable, Parcelable rendition of an attached image that holds its width, height and url.
 * The Parcel constructor reads the three values in the same order writeToParcel writes them.
 */
package com.facebook.messaging.model.attachment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One rendition of an attached image: its size in pixels and where it can be fetched.
 */
public class ImageUrl implements Parcelable {
  public final int width;
  public final int height;
  /**
   * May be null. writeString and readString carry a null url through the Parcel round trip as
   * null.
   */
  public final String url;

  public ImageUrl(int width, int height, String url) {
    this.width = width;
    this.height = height;
    this.url = url;
  }

  private ImageUrl(Parcel in) {
    this.width = in.readInt();
    this.height = in.readInt();
    this.url = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeString(url);
  }

  public static final Parcelable.Creator<ImageUrl> CREATOR = new Parcelable.Creator<ImageUrl>() {
    @Override
    public ImageUrl createFromParcel(Parcel in) {
      return new ImageUrl(in);
    }

    @Override
    public ImageUrl[] newArray(int size) {
      return new ImageUrl[size];
    }
  };
}
