package com.facebook.events.model;

/**
 * A full event, or a quick invite made with only a title and a time.
 */
public enum EventType {
  NORMAL,
  QUICK_INVITE
}
