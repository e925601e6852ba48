package com.facebook.friends.abtest;

/**
 * Whether the bio info subtitle is on.
 */
public class FriendingBioInfoExperiment$Config {
  public final boolean enabled;

  public FriendingBioInfoExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
