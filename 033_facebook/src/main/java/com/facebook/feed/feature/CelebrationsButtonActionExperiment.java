/*
 * Turns experiment parameters into a Config holding one boolean, defaulting to false, and keeps
 * one shared instance of itself. getInstance builds that instance lazily under a class-wide lock,
 * inside the singleton scope, from the application injector. loadConfig is the untyped entry point
 * and simply delegates to getConfig.
 */
package com.facebook.feed.feature;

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
public class CelebrationsButtonActionExperiment implements QuickExperiment<CelebrationsButtonActionExperiment$Config> {
  /**
   * Assigned only under the class lock in getInstance, and stays null until that method is called
   * with a non-null injector.
   */
  private static CelebrationsButtonActionExperiment instance;

  private static CelebrationsButtonActionExperiment create(InjectorLike injector) {
    return new CelebrationsButtonActionExperiment();
  }

  public Object loadConfig(QuickExperimentParameters parameters) {
    return getConfig(parameters);
  }

  @Inject
  public CelebrationsButtonActionExperiment() {
  }

  public static CelebrationsButtonActionExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (CelebrationsButtonActionExperiment.class) {
      // With a null injector nothing is created, so the method returns whatever instance already
      // exists, which may still be null.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.getScope();
        try {
          // The singleton is created inside the singleton scope
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            instance = create(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          // Restores the scope byte saved before entry, even if entering the singleton scope or
          // creating the instance throws.
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  public CelebrationsButtonActionExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // Null parameters give the same result as a missing key: a Config built with false.
    if (parameters == null) {
      return new CelebrationsButtonActionExperiment$Config(false);
    }
    return new CelebrationsButtonActionExperiment$Config(parameters.getBoolean("hide_or_show_selfie_button", false));
  }
}
