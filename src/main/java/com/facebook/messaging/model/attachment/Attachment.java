/*
 * An immutable, Parcelable record of one message attachment: its ids, mime type, file name, size
 * and optional image or video data. It is made from an AttachmentBuilder or rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor must list the fields in the same order, because Parcel
 * data carries no field names.
 */
package com.facebook.messaging.model.attachment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;

import javax.annotation.Nullable;

/**
 * A file attached to a message. Made by {@link AttachmentBuilder}; immutable.
 */
public class Attachment implements Parcelable {
  public final String id;
  public final String messageId;
  @Nullable public final String mimeType;
  @Nullable public final String fileName;
  @Nullable public final String fbid;
  /**
   * An int, so it cannot hold a size above Integer.MAX_VALUE bytes.
   */
  public final int fileSize;
  @Nullable public final ImageData imageData;
  @Nullable public final VideoData videoData;

  /**
   * Package-private, so it is reached through AttachmentBuilder.build(), which passes itself in,
   * and each value is copied from the builder once.
   */
  Attachment(AttachmentBuilder builder) {
    this.id = builder.getId();
    this.messageId = builder.getMessageId();
    this.mimeType = builder.getMimeType();
    this.fileName = builder.getFileName();
    this.fbid = builder.getFbid();
    this.fileSize = builder.getFileSize();
    this.imageData = builder.getImageData();
    this.videoData = builder.getVideoData();
  }

  private Attachment(Parcel in) {
    this.id = in.readString();
    this.messageId = in.readString();
    this.mimeType = in.readString();
    this.fileName = in.readString();
    this.fbid = in.readString();
    this.fileSize = in.readInt();
    // Each nested Parcelable is read with its own class's loader, and a null written by
    // writeParcelable comes back as null.
    this.imageData = in.readParcelable(ImageData.class.getClassLoader());
    this.videoData = in.readParcelable(VideoData.class.getClassLoader());
  }

  @Override
  public String toString() {
    // Only the ids, mime type and file name are printed; fbid, size and the media data are left
    // out.
    return MoreObjects.toStringHelper(this)
        .add("id", id)
        .add("messageId", messageId)
        .add("mimeType", mimeType)
        .add("fileName", fileName)
        .toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(messageId);
    dest.writeString(mimeType);
    dest.writeString(fileName);
    dest.writeString(fbid);
    dest.writeInt(fileSize);
    dest.writeParcelable(imageData, flags);
    dest.writeParcelable(videoData, flags);
  }

  public static final Parcelable.Creator<Attachment> CREATOR =
      new Parcelable.Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
          return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
          return new Attachment[size];
        }
      };
}
