package com.facebook.friends.protocol;

/**
 * Whether the viewer is notified of a friend's posts.
 */
public class SetNotificationPreferenceParams {
  public final long userId;
  public final boolean enabled;

  public SetNotificationPreferenceParams(long userId, boolean enabled) {
    this.userId = userId;
    this.enabled = enabled;
  }
}
