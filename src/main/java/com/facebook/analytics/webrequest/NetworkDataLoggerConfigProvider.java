package com.facebook.analytics.webrequest;

import com.google.common.collect.ImmutableSet;

/**
 * Names requests (by their friendly name) whose network data is logged even while network
 * logging as a whole is off.
 */
public interface NetworkDataLoggerConfigProvider {

  ImmutableSet<String> getLoggedRequestNames();
}
