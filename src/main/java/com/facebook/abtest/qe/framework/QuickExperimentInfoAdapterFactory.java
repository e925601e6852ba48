package com.facebook.abtest.qe.framework;

import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.log.QuickExperimentLogger;

import javax.inject.Inject;

/**
 * Makes the adapters that read an experiment's info from the memory cache and log its use.
 */
public class QuickExperimentInfoAdapterFactory {
  private final QuickExperimentMemoryCache memoryCache;
  private final QuickExperimentLogger logger;

  @Inject
  public QuickExperimentInfoAdapterFactory(
      QuickExperimentMemoryCache memoryCache,
      QuickExperimentLogger logger) {
    this.memoryCache = memoryCache;
    this.logger = logger;
  }
}
