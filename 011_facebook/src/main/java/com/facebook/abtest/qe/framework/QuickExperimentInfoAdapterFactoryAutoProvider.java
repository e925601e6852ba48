/*
 * Builds a new QuickExperimentInfoAdapterFactory on each get, passing the memory cache and the
 * logger resolved from the injector.
 */
package com.facebook.abtest.qe.framework;

import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.log.QuickExperimentLogger;
import com.facebook.inject.AbstractProvider;

public final class QuickExperimentInfoAdapterFactoryAutoProvider extends AbstractProvider<QuickExperimentInfoAdapterFactory> {
  @Override
  public QuickExperimentInfoAdapterFactory get() {
    return newQuickExperimentInfoAdapterFactory();
  }

  public QuickExperimentInfoAdapterFactory newQuickExperimentInfoAdapterFactory() {
    return new QuickExperimentInfoAdapterFactory(
      getInstance(QuickExperimentMemoryCache.class),
      getInstance(QuickExperimentLogger.class));
  }
}
