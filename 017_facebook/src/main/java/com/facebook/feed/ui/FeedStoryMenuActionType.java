/*
 * Lists the actions a feed story menu can offer, as plain constants with no fields or methods.
 */
package com.facebook.feed.ui;

public enum FeedStoryMenuActionType {
  SAVE,
  UNSAVE,
  DELETE,
  EDIT_REVIEW,
  EDIT_POST,
  EDIT_PRIVACY,
  VIEW_EDIT_HISTORY,
  TURN_ON_NOTIFICATION,
  TURN_OFF_NOTIFICATION,
  MARK_AS_AVAILABLE,
  MARK_AS_SOLD,

  WHY_AM_I_SEEING_THIS,

  MARK_AS_USEFUL,
  THIS_AD_IS_USEFUL,

  ADD_LOCATION,
  REMOVE_LOCATION
}
