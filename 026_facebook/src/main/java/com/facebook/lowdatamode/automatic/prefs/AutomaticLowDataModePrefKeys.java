/*
 * Defines the shared-preference keys for automatic low data mode, nested under the shared root,
 * and reports none of them for non-critical clearing.
 */
package com.facebook.lowdatamode.automatic.prefs;

import com.facebook.prefs.shared.IHaveNonCriticalKeysToClear;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutomaticLowDataModePrefKeys implements IHaveNonCriticalKeysToClear {
    public static final PrefKey rootKey = SharedPrefKeys.ROOT.extend("automatic_low_data_mode/");
    /**
     * LowDataModeLogger.logBandwidthUsage stores its once-a-day marker under this key.
     */
    public static final PrefKey lastUsageDayKey = rootKey.extend("last_usage_day");

    @Inject
    protected AutomaticLowDataModePrefKeys() {
    }

    @Override
    public ImmutableSet<PrefKey> getNonCriticalKeysToClear() {
        return ImmutableSet.of();
    }
}
