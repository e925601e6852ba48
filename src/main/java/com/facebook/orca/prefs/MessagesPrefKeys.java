package com.facebook.orca.prefs;

import android.net.Uri;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.facebook.user.model.UserKey;

import javax.annotation.Nullable;

/**
 * Preference keys of the messages app. Per-thread keys sit under one prefix per thread, so a
 * listener on that prefix hears every change to the thread's settings.
 */
public class MessagesPrefKeys {
  public static final PrefKey PREFIX = SharedPrefKeys.ROOT.extend("messages/");

  private static final PrefKey NOTIFICATIONS_PREFIX = PREFIX.extend("notifications/");
  /** The global NotificationSetting as its pref value (0: default, -1: disabled, else mute end). */
  public static final PrefKey GLOBAL_NOTIFICATION_SETTING = NOTIFICATIONS_PREFIX.extend("global_setting");
  public static final PrefKey NOTIFICATION_PREVIEW_ENABLED = NOTIFICATIONS_PREFIX.extend("preview_enabled");
  public static final PrefKey NOTIFICATION_SOUND_ENABLED = NOTIFICATIONS_PREFIX.extend("sound_enabled");
  public static final PrefKey NOTIFICATION_VIBRATE_ENABLED = NOTIFICATIONS_PREFIX.extend("vibrate_enabled");
  public static final PrefKey NOTIFICATION_LIGHT_ENABLED = NOTIFICATIONS_PREFIX.extend("light_enabled");
  public static final PrefKey NOTIFICATION_RINGTONE_URI = NOTIFICATIONS_PREFIX.extend("ringtone_uri");
  public static final PrefKey IN_APP_SOUNDS_ENABLED = NOTIFICATIONS_PREFIX.extend("in_app_sounds_enabled");

  public static final PrefKey QUICKCAM_PHOTO_SEND_COUNT = PREFIX.extend("quickcam/photo_send_count");
  public static final PrefKey QUICKCAM_VIDEO_SEND_COUNT = PREFIX.extend("quickcam/video_send_count");

  private static final PrefKey THREADS_PREFIX = PREFIX.extend("threads/");
  private static final PrefKey THREAD_IDS_PREFIX = PREFIX.extend("thread_ids/");
  private static final PrefKey LOCATION_PREFIX = PREFIX.extend("location/");

  private MessagesPrefKeys() {
  }

  /**
   * The prefix of the thread's keys; null for a null key.
   */
  @Nullable
  public static PrefKey getThreadPrefKey(@Nullable ThreadKey threadKey) {
    if (threadKey == null) {
      return null;
    }
    return THREADS_PREFIX.extend(Uri.encode(threadKey.toKeyString()) + "/");
  }

  /** The second the thread's mute ends. */
  public static PrefKey getThreadMuteKey(ThreadKey threadKey) {
    return getThreadPrefKey(threadKey).extend("muted_until");
  }

  /** The thread's NotificationSetting as its pref value. */
  public static PrefKey threadNotificationSettingKey(String threadId) {
    return THREAD_IDS_PREFIX.extend(Uri.encode(threadId) + "/notification_setting");
  }

  /** How many messages of the thread the notification shows. */
  public static PrefKey getThreadMessageCountKey(String threadId) {
    return THREAD_IDS_PREFIX.extend(Uri.encode(threadId) + "/message_count");
  }

  public static PrefKey locationKeyForThread(String threadFbid) {
    return LOCATION_PREFIX.extend("thread/" + Uri.encode(threadFbid));
  }

  public static PrefKey locationKeyForUser(UserKey userKey) {
    return LOCATION_PREFIX.extend("user/" + Uri.encode(userKey.toKeyString()));
  }
}
