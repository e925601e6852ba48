package com.facebook.http.protocol;

/**
 * Whether a request may go over the fallback network stack when the preferred one fails.
 */
public enum FallbackBehavior {
  FALLBACK_ALLOWED,
  FALLBACK_NOT_ALLOWED
}
