/*
 * Describes the queued state quick experiment: it has a fixed name and a factory that wraps
 * experiment parameters in its own Config type. The class keeps no per-instance state, so
 * getConfig depends only on its argument. getInstance holds one shared instance, created under
 * double-checked locking inside the singleton scope. getLazy returns a Provider-backed Lazy that
 * defers resolving it.
 */
package com.facebook.messaging.connectivity.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GeneratedQueuedStateExperiment implements QuickExperiment<GeneratedQueuedStateExperiment$Config> {
  /**
   * Volatile, so readers outside the lock see a fully built instance.
   */
  private static volatile GeneratedQueuedStateExperiment instance;

  @Inject
  public GeneratedQueuedStateExperiment() {
  }

  public final String getName() {
    // Matches the name bound to this class in the connectivity spec holder's specification set.
    return "android_messenger_queued_state";
  }

  public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
    // Returns a new Config wrapping the given parameters on every call, even though the declared
    // return type is Object.
    return newConfig(quickExperimentParameters);
  }

  private static GeneratedQueuedStateExperiment$Config newConfig(QuickExperimentParameters quickExperimentParameters) {
    return new GeneratedQueuedStateExperiment$Config(quickExperimentParameters);
  }

  private static GeneratedQueuedStateExperiment createInstance() {
    return new GeneratedQueuedStateExperiment();
  }

  /**
   * Returns the singleton, creating it inside the singleton scope on first use.
   * Returns null if it does not exist yet and no injector is given.
   */
  public static GeneratedQueuedStateExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (GeneratedQueuedStateExperiment.class) {
        // Rechecked under the lock so only one instance is ever stored. With a null injector and
        // no instance yet, the method returns null.
        if ((instance == null) && (injector != null)) {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedScopes = scopeSet.getScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getApplicationInjector();
              // The no-argument constructor needs nothing from the injector, only the entered
              // scope.
              instance = createInstance();
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(savedScopes);
          }
        }
      }
    }
    return instance;
  }

  public static Lazy<GeneratedQueuedStateExperiment> getLazy(InjectorLike injector) {
    // Returns a new Lazy each time, and the singleton is resolved only when that Lazy's get runs.
    return new Provider_GeneratedQueuedStateExperiment__com_facebook_messaging_connectivity_abtest_GeneratedQueuedStateExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
