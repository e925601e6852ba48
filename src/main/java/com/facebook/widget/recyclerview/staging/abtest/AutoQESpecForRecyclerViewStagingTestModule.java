/*
 * Registers the staging experiment with the quick experiment registry through getSpecifications
 * and gives callers its config. The specification set is built once, when the class loads, and
 * every call returns that same set. Config reads go straight to
 * AutoQECacheForRecyclerViewStagingTestModule, so after a clearConfig there the next read here
 * gets a fresh config. getInstance follows the cache's double-checked pattern, and a null injector
 * builds nothing.
 */
package com.facebook.widget.recyclerview.staging.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Lists the list view staging experiment for the registry and passes config reads on to the
 * shared cache.
 */
@Singleton
public class AutoQESpecForRecyclerViewStagingTestModule
    implements QuickExperimentSpecificationHolder {
  /**
   * Volatile, because getInstance checks it before taking the lock.
   */
  private static volatile AutoQESpecForRecyclerViewStagingTestModule instance;
  /** The name equals what GeneratedRecyclerViewStagingExperiment.getExperimentName returns. */
  private static final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(
          QuickExperimentSpecification.newBuilder()
              .setName("android_recycler_view_staging")
              .setExperimentClass(GeneratedRecyclerViewStagingExperiment.class)
              .setFlag(false)
              .build());
  private final AutoQECacheForRecyclerViewStagingTestModule cache;

  @Inject
  public AutoQESpecForRecyclerViewStagingTestModule(
      AutoQECacheForRecyclerViewStagingTestModule cache) {
    this.cache = cache;
  }

  /** A null injector only returns an instance that already exists, or null. */
  public static AutoQESpecForRecyclerViewStagingTestModule getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (AutoQESpecForRecyclerViewStagingTestModule.class) {
        // Passes the injector it was given; the cache's getInstance itself switches to the
        // application injector.
        if (instance == null && injector != null) {
          instance = new AutoQESpecForRecyclerViewStagingTestModule(
              AutoQECacheForRecyclerViewStagingTestModule.getInstance(injector));
        }
      }
    }
    return instance;
  }

  /**
   * No caching here; every call asks the shared cache.
   */
  public final GeneratedRecyclerViewStagingExperiment$Config getConfig() {
    return cache.getConfig();
  }

  @Override
  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
