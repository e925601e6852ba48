/*
 * Gives thread-view code typed access to quick experiment configs. getCreateGroupIconConfig asks
 * the shared QuickExperimentController to prepare the group-icon experiment and then returns that
 * experiment's config. The experiment objects sit behind Lazy wrappers, so each one is built only
 * when first requested. A single instance is made through getInstance, and the spec holder in this
 * package obtains it the same way.
 */
package com.facebook.orca.threadview.abtest;

import com.facebook.abtest.qe.bootstrap.autoqe.AutoQECache;
import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutoQECacheForThreadViewExperimentsModule implements AutoQECache {
  /**
   * Volatile so that a thread reading a non-null value in the unlocked check of getInstance sees a
   * fully constructed object.
   */
  private static volatile AutoQECacheForThreadViewExperimentsModule INSTANCE;
  private final QuickExperimentController quickExperimentController;
  private Lazy<ThreadViewCreateGroupIconExperiment> createGroupIconExperimentProvider;
  private Lazy<ThreadViewCancelVideoUploadQuickExperiment> cancelVideoUploadExperimentProvider;

  /**
   * Called only from getInstance while the class lock is held and the singleton scopes are
   * entered, so the controller and both Lazy wrappers are resolved inside those scopes.
   */
  private static AutoQECacheForThreadViewExperimentsModule createInstance(InjectorLike injector) {
    return new AutoQECacheForThreadViewExperimentsModule((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector), ThreadViewCreateGroupIconExperiment.getLazy(injector), ThreadViewCancelVideoUploadQuickExperiment.getLazy(injector));
  }

  @Inject
  public AutoQECacheForThreadViewExperimentsModule(QuickExperimentController quickExperimentController, Lazy<ThreadViewCreateGroupIconExperiment> createGroupIconExperimentProvider, Lazy<ThreadViewCancelVideoUploadQuickExperiment> cancelVideoUploadExperimentProvider) {
    this.quickExperimentController = quickExperimentController;
    this.createGroupIconExperimentProvider = createGroupIconExperimentProvider;
    this.cancelVideoUploadExperimentProvider = cancelVideoUploadExperimentProvider;
  }

  public final ThreadViewCreateGroupIconExperiment$Config getCreateGroupIconConfig() {
    // prepareExperiment must run before getConfig. Both calls go through get() of the same Lazy,
    // which creates the experiment on the first call and returns that same object afterwards.
    this.quickExperimentController.prepareExperiment((BaseQuickExperiment) this.createGroupIconExperimentProvider.get());
    return (ThreadViewCreateGroupIconExperiment$Config) this.quickExperimentController.getConfig((BaseQuickExperiment) this.createGroupIconExperimentProvider.get());
  }

  /**
   * Volatile so that a reset done by clearCachedConfig on one thread is seen by readers on others.
   */
  private volatile ThreadViewCancelVideoUploadQuickExperiment$Config cancelVideoUploadConfig;
  /**
   * Double-checked creation. With a null injector and no instance yet, nothing is built and null
   * is returned.
   */
  public static AutoQECacheForThreadViewExperimentsModule getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (AutoQECacheForThreadViewExperimentsModule.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // enterSingletonScope returns the scope that was active before, and the outer finally
          // restores it.
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            // The SingletonScope is exited in the inner finally, before the scope set is restored,
            // so the two scopes unwind in the reverse order they were entered.
            InjectorThreadStack injectorThreadStack = (injector.getInstance(SingletonScope.class)).enterScope();
            try {
              // Builds from the application injector rather than from the injector that was passed
              // in.
              INSTANCE = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return INSTANCE;
  }

  /**
   * Drops the cancel-video-upload config held in this object.
   */
  public final void clearCachedConfig() {
    this.cancelVideoUploadConfig = null;
  }
}
