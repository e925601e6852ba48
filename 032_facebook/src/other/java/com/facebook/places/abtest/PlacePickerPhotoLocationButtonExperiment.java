/*
 * Defines a quick experiment with a fixed name whose config wraps a single boolean taken from the
 * enabled parameter. getInstance creates the one cached instance lazily: an unlocked check, then
 * the class lock and a second check, then construction inside a singleton scope that is exited in
 * an inner finally before the caller's previous scope is restored in an outer one. getLazy instead
 * passes the injector to a generated provider class.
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
public class PlacePickerPhotoLocationButtonExperiment implements QuickExperiment<PlacePickerPhotoLocationButtonExperiment$Config> {
  @Override
  public final Object getConfig(QuickExperimentParameters experimentParameters) {
    return PlacePickerPhotoLocationButtonExperiment.createConfig(experimentParameters);
  }

  private static PlacePickerPhotoLocationButtonExperiment$Config createConfig(QuickExperimentParameters parameters) {
    // Without an enabled parameter the flag falls back to false, so empty parameters give a config
    // built from false.
    PlacePickerPhotoLocationButtonExperiment$Config result = new PlacePickerPhotoLocationButtonExperiment$Config(parameters.getBoolean("enabled", false), (byte) 0);
    return result;
  }

  public final String getExperimentName() {
    return "android_place_picker_location_button";
  }

  @Inject
  PlacePickerPhotoLocationButtonExperiment() {
  }

  private static PlacePickerPhotoLocationButtonExperiment createInstance() {
    return new PlacePickerPhotoLocationButtonExperiment();
  }

  /**
   * When the injector is null and nothing is cached the method returns null instead of creating an
   * instance.
   */
  public static PlacePickerPhotoLocationButtonExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized(PlacePickerPhotoLocationButtonExperiment.class) {
        if (instance == null && injector != null) {
          // Captures the thread's current scope before entering the singleton scope so it can be
          // restored afterward.
          ScopeSet $scopeSetBefore = ScopeSet.get();
          byte $previousScope = $scopeSetBefore.getScope();
          InjectorThreadStack $injectorThreadStack;
          try {
            // getInstance result is cast to SingletonScope before its scope is entered.
            SingletonScope $scope = (SingletonScope) injector.getInstance(SingletonScope.class);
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

  public static Lazy<PlacePickerPhotoLocationButtonExperiment> getLazy(InjectorLike injector) { return new Provider_PlacePickerPhotoLocationButtonExperiment__com_facebook_places_abtest_PlacePickerPhotoLocationButtonExperiment__INJECTED_BY_TemplateInjector(injector); }

  /**
   * Assigned only inside the locked block; volatile lets the unlocked check read it without seeing
   * a partly built object.
   */
  private static volatile PlacePickerPhotoLocationButtonExperiment instance;
}
