package com.facebook.events.launcher;

/**
 * The button the user pressed on the launcher-shortcut megaphone; stored by name.
 */
public enum MegaphoneButtonType {
  ACCEPT,
  DECLINE
}
