package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineContactCacheExperiement}. 
 */
@Immutable
public class TimelineContactCacheExperiement$Config {
  /** Whether timeline headers are read from the contact cache. */
  public final boolean enabled;
  /** Whether cached headers are followed by a redirect to the full timeline. */
  public final boolean secondaryEnabled;

  public TimelineContactCacheExperiement$Config(boolean enabled, boolean secondaryEnabled) {
    this.enabled = enabled;
    this.secondaryEnabled = secondaryEnabled;
  }
}
