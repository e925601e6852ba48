/*
 * Collects an attachment's values before an immutable Attachment is made from them. The id and
 * message id are fixed at construction. Every other field has a chainable setter that returns this
 * and a getter that Attachment's constructor reads. The nested UrlBuilder likewise gathers a
 * width, height and url for an ImageUrl.
 */
package com.facebook.messaging.model.attachment;

import javax.annotation.Nullable;

/**
 * Builds an {@link Attachment} of a message.
 */
public class AttachmentBuilder {
  private final String id;
  private final String messageId;
  /**
   * Optional fields that are never set stay null and reach the Attachment as null.
   */
  private String mimeType;
  private String fileName;
  private String fbid;
  /**
   * Stays 0 if setFileSize is never called.
   */
  private int fileSize;
  private ImageData imageData;
  private VideoData videoData;

  public AttachmentBuilder(String id, String messageId) {
    this.id = id;
    this.messageId = messageId;
  }

  public String getId() {
    return id;
  }

  public String getMessageId() {
    return messageId;
  }

  public String getMimeType() {
    return mimeType;
  }

  public AttachmentBuilder setMimeType(@Nullable String mimeType) {
    this.mimeType = mimeType;
    return this;
  }

  public String getFileName() {
    return fileName;
  }

  public AttachmentBuilder setFileName(@Nullable String fileName) {
    this.fileName = fileName;
    return this;
  }

  public String getFbid() {
    return fbid;
  }

  public AttachmentBuilder setFbid(@Nullable String fbid) {
    this.fbid = fbid;
    return this;
  }

  public int getFileSize() {
    return fileSize;
  }

  public AttachmentBuilder setFileSize(int fileSize) {
    this.fileSize = fileSize;
    return this;
  }

  public ImageData getImageData() {
    return imageData;
  }

  public AttachmentBuilder setImageData(@Nullable ImageData imageData) {
    this.imageData = imageData;
    return this;
  }

  public VideoData getVideoData() {
    return videoData;
  }

  public AttachmentBuilder setVideoData(@Nullable VideoData videoData) {
    this.videoData = videoData;
    return this;
  }

  /**
   * Each call makes a new Attachment from the current values, so the builder can be changed and
   * built again without altering Attachments already built.
   */
  public Attachment build() {
    return new Attachment(this);
  }

  /**
   * Builds the {@link ImageUrl} of one rendition.
   */
  public static class UrlBuilder {
    private int width;
    private int height;
    private String url;

    public UrlBuilder setWidth(int width) {
      this.width = width;
      return this;
    }

    public UrlBuilder setHeight(int height) {
      this.height = height;
      return this;
    }

    public UrlBuilder setUrl(String url) {
      this.url = url;
      return this;
    }

    /**
     * A width or height that was never set becomes 0 and a url that was never set becomes null;
     * nothing here checks them.
     */
    public ImageUrl build() {
      return new ImageUrl(width, height, url);
    }
  }
}
