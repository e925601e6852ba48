package com.facebook.messaging.attachments;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ui.media.attachments.MediaResource;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * One image attached to a message: the URIs of its preview and of its full-quality version, its
 * size, its alt text and, for an image this device sent, the local media it came from. Made by
 * {@link ImageAttachmentDataBuilder}.
 */
@Immutable
public class ImageAttachmentData implements Parcelable {

  public final ImageAttachmentUris previewUris;
  @Nullable public final ImageAttachmentUris hdUris;
  public final int width;
  public final int height;
  @Nullable public final String altText;
  @Nullable public final MediaResource mediaResource;

  ImageAttachmentData(ImageAttachmentDataBuilder builder) {
    this.previewUris = builder.getPrimaryUris();
    this.hdUris = builder.getSecondaryUris();
    this.width = builder.getWidth();
    this.height = builder.getHeight();
    this.altText = builder.getAltText();
    this.mediaResource = builder.getMediaResource();
  }

  private ImageAttachmentData(Parcel in) {
    // Same order as writeToParcel.
    this.previewUris = in.readParcelable(ImageAttachmentUris.class.getClassLoader());
    this.hdUris = in.readParcelable(ImageAttachmentUris.class.getClassLoader());
    this.width = in.readInt();
    this.height = in.readInt();
    this.altText = in.readString();
    this.mediaResource = in.readParcelable(MediaResource.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(previewUris, flags);
    dest.writeParcelable(hdUris, flags);
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeString(altText);
    dest.writeParcelable(mediaResource, flags);
  }

  public static final Parcelable.Creator<ImageAttachmentData> CREATOR =
      new Parcelable.Creator<ImageAttachmentData>() {
        @Override
        public ImageAttachmentData createFromParcel(Parcel in) {
          return new ImageAttachmentData(in);
        }

        @Override
        public ImageAttachmentData[] newArray(int size) {
          return new ImageAttachmentData[size];
        }
      };
}
