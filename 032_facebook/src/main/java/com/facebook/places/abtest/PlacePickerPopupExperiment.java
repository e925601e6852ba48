/*
 * Maps the experiment parameters to a config built from a boolean enabled flag and an int size,
 * and names the experiment with a fixed string. getInstance lazily creates one cached instance
 * using double-checked locking on a volatile field, constructing it inside a singleton scope that
 * is exited in a finally block before the outer scope is restored. getLazy returns a generated
 * provider built from the injector.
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
public class PlacePickerPopupExperiment implements QuickExperiment<PlacePickerPopupExperiment$Config> {
  @Override
  public final Object getConfig(QuickExperimentParameters experimentParameters) {
    return PlacePickerPopupExperiment.createConfig(experimentParameters);
  }

  private static PlacePickerPopupExperiment$Config createConfig(QuickExperimentParameters parameters) {
    // Each key has its own default: empty parameters give false and 75, while parameters with only
    // size=120 give false and 120.
    PlacePickerPopupExperiment$Config result = new PlacePickerPopupExperiment$Config(parameters.getBoolean("enabled", false), parameters.getInt("size", 75));
    return result;
  }

  public final String getExperimentName() {
    return "android_popup_place_picker_qe";
  }

  @Inject
  PlacePickerPopupExperiment() {
  }

  private static PlacePickerPopupExperiment createInstance() {
    return new PlacePickerPopupExperiment();
  }

  /**
   * Returns null rather than creating anything when the injector is null and no instance is
   * cached.
   */
  public static PlacePickerPopupExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized(PlacePickerPopupExperiment.class) {
        // The repeated null test under the lock stops a second thread from overwriting an instance
        // the first one just created.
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

  public static Lazy<PlacePickerPopupExperiment> getLazy(InjectorLike injector) { return new Provider_PlacePickerPopupExperiment__com_facebook_places_abtest_PlacePickerPopupExperiment__INJECTED_BY_TemplateInjector(injector); }

  /**
   * Read without locking on the fast path, so volatile is needed for those reads to see the
   * completed object.
   */
  private static volatile PlacePickerPopupExperiment instance;
}
