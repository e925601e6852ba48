package com.facebook.video.analytics;

/**
 * Where the played video comes from, for the events that report it.
 */
public class VideoDataSourceInfo {
  private VideoAnalytics.StreamSourceType streamSourceType =
      VideoAnalytics.StreamSourceType.FROM_STREAM;

  public VideoAnalytics.StreamSourceType getStreamSourceType() {
    return streamSourceType;
  }

  public void setStreamSourceType(VideoAnalytics.StreamSourceType streamSourceType) {
    this.streamSourceType = streamSourceType;
  }
}
