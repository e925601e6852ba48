package com.facebook.lowdatamode.interfaces.prefs;

import com.facebook.prefs.shared.IHaveNonCriticalKeysToClear;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keys of low data mode: whether the user turned it on, and the day its use was last logged.
 */
@Singleton
public class LowDataModePrefKeys implements IHaveNonCriticalKeysToClear {
  public static final PrefKey rootKey = SharedPrefKeys.ROOT.extend("low_data_mode/");
  /**
   * True when the user has turned low data mode on; false when unset.
   */
  public static final PrefKey enabledKey = rootKey.extend("enabled");
  /**
   * LowDataModeLogger's once-a-day marker for the usage event.
   */
  public static final PrefKey lastUsageDayKey = rootKey.extend("last_usage_day");

  @Inject
  protected LowDataModePrefKeys() {
  }

  /**
   * Only the logging marker: clearing it at most logs the day's usage once more, while the
   * user's own setting is kept.
   */
  @Override
  public ImmutableSet<PrefKey> getNonCriticalKeysToClear() {
    return ImmutableSet.of(lastUsageDayKey);
  }
}
