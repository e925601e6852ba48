/*
 * Mutable, chainable collector for the fields of an OtherAttachmentData, where each setter stores
 * its value and returns this builder. Its constructor is package-private, so code outside the
 * package starts from OtherAttachmentData.newBuilder(). build() hands the builder to the
 * OtherAttachmentData constructor, which copies the values and throws NullPointerException if the
 * file name, MIME type or checksum is still null.
 */
package com.facebook.messaging.attachments;

import com.facebook.ui.media.attachments.MediaResource;

public class OtherAttachmentDataBuilder {
  private String fileName;
  private String mimeType;
  private String checksum;
  private String previewUrl;
  private MediaResource mediaResource;

  OtherAttachmentDataBuilder() {
  }

  public final String getFileName() {
    return fileName;
  }

  public final OtherAttachmentDataBuilder setFileName(String value) {
    this.fileName = value;
    return this;
  }

  public final String getMimeType() {
    return mimeType;
  }

  public final OtherAttachmentDataBuilder setMimeType(String value) {
    this.mimeType = value;
    return this;
  }

  public final String getChecksum() {
    return checksum;
  }

  public final OtherAttachmentDataBuilder setChecksum(String value) {
    this.checksum = value;
    return this;
  }

  public final String getPreviewUrl() {
    return previewUrl;
  }

  public final OtherAttachmentDataBuilder setPreviewUrl(String value) {
    this.previewUrl = value;
    return this;
  }

  public final MediaResource getMediaResource() {
    return mediaResource;
  }

  public final OtherAttachmentDataBuilder setMediaResource(MediaResource value) {
    this.mediaResource = value;
    return this;
  }

  /**
   * The values are copied into the new object, so setters called later do not change objects
   * already built.
   */
  public final OtherAttachmentData build() {
    return new OtherAttachmentData(this);
  }
}
