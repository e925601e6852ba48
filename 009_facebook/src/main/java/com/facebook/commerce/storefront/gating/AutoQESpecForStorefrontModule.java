/*
 * Declares the storefront experiment to the quick-experiment registry and gives access to its
 * config. getSpecifications returns a fixed set holding one specification, named
 * "fb4a_storefront_enabled", tied to GeneratedStorefrontExperiment with its flag set to false.
 * getConfig passes the request through to the singleton cache, reached through the lazy wrapper
 * that createInstance builds.
 */
package com.facebook.commerce.storefront.gating;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutoQESpecForStorefrontModule implements QuickExperimentSpecificationHolder {
  /**
   * Built once when the class loads and shared by every call to getSpecifications. Its name
   * matches GeneratedStorefrontExperiment.getName.
   */
  private final static ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
      .setName("fb4a_storefront_enabled")
        .setExperimentClass(GeneratedStorefrontExperiment.class)
      .setFlag(false)
      .build()
      );

  private static volatile AutoQESpecForStorefrontModule sInstance = null;
  private final Lazy<AutoQECacheForStorefrontModule> autoQECache;

  /**
   * Creates the singleton once with the application injector, inside the singleton scope. A null
   * injector with no instance yet returns null.
   */
  public static AutoQESpecForStorefrontModule getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (AutoQESpecForStorefrontModule.class) {
        if (sInstance == null && injector != null) {
          ScopeSet $scopeSet = ScopeSet.get();
          byte $parentScope = $scopeSet.getScope();
          try {
            SingletonScope $singletonScope
              = injector.getInstance(SingletonScope.class);
            InjectorThreadStack $ignore = $singletonScope.enterScope();
            try {
              InjectorLike $applicationInjector = injector.getApplicationInjector();
              sInstance = createInstance($applicationInjector);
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

  private static AutoQESpecForStorefrontModule createInstance(final InjectorLike injector) {
    // Shares the singleton cache, so an invalidate() on it is seen by getConfig here too. The
    // cache is built on first use only: it needs the quick-experiment controller, and the
    // controller is built from the set this holder belongs to.
    return new AutoQESpecForStorefrontModule(new Lazy<AutoQECacheForStorefrontModule>() {
      @Override
      public AutoQECacheForStorefrontModule get() {
        // Each get goes through the cache's getInstance, which returns the existing singleton
        // after the first call.
        return AutoQECacheForStorefrontModule.getInstance(injector);
      }
    });
  }

  @Inject
  public AutoQESpecForStorefrontModule(
      Lazy<AutoQECacheForStorefrontModule> autoQECache) {
    this.autoQECache = autoQECache;
  }

  public com.facebook.commerce.storefront.gating.GeneratedStorefrontExperiment.Config getConfig() {
    // The first call builds the cache, and the cache builds the config whenever it is missing or
    // was invalidated.
    return this.autoQECache.get().getConfig();
  }

  @Override
  public ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
