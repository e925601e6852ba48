/*
 * Holds a meme's name, image uri and pixel size, and parcels them in the order name, uri, width,
 * height. CREATOR reads them back in that same order.
 */
package com.facebook.memes;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One meme template: its name, the image and the image's size in pixels.
 */
public class Meme implements Parcelable {
  public static final Parcelable.Creator<Meme> CREATOR = new Parcelable.Creator<Meme>() {
    @Override
    public Meme createFromParcel(Parcel parcel) {
      // Java evaluates arguments left to right, so the reads happen in the written order.
      // Reordering these arguments would swap fields, for example width and height.
      return new Meme(
          parcel.readString(),
          (Uri) parcel.readParcelable(Uri.class.getClassLoader()),
          parcel.readInt(),
          parcel.readInt());
    }

    @Override
    public Meme[] newArray(int size) {
      return new Meme[size];
    }
  };

  public final String name;
  public final Uri uri;
  public final int width;
  public final int height;

  public Meme(String name, Uri uri, int width, int height) {
    this.name = name;
    this.uri = uri;
    this.width = width;
    this.height = height;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(name);
    // The uri is written as a nested parcelable, read back with Uri's class loader.
    parcel.writeParcelable(uri, flags);
    parcel.writeInt(width);
    parcel.writeInt(height);
  }
}
