/*
 * Declares this package's two experiment specifications and forwards config requests to the
 * exposure-logging cache. The specification set is a static immutable constant shared by every
 * instance. Each entry names an experiment, binds it to its experiment class and sets the flag to
 * false. The config getters hold no state: each call goes to the cache, which logs an exposure and
 * then reads the config. getInstance uses the same double-checked, scope-entering pattern as the
 * cache, and createInstance obtains the cache singleton through the cache's own getInstance.
 */
package com.facebook.messaging.connectivity.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutoQESpecForConnectivityAbTestModule implements QuickExperimentSpecificationHolder {
  private static volatile AutoQESpecForConnectivityAbTestModule instance;
  /**
   * Built once at class load. Each entry's name matches the string returned by getName of the
   * experiment class it is bound to.
   */
  private static final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_messenger_connectivity_banner").setExperimentClass(GeneratedConnectionBannerExperiment.class).setFlag(false).build(), QuickExperimentSpecification.newBuilder().setName("android_messenger_queued_state").setExperimentClass(GeneratedQueuedStateExperiment.class).setFlag(false).build());
  private final AutoQECacheForConnectivityAbTestModule cache;

  private static AutoQESpecForConnectivityAbTestModule createInstance(InjectorLike injector) {
    return new AutoQESpecForConnectivityAbTestModule(AutoQECacheForConnectivityAbTestModule.getInstance(injector));
  }

  @Inject
  public AutoQESpecForConnectivityAbTestModule(AutoQECacheForConnectivityAbTestModule cache) {
    this.cache = cache;
  }

  public final GeneratedConnectionBannerExperiment$Config getConnectionBannerConfig() {
    // Delegates to the cache, so an exposure is logged on every call.
    return this.cache.getConnectionBannerConfig();
  }

  public final GeneratedQueuedStateExperiment$Config getQueuedStateConfig() {
    return this.cache.getQueuedStateConfig();
  }

  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    // Returns the same shared set each time, and ImmutableSet prevents callers from changing it.
    return specifications;
  }

  /**
   * Returns the singleton, creating it inside the singleton scope on first use.
   * Returns null if it does not exist yet and no injector is given.
   */
  public static AutoQESpecForConnectivityAbTestModule getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (AutoQESpecForConnectivityAbTestModule.class) {
        // If there is no instance yet and the injector is null, creation is skipped and the method
        // returns null.
        if ((instance == null) && (injector != null)) {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedScopes = scopeSet.getScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              // Creating this singleton may also create the cache singleton, inside the same
              // entered singleton scope.
              instance = createInstance(injector.getApplicationInjector());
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
}
