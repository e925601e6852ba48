/*
 * Carries the upload's fields, either copied from the builder or read back from a Parcel, so they
 * can be passed between Android components. The photo is flattened into five plain values rather
 * than parceled whole, and is rebuilt as a new MediaItem on read. The viewer context is parceled
 * as itself.
 */
package com.facebook.api.ufiservices;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.ipc.media.MediaItem;

import javax.annotation.Nullable;

/**
 * A photo to upload before the comment that carries it is posted: the feedback it is for, the
 * photo, and the viewer it is uploaded as.
 */
public class AddPhotoAttachmentParams implements Parcelable {
  public static final Parcelable.Creator<AddPhotoAttachmentParams> CREATOR =
      new Parcelable.Creator<AddPhotoAttachmentParams>() {
        @Override
        public AddPhotoAttachmentParams createFromParcel(Parcel parcel) {
          return new AddPhotoAttachmentParams(parcel);
        }

        @Override
        public AddPhotoAttachmentParams[] newArray(int size) {
          return new AddPhotoAttachmentParams[size];
        }
      };

  public final String feedbackId;
  public final MediaItem photo;
  @Nullable public final ViewerContext viewerContext;

  /**
   * Copies the builder's fields without checking them; the required fields are checked in build.
   */
  AddPhotoAttachmentParams(AddPhotoAttachmentParams$Builder builder) {
    this.feedbackId = builder.feedbackId;
    this.photo = builder.photo;
    this.viewerContext = builder.viewerContext;
  }

  /** Reads the fields in the order writeToParcel writes them. */
  AddPhotoAttachmentParams(Parcel parcel) {
    this.feedbackId = parcel.readString();
    // The argument order must match writeToParcel exactly: id, path, type name, file size, then
    // orientation.
    this.photo = new MediaItem(
        parcel.readLong(),
        parcel.readString(),
        MediaItem.MediaType.valueOf(parcel.readString()),
        parcel.readLong(),
        parcel.readInt());
    // A null context written by writeParcelable reads back as null, which keeps the field's
    // nullable contract.
    this.viewerContext = parcel.readParcelable(ViewerContext.class.getClassLoader());
  }

  public static AddPhotoAttachmentParams$Builder newBuilder() {
    return new AddPhotoAttachmentParams$Builder();
  }

  @Override
  public int describeContents() {
    // Nothing here holds file descriptors, so there are no special contents to report.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(feedbackId);
    parcel.writeLong(photo.getId());
    parcel.writeString(photo.getPath());
    // The type is stored by its enum name, so renaming a MediaType constant stops parcels written
    // under the other name from being read.
    parcel.writeString(photo.getType().name());
    parcel.writeLong(photo.getFileSize());
    parcel.writeInt(photo.getOrientation());
    parcel.writeParcelable(viewerContext, flags);
  }
}
