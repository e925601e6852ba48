package com.facebook.events.model;

/**
 * The viewer's answer to an event.
 */
public enum GuestStatus {
  HOST,
  GOING,
  MAYBE,
  INVITED,
  NOT_GOING
}
