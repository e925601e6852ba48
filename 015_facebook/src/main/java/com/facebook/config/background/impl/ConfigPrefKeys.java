package com.facebook.config.background.impl;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * Preference keys for the background configuration fetch.
 */
public class ConfigPrefKeys {
    /**
     * Written at the start of every fetch, whether it succeeds or fails. It drives the 15-minute
     * wait in isReady.
     */
    public static final PrefKey lastFetchAttemptKey = SharedPrefKeys.ROOT.extend("configuration_last_fetch_time_attempt_ms");
    // last time a configuration fetch was successful
    public static final PrefKey lastFetchSuccessKey = SharedPrefKeys.ROOT.extend("configuration_last_fetch_time_success_ms");
    // prefix for the last time an individual component attempted to fetch (success or failure)
    public static final PrefKey componentLastAttemptKey = SharedPrefKeys.ROOT.extend("component_last_attempt/");
}
