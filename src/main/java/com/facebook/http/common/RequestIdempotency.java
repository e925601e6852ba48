package com.facebook.http.common;

/**
 * Whether a request may be sent again after a failure that left its outcome unknown.
 */
public enum RequestIdempotency {
  /** Sending it twice does no harm. */
  DOUBLE_POST_SAFE,
  /** Sending it twice may do the work twice. */
  NOT_DOUBLE_POST_SAFE
}
