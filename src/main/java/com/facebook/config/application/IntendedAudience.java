package com.facebook.config.application;

/**
 * Who a build is made for.
 */
public enum IntendedAudience {
  DEVELOPMENT,
  FB_ONLY,
  PUBLIC
}
