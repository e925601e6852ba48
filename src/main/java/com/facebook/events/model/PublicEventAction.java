package com.facebook.events.model;

/**
 * The viewer's answer to a public event they were not invited to: follow it or hide it.
 */
public enum PublicEventAction {
  WATCH,
  IGNORE
}
