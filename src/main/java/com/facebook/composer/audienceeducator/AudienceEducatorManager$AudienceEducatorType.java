package com.facebook.composer.audienceeducator;

/** Which audience educator the composer shows, if any. */
public enum AudienceEducatorManager$AudienceEducatorType {
  NONE,
  DEFAULT_TRANSITION_INTERSTITIAL
}
