/*
 * Builds delete parameters. The reason is fixed by the constructor, setExpirationTime returns the
 * builder for chaining, and build copies both fields into a new VideoAdsDeleteParams.
 */
package com.facebook.videoads.analytics;

public class VideoAdsLogger$VideoAdsDeleteParams$Builder {
  final VideoAdsLogger$VideoAdDeleteReason reason;
  /**
   * Stays 0 unless set; logFileDeleted then leaves the expiration time out.
   */
  long expirationTime;

  public VideoAdsLogger$VideoAdsDeleteParams$Builder(VideoAdsLogger$VideoAdDeleteReason reason) {
    this.reason = reason;
  }

  public VideoAdsLogger$VideoAdsDeleteParams$Builder setExpirationTime(long expirationTime) {
    this.expirationTime = expirationTime;
    return this;
  }

  public VideoAdsLogger$VideoAdsDeleteParams build() {
    return new VideoAdsLogger$VideoAdsDeleteParams(this);
  }
}
