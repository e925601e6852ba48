/*
 * Holds a shared photo's source and pixel size and passes it through a Parcel, writing src, width
 * and height in that order.
 */
package com.facebook.messaging.model.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The photo of a shared media entry: its image url and size in pixels.
 */
public class ShareMediaPhoto implements Parcelable {
  public static final Parcelable.Creator<ShareMediaPhoto> CREATOR =
      new Parcelable.Creator<ShareMediaPhoto>() {
        @Override
        public ShareMediaPhoto createFromParcel(Parcel p) {
          // Java evaluates arguments left to right, so the three reads happen in the order
          // writeToParcel writes them: src first, then width, then height.
          return new ShareMediaPhoto(p.readString(), p.readInt(), p.readInt());
        }

        @Override
        public ShareMediaPhoto[] newArray(int size) {
          return new ShareMediaPhoto[size];
        }
      };

  public final String src;
  public final int width;
  public final int height;

  public ShareMediaPhoto(String src, int width, int height) {
    this.src = src;
    this.width = width;
    this.height = height;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    p.writeString(this.src);
    p.writeInt(this.width);
    p.writeInt(this.height);
  }
}
