/*
 * Mutable, chainable holder for the parts of an image attachment: two URI sets, pixel width and
 * height, alternative text and an optional media resource. Each setter stores its value and
 * returns the same builder, and build() hands the builder itself to the ImageAttachmentData
 * constructor. Fields that were never set reach that constructor as null, or as 0 for width and
 * height.
 */
package com.facebook.messaging.attachments;

import com.facebook.ui.media.attachments.MediaResource;

public class ImageAttachmentDataBuilder {
  private ImageAttachmentUris previewUris;
  private ImageAttachmentUris hdUris;
  private int width;
  private int height;
  private String altText;
  private MediaResource mediaResource;

  /**
   * The primary set is kept in the previewUris field, and the secondary set below is kept in
   * hdUris.
   */
  public final ImageAttachmentUris getPrimaryUris() {
    return previewUris;
  }

  public final ImageAttachmentDataBuilder setPrimaryUris(ImageAttachmentUris value) {
    this.previewUris = value;
    return this;
  }

  public final ImageAttachmentUris getSecondaryUris() {
    return hdUris;
  }

  public final ImageAttachmentDataBuilder setSecondaryUris(ImageAttachmentUris value) {
    this.hdUris = value;
    return this;
  }

  public final int getWidth() {
    return width;
  }

  public final ImageAttachmentDataBuilder setWidth(int value) {
    this.width = value;
    return this;
  }

  public final int getHeight() {
    return height;
  }

  public final ImageAttachmentDataBuilder setHeight(int value) {
    this.height = value;
    return this;
  }

  public final String getAltText() {
    return altText;
  }

  public final ImageAttachmentDataBuilder setAltText(String value) {
    this.altText = value;
    return this;
  }

  public final MediaResource getMediaResource() {
    return mediaResource;
  }

  public final ImageAttachmentDataBuilder setMediaResource(MediaResource value) {
    this.mediaResource = value;
    return this;
  }

  public final ImageAttachmentData build() {
    return new ImageAttachmentData(this);
  }
}
