package com.facebook.timeline.widget.actionbar;

/**
 * The actions of a profile's action bar. The ordinal is the id of the action's menu item, so the
 * order is fixed: add constants only at the end.
 */
public enum PersonActionBarItems {
  ,
  ACTIVITY_LOG,
  ADD_FRIEND,
  ADD_TO_GROUPS,
  BLOCK,
  CALL,
  CANCEL_REQUEST,
  CANT_ADD,
  CANT_FOLLOW,
  CANT_MESSAGE,
  CHANGE_COVER_PHOTO,
  CHANGE_PROFILE_PIC,
  CREATE_SHORTCUT,
  FOLLOW,
  FOLLOWED,
  FRIENDS,
  MANAGE,
  MANAGE_FRIENDSHIP,
  MESSAGE,
  POKE,
  PRIVACY_SHORTCUTS,
  PUBLISH_MOMENT,
  PUBLISH_PHOTO,
  REPORT,
  RESPOND,
  SEE_FRIENDSHIP,
  SHARE_PROFILE,
  UPDATE_INFO,
  UPDATE_STATUS;
}
