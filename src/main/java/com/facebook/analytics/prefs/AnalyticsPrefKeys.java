package com.facebook.analytics.prefs;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * The shared preferences of analytics.
 */
public final class AnalyticsPrefKeys {

  public static final PrefKey ANALYTICS_ROOT = SharedPrefKeys.ROOT.extend("analytics/");

  /** The event names that the logging server asked not to be sent (a JSON list). */
  public static final PrefKey SAMPLING_CONFIG = ANALYTICS_ROOT.extend("sampling_config");

  /** The version (checksum) of the stored sampling config. */
  public static final PrefKey SAMPLING_CONFIG_VERSION =
      ANALYTICS_ROOT.extend("sampling_config_version");

  /** The number of the next upload batch of this device. */
  public static final PrefKey UPLOAD_SEQUENCE = ANALYTICS_ROOT.extend("upload_sequence");

  private AnalyticsPrefKeys() {
  }
}
