/*
 * Builds a new QuickExperimentControllerImpl on each get; unlike the static getInstance, the
 * logger is taken from the injector and no instance is shared between calls.
 */
package com.facebook.abtest.qe.framework;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.log.QuickExperimentLogger;
import com.facebook.inject.AbstractProvider;

public final class QuickExperimentControllerImplAutoProvider extends AbstractProvider<QuickExperimentControllerImpl> {
  @Override
  public QuickExperimentControllerImpl get() {
    return newQuickExperimentControllerImpl();
  }

  public QuickExperimentControllerImpl newQuickExperimentControllerImpl() {
    return new QuickExperimentControllerImpl(
      getInstance(QuickExperimentMemoryCache.class),
      getInstance(QuickExperimentLogger.class),
      getSet(QuickExperimentSpecificationHolder.class));
  }
}
