package com.facebook.notifications.util;

import java.util.Locale;

/**
 * The tray tags that jewel notifications are posted under: a newer notification with the same tag
 * and id replaces the one in the tray. The tag value is the lower-case name.
 */
public enum SystemTrayNotificationHelper$JewelNotifSystemTrayTag {
  WALL,
  FRIEND_CONFIRM,
  PHOTO_TAG,
  PHOTO_TAG_REQUEST,
  EVENT_INVITE,
  PLACE_TAG,
  NEARBY,
  COMMENT,
  LIKE,
  APP_REQUEST,
  GROUP_ACTIVITY,
  CLOSE_FRIEND_ACTIVITY,
  TAGGED_WITH_STORY,
  WALL_SHARE,
  GIFT_RECIPIENT;

  public final String mTagValue;

  SystemTrayNotificationHelper$JewelNotifSystemTrayTag() {
    this.mTagValue = name().toLowerCase(Locale.US);
  }
}
