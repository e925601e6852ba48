/*
 * Maps experiment parameters to an immutable Config holding one flag, whether prioritization is
 * on. It also keeps one shared instance for code that cannot be injected. getInstance builds that
 * instance lazily and at most once, under the class lock. It does so while the singleton scope is
 * entered and the application injector is used. getConfig is stateless and returns a fresh Config
 * per call.
 */
package com.facebook.ui.images.abtest.newpipeline;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StreamingPrioritizationExperiment implements QuickExperiment<StreamingPrioritizationExperiment.Config> {
  /**
   * Null until a getInstance call with a non-null injector builds it. After that, every caller
   * gets this same object.
   */
  private static StreamingPrioritizationExperiment instance;

  private static StreamingPrioritizationExperiment createInstance(InjectorLike injector) {
    return new StreamingPrioritizationExperiment();
  }

  public static StreamingPrioritizationExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (StreamingPrioritizationExperiment.class) {
      // With a null injector nothing is built. The method then returns whatever is stored, which
      // is null if no earlier call built an instance.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedScopes = scopeSet.getScope();
        // The outer finally restores the scope value saved just above. The inner one leaves the
        // singleton scope using the stack handle from enterScope. Both run if the constructor
        // throws.
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = scope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            scope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedScopes);
        }
      }
    }
    return instance;
  }

  @Inject
  public StreamingPrioritizationExperiment() {
  }

  @Override
  public Config getConfig(QuickExperimentParameters params) {
    // A missing key falls back to the passed false, so prioritization stays off by default.
    boolean prioritizationEnabled = params.getBoolean("prioritization_enabled", false);
    return new Config(prioritizationEnabled);
  }

  @Immutable
  public static class Config {
    /**
     * Final, so a Config never changes after getConfig returns it.
     */
    public final boolean prioritizationEnabled;

    Config(boolean prioritizationEnabled) {
      this.prioritizationEnabled = prioritizationEnabled;
    }
  }
}
