/*
 * Publishes the quick experiment specifications for this module, which is one entry for the
 * chevron bottomsheet experiment, registered as disabled. The set is a static constant shared by
 * every instance, and getSpecifications returns it directly. Instances come from the same
 * lock-guarded, singleton-scoped getInstance, and create pulls the cache singleton into the
 * constructor, which stores it.
 */
package com.facebook.caspian.abtest;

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
public class AutoQESpecForCaspianTestModule
    implements QuickExperimentSpecificationHolder {
  private static volatile AutoQESpecForCaspianTestModule INSTANCE;

  /**
   * Built once at class load. The name is the same string that the experiment class returns from
   * getExperimentName, and setEnabled(false) registers it switched off.
   */
  private static final ImmutableSet<QuickExperimentSpecification> specs =
      ImmutableSet.of(
              QuickExperimentSpecification.newBuilder()
              .setName("caspian_chevron_bottomsheet")
              .setExperimentClass(GeneratedCaspianChevronBottomsheetQuickExperiment.class)
              .setEnabled(false)
              .build());
  
    private final AutoQECacheForCaspianTestModule cache;

  public static AutoQESpecForCaspianTestModule getInstance(@Nullable final InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (AutoQESpecForCaspianTestModule.class) {
        // A null injector before the first creation leaves INSTANCE null, so the caller gets null
        // back.
        if (INSTANCE == null && injector != null) {
          final ScopeSet $previous = ScopeSet.get();
          final byte $scopesEntered = $previous.enterSingletonScope();
          try {
            SingletonScope scope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack $scopedObjectsStack = scope.enterScope();
            try {
              AutoQESpecForCaspianTestModule _UL_INSTANCE;
              _UL_INSTANCE = create(injector.getApplicationInjector());
              INSTANCE = _UL_INSTANCE;
            } finally {
              SingletonScope.exitScope($scopedObjectsStack);
            }
          } finally {
            $previous.exitScope($scopesEntered);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static AutoQESpecForCaspianTestModule create(final InjectorLike injectorLike) {
    // The cache is resolved through its own getInstance, so both classes share one cache object.
    return new AutoQESpecForCaspianTestModule(
          AutoQECacheForCaspianTestModule.getInstance(injectorLike)
            );
  }

  @Inject
  public AutoQESpecForCaspianTestModule(
      AutoQECacheForCaspianTestModule cache
    ) {
    this.cache = cache;

  }

  @Override
  public ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    // Returns the same immutable set on every call, and callers cannot change it.
    return specs;
  }
}
