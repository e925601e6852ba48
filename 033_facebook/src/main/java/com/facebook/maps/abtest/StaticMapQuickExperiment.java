/*
 * Supplies an experiment config that holds the static map service URL. The URL comes from the
 * experiment's parameters, with a built-in default. getInstance lazily builds one shared instance
 * under a class-wide lock. It builds it inside the injector's singleton scope and then restores
 * the caller's scope state.
 */
package com.facebook.maps.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Quick experiment supplying the URL of the static map service.
 */
@Singleton
public class StaticMapQuickExperiment implements QuickExperiment<StaticMapQuickExperiment$Config> {

  private static StaticMapQuickExperiment INSTANCE;

  @Inject
  public StaticMapQuickExperiment() {}

  @Override
  public StaticMapQuickExperiment$Config getConfig(QuickExperimentParameters params) {
    // When the parameters carry no "url" value, the hard-coded default URL is used.
    final String url = params.getString(
        "url",
        "http://maps.google.com/maps/api/staticmap");
    return new StaticMapQuickExperiment$Config(url);
  }

  private static StaticMapQuickExperiment createInstance(InjectorLike injector) {
    return new StaticMapQuickExperiment();
  }

  public static StaticMapQuickExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (StaticMapQuickExperiment.class) {
      // A null injector before first creation makes getInstance return null. Once the instance is
      // built, later calls return it whatever injector they pass.
      if (INSTANCE == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            INSTANCE = createInstance(injector.getApplicationInjector());
          } finally {
            // Exiting in finally restores the thread stack even if construction throws.
            singletonScope.exitScope(threadStack);
          }
        } finally {
          // Restores the saved scope byte so the caller's scope state is unchanged on both normal
          // and exceptional exit.
          scopeSet.exitScope(savedState);
        }
      }
    }
    return INSTANCE;
  }
}
