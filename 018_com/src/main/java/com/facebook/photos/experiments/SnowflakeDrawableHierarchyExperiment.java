/*
 * Defines a quick experiment whose only config value is an enabled flag, read from the enabled
 * parameter with a default of false. getConfig passes straight through to createConfig, which
 * returns a new SnowflakeDrawableHierarchyExperiment$Config on each call. One shared instance
 * lives in a static field. getInstance builds it lazily under a class lock, enters the singleton
 * scope for construction and restores the previous scope afterwards. It returns null when called
 * with a null injector before that instance exists.
 */
package com.facebook.photos.experiments;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SnowflakeDrawableHierarchyExperiment implements QuickExperiment<SnowflakeDrawableHierarchyExperiment$Config> {
  /**
   * Assigned only in getInstance while the class lock is held.
   */
  private static SnowflakeDrawableHierarchyExperiment instance;

  private static SnowflakeDrawableHierarchyExperiment create(InjectorLike injector) {
    return new SnowflakeDrawableHierarchyExperiment();
  }

  public SnowflakeDrawableHierarchyExperiment$Config createConfig(QuickExperimentParameters parameters) {
    // An absent parameter gives enabled false.
    return new SnowflakeDrawableHierarchyExperiment$Config(parameters.getBoolean("enabled", false));
  }

  @Override
  public SnowflakeDrawableHierarchyExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return createConfig(parameters);
  }

  @Inject
  public SnowflakeDrawableHierarchyExperiment() {
  }

  public static SnowflakeDrawableHierarchyExperiment getInstance(@Nullable InjectorLike injector) {
    // Records the scope active before construction so the outer finally can put it back.
    byte READ = 0;
    synchronized (SnowflakeDrawableHierarchyExperiment.class) {
      if (instance == null) {
        if (injector != null) {
          // The singleton is built inside the singleton scope; scope state is restored afterwards.
          ScopeSet scopeSet = ScopeSet.get();
          READ = scopeSet.getScope();
          try {
            SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
            // The returned stack is passed back to exitScope in the inner finally, so the
            // singleton scope is left even if create throws.
            InjectorThreadStack leakedScope = singletonScope.enterScope();
            try {
              instance = create(injector.getInjector());
            } finally {
              singletonScope.exitScope(leakedScope);
            }
          } finally {
            scopeSet.exitScope(READ);
          }
        }
      }
    }
    return instance;
  }
}
