/*
 * At app init, reads the stored experiments through the provider the cache handed over and pushes
 * them into that cache with updateExperiments, so lookups see stored values from the start.
 * Nothing is read before init runs, and each call to init reads again.
 */
package com.facebook.abtest.qe.cache;

import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.common.init.INeedInit;

import java.util.Collection;

import javax.inject.Provider;

/**
 * Fills the memory cache at app init with the experiments the app has stored.
 */
public class QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer implements INeedInit {

  private final QuickExperimentMemoryCache cache;
  private final Provider<? extends Collection<QuickExperimentInfo>> storedExperiments;

  public QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer(
      QuickExperimentMemoryCache cache,
      Provider<? extends Collection<QuickExperimentInfo>> storedExperiments) {
    this.cache = cache;
    this.storedExperiments = storedExperiments;
  }

  @Override
  public void init() {
    Collection<QuickExperimentInfo> experiments = storedExperiments.get();
    // A null or empty read leaves the cache untouched and calls no update, so observers hear
    // nothing.
    if (experiments != null && !experiments.isEmpty()) {
      cache.updateExperiments(experiments);
    }
  }
}
