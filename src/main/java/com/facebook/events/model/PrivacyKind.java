package com.facebook.events.model;

/**
 * Whether an event is open to anyone or only to the people it is shared with.
 */
public enum PrivacyKind {
  PUBLIC,
  PRIVATE
}
