/*
 * Immutable bundle of one image's URIs in which only primaryUri must be non-null. It is built from
 * ImageAttachmentUrisBuilder through newBuilder(), or from a single URI by fromUri(), and both
 * paths throw NullPointerException when the primary URI is missing. It is also Parcelable, and
 * writeToParcel and the Parcel constructor move the five URIs in one fixed order, so the two lists
 * must change together.
 */
package com.facebook.messaging.attachments;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Several URIs of one image attachment; only the primary one is required.
 */
@Immutable
public class ImageAttachmentUris implements Parcelable {

  public final Uri primaryUri;

  @Nullable
  public final Uri previewUri;

  @Nullable
  public final Uri thumbnailUri;

  @Nullable
  public final Uri smallUri;

  @Nullable
  public final Uri largeUri;

  public static ImageAttachmentUrisBuilder newBuilder() {
    return new ImageAttachmentUrisBuilder();
  }

  ImageAttachmentUris(ImageAttachmentUrisBuilder builder) {
    this.primaryUri = Preconditions.checkNotNull(builder.getPrimaryUri());
    this.previewUri = builder.getPreviewUri();
    this.thumbnailUri = builder.getThumbnailUri();
    this.largeUri = builder.getLargeUri();
    this.smallUri = builder.getSmallUri();
  }

  /**
   * fromUri(u) gives primaryUri = u and leaves the other four null, the same result as a builder
   * on which only setPrimaryUri(u) was called.
   */
  public static ImageAttachmentUris fromUri(Uri primaryUri) {
    return new ImageAttachmentUris(primaryUri);
  }

  private ImageAttachmentUris(Uri primaryUri) {
    this.primaryUri = Preconditions.checkNotNull(primaryUri);
    this.previewUri = null;
    this.thumbnailUri = null;
    this.smallUri = null;
    this.largeUri = null;
  }

  // Parcelable
  private ImageAttachmentUris(Parcel in) {
    // Reads in the order written: primary, preview, thumbnail, large, small. A null loader makes
    // Parcel use its default class loader, which is enough for the framework Uri class.
    primaryUri = in.readParcelable(null);
    previewUri = in.readParcelable(null);
    thumbnailUri = in.readParcelable(null);
    largeUri = in.readParcelable(null);
    smallUri = in.readParcelable(null);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(primaryUri, flags);
    out.writeParcelable(previewUri, flags);
    out.writeParcelable(thumbnailUri, flags);
    out.writeParcelable(largeUri, flags);
    out.writeParcelable(smallUri, flags);
  }

  public static final Parcelable.Creator<ImageAttachmentUris> CREATOR
      = new Parcelable.Creator<ImageAttachmentUris>() {
    @Override
    public ImageAttachmentUris createFromParcel(Parcel in) {
      return new ImageAttachmentUris(in);
    }

    @Override
    public ImageAttachmentUris[] newArray(int size) {
      return new ImageAttachmentUris[size];
    }
  };
}
