package com.facebook.presence;

/**
 * Whether a user is seen as active now.
 */
public enum Availability {
  NONE,
  AVAILABLE
}
