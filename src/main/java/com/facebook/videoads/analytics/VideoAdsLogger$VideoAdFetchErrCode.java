package com.facebook.videoads.analytics;

/**
 * Which step of a video ads fetch failed.
 */
public enum VideoAdsLogger$VideoAdFetchErrCode {
  /** The ads list could not be fetched from the server. */
  FAILED_FETCH,
  /** An ad could not be queued for download or stored. */
  ADD_DB_FAILED,
  /** An ad could not be removed from the device. */
  REMOVE_DB_FAILED
}
