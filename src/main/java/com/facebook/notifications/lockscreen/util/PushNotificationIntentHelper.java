package com.facebook.notifications.lockscreen.util;

import javax.annotation.Nullable;

/**
 * Gives the intent that a notification saved for the lock screen opens, as a URI. The notifications
 * module binds none by default; an app that shows lock screen notifications binds its own.
 */
public interface PushNotificationIntentHelper {

  @Nullable
  String getIntentUri();
}
