package com.facebook.messages.ipc;

import android.net.Uri;

/**
 * The user's settings for message notifications.
 */
public interface MessagingNotificationPreferences {

  boolean areNotificationsEnabled();

  boolean isSoundEnabled();

  boolean isVibrationEnabled();

  boolean isLightEnabled();

  /** Whether a notification may show the message text. */
  boolean isPreviewEnabled();

  Uri getRingtoneUri();

  int getNotificationIconResId();

  boolean isInAppSoundEnabled();
}
