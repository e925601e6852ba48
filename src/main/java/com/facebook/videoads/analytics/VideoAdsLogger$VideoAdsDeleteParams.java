package com.facebook.videoads.analytics;

/**
 * Why a video ad's file was deleted and, for an expired ad, when it expired (ms; 0 when not set).
 */
public class VideoAdsLogger$VideoAdsDeleteParams {
  public final VideoAdsLogger$VideoAdDeleteReason reason;
  public final long expirationTime;

  VideoAdsLogger$VideoAdsDeleteParams(VideoAdsLogger$VideoAdsDeleteParams$Builder builder) {
    this.reason = builder.reason;
    this.expirationTime = builder.expirationTime;
  }
}
