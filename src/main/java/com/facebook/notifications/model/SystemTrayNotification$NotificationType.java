package com.facebook.notifications.model;

/**
 * What a pushed notification is about; the tray tag and the notification's grouping follow it.
 */
public enum SystemTrayNotification$NotificationType {
  WALL,
  MENTION,
  FRIEND_CONFIRMED,
  PHOTO_TAG,
  PHOTO_TAGGED_BY_NON_OWNER,
  PHOTO_TAG_REQUEST,
  EVENT,
  PLACE_TAG,
  NEARBY,
  COMMENT,
  COMMENT_MENTION,
  LIKE,
  APP_REQUEST,
  GROUP_ACTIVITY,
  CLOSE_FRIEND_ACTIVITY,
  TAGGED_WITH_STORY,
  SHARE_WALL_CREATE,
  GIFT_RECIPIENT,
  /** A type this client does not know. */
  UNKNOWN
}
