/*
 * Builds a config for a named quick experiment from two parameters, an int radius and a boolean
 * flag, and also passes the experiment object itself into that config. Because of that, config
 * creation is an instance method rather than static. getInstance creates the single cached object
 * under the class lock inside a singleton scope, restoring the previous scope in finally blocks;
 * getLazy returns a generated provider wrapping the injector.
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
public class PlacePickerLongtermCacheExperiment implements QuickExperiment<PlacePickerLongtermCacheExperiment$Config> {
  @Override
  public final Object getConfig(QuickExperimentParameters experimentParameters) {
    // Calls the instance method so the config can receive this experiment object.
    return createConfig(experimentParameters);
  }

  private PlacePickerLongtermCacheExperiment$Config createConfig(QuickExperimentParameters parameters) {
    // Defaults apply per key: parameters holding only is_enabled=true give radius 100 and flag
    // true, and empty parameters give 100 and false.
    PlacePickerLongtermCacheExperiment$Config result = new PlacePickerLongtermCacheExperiment$Config(this, parameters.getInt("similarity_radius_meters", 100),
        parameters.getBoolean("is_enabled", false), (byte) 0);
    return result;
  }

  public final String getExperimentName() {
    return "android_checkin_longterm_cache";
  }

  @Inject
  PlacePickerLongtermCacheExperiment() {
  }

  private static PlacePickerLongtermCacheExperiment createInstance() {
    return new PlacePickerLongtermCacheExperiment();
  }

  /**
   * With no cached instance and a null injector the creation block is skipped and null is
   * returned.
   */
  public static PlacePickerLongtermCacheExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized(PlacePickerLongtermCacheExperiment.class) {
        // Checked again under the lock so only the first thread to enter constructs the instance.
        if (instance == null && injector != null) {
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

  public static Lazy<PlacePickerLongtermCacheExperiment> getLazy(InjectorLike injector) { return new Provider_PlacePickerLongtermCacheExperiment__com_facebook_places_abtest_PlacePickerLongtermCacheExperiment__INJECTED_BY_TemplateInjector(injector); }

  /**
   * Volatile makes the instance written under the lock visible to readers on the unlocked fast
   * path.
   */
  private static volatile PlacePickerLongtermCacheExperiment instance;
}
