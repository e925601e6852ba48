/*
 * Holds one image result: the thumbnail as a parsed Uri and the full-size image as a plain String
 * url. Parceling writes thumbnail, url, width and height, and the Parcel constructor reads them
 * back in that order.
 */
package com.facebook.messaging.imagesearch;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image found by a search: its thumbnail, the full-size image and that image's size.
 */
public class ImageSearchUri implements Parcelable {
  public final Uri thumbnailUri;
  public final String mediaUrl;
  public final int width;
  public final int height;

  public ImageSearchUri(String thumbnailUrl, String mediaUrl, int width, int height) {
    // Parsed once here so callers get a Uri. Only the thumbnail is parsed; mediaUrl stays a
    // String.
    this.thumbnailUri = Uri.parse(thumbnailUrl);
    this.mediaUrl = mediaUrl;
    this.width = width;
    this.height = height;
  }

  private ImageSearchUri(Parcel in) {
    // Passes Uri's own class loader so that readParcelable can find Uri's CREATOR.
    this.thumbnailUri = in.readParcelable(Uri.class.getClassLoader());
    this.mediaUrl = in.readString();
    this.width = in.readInt();
    this.height = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(thumbnailUri, flags);
    dest.writeString(mediaUrl);
    dest.writeInt(width);
    dest.writeInt(height);
  }

  public static final Parcelable.Creator<ImageSearchUri> CREATOR =
      new Parcelable.Creator<ImageSearchUri>() {
        @Override
        public ImageSearchUri createFromParcel(Parcel source) {
          return new ImageSearchUri(source);
        }

        @Override
        public ImageSearchUri[] newArray(int size) {
          return new ImageSearchUri[size];
        }
      };
}
