/*
 * Delays reading a quick experiment's config until the first get, then caches the result.
 * Controller and experiment are both held as Lazy, so neither needs to be resolved when the
 * wrapper is built; the first factory wraps instances that already exist in constant Lazies.
 */
package com.facebook.composer;

import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.Lazy;
import com.google.common.base.Preconditions;

public class LazyQEConfig<CONFIG> {
  private final Lazy<QuickExperimentController> controllerLazy;
  private final Lazy<? extends QuickExperiment<CONFIG>> experimentLazy;
  /**
   * Null until the first get. If getConfig returns null, the cache stays empty and the next call
   * fetches the config again.
   */
  private CONFIG cachedConfig;

  public static <E> LazyQEConfig<E> of(
      QuickExperimentController controller, QuickExperiment<E> experiment) {
    return new LazyQEConfig<E>(constantLazy(controller), constantLazy(experiment));
  }

  public static <E> LazyQEConfig<E> of(
      Lazy<QuickExperimentController> controllerLazy,
      Lazy<? extends QuickExperiment<E>> experimentLazy) {
    return new LazyQEConfig<E>(controllerLazy, experimentLazy);
  }

  private LazyQEConfig(
      Lazy<QuickExperimentController> controllerLazy,
      Lazy<? extends QuickExperiment<CONFIG>> experimentLazy) {
    this.controllerLazy = controllerLazy;
    this.experimentLazy = experimentLazy;
  }

  /**
   * The experiment is prepared with the controller before its config is read, and this happens
   * only on the call that fills the cache.
   */
  public CONFIG get() {
    if (cachedConfig == null) {
      controllerLazy.get().prepareExperiment((BaseQuickExperiment) experimentLazy.get());
      cachedConfig = (CONFIG) controllerLazy.get().getConfig((BaseQuickExperiment) experimentLazy.get());
    }
    return cachedConfig;
  }

  /**
   * Rejects null when the wrapper is created, so get never returns a null controller or experiment
   * from this path.
   */
  private static <E> Lazy<E> constantLazy(final E constant) {
    Preconditions.checkNotNull(constant);
    return new Lazy<E>() {
      @Override
      public E get() {
        return constant;
      }
    };
  }
}
