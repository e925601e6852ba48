/*
 * Singleton quick experiment that decides whether feedback prefetch is on. The no-argument
 * getConfig asks the controller to prepare this experiment's config and then reads it back. The
 * controller builds that config through the parameter-taking getConfig, which reads
 * "prefetch_category". getInstance creates the one instance lazily, under a class lock and inside
 * the injector's singleton scope.
 */
package com.facebook.feedbackprefetch;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.device.resourcemonitor.ResourceManager;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedbackPrefetchQuickExperiment implements QuickExperiment<FeedbackPrefetchQuickExperiment$Config> {

  private final QuickExperimentController quickExperimentController;
  private final ResourceManager resourceManager;

  /**
   * Null until getInstance runs with a non-null injector; every later call returns this object.
   */
  private static FeedbackPrefetchQuickExperiment instance;

  private static FeedbackPrefetchQuickExperiment createInstance(InjectorLike injector) {
    return new FeedbackPrefetchQuickExperiment(
        (QuickExperimentController) injector.getInstance(QuickExperimentController.class),
        (ResourceManager) ResourceManager.getInstance(injector));
  }

  public static FeedbackPrefetchQuickExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (FeedbackPrefetchQuickExperiment.class) {
      // A null injector with no instance yet creates nothing, and the call returns null.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScopes = scopeSet.getScope();
        try {
          SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            // Built from injector.getInjector() while the singleton scope is active, so the
            // controller and resource manager are resolved within that scope.
            instance = createInstance(injector.getInjector());
          } finally {
            // Both finally blocks restore scope state even if construction throws: the singleton
            // scope is exited first, then the saved scope set.
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
    }
    return instance;
  }

  @Inject
  public FeedbackPrefetchQuickExperiment(
      QuickExperimentController quickExperimentController,
      ResourceManager resourceManager) {
    this.quickExperimentController = quickExperimentController;
    this.resourceManager = resourceManager;
  }

  public FeedbackPrefetchQuickExperiment$Config getConfig() {
    // Preparation is requested on every call, right before the config is read from the controller.
    quickExperimentController.prepareConfig(this);

    return (FeedbackPrefetchQuickExperiment$Config) quickExperimentController.getConfig(this);
  }

  @Override
  public FeedbackPrefetchQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // A missing "prefetch_category" defaults to 0, which the Config treats as prefetch disabled.
    return new FeedbackPrefetchQuickExperiment$Config(
        parameters.getInt("prefetch_category", 0));
  }
}
