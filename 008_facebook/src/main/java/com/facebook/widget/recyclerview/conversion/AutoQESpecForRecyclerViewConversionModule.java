/*
 * Registers the recycler-view conversion experiment with the experiment framework and exposes its
 * config. The specification set is a fixed single entry giving the experiment's name string, its
 * experiment class and a false flag. getConfig delegates to the cache singleton received at
 * construction, so this holder and the cache share one cached config.
 */
package com.facebook.widget.recyclerview.conversion;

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
public class AutoQESpecForRecyclerViewConversionModule implements QuickExperimentSpecificationHolder {
  private static volatile AutoQESpecForRecyclerViewConversionModule instance;
  /**
   * Built once at class load, and getSpecifications returns this same immutable set to every
   * caller. The name is the same string the experiment class returns from getName.
   */
  private static final ImmutableSet<QuickExperimentSpecification> SPECIFICATIONS =
      ImmutableSet.of(
          QuickExperimentSpecification.newBuilder()
                  .setName("fb4a_recyclerview_v34")
                  .setExperimentClass(GeneratedRecyclerViewConversionExperiment.class)
                  .setFlag(false)
                  .build());
  private final AutoQECacheForRecyclerViewConversionModule cache;

  private static AutoQESpecForRecyclerViewConversionModule createInstance(InjectorLike injector) {
    return new AutoQESpecForRecyclerViewConversionModule(AutoQECacheForRecyclerViewConversionModule.getInstance(injector));
  }

  @Inject
  public AutoQESpecForRecyclerViewConversionModule(AutoQECacheForRecyclerViewConversionModule cache) {
    this.cache = cache;
  }

  /**
   * Null until first called with a non-null injector; after that the argument is ignored. Creating
   * this instance also creates the cache singleton through its own getInstance with the
   * application injector.
   */
  public static AutoQESpecForRecyclerViewConversionModule getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (AutoQESpecForRecyclerViewConversionModule.class) {
        if (instance == null && injector != null) {
          final ScopeSet scopeSet = ScopeSet.get();
          final byte wasEntered = scopeSet.enterSingletonScope();
          try {
              final InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                instance = createInstance(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            
          } finally {
            scopeSet.exitScope(wasEntered);
          }
        }
      }
    }
    return instance;
  }

  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    return SPECIFICATIONS;
  }

  /**
   * Clearing the cache's config also affects the next call here, because nothing is stored on this
   * side.
   */
  public final GeneratedRecyclerViewConversionExperiment$Config getConfig() {
    return cache.getConfig();
  }
}
