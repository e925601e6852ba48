package com.facebook.videoads.analytics;

import javax.annotation.Nullable;

/**
 * Which video ad an event is about; made by {@link VideoAdsLogger#createLoggingParam}.
 */
public class VideoAdsLogger$VideoAdsLoggingParam {
  @Nullable public final String videoId;

  VideoAdsLogger$VideoAdsLoggingParam(VideoAdsLogger$VideoAdsLoggingParam$Builder builder) {
    this.videoId = builder.videoId;
  }
}
