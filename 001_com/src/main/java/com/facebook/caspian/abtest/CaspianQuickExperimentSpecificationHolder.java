/*
 * Declares the quick experiments this feature area runs, each pairing an experiment name with the
 * class that reads its config, and hands them to the experiment registry through
 * getSpecifications. One shared holder is created lazily by getInstance, which builds it inside
 * the injector's singleton scope and restores the earlier scope afterwards.
 */
package com.facebook.caspian.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CaspianQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  /**
   * Null until getInstance receives a non-null injector, then returned on every later call.
   */
  private static CaspianQuickExperimentSpecificationHolder instance;

  /**
   * Ties the experiment name to CaspianQuickExperiment, the class that
   * CaspianExperimentConfiguration registers and reads its config from, and the standard header
   * experiment's to the class the timeline header reads. Renaming either side breaks that link.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of
      (
          QuickExperimentSpecification
              .newBuilder()
              .setName("android_caspian_11_06")
              .setExperimentClass(CaspianQuickExperiment.class)
              .build(),
          QuickExperimentSpecification
              .newBuilder()
              .setName("android_caspian_standard_header_5_7_v33")
              .setExperimentClass(StandardHeaderQuickExperiment.class)
              .build()
      );

  @Inject
  public CaspianQuickExperimentSpecificationHolder() {
    // do nothing
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    // Returns the same immutable set on each call, so callers cannot add or remove specifications.
    return specifications;
  }

  /**
   * Synchronized on the class so that at most one holder is built; a null injector before the
   * first creation yields null.
   */
  public static CaspianQuickExperimentSpecificationHolder getInstance(final @Nullable InjectorLike inj) {
    synchronized (CaspianQuickExperimentSpecificationHolder.class) {
      if (instance == null) {
        if (inj != null) {
          // The current scope is saved first so the outer finally can restore it even if entering
          // the singleton scope or creating the holder throws. The inner finally leaves the
          // singleton scope before that, undoing the steps in reverse order.
          final ScopeSet scopeSet = ScopeSet.get();
          final byte savedScope = scopeSet.getScope();

          try {
            final SingletonScope scope = inj.getInstance(SingletonScope.class);
            final InjectorThreadStack threadStack = scope.enterScope();

            try {
              instance = CaspianQuickExperimentSpecificationHolder.create(inj.getInjector());
            } finally {
              scope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(savedScope);
          }
        }
      }

      return instance;
    }
  }

  private static CaspianQuickExperimentSpecificationHolder create(final InjectorLike injector) {
    return new CaspianQuickExperimentSpecificationHolder();
  }
}
