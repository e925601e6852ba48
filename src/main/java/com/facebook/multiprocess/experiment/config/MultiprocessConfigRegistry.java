package com.facebook.multiprocess.experiment.config;

import com.google.common.collect.Sets;

import java.util.Set;

/**
 * Which components run in a process of their own, by config key. The app runs every component in
 * its main process: no key is registered, so none is enabled.
 */
public class MultiprocessConfigRegistry {
  private static final MultiprocessConfigRegistry INSTANCE = new MultiprocessConfigRegistry();

  private final Set<String> enabledKeys = Sets.newConcurrentHashSet();

  public static MultiprocessConfigRegistry getInstance() {
    return INSTANCE;
  }

  public boolean isEnabled(String configKey) {
    return this.enabledKeys.contains(configKey);
  }
}
