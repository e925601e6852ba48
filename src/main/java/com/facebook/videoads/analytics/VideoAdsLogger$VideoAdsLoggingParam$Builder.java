/*
 * Collects the ad's video id, which may be null. setVideoId returns the builder for chaining, and
 * each build copies the current id into a new logging param.
 */
package com.facebook.videoads.analytics;

import javax.annotation.Nullable;

public class VideoAdsLogger$VideoAdsLoggingParam$Builder {
  @Nullable String videoId;

  public VideoAdsLogger$VideoAdsLoggingParam$Builder setVideoId(@Nullable String videoId) {
    this.videoId = videoId;
    return this;
  }

  public VideoAdsLogger$VideoAdsLoggingParam build() {
    return new VideoAdsLogger$VideoAdsLoggingParam(this);
  }
}
