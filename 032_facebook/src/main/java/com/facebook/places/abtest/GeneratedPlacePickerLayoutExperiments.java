/*
 * Defines a quick experiment with a fixed name whose config is built straight from the experiment
 * parameters the caller passes in. One shared instance lives in a volatile static field and is
 * created lazily by getInstance inside a singleton scope, while getLazy hands the injector to a
 * generated provider class. getConfig keeps no state, so each call yields a new config object.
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
public class GeneratedPlacePickerLayoutExperiments implements QuickExperiment<GeneratedPlacePickerLayoutExperiments$Config> {
  @Override
  public final Object getConfig(QuickExperimentParameters experimentParameters) {
    // Delegates to the static factory, so the returned config depends only on the parameters and
    // never on this instance.
    return GeneratedPlacePickerLayoutExperiments.createConfig(experimentParameters);
  }

  private static GeneratedPlacePickerLayoutExperiments$Config createConfig(QuickExperimentParameters parameters) {
    GeneratedPlacePickerLayoutExperiments$Config result = new GeneratedPlacePickerLayoutExperiments$Config(parameters, (byte) 0);
    return result;
  }

  public final String getExperimentName() {
    return "android_place_picker_layout_exp";
  }

  @Inject
  public GeneratedPlacePickerLayoutExperiments() {
  }

  private static GeneratedPlacePickerLayoutExperiments createInstance() {
    return new GeneratedPlacePickerLayoutExperiments();
  }

  /**
   * Returns null when no instance exists yet and the injector is null, because creation is skipped
   * in that case rather than failing.
   */
  public static GeneratedPlacePickerLayoutExperiments getInstance(@Nullable InjectorLike injector) {
    // Double-checked locking: the unlocked test lets later calls skip the class lock, and the
    // volatile field makes the finished instance visible to them.
    if (instance == null) {
      synchronized(GeneratedPlacePickerLayoutExperiments.class) {
        if (instance == null && injector != null) {
          // Saves the thread's current scope so the outer finally can restore it even if creation
          // throws.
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

  public static Lazy<GeneratedPlacePickerLayoutExperiments> getLazy(InjectorLike injector) { return new Provider_GeneratedPlacePickerLayoutExperiments__com_facebook_places_abtest_GeneratedPlacePickerLayoutExperiments__INJECTED_BY_TemplateInjector(injector); }

  private static volatile GeneratedPlacePickerLayoutExperiments instance;
}
