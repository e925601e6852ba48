package com.facebook.ufiservices.live;

/**
 * Whether comments on an open story arrive live.
 */
public class LiveCommentsQE$Config {
  public final boolean enabled;

  public LiveCommentsQE$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
