package com.facebook.friends.constants;

/** Where an unfriend was done from, as reported with it. */
public enum RemoveFriendRef {
  ENTITY_CARDS,
  PROFILE_BUTTON
}
