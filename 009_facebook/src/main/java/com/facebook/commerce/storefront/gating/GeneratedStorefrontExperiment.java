/*
 * Describes the storefront experiment and turns its parameters into a typed config. getConfig
 * wraps the given parameters in a Config, whose isEnabled reads the "enable_storefront" boolean
 * and falls back to false. The experiment holds no state. It is a singleton reached directly
 * through getInstance or lazily through getLazyInstance.
 */
package com.facebook.commerce.storefront.gating;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GeneratedStorefrontExperiment implements QuickExperiment<GeneratedStorefrontExperiment.Config> {
  private static volatile GeneratedStorefrontExperiment sInstance = null;

  /**
   * Double-checked singleton created inside the singleton scope. With a null injector and no
   * instance yet it returns null, which the provider relies on to check for an existing instance.
   */
  public static GeneratedStorefrontExperiment getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (GeneratedStorefrontExperiment.class) {
        if (sInstance == null && injector != null) {
          ScopeSet $scopeSet = ScopeSet.get();
          byte $parentScope = $scopeSet.getScope();
          try {
            SingletonScope $singletonScope
              = injector.getInstance(SingletonScope.class);
            InjectorThreadStack $ignore = $singletonScope.enterScope();
            try {
              injector.getApplicationInjector();
              sInstance = createInstance();
            } finally {
              SingletonScope.exitScope($ignore);
            }
          } finally {
            $scopeSet.exitScope($parentScope);
          }
        }
      }
    }
    return sInstance;
  }

  /**
   * Returns a new provider on each call; the experiment is only looked up when get is called on
   * that provider.
   */
  public static Lazy<GeneratedStorefrontExperiment> getLazyInstance(InjectorLike injector) {
    return new Provider_GeneratedStorefrontExperiment__com_facebook_commerce_storefront_gating_GeneratedStorefrontExperiment__INJECTED_BY_TemplateInjector(injector);
  }

  @Inject
  public GeneratedStorefrontExperiment() {}

  /**
   * Matches the specification name that AutoQESpecForStorefrontModule registers.
   */
  public String getName() { return "fb4a_storefront_enabled"; }

  @Override
  public GeneratedStorefrontExperiment.Config getConfig(QuickExperimentParameters parameters) {
    return createConfig(parameters);
  }

  /**
   * Each call makes a new Config around the given parameters.
   */
  private static GeneratedStorefrontExperiment.Config createConfig(final QuickExperimentParameters parameters) {
    return new GeneratedStorefrontExperiment.Config(parameters);
  }

  @Immutable
  public static class Config
  {
      /**
       * isEnabled reads these parameters on every call, so its result follows whatever they return
       * at that time.
       */
      private final QuickExperimentParameters parameters;

      private Config(final QuickExperimentParameters parameters) {
          this.parameters = parameters;
      }

      public boolean isEnabled() {
          // A missing key gives false, so the storefront is off unless the parameter turns it on.
          return this.parameters.getBoolean("enable_storefront", false);
      }
  }

  private static GeneratedStorefrontExperiment createInstance() {
    return new GeneratedStorefrontExperiment();
  }
}
