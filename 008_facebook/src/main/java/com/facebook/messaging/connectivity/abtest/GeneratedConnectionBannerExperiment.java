/*
 * Describes one quick experiment: it has a fixed name and a factory that wraps experiment
 * parameters in its own Config type. The class has no fields besides the static singleton, so
 * every instance behaves the same and getConfig depends only on its argument. getInstance keeps
 * one shared instance through double-checked locking inside the singleton scope. getLazy returns a
 * Provider-backed Lazy that resolves that singleton only when asked.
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
public class GeneratedConnectionBannerExperiment implements QuickExperiment<GeneratedConnectionBannerExperiment$Config> {
  /**
   * Volatile, so the unlocked first check in getInstance sees a fully built instance.
   */
  private static volatile GeneratedConnectionBannerExperiment instance;

  @Inject
  public GeneratedConnectionBannerExperiment() {
  }

  public final String getName() {
    // Matches the name bound to this class in the connectivity spec holder's specification set.
    return "android_messenger_connectivity_banner";
  }

  public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
    // Declared to return Object, but it always returns a new Config built from the given
    // parameters. Nothing is cached, so each call allocates a new one.
    return newConfig(quickExperimentParameters);
  }

  private static GeneratedConnectionBannerExperiment$Config newConfig(QuickExperimentParameters quickExperimentParameters) {
    return new GeneratedConnectionBannerExperiment$Config(quickExperimentParameters);
  }

  private static GeneratedConnectionBannerExperiment createInstance() {
    return new GeneratedConnectionBannerExperiment();
  }

  /**
   * Returns the singleton, creating it inside the singleton scope on first use.
   * Returns null if it does not exist yet and no injector is given.
   */
  public static GeneratedConnectionBannerExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (GeneratedConnectionBannerExperiment.class) {
        // Rechecked under the lock so two racing threads create only one instance. A null injector
        // skips creation and returns whatever is stored, possibly null.
        if ((instance == null) && (injector != null)) {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedScopes = scopeSet.getScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getApplicationInjector();
              // The constructor takes no dependencies, so creation needs nothing from the injector
              // beyond the entered scope.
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

  public static Lazy<GeneratedConnectionBannerExperiment> getLazy(InjectorLike injector) {
    // Returns a new Lazy on each call, and that Lazy does not resolve the singleton until its get
    // is called.
    return new Provider_GeneratedConnectionBannerExperiment__com_facebook_messaging_connectivity_abtest_GeneratedConnectionBannerExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
