/*
 * Holds a shared video's source and pixel size and passes it through a Parcel, writing src, width
 * and height in that order.
 */
package com.facebook.messaging.model.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The video of a shared media entry: its source url and size in pixels.
 */
public class ShareMediaVideo implements Parcelable {
  public static final Parcelable.Creator<ShareMediaVideo> CREATOR =
      new Parcelable.Creator<ShareMediaVideo>() {
        @Override
        public ShareMediaVideo createFromParcel(Parcel p) {
          // Arguments are evaluated left to right, so src, width and height are read in the order
          // writeToParcel wrote them; swapping width and height on only one side would transpose
          // the size.
          return new ShareMediaVideo(p.readString(), p.readInt(), p.readInt());
        }

        @Override
        public ShareMediaVideo[] newArray(int size) {
          return new ShareMediaVideo[size];
        }
      };

  public final String src;
  public final int width;
  public final int height;

  public ShareMediaVideo(String src, int width, int height) {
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
