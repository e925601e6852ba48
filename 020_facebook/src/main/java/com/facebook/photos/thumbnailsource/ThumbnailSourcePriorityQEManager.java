/*
 * Answers whether ThumbnailSource should use its priority decode queue, by asking the experiment
 * controller for the config of ThumbnailSourcePriorityQE. One manager instance is shared, built
 * from the application injector.
 */
package com.facebook.photos.thumbnailsource;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThumbnailSourcePriorityQEManager {
  private static ThumbnailSourcePriorityQEManager instance;
  private final QuickExperimentController experimentController;
  private final ThumbnailSourcePriorityQE priorityExperiment;

  @Inject
  public ThumbnailSourcePriorityQEManager(
      QuickExperimentController experimentController,
      ThumbnailSourcePriorityQE priorityExperiment) {
    this.experimentController = experimentController;
    this.priorityExperiment = priorityExperiment;
  }

  /**
   * Logs an exposure on every call before reading the config, so each ThumbnailSource constructed
   * records one. ThumbnailSource reads the answer once, into a final field, and never checks it
   * again.
   */
  public boolean isPriorityQueueEnabled() {
    experimentController.logExposure(priorityExperiment);
    ThumbnailSourcePriorityQE$Config config =
        experimentController.getConfig(priorityExperiment);
    return config.enabled;
  }

  /**
   * Follows the same lazy singleton pattern as ThumbnailSourcePriorityQE: built once under the
   * class lock, and null is returned if no injector was ever supplied.
   */
  public static ThumbnailSourcePriorityQEManager getInstance(@Nullable InjectorLike injector) {
    synchronized (ThumbnailSourcePriorityQEManager.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  /**
   * The experiment comes through its own getInstance, so every manager built this way hands the
   * controller the same shared experiment object.
   */
  private static ThumbnailSourcePriorityQEManager createInstance(InjectorLike injector) {
    return new ThumbnailSourcePriorityQEManager(
        injector.getInstance(QuickExperimentController.class),
        ThumbnailSourcePriorityQE.getInstance(injector));
  }
}
