/*
 * Reads one boolean, city_icon_enabled, from the experiment parameters and wraps it in a new
 * config object on each getConfig call; the experiment is identified by a fixed name. A single
 * shared instance is cached in a volatile static field by getInstance, which locks the class and
 * builds the object inside a singleton scope, restoring the earlier scope afterward. getLazy
 * returns a generated provider around the injector.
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
public class PlacePickerQuickRowsExperiment implements QuickExperiment<PlacePickerQuickRowsExperiment$Config> {
  @Override
  public final Object getConfig(QuickExperimentParameters experimentParameters) {
    return PlacePickerQuickRowsExperiment.createConfig(experimentParameters);
  }

  private static PlacePickerQuickRowsExperiment$Config createConfig(QuickExperimentParameters parameters) {
    // Absent city_icon_enabled defaults to false, so parameters lacking that key produce a config
    // built from false.
    PlacePickerQuickRowsExperiment$Config result = new PlacePickerQuickRowsExperiment$Config(parameters.getBoolean("city_icon_enabled", false), (byte) 0);
    return result;
  }

  public final String getExperimentName() {
    return "checkin_add_cities_to_queryless";
  }

  @Inject
  PlacePickerQuickRowsExperiment() {
  }

  private static PlacePickerQuickRowsExperiment createInstance() {
    return new PlacePickerQuickRowsExperiment();
  }

  /**
   * Null is returned when no instance is cached yet and the injector is null.
   */
  public static PlacePickerQuickRowsExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized(PlacePickerQuickRowsExperiment.class) {
        // Re-tested under the lock because another thread may have filled the field while this one
        // waited.
        if (instance == null && injector != null) {
          ScopeSet $scopeSetBefore = ScopeSet.get();
          byte $previousScope = $scopeSetBefore.getScope();
          InjectorThreadStack $injectorThreadStack;
          try {
            SingletonScope $scope = injector.getInstance(SingletonScope.class);
            // The returned thread stack is handed to exitScope in the inner finally, so
            // construction failures still leave the scope.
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

  public static Lazy<PlacePickerQuickRowsExperiment> getLazy(InjectorLike injector) { return new Provider_PlacePickerQuickRowsExperiment__com_facebook_places_abtest_PlacePickerQuickRowsExperiment__INJECTED_BY_TemplateInjector(injector); }

  /**
   * Volatile so threads taking the unlocked path see an instance only after it is fully
   * constructed.
   */
  private static volatile PlacePickerQuickRowsExperiment instance;
}
