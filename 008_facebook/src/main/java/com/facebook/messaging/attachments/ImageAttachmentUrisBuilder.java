/*
 * Mutable, chainable collector for the five URIs of an ImageAttachmentUris, where each setter
 * stores its argument and returns this. build() passes the builder to the ImageAttachmentUris
 * constructor, which throws NullPointerException unless setPrimaryUri was given a non-null value;
 * the other four may stay null.
 */
package com.facebook.messaging.attachments;

import android.net.Uri;

public class ImageAttachmentUrisBuilder {
  private Uri primaryUri;
  private Uri previewUri;
  private Uri thumbnailUri;
  private Uri largeUri;
  private Uri smallUri;

  public final Uri getPrimaryUri() {
    return primaryUri;
  }

  public final ImageAttachmentUrisBuilder setPrimaryUri(Uri value) {
    this.primaryUri = value;
    return this;
  }

  public final Uri getPreviewUri() {
    return previewUri;
  }

  public final ImageAttachmentUrisBuilder setPreviewUri(Uri value) {
    this.previewUri = value;
    return this;
  }

  public final Uri getThumbnailUri() {
    return thumbnailUri;
  }

  public final ImageAttachmentUrisBuilder setThumbnailUri(Uri value) {
    this.thumbnailUri = value;
    return this;
  }

  public final Uri getLargeUri() {
    return largeUri;
  }

  public final ImageAttachmentUrisBuilder setLargeUri(Uri value) {
    this.largeUri = value;
    return this;
  }

  public final Uri getSmallUri() {
    return smallUri;
  }

  public final ImageAttachmentUrisBuilder setSmallUri(Uri value) {
    this.smallUri = value;
    return this;
  }

  /**
   * The constructor copies the values into final fields here, so setters called later do not
   * change objects already built.
   */
  public final ImageAttachmentUris build() {
    return new ImageAttachmentUris(this);
  }
}
