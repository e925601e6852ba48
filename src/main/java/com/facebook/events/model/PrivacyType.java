package com.facebook.events.model;

/**
 * Who can see and join an event.
 */
public enum PrivacyType {
  FRIENDS_OF_FRIENDS,
  FRIENDS_OF_GUESTS,
  GROUP,
  PAGE,
  USER_PUBLIC,
  INVITE_ONLY
}
