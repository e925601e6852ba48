/*
 * Mutable builder for a video data source: each setter stores one field and returns this for
 * chaining, and build passes the builder itself to the VideoDataSource constructor. The uri, HD
 * uri and stream source type start null, while the crop rectangle and mirroring mode start at
 * defaults.
 */
package com.facebook.video.engine;

import android.graphics.RectF;
import android.net.Uri;

import com.facebook.video.analytics.VideoAnalytics;

public class VideoDataSourceBuilder {
  private Uri uri;
  private Uri hdUri;
  private VideoAnalytics.StreamSourceType streamSourceType;
  /**
   * Holds a reference to the shared default rectangle, not a copy, until setCropRect replaces it.
   */
  private RectF cropRect = VideoDataSource.DEFAULT_DYNAMIC_CROP_RECT;
  private VideoDataSource$VideoMirroringMode mirroringMode = VideoDataSource$VideoMirroringMode.NONE;

  public Uri getUri() {
    return uri;
  }

  public VideoDataSourceBuilder setUri(Uri uri) {
    this.uri = uri;
    return this;
  }

  /** The same video in high definition; null when there is none. */
  public Uri getHdUri() {
    return hdUri;
  }

  public VideoDataSourceBuilder setHdUri(Uri hdUri) {
    this.hdUri = hdUri;
    return this;
  }

  public VideoAnalytics.StreamSourceType getStreamSourceType() {
    return streamSourceType;
  }

  public VideoDataSourceBuilder setStreamSourceType(
      VideoAnalytics.StreamSourceType streamSourceType) {
    this.streamSourceType = streamSourceType;
    return this;
  }

  public RectF getCropRect() {
    return cropRect;
  }

  public VideoDataSourceBuilder setCropRect(
      RectF cropRect) {
    this.cropRect = cropRect;
    return this;
  }

  public VideoDataSource$VideoMirroringMode getMirroringMode() {
    return mirroringMode;
  }

  public VideoDataSourceBuilder setMirroringMode(
      VideoDataSource$VideoMirroringMode mirroringMode) {
    this.mirroringMode = mirroringMode;
    return this;
  }

  /**
   * No field is checked here before the builder is handed over.
   */
  public VideoDataSource build() {
    return new VideoDataSource(this);
  }
}
