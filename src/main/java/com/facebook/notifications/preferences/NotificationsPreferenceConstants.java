package com.facebook.notifications.preferences;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * Keys of the notification settings and counters kept in the shared preferences.
 */
public class NotificationsPreferenceConstants {
  public static final PrefKey PREFIX = SharedPrefKeys.ROOT.extend("notifications/");

  /** Whether a system tray notification flashes the light. */
  public static final PrefKey LIGHTS_ENABLED = PREFIX.extend("lights_enabled");
  /** Whether a system tray notification vibrates. */
  public static final PrefKey VIBRATE_ENABLED = PREFIX.extend("vibrate_enabled");
  /** The sound of a system tray notification, as a uri string. */
  public static final PrefKey RINGTONE_URI = PREFIX.extend("ringtone_uri");

  /** When the notifications list was last fetched, in ms. */
  public static final PrefKey LAST_UPDATED_TIME_KEY = PREFIX.extend("last_updated_time");
  /** The count shown on the notifications badge. */
  public static final PrefKey BADGE_COUNT_KEY = PREFIX.extend("badge_count");
  /** How many notifications the user has not seen. */
  public static final PrefKey UNSEEN_COUNT_KEY = PREFIX.extend("unseen_count");
  /** When the push server sent the last notification, in ms. */
  public static final PrefKey LAST_PUSH_SERVER_TIME_KEY = PREFIX.extend("last_push_server_time");
}
