package com.facebook.abtest.qe.bootstrap;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCacheImpl;
import com.facebook.abtest.qe.log.QuickExperimentLogger;
import com.facebook.abtest.qe.log.QuickExperimentLoggerAutoProvider;
import com.facebook.common.init.INeedInit;
import com.facebook.common.init.NeedsHighPriorityInitOnBackgroundThread;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

/**
 * The experiment registry that modules add their specification holders to, the in-memory
 * experiments (filled at init from those the app stored) and the exposure logger.
 */
public class QuickExperimentBootstrapModule extends AbstractLibraryModule {

  @Override
  protected void configure() {
    // Declared so the controller gets a set even when no module adds experiments.
    bindMulti(QuickExperimentSpecificationHolder.class);

    bind(QuickExperimentMemoryCache.class).toProvider(new AbstractProvider<QuickExperimentMemoryCache>() {
      @Override
      public QuickExperimentMemoryCache get() {
        return QuickExperimentMemoryCacheImpl.getInstance(this);
      }
    });
    bind(QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer.class)
        .toProvider(new AbstractProvider<QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer>() {
          @Override
          public QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer get() {
            return QuickExperimentMemoryCacheImpl.getInstance(this).getInitializer();
          }
        });
    bindMultiWithAnnotation(INeedInit.class, NeedsHighPriorityInitOnBackgroundThread.class)
        .add(QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer.class);
    bind(QuickExperimentLogger.class).toProvider(new QuickExperimentLoggerAutoProvider());
  }
}
