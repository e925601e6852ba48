package com.facebook.feed.prefs.keys;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * Shared preferences keys of the news feed, all under "feed/" below the root.
 */
public class FeedPrefKeys {

  public static final PrefKey FEED_PREFIX = SharedPrefKeys.ROOT.extend("feed/");

  /**
   * Debug switches, set from the internal settings.
   */
  public static final PrefKey DEBUG_FEED_ENABLED = FEED_PREFIX.extend("debug_feed_enabled");
  public static final PrefKey FEEDBACK_LOGGING_ENABLED = FEED_PREFIX.extend("feedback_logging_enabled");
  public static final PrefKey SHOW_NUX_DEV_TOAST = FEED_PREFIX.extend("show_nux_dev_toast");
  public static final PrefKey NATIVE_FEED_PRIVACY_EDITING_ENABLED =
      FEED_PREFIX.extend("native_feed_privacy_editing_enabled");
  public static final PrefKey NATIVE_FEED_SPAM_REPORTING_ENABLED =
      FEED_PREFIX.extend("native_feed_spam_reporting_enabled");

  /**
   * When the photo reminder was last shown, in milliseconds.
   */
  public static final PrefKey PHOTO_REMINDER_LAST_TIMESTAMP =
      FEED_PREFIX.extend("photo_reminder_last_timestamp");
}
