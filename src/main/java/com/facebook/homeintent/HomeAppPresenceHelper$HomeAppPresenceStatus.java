package com.facebook.homeintent;

/**
 * Whether the home app is installed, and if so whether it is enabled.
 */
public enum HomeAppPresenceHelper$HomeAppPresenceStatus {
  NOT_INSTALLED,
  DISABLED,
  ENABLED
}
