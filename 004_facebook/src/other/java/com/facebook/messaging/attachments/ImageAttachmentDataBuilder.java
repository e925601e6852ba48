/*
 * Collects the fields for an ImageAttachmentData through chained setters, and build() then hands
 * the whole builder to the ImageAttachmentData constructor. Each setter stores its argument
 * unchanged and returns this builder. No setter checks its value, and fields never set keep Java
 * defaults: null for the URIs, strings, source and media resource, and 0 for width and height. The
 * builder keeps its state after build(), so calling build() again, or after more setters, yields
 * another object from the values current at that time.
 */
package com.facebook.messaging.attachments;

import android.net.Uri;

import com.facebook.messaging.model.attachment.ImageData;
import com.facebook.ui.media.attachments.MediaResource;

public class ImageAttachmentDataBuilder {
  /**
   * Five separate URI slots, each filled independently, so any combination of them may still be
   * null at build time.
   */
  private Uri previewUri;
  private Uri thumbnailUri;
  private Uri largePreviewUri;
  private Uri originalUri;
  private Uri localUri;
  private int width;
  private int height;
  private String filename;
  private String caption;
  private ImageData.Source source;
  private MediaResource mediaResource;

  public final Uri getOriginalUri() {
    return originalUri;
  }


  public final ImageAttachmentDataBuilder setOriginalUri(Uri originalUri) {
    this.originalUri = originalUri;
    return this;
  }

  public final Uri getPreviewUri() {
    return previewUri;
  }

  public final ImageAttachmentDataBuilder setPreviewUri(Uri previewUri) {
    this.previewUri = previewUri;
    return this;
  }

  public final Uri getThumbnailUri() {
    return thumbnailUri;
  }

  public final ImageAttachmentDataBuilder setThumbnailUri(Uri thumbnailUri) {
    this.thumbnailUri = thumbnailUri;
    return this;
  }

  public final Uri getLargePreviewUri() {
    return largePreviewUri;
  }

  public final ImageAttachmentDataBuilder setLargePreviewUri(Uri largePreviewUri) {
    this.largePreviewUri = largePreviewUri;
    return this;
  }

  public final Uri getLocalUri() {
    return localUri;
  }

  public final ImageAttachmentDataBuilder setLocalUri(Uri localUri) {
    this.localUri = localUri;
    return this;
  }

  public final int getWidth() {
    return width;
  }

  public final ImageAttachmentDataBuilder setSource(ImageData.Source source) {
    this.source = source;
    return this;
  }

  public final ImageData.Source getSource() {
    return source;
  }

  public final ImageAttachmentDataBuilder setWidth(int width) {
    this.width = width;
    return this;
  }

  public final int getHeight() {
    return height;
  }

  public final ImageAttachmentDataBuilder setHeight(int height) {
    this.height = height;
    return this;
  }

  public final String getFilename() {
    return filename;
  }

  public final ImageAttachmentDataBuilder setFilename(String filename) {
    this.filename = filename;
    return this;
  }

  public final String getCaption() {
    return caption;
  }

  public final ImageAttachmentDataBuilder setCaption(String caption) {
    this.caption = caption;
    return this;
  }

  public final MediaResource getMediaResource() {
    return mediaResource;
  }

  public final ImageAttachmentDataBuilder setMediaResource(MediaResource mediaResource) {
    this.mediaResource = mediaResource;
    return this;
  }

  /**
   * Passes this builder rather than copied values, so the ImageAttachmentData constructor reads
   * the fields as they stand at this moment.
   */
  public final ImageAttachmentData build() {
    return new ImageAttachmentData(this);
  }
}
