package com.facebook.video.engine;

import android.graphics.RectF;
import android.net.Uri;

import com.facebook.video.analytics.VideoAnalytics;

/**
 * One source a video can be played from: its URI, how it is streamed, and the part of the frame
 * (in fractions of the frame) and the mirroring it is shown with.
 */
public class VideoDataSource {

  /** The whole frame. */
  public static final RectF DEFAULT_DYNAMIC_CROP_RECT = new RectF(0.0f, 0.0f, 1.0f, 1.0f);

  public final Uri uri;
  /** The same video in high definition; null when there is none. */
  public final Uri hdUri;
  public final VideoAnalytics.StreamSourceType streamSourceType;
  public final RectF cropRect;
  public final VideoDataSource$VideoMirroringMode mirroringMode;

  VideoDataSource(VideoDataSourceBuilder builder) {
    this.uri = builder.getUri();
    this.hdUri = builder.getHdUri();
    this.streamSourceType = builder.getStreamSourceType();
    this.cropRect = builder.getCropRect();
    this.mirroringMode = builder.getMirroringMode();
  }

  public static VideoDataSourceBuilder newBuilder() {
    return new VideoDataSourceBuilder();
  }
}
