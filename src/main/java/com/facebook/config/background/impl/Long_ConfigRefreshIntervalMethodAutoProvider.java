package com.facebook.config.background.impl;

import com.facebook.inject.AbstractProvider;

/**
 * Provider of the ConfigRefreshInterval value: ConfigBackgroundModule's provider method.
 */
public final class Long_ConfigRefreshIntervalMethodAutoProvider extends AbstractProvider<Long> {
  @Override
  public Long get() {
    return ConfigBackgroundModule.getConfigRefreshIntervalMs();
  }
}
