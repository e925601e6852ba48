/*
 * Constants shared by the poster and the service: the intent actions and extra keys that carry a
 * tap back to the service, the group key and notification id used for posting and cancelling, the
 * vibration pattern, and preference keys read and written through SharedPrefKeys.
 */
package com.facebook.notifications.systemnotifications;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

public class SystemNotificationConstants {

  /**
   * The service tells a tap from a dismissal only by comparing the intent action with these two
   * strings.
   */
  static final String NOTIFICATION_CLICKED_ACTION =
      "NOTIFICATION_CLICKED";
  static final String NOTIFICATION_DELETED_ACTION =
      "NOTIFICATION_DELETED";

  /**
   * The two %s slots take the story id and then the fallback URL; the result becomes the
   * single-story content intent's data.
   */
  static final String AGGREGATED_NOTIFICATION_URI_PATTERN =
      "fb://native_post/%s?fallback_url=%s";

  static final String AGGREGATED_GROUP_KEY = "aggregate";

  /**
   * The summary and every child share this id, and children differ only by their story-id tag.
   */
  static final int NOTIFICATION_ID = 0x1;

  static final String AGGREGATED_NOTIFICATION_INTENT_FALLBACK_URL_KEY =
      "fallback_url";
  static final String AGGREGATED_NOTIFICATION_INTENT_NOTIFICATION_ID_KEY =
      "notif_id";
  static final String AGGREGATED_NOTIFICATION_INTENT_NOTIFICATION_CACHE_ID_KEY =
      "notif_cache_id";
  static final String AGGREGATED_NOTIFICATION_INTENT_STORIES_COUNT_KEY =
      "aggregated_notifications_count";

  /**
   * Android reads this array as alternating off and on durations in milliseconds: wait 0, vibrate
   * 250, pause 200, vibrate 250.
   */
  public static final long[] vibratePattern = {0, 250, 200, 250};

  public static final PrefKey LATEST_CACHE_ID =
      SharedPrefKeys.ROOT.extend("notifications/aggregated_notification_latest_cache_id");

  public static final PrefKey SEEN_EVENT_COUNT =
      SharedPrefKeys.ROOT.extend("notifications/aggregated_notification_seen_count");

  public static final PrefKey POSTED =
      SharedPrefKeys.ROOT.extend("notifications/aggregated_notification_posted");

  public static final PrefKey PUSH_GRAPHQL_IDS =
      SharedPrefKeys.ROOT.extend("notifications/aggregated_push_notification_graphql_ids");
  public static final PrefKey JEWEL_GRAPHQL_IDS =
      SharedPrefKeys.ROOT.extend("notifications/aggregated_jewel_notification_graphql_ids");
}
