package com.facebook.orca.presence;

/**
 * What a presence indicator shows: nothing, that the person is online now, or that they can be
 * reached on their phone (push).
 */
public enum PresenceIndicatorView$PresenceType {
  NONE,
  ONLINE,
  PUSHABLE
}
