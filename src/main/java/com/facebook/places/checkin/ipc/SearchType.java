package com.facebook.places.checkin.ipc;

/**
 * What the place being picked is for: a check-in of its own, or the place added to a status,
 * photo or video post.
 */
public enum SearchType {
  CHECKIN,
  STATUS,
  PHOTO,
  VIDEO
}
