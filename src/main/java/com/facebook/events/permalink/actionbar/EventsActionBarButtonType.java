package com.facebook.events.permalink.actionbar;

import javax.annotation.Nullable;

/**
 * The buttons of an event permalink's action bar. A menu item for a button has the button's
 * ordinal as its item id.
 */
public enum EventsActionBarButtonType {
  JOIN,
  GOING,
  MAYBE,
  MAYBED,
  DECLINE,
  DECLINED,
  CANT_GO,
  CANT_GO_SELECTED,
  PUBLIC_JOIN,
  PUBLIC_JOINED,
  PUBLIC_INTERESTED,
  PUBLIC_INTERESTED_SELECTED,
  INVITE,
  INVITED,
  INVITE_OVERFLOW,
  PUBLIC_SEND,
  PUBLIC_SHARE,
  SHARE,
  SHARE_OVERFLOW,
  SAVE,
  SAVED,
  POST,
  EDIT,
  CREATOR_EDIT,
  DELETE,
  COPY_LINK,
  CREATE_EVENT,
  REPORT_EVENT;

  private static final EventsActionBarButtonType[] VALUES = values();

  /**
   * The type whose ordinal is {@code ordinal}, or null when no type has it.
   */
  @Nullable
  public static EventsActionBarButtonType fromOrdinal(int ordinal) {
    if (ordinal < 0 || ordinal >= VALUES.length) {
      return null;
    }
    return VALUES[ordinal];
  }
}
