/*
 * Turns experiment parameters into a config holding a single boolean flag read under the key
 * enable, and exposes the experiment under a fixed name. One shared instance is created on demand
 * by getInstance, guarded by double-checked locking on a volatile field and built inside a
 * singleton scope whose entry is undone in finally blocks. getLazy returns a generated provider
 * wrapping the injector instead.
 */
package com.facebook.places.abtest;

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
public class LightWeightHomeExperiment implements QuickExperiment<LightWeightHomeExperiment$Config> {
  @Override
  public final Object getConfig(QuickExperimentParameters experimentParameters) {
    return LightWeightHomeExperiment.createConfig(experimentParameters);
  }

  private static LightWeightHomeExperiment$Config createConfig(QuickExperimentParameters parameters) {
    // A missing enable parameter falls back to false, so parameters without that key give a config
    // built from false.
    LightWeightHomeExperiment$Config result = new LightWeightHomeExperiment$Config(parameters.getBoolean("enable", false));
    return result;
  }

  public final String getExperimentName() {
    return "android_checkin_light_weight_home";
  }

  /**
   * Package-private, so code outside this package reaches the object through injection or
   * getInstance.
   */
  @Inject
  LightWeightHomeExperiment() {
  }

  private static LightWeightHomeExperiment createInstance() {
    return new LightWeightHomeExperiment();
  }

  /**
   * Yields null if called with a null injector before any instance has been cached.
   */
  public static LightWeightHomeExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized(LightWeightHomeExperiment.class) {
        if (instance == null && injector != null) {
          // The prior scope is captured first so the outer finally can put it back whatever
          // happens inside.
          ScopeSet $scopeSetBefore = ScopeSet.get();
          byte $previousScope = $scopeSetBefore.getScope();
          InjectorThreadStack $injectorThreadStack;
          try {
            SingletonScope $scope = injector.getInstance(SingletonScope.class);
            $injectorThreadStack = $scope.enterScope();
            try {
              injector.getApplicationInjector();
              instance = createInstance();
            } finally {
              SingletonScope.exitScope($injectorThreadStack);
            }
          } finally {
            $scopeSetBefore.exitScope($previousScope);
          }
        }
      }
    }
    return instance;
  }

  public static Lazy<LightWeightHomeExperiment> getLazy(InjectorLike injector) { return new Provider_LightWeightHomeExperiment__com_facebook_places_abtest_LightWeightHomeExperiment__INJECTED_BY_TemplateInjector(injector); }

  private static volatile LightWeightHomeExperiment instance;
}
