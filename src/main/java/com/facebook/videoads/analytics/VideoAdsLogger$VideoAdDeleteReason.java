package com.facebook.videoads.analytics;

/**
 * Why a video ad was deleted from the device.
 */
public enum VideoAdsLogger$VideoAdDeleteReason {
  /** Its time range ended. */
  EXPIRED,
  /** The server's list no longer holds it. */
  SERVER_LIST_DIFFERENT
}
