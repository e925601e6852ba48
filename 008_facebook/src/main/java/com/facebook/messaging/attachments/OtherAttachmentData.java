/*
 * Immutable, Parcelable description of a non-image attachment: file name, MIME type and checksum,
 * plus an optional media resource and preview URL. Instances come from OtherAttachmentDataBuilder
 * through newBuilder(), whose build() passes the builder to the package-private constructor, or
 * from a Parcel through CREATOR.
 */
package com.facebook.messaging.attachments;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Preconditions;

import javax.annotation.concurrent.Immutable;

@Immutable
public class OtherAttachmentData implements Parcelable {
  public final String fileName;
  public final String mimeType;
  @Nullable
  public final MediaResource mediaResource;
  public final String checksum;
  @Nullable
  public final String previewUrl;

  public static OtherAttachmentDataBuilder newBuilder() {
    return new OtherAttachmentDataBuilder();
  }

  /**
   * File name, MIME type and checksum must be set, and a missing one throws NullPointerException
   * before the object exists; mediaResource and previewUrl may be null.
   */
  OtherAttachmentData(OtherAttachmentDataBuilder builder) {
    this.fileName = Preconditions.checkNotNull(builder.getFileName());
    this.mimeType = Preconditions.checkNotNull(builder.getMimeType());
    this.mediaResource = builder.getMediaResource();
    this.checksum = Preconditions.checkNotNull(builder.getChecksum());
    this.previewUrl = builder.getPreviewUrl();
  }

  // Parcelable
  private OtherAttachmentData(Parcel in) {
    // Fields are read in the order writeToParcel writes them. The MediaResource class loader is
    // passed so that the nested Parcelable class can be resolved.
    this.fileName = in.readString();
    this.mimeType = in.readString();
    this.mediaResource = in.readParcelable(MediaResource.class.getClassLoader());
    this.checksum = in.readString();
    this.previewUrl = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(fileName);
    out.writeString(mimeType);
    out.writeParcelable(mediaResource, flags);
    out.writeString(checksum);
    out.writeString(previewUrl);
  }

  public static final Parcelable.Creator<OtherAttachmentData> CREATOR =
      new Parcelable.Creator<OtherAttachmentData>() {
    @Override
    public OtherAttachmentData createFromParcel(Parcel in) {
      return new OtherAttachmentData(in);
    }

    @Override
    public OtherAttachmentData[] newArray(int size) {
      return new OtherAttachmentData[size];
    }
  };
}
