/*
 * Gathers the fields for a VideoAttachmentData through chained setters that store values as given
 * and return this builder; build() then passes the builder itself to the VideoAttachmentData
 * constructor. Nothing is validated. Unset numbers stay 0, unset references stay null, and the
 * builder keeps its state after build().
 */
package com.facebook.messaging.attachments;

import android.net.Uri;

import com.facebook.messaging.model.attachment.VideoData;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.video.engine.VideoDataSource;

import java.util.List;

public class VideoAttachmentDataBuilder {
  private int width;
  private int height;
  private int rotation;
  /**
   * Milliseconds held in an int reach at most 2,147,483,647, roughly 24.8 days.
   */
  private int durationMs;
  /**
   * Held as an int, so the largest storable size is 2,147,483,647 bytes, just under 2 GiB.
   */
  private int fileSize;
  private List<VideoDataSource> dataSources;
  private Uri thumbnailUri;
  private VideoData.Source source;
  private String filename;
  private MediaResource mediaResource;

  /**
   * Package-private, so only code in this package can start a builder.
   */
  VideoAttachmentDataBuilder() {
  }

  public final int getWidth() {
    return width;
  }

  public final VideoAttachmentDataBuilder setWidth(int width) {
    this.width = width;
    return this;
  }

  public final int getHeight() {
    return height;
  }

  public final VideoAttachmentDataBuilder setHeight(int height) {
    this.height = height;
    return this;
  }

  public final int getRotation() {
    return rotation;
  }

  public final VideoAttachmentDataBuilder setRotation(int rotation) {
    this.rotation = rotation;
    return this;
  }

  public final int getDurationMs() {
    return durationMs;
  }

  public final VideoAttachmentDataBuilder setDurationMs(int durationMs) {
    this.durationMs = durationMs;
    return this;
  }

  public final int getFileSize() {
    return fileSize;
  }

  public final VideoAttachmentDataBuilder setFileSize(int fileSize) {
    this.fileSize = fileSize;
    return this;
  }

  public final List<VideoDataSource> getDataSources() {
    return dataSources;
  }

  /**
   * Stores the caller's list reference, not a copy, so later changes to that list are seen through
   * getDataSources().
   */
  public final VideoAttachmentDataBuilder setDataSources(List<VideoDataSource> dataSources) {
    this.dataSources = dataSources;
    return this;
  }

  public final Uri getThumbnailUri() {
    return thumbnailUri;
  }

  public final VideoAttachmentDataBuilder setThumbnailUri(Uri thumbnailUri) {
    this.thumbnailUri = thumbnailUri;
    return this;
  }

  public final VideoData.Source getSource() {
    return source;
  }

  public final VideoAttachmentDataBuilder setSource(VideoData.Source source) {
    this.source = source;
    return this;
  }

  public final String getFilename() {
    return filename;
  }

  public final VideoAttachmentDataBuilder setFilename(String filename) {
    this.filename = filename;
    return this;
  }

  public final MediaResource getMediaResource() {
    return mediaResource;
  }

  public final VideoAttachmentDataBuilder setMediaResource(MediaResource mediaResource) {
    this.mediaResource = mediaResource;
    return this;
  }

  /**
   * Hands over this builder, so the VideoAttachmentData constructor sees the values as they are
   * when build() is called.
   */
  public final VideoAttachmentData build() {
    return new VideoAttachmentData(this);
  }
}
