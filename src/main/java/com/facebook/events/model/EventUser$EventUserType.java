package com.facebook.events.model;

/**
 * Whether an event's host, inviter or guest is a person or a page.
 */
public enum EventUser$EventUserType {
  USER,
  PAGE
}
